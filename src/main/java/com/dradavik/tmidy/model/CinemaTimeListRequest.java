/*
 * Carries a film code and a cinema code for asking for screening times. The full constructor
 * converts the command number to hex for BaseRequest, and the no-argument one leaves both codes
 * empty. equals and hashCode use the base state plus both codes, with two nulls treated as equal.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影片播放时间列表请求参数对象
 */
public class CinemaTimeListRequest extends BaseRequest {

	/**	 * 影片编码	 */
	private String filmno;
	/**	 * 影院编码	 */
	private String cinemano;

	public CinemaTimeListRequest() {
		this.filmno = "";
		this.cinemano = "";
	}

	/**
	 * Takes filmno before cinemano, both Strings, so a swapped pair compiles and only appears as a
	 * different request.
	 */
	public CinemaTimeListRequest(int command, String filmno, String cinemano) {
		super(Integer.toHexString(command));
		this.filmno = filmno;
		this.cinemano = cinemano;
	}

	public String getFilmno() {
		return filmno;
	}

	public void setFilmno(String filmno) {
		this.filmno = filmno;
	}

	public String getCinemano() {
		return cinemano;
	}

	public void setCinemano(String cinemano) {
		this.cinemano = cinemano;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// For base hash h the result is 31 * (31 * h + hash(cinemano)) + hash(filmno), with null
		// adding 0. Because of the multiply, swapping the two codes usually changes the value.
		result = prime * result + ((cinemano == null) ? 0 : cinemano.hashCode());
		result = prime * result + ((filmno == null) ? 0 : filmno.hashCode());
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
		CinemaTimeListRequest other = (CinemaTimeListRequest) obj;
		if (cinemano == null) {
			if (other.cinemano != null){
				return false;
			}
		} else if (!cinemano.equals(other.cinemano)){
			return false;
		}
		if (filmno == null) {
			if (other.filmno != null){
				return false;
			}
		} else if (!filmno.equals(other.filmno)){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CinemaTimeListRequest [filmno=" + filmno + ", cinemano="
				+ cinemano + "]";
	}

}
