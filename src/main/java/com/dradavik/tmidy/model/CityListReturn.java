/*
 * Holds one city entry, a city number string and a name, for a city list result extending
 * BaseReturn. Both fields start empty in the no-argument constructor, and the other constructor
 * stores its arguments unchecked. equals and hashCode cover the base state plus both fields,
 * treating two nulls as equal.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 城市列表返回参数对象
 */
public class CityListReturn extends BaseReturn {

	/**	 * 城市编号 	 */
	private String cityno;
	/**	 * 城市名称	 */
	private String name;

	public CityListReturn() {
		this.cityno = "";
		this.name = "";
	}

	public CityListReturn(String cityno, String name) {
		super();
		this.cityno = cityno;
		this.name = name;
	}

	public String getCityno() {
		return cityno;
	}

	public void setCityno(String cityno) {
		this.cityno = cityno;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Null fields add 0, as empty strings do, so a city with a null name and one with an empty
	 * name share a hash, yet equals returns false between them.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((cityno == null) ? 0 : cityno.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
		if (!super.equals(obj)){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}
		CityListReturn other = (CityListReturn) obj;
		if (cityno == null) {
			if (other.cityno != null){
				return false;
			}
		} else if (!cityno.equals(other.cityno)){
			return false;
		}
		if (name == null) {
			if (other.name != null){
				return false;
			}
		} else if (!name.equals(other.name)){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CityListReturn [cityno=" + cityno + ", name=" + name + "]";
	}

}
