/*
 * Request model for an update check, carrying a type, a version number and a channel type
 * alongside the base request. The command constructor stores the command in the base as a
 * hexadecimal string. equals and hashCode add the three fields to the base versions, while
 * toString prints only them.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

public class AutoUpdateRequest extends BaseRequest{

	/**
	 * Stays at 5 when the object is built with the no-arg constructor and setType is never called;
	 * the command constructor always overwrites it.
	 */
	private int type=5;
	private String versionno="";
	private String channeltype="";
	
	
	public AutoUpdateRequest() {
		super();
	}


	/**
	 * @param command
	 * @param type
	 * @param versionno
	 * @param channeltype
	 */
	public AutoUpdateRequest(int command,int type,String versionno,String channeltype) {
		// A command of 4097 reaches the base as "1001"; a negative command turns into eight hex
		// digits such as "ffffffff".
		super(Integer.toHexString(command));
		this.type = type;
		this.versionno = versionno;
		this.channeltype = channeltype;
	}


	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getVersionno() {
		return versionno;
	}
	public void setVersionno(String versionno) {
		this.versionno = versionno;
	}

	public String getChanneltype() {
		return channeltype;
	}


	public void setChanneltype(String channeltype) {
		this.channeltype = channeltype;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((channeltype == null) ? 0 : channeltype.hashCode());
		// type enters the hash as its raw int value, so with the no-arg default this step adds 5
		// to 31 times the running result.
		result = prime * result + type;
		result = prime * result
				+ ((versionno == null) ? 0 : versionno.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Because the classes must match exactly, a subclass instance never equals this class,
		// even with equal type, versionno and channeltype.
		if (getClass() != obj.getClass())
			return false;
		AutoUpdateRequest other = (AutoUpdateRequest) obj;
		if (channeltype == null) {
			if (other.channeltype != null)
				return false;
		} else if (!channeltype.equals(other.channeltype))
			return false;
		if (type != other.type)
			return false;
		if (versionno == null) {
			if (other.versionno != null)
				return false;
		} else if (!versionno.equals(other.versionno))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "AutoUpdateRequest [type=" + type + ", versionno=" + versionno
				+ ", channeltype=" + channeltype + "]";
	}
	
}
