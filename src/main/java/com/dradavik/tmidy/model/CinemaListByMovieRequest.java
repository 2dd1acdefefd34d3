/*
 * Carries a film number and a city number as a request built on BaseRequest, both defaulting to
 * empty strings. The three-argument constructor hands the command to the base class as hex text.
 * Equality and hashing compare the two strings, with null matching only null.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * RequestCinemaListByMovie
 * 
 * 根据电影编号查询首次影院列表请求
 */
public class CinemaListByMovieRequest extends BaseRequest {
	// 电影编号
	private String filmno = "";

	// 城市编号
	private String cityno = "";

	public CinemaListByMovieRequest() {
		super();
	}

	public CinemaListByMovieRequest(int command, String filmno, String cityno) {
		// Integer.toHexString gives lowercase hex with no prefix or padding: command 4097 becomes
		// "1001", and a negative command such as -1 becomes "ffffffff".
		super(Integer.toHexString(command));
		this.filmno = filmno;
		this.cityno = cityno;
	}

	/**
	 * @return the filmno
	 */
	public String getFilmno() {
		return filmno;
	}

	/**
	 * @param filmno
	 *            the filmno to set
	 */
	public void setFilmno(String filmno) {
		this.filmno = filmno;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash and equality use filmno and cityno; BaseRequest state is not compared.
		result = prime * result + ((filmno == null) ? 0 : filmno.hashCode());
		// cityno is folded in after filmno, so swapping the two values generally gives a different
		// hash; a null field adds 0.
		result = prime * result + ((cityno == null) ? 0 : cityno.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CinemaListByMovieRequest other = (CinemaListByMovieRequest) obj;
		// A null filmno equals only another null filmno; the default empty string is a real value,
		// not a null.
		if (filmno == null) {
			if (other.filmno != null)
				return false;
		} else if (!filmno.equals(other.filmno))
			return false;
		if (cityno == null) {
			if (other.cityno != null)
				return false;
		} else if (!cityno.equals(other.cityno))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "RequestCinemaListByMovie [filmno=" + filmno + ", cityno="
				+ cityno + "]";
	}

	/**
	 * @return the cityno
	 */
	public String getCityno() {
		return cityno;
	}

	/**
	 * @param cityno
	 *            the cityno to set
	 */
	public void setCityno(String cityno) {
		this.cityno = cityno;
	}

}
