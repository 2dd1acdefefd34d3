/*
 * Holds one city number, defaulting to an empty string, as a request built on BaseRequest; the
 * command reaches the base class as hex text.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 首次影院列表请求
 */
public class CinemaListRequest extends BaseRequest {
	// 城市编号
	private String cityno = "";

	public CinemaListRequest() {
		super();
	}

	public CinemaListRequest(int command, String cityno) {
		super(Integer.toHexString(command));
		this.cityno = cityno;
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

	@Override
	public int hashCode() {
		final int prime = 31;
		// The hash starts from BaseRequest's hash, so base state takes part here, and equals
		// likewise needs super.equals to agree.
		int result = super.hashCode();
		result = prime * result + ((cityno == null) ? 0 : cityno.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The exact class test rejects subclass instances before the cast on the next line.
		if (getClass() != obj.getClass())
			return false;
		CinemaListRequest other = (CinemaListRequest) obj;
		if (cityno == null) {
			if (other.cityno != null)
				return false;
		} else if (!cityno.equals(other.cityno))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CinemaListRequest [cityno=" + cityno + "]";
	}
}
