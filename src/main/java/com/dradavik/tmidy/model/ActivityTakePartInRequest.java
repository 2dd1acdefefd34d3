/*
 * Request model for taking part in an activity, carrying only an activity id beside the base
 * request. The command constructor passes the command to the base as a hexadecimal string. equals
 * and hashCode layer the id over the base versions, while toString prints only the id.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 用户参加活动请求实体类
 * @ClassName: ActivityTakePartInRequest
 */
public class ActivityTakePartInRequest extends BaseRequest {

	private String activeid="";

	/**
	 * Leaves activeid empty until setActiveid is called; this constructor passes no command to the
	 * base.
	 */
	public ActivityTakePartInRequest() {
		super();
	}

	/**  
	 * @param command
	 * @param activeid
	 */
	public ActivityTakePartInRequest(int command,String activeid) {
		// For example, command 255 is stored as "ff": lowercase hex digits with no leading zeros.
		super(Integer.toHexString(command));
		this.activeid = activeid;
	}

	/**
	 * @return activeid
	 */
	public String getActiveid() {
		return activeid;
	}

	/**
	 * @param activeid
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
		result = prime * result
				+ ((activeid == null) ? 0 : activeid.hashCode());
		return result;
	}

	/**
	 * Drived from BaseRequest.equals
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class comparison stops a subclass instance from equalling this class, even when
		// activeid matches.
		if (getClass() != obj.getClass())
			return false;
		ActivityTakePartInRequest other = (ActivityTakePartInRequest) obj;
		if (activeid == null) {
			if (other.activeid != null)
				return false;
		} else if (!activeid.equals(other.activeid))
			return false;
		return true;
	}

	/** 
	 * Derived from BaseRequest.toString
	 * {@inheritDoc}
	 * @see com.google.framework.model.BaseRequest#toString()
	 */
	@Override
	public String toString() {
		return "ActivityTakePartInRequest [activeid=" + activeid + "]";
	}
	
}
