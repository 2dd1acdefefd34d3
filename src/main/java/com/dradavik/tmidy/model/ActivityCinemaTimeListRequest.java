package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影院特定电影下场次请求实体类
 * @ClassName: ActivityCinemaTimeListRequest
 */
public class ActivityCinemaTimeListRequest extends BaseRequest {
	private String filmno = "";// 影片编号
	private String cinemano = "";// 影院编号
	private String activeid = "";// 活动id

	public ActivityCinemaTimeListRequest() {
	}

	/**
	 * @param command
	 * @param filmno
	 * @param cinemano
	 * @param activeid
	 */
	public ActivityCinemaTimeListRequest(int command, String filmno,
			String cinemano, String activeid) {
		super(Integer.toHexString(command));
		this.filmno = filmno;
		this.cinemano = cinemano;
		this.activeid = activeid;
	}

	/**
	 * @return filmno 影片编号
	 */
	public String getFilmno() {
		return filmno;
	}

	/**
	 * @param filmno 影片编号
	 */
	public void setFilmno(String filmno) {
		this.filmno = filmno;
	}

	/**
	 * @return cinemano 影院编号
	 */
	public String getCinemano() {
		return cinemano;
	}

	/**
	 * @param cinemano 影院编号
	 */
	public void setCinemano(String cinemano) {
		this.cinemano = cinemano;
	}

	/**
	 * @return activeid 活动id
	 */
	public String getActiveid() {
		return activeid;
	}

	/**
	 * @param activeid 活动id
	 */
	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}

	/** 
	 * Drived from BaseRequest.hashCode
	 * {@inheritDoc}
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((activeid == null) ? 0 : activeid.hashCode());
		result = prime * result + ((cinemano == null) ? 0 : cinemano.hashCode());
		result = prime * result + ((filmno == null) ? 0 : filmno.hashCode());
		return result;
	}

	/** 影片编号、影院编号、活动id
	 * Drived from BaseRequest.equals
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))//判断基类
			return false;
		if (getClass() != obj.getClass())
			return false;
		ActivityCinemaTimeListRequest other = (ActivityCinemaTimeListRequest) obj;
		if (activeid == null) { // 活动id
			if (other.activeid != null)
				return false;
		} else if (!activeid.equals(other.activeid))
			return false;
		if (cinemano == null) {// 影院编号
			if (other.cinemano != null)
				return false;
		} else if (!cinemano.equals(other.cinemano))
			return false;
		if (filmno == null) {// 影片编号
			if (other.filmno != null)
				return false;
		} else if (!filmno.equals(other.filmno))
			return false;
		return true;
	}
 
	/** 
	 * Drived from BaseRequest.toString
	 * {@inheritDoc}
	 * @see com.google.framework.model.BaseRequest#toString()
	 */
	@Override
	public String toString() {
		return "ActivityCinemaTimeListRequest [filmno=" + filmno + ", cinemano="
				+ cinemano + ", activeid=" + activeid + "]";
	}

}
