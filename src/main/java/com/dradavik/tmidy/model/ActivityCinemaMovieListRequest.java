package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 活动某影院电影列表数据请求
 * @ClassName: ActivityCinemaMovieListRequest
 */
public class ActivityCinemaMovieListRequest extends BaseRequest {
	private int cinemaid = -1;// 影院id
	private String activeid = "";// 活动id
	
	public ActivityCinemaMovieListRequest() {
	}

	/**
	 * @param command
	 * @param cinemaid
	 * @param activeid
	 */
	public ActivityCinemaMovieListRequest(int command, int cinemaid,
			String activeid) {
		super(Integer.toHexString(command));
		this.cinemaid = cinemaid;
		this.activeid = activeid;
	}

	/**
	 * @return cinemaid 影院id
	 */
	public int getCinemaid() {
		return cinemaid;
	}

	/**
	 * @param cinemaid 影院id
	 */
	public void setCinemaid(int cinemaid) {
		this.cinemaid = cinemaid;
	}

	/**
	 * @return 活动id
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
		result = prime * result + cinemaid;
		return result;
	}

	/** 影院id、活动id
	 * Drived from BaseRequest.equals
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))//判断基类的值是否相同
			return false;
		if (getClass() != obj.getClass())
			return false;
		ActivityCinemaMovieListRequest other = (ActivityCinemaMovieListRequest) obj;
		if (activeid == null) {// 活动id
			if (other.activeid != null)
				return false;
		} else if (!activeid.equals(other.activeid))
			return false;
		if (cinemaid != other.cinemaid)// 影院id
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
		return "ActivityCinemaMovieListRequest [cinemaid=" + cinemaid
				+ ", activeid=" + activeid + "]";
	}

}
