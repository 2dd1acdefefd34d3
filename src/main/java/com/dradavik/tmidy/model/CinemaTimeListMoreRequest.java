/*
 * Carries film code, cinema code and screening date strings for asking for a film's screening
 * times. Fields start empty in the no-argument constructor, and the full constructor turns the
 * command number into a hex string for BaseRequest. equals and hashCode cover the base state plus
 * all three strings, and toString prints only the three strings.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影片播放时间列表请求参数对象
 */
public class CinemaTimeListMoreRequest extends BaseRequest {

	/**	 * 影片编码	 */
	private String filmno;
	/**	 * 影院编码	 */
	private String cinemano;
	/**	 * 放映日期	 */
	private String plandate;

	public CinemaTimeListMoreRequest() {
		this.filmno = "";
		this.cinemano = "";
		this.plandate = "";
	}

	/**
	 * Arguments are stored as given. plandate is a free string, and no date format is checked
	 * here.
	 */
	public CinemaTimeListMoreRequest(int command, String filmno,
			String cinemano, String plandate) {
		super(Integer.toHexString(command));
		this.filmno = filmno;
		this.cinemano = cinemano;
		this.plandate = plandate;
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

	public String getPlandate() {
		return plandate;
	}

	public void setPlandate(String plandate) {
		this.plandate = plandate;
	}

	/**
	 * Hash order is cinemano, filmno, plandate, not the constructor order. Reordering changes hash
	 * values but not which objects are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((cinemano == null) ? 0 : cinemano.hashCode());
		result = prime * result + ((filmno == null) ? 0 : filmno.hashCode());
		result = prime * result
				+ ((plandate == null) ? 0 : plandate.hashCode());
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
		CinemaTimeListMoreRequest other = (CinemaTimeListMoreRequest) obj;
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
		if (plandate == null) {
			if (other.plandate != null){
				return false;
			}
		} else if (!plandate.equals(other.plandate)){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CinemaTimeListMoreRequest [filmno=" + filmno + ", cinemano="
				+ cinemano + ", plandate=" + plandate + "]";
	}

	

}
