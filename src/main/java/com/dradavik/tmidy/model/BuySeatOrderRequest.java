/*
 * Carries the fields of a seat ticket order request as strings, with the command code passed to
 * the base class as hex. The eight-argument constructor fills seven fields and leaves versionno at
 * its default of 15; only setVersionno changes it. Equality first defers to the base class, then
 * checks the exact class and all eight fields. The hash covers the base result and seven fields,
 * leaving out versionno.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 电影票订单请求.
 * 
 */
public class BuySeatOrderRequest extends BaseRequest {
	
	private String orderseq = ""; //获取订单流水号
	private String accessorderno = ""; //取票码
	private String cinemaplanappno = ""; //电影院的计划号
	private String seatno = ""; //座位号
	private String seatinfo = ""; //获取座位信息
	private String salepkg = ""; //电影票套餐
	private String activeid = ""; //活动标示
	/**
	 * Starts at "15" for every instance from either constructor, and no constructor argument
	 * overrides it.
	 */
	private String versionno = "15";  //版本号
	
	/**
	 * This form leaves all order fields as empty strings rather than null, and versionno at "15".
	 */
	public BuySeatOrderRequest() {
		super();
	}

	/**
	 * Every argument is stored as passed, nulls included. Equals and hashCode treat a null field
	 * as matching only another null.
	 */
	public BuySeatOrderRequest(int command,String orderseq,
			String accessorderno,String cinemaplanappno,
			String seatno,String seatinfo,String salepkg,String activeid){
		// The command goes to the base class as lowercase hex with no padding. For example,
		// 26 becomes "1a" and -1 becomes "ffffffff".
		super(Integer.toHexString(command));
		this.orderseq = orderseq;
		this.accessorderno = accessorderno;
		this.cinemaplanappno  =cinemaplanappno;
		
		this.seatno = seatno;
		this.seatinfo = seatinfo; 
		this.salepkg = salepkg; 
		
		this.activeid = activeid; 
	}

	public String getVersionno() {
		return versionno;
	}

	public void setVersionno(String versionno) {
		this.versionno = versionno;
	}
	
	public String getOrderseq() {
		return orderseq;
	}

	public void setOrderseq(String orderseq) {
		this.orderseq = orderseq;
	}

	public String getAccessorderno() {
		return accessorderno;
	}

	public void setAccessorderno(String accessorderno) {
		this.accessorderno = accessorderno;
	}

	public String getCinemaplanappno() {
		return cinemaplanappno;
	}

	public void setCinemaplanappno(String cinemaplanappno) {
		this.cinemaplanappno = cinemaplanappno;
	}

	public String getSeatno() {
		return seatno;
	}

	public void setSeatno(String seatno) {
		this.seatno = seatno;
	}

	public String getSeatinfo() {
		return seatinfo;
	}

	public void setSeatinfo(String seatinfo) {
		this.seatinfo = seatinfo;
	}

	public String getSalepkg() {
		return salepkg;
	}

	public void setSalepkg(String salepkg) {
		this.salepkg = salepkg;
	}

	public String getActiveid() {
		return activeid;
	}

	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// versionno is not folded in, so requests that differ only there hash alike yet compare
		// unequal. Equal objects still always get equal hashes.
		int result = super.hashCode();
		result = prime * result
				+ ((accessorderno == null) ? 0 : accessorderno.hashCode());
		result = prime * result
				+ ((activeid == null) ? 0 : activeid.hashCode());
		result = prime * result
				+ ((cinemaplanappno == null) ? 0 : cinemaplanappno.hashCode());
		result = prime * result
				+ ((orderseq == null) ? 0 : orderseq.hashCode());
		result = prime * result + ((salepkg == null) ? 0 : salepkg.hashCode());
		result = prime * result
				+ ((seatinfo == null) ? 0 : seatinfo.hashCode());
		result = prime * result + ((seatno == null) ? 0 : seatno.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base class comparison runs before the class check, so its result alone can end the
		// test with false.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BuySeatOrderRequest other = (BuySeatOrderRequest) obj;
		if (accessorderno == null) {
			if (other.accessorderno != null)
				return false;
		} else if (!accessorderno.equals(other.accessorderno))
			return false;
		if (activeid == null) {
			if (other.activeid != null)
				return false;
		} else if (!activeid.equals(other.activeid))
			return false;
		if (cinemaplanappno == null) {
			if (other.cinemaplanappno != null)
				return false;
		} else if (!cinemaplanappno.equals(other.cinemaplanappno))
			return false;
		if (orderseq == null) {
			if (other.orderseq != null)
				return false;
		} else if (!orderseq.equals(other.orderseq))
			return false;
		if (salepkg == null) {
			if (other.salepkg != null)
				return false;
		} else if (!salepkg.equals(other.salepkg))
			return false;
		if (seatinfo == null) {
			if (other.seatinfo != null)
				return false;
		} else if (!seatinfo.equals(other.seatinfo))
			return false;
		if (seatno == null) {
			if (other.seatno != null)
				return false;
		} else if (!seatno.equals(other.seatno))
			return false;
		// This check has no counterpart in hashCode. If either method changes, equal objects must
		// still hash alike.
		if (versionno == null) {
			if (other.versionno != null)
				return false;
		} else if (!versionno.equals(other.versionno))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Includes versionno, so two requests with the same order fields but different versions
		// print differently.
		return "BuySeatOrderRequest [orderseq=" + orderseq
				+ ", accessorderno=" + accessorderno
				+ ", cinemaplanappno=" + cinemaplanappno
				+ ", seatno=" + seatno + ", seatinfo=" + seatinfo + ", salepkg=" + salepkg
				+ ", activeid=" + activeid + ",versionno=" + versionno + "]";
	}
	
	
}
