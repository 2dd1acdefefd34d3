/*
 * Request model for buying exchange vouchers: a voucher id, a cinema id, a quantity and an
 * activity id added to the base request. The command constructor stores the command in the base in
 * hexadecimal. equals and hashCode extend the base versions with all four fields, while toString
 * prints only those four.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/** 
 * @ClassName: BuyPaperOrderRequest 
 */
public class BuyPaperOrderRequest extends BaseRequest{
	/* exchangepaperid: 兑换券编号 */
	private String exchangepaperid="";
	/* cinemaid: 影院ID (整型) */
	private int cinemaid=-1;
	/* num: 购买数量(整型) */
	private int num=-1;
	/* activeid: 活动Id */
	private String activeid="";
	
	/**
	 * Leaves cinemaid and num at -1 and the strings empty until setters run; nothing in this class
	 * checks that they were ever set.
	 */
	public BuyPaperOrderRequest() {
		super();
	}
	/**
	 * @param command
	 * @param exchangepaperid
	 * @param cinemaid
	 * @param num
	 * @param activeid
	 */
	public BuyPaperOrderRequest(int command, String exchangepaperid,
			int cinemaid, int num, String activeid) {
		// For example, command 255 is stored as "ff": lowercase hex digits with no leading zeros.
		super(Integer.toHexString(command));
		this.exchangepaperid = exchangepaperid;
		this.cinemaid = cinemaid;
		// num is stored as given, with no check that it is positive, so a zero or negative
		// quantity passes through unchanged.
		this.num = num;
		this.activeid = activeid;
	}
	/**
	 * @return exchangepaperid
	 */
	public String getExchangepaperid() {
		return exchangepaperid;
	}
	/**
	 * @param exchangepaperid
	 */
	public void setExchangepaperid(String exchangepaperid) {
		this.exchangepaperid = exchangepaperid;
	}
	/**
	 * @return cinemaid
	 */
	public int getCinemaid() {
		return cinemaid;
	}
	/**
	 * @param cinemaid
	 */
	public void setCinemaid(int cinemaid) {
		this.cinemaid = cinemaid;
	}
	/**
	 * @return num
	 */
	public int getNum() {
		return num;
	}
	/**
	 * @param num
	 */
	public void setNum(int num) {
		this.num = num;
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
		// Ids and counts enter the hash as raw int values, so a cinemaid of -1 adds -1 after the
		// running result is multiplied by 31.
		result = prime * result + cinemaid;
		result = prime * result
				+ ((exchangepaperid == null) ? 0 : exchangepaperid.hashCode());
		result = prime * result + num;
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
		// Exact class matching means a subclass instance never equals an instance of this class,
		// even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		BuyPaperOrderRequest other = (BuyPaperOrderRequest) obj;
		if (activeid == null) {
			if (other.activeid != null)
				return false;
		} else if (!activeid.equals(other.activeid))
			return false;
		if (cinemaid != other.cinemaid)
			return false;
		if (exchangepaperid == null) {
			if (other.exchangepaperid != null)
				return false;
		} else if (!exchangepaperid.equals(other.exchangepaperid))
			return false;
		if (num != other.num)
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
		// Unset int fields print as -1 and unset strings print empty; the base part is not
		// included.
		return "BuyPaperOrderRequest [exchangepaperid=" + exchangepaperid
				+ ", cinemaid=" + cinemaid + ", num=" + num + ", activeid="
				+ activeid + "]";
	}
	
}
