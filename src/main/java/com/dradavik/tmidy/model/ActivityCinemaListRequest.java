package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 活动影院列表请求实体类
 * @ClassName: ActivityCinemaListRequest
 */
public class ActivityCinemaListRequest extends BaseRequest {
	private String cityno = "";// 城市编号
	private String activeid = "";// 活动id 

	public ActivityCinemaListRequest() {
	}

	/**  
	 * @param command
	 * @param cityno
	 * @param activeid
	 */
	public ActivityCinemaListRequest(int command, String cityno,
			String activeid) {
		super(Integer.toHexString(command));
		this.cityno = cityno;
		this.activeid = activeid;
	}

	/**
	 * @return cityno 城市编号
	 */
	public String getCityno() {
		return cityno;
	}

	/**
	 * @param cityno 城市编号
	 */
	public void setCityno(String cityno) {
		this.cityno = cityno;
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
		result = prime * result + ((cityno == null) ? 0 : cityno.hashCode());
		return result;
	}

	/** 城市编号、活动id
	 * Drived from BaseRequest.equals
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))//判断基类。
			return false;
		if (getClass() != obj.getClass())
			return false;
		ActivityCinemaListRequest other = (ActivityCinemaListRequest) obj;
		if (activeid == null) {// 活动id  
			if (other.activeid != null)
				return false;
		} else if (!activeid.equals(other.activeid))
			return false;
		if (cityno == null) {// 城市编号
			if (other.cityno != null)
				return false;
		} else if (!cityno.equals(other.cityno))
			return false;
		return true;
	}

	/** 城市编号、活动id
	 * Drived from BaseRequest.toString
	 * {@inheritDoc}
	 * @see com.google.framework.model.BaseRequest#toString()
	 */
	@Override
	public String toString() {
		return "ActivityCinemaListRequest [cityno=" + cityno + ", activeid="
				+ activeid + "]";
	}	
	
}
