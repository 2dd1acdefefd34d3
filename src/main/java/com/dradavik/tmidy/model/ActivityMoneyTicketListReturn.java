/*
 * Return model describing one coupon offered by a ticket activity: its identity, three price
 * tiers, validity settings, viewing and film-version limits, and a flag for combining coupons.
 * Instances are filled either through the full constructor or through setters, and any field left
 * unset keeps its default of an empty string or -1. equals and hashCode start from the base return
 * and then cover all twelve fields, so two coupons compare equal only when the base part and every
 * field match. toString lists only the twelve fields.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 获取影票活动优惠券返回实体类
 * @ClassName: ActivityMoneyTicketListReturn
 */
public class ActivityMoneyTicketListReturn extends BaseReturn{

	/* id: 优惠券编号 (string)*/
	private String id="";
	/* name: 优惠券名称 (string)*/
	private String name="";
	/* originalprice: 原价（分） (int)*/
	private int originalprice=-1;
	/* memberprice: 会员价（分）(int)*/
	private int memberprice=-1;
	/* vipprice: 贵宾价（分）(int)*/
	private int vipprice=-1;
	/* validtimetype: 有效时间类型(int)*/
	private int validtimetype=-1;
	/* validdays: 有效期天数 (string)*/
	private String validdays="";
	/* validstartdate: 有效期开始(string)*/
	private String validstartdate="";
	/* validenddate: 有效期结束(string)*/
	private String validenddate="";
	/* viewtime: 观影次数限制(int)*/
	private int viewtime=-1;
	/* filmversion: 影片版本类型(int)*/
	private int filmversion=-1;
	/* usecoupon: 是否同时使用其他优惠券(int)*/
	private int usecoupon=-1;

	/**
	 * Until setters run, string fields read as empty and int fields as -1.
	 */
	public ActivityMoneyTicketListReturn() {
		super();
	}
	/**
	 * @param id
	 * @param name
	 * @param originalprice
	 * @param memberprice
	 * @param vipprice
	 * @param validtimetype
	 * @param validdays
	 * @param validstartdate
	 * @param validenddate
	 * @param viewtime
	 * @param filmversion
	 * @param usecoupon
	 */
	public ActivityMoneyTicketListReturn(String id, String name,
			int originalprice, int memberprice, int vipprice,
			int validtimetype, String validdays, String validstartdate,
			String validenddate, int viewtime, int filmversion, int usecoupon) {
		// Arguments are stored as given, with no range or null checks; a null string is kept and
		// later handled by the null branches in equals and hashCode.
		super();
		this.id = id;
		this.name = name;
		this.originalprice = originalprice;
		this.memberprice = memberprice;
		this.vipprice = vipprice;
		this.validtimetype = validtimetype;
		// validdays, validstartdate and validenddate stay strings exactly as passed; nothing here
		// parses them or checks them against validtimetype.
		this.validdays = validdays;
		this.validstartdate = validstartdate;
		this.validenddate = validenddate;
		this.viewtime = viewtime;
		this.filmversion = filmversion;
		this.usecoupon = usecoupon;
	}
	/**
	 * @return id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return originalprice
	 */
	public int getOriginalprice() {
		return originalprice;
	}
	/**
	 * @param originalprice
	 */
	public void setOriginalprice(int originalprice) {
		// No check is made that a price is non-negative, so a -1 set here cannot be told apart
		// from the unset default.
		this.originalprice = originalprice;
	}
	/**
	 * @return memberprice
	 */
	public int getMemberprice() {
		return memberprice;
	}
	/**
	 * @param memberprice
	 */
	public void setMemberprice(int memberprice) {
		this.memberprice = memberprice;
	}
	/**
	 * @return vipprice
	 */
	public int getVipprice() {
		return vipprice;
	}
	/**
	 * @param vipprice
	 */
	public void setVipprice(int vipprice) {
		this.vipprice = vipprice;
	}
	/**
	 * @return validtimetype
	 */
	public int getValidtimetype() {
		return validtimetype;
	}
	/**
	 * @param validtimetype
	 */
	public void setValidtimetype(int validtimetype) {
		this.validtimetype = validtimetype;
	}
	/**
	 * @return validdays
	 */
	public String getValiddays() {
		return validdays;
	}
	/**
	 * @param validdays
	 */
	public void setValiddays(String validdays) {
		this.validdays = validdays;
	}
	/**
	 * @return validstartdate
	 */
	public String getValidstartdate() {
		return validstartdate;
	}
	/**
	 * @param validstartdate
	 */
	public void setValidstartdate(String validstartdate) {
		this.validstartdate = validstartdate;
	}
	/**
	 * @return validenddate
	 */
	public String getValidenddate() {
		return validenddate;
	}
	/**
	 * @param validenddate
	 */
	public void setValidenddate(String validenddate) {
		this.validenddate = validenddate;
	}
	/**
	 * @return viewtime
	 */
	public int getViewtime() {
		return viewtime;
	}
	/**
	 * @param viewtime
	 */
	public void setViewtime(int viewtime) {
		this.viewtime = viewtime;
	}
	/**
	 * @return filmversion
	 */
	public int getFilmversion() {
		return filmversion;
	}
	/**
	 * @param filmversion
	 */
	public void setFilmversion(int filmversion) {
		this.filmversion = filmversion;
	}
	/**
	 * @return usecoupon
	 */
	public int getUsecoupon() {
		return usecoupon;
	}
	/**
	 * @param usecoupon
	 */
	public void setUsecoupon(int usecoupon) {
		this.usecoupon = usecoupon;
	}
	/** 
	 * Drived from BaseReturn.hashCode
	 * {@inheritDoc}
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting from the base hash lets the base part feed the result. Fields are then mixed in
		// alphabetical name order rather than declaration order, and reordering these steps
		// changes every hash value.
		int result = super.hashCode();
		// Each step computes 31 * result + value in int arithmetic that wraps on overflow. For
		// example, a base hash of 1 with filmversion 2 gives 31 * 1 + 2 = 33 before id is mixed
		// in.
		result = prime * result + filmversion;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + memberprice;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + originalprice;
		result = prime * result + usecoupon;
		result = prime * result
				+ ((validdays == null) ? 0 : validdays.hashCode());
		result = prime * result
				+ ((validenddate == null) ? 0 : validenddate.hashCode());
		result = prime * result
				+ ((validstartdate == null) ? 0 : validstartdate.hashCode());
		result = prime * result + validtimetype;
		result = prime * result + viewtime;
		result = prime * result + vipprice;
		return result;
	}
	/** 
	 * Drived from BaseReturn.equals
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base comparison runs before the class check, so when obj is null or of another type,
		// the base equals must return false; otherwise obj.getClass() below would be reached.
		if (!super.equals(obj))
			return false;
		// Because the classes must match exactly, an instance of a subclass never equals an
		// instance of this class, even with the same field values, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		ActivityMoneyTicketListReturn other = (ActivityMoneyTicketListReturn) obj;
		// Int fields are compared by value and string fields with null-safe equals, so two coupons
		// with null names are equal, while a null name and an empty name are not.
		if (filmversion != other.filmversion)
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (memberprice != other.memberprice)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (originalprice != other.originalprice)
			return false;
		if (usecoupon != other.usecoupon)
			return false;
		if (validdays == null) {
			if (other.validdays != null)
				return false;
		} else if (!validdays.equals(other.validdays))
			return false;
		if (validenddate == null) {
			if (other.validenddate != null)
				return false;
		} else if (!validenddate.equals(other.validenddate))
			return false;
		if (validstartdate == null) {
			if (other.validstartdate != null)
				return false;
		} else if (!validstartdate.equals(other.validstartdate))
			return false;
		if (validtimetype != other.validtimetype)
			return false;
		if (viewtime != other.viewtime)
			return false;
		if (vipprice != other.vipprice)
			return false;
		return true;
	}
	
	/** 
	 * Derived from BaseReturn.toString
	 * {@inheritDoc}
	 * @see com.google.framework.model.BaseReturn#toString()
	 */
	@Override
	public String toString() {
		// Unset int fields print as -1 and unset strings print as nothing after the equals sign; a
		// null string prints as "null".
		return "ActivityMoneyTicketListReturn [id=" + id + ", name=" + name
				+ ", originalprice=" + originalprice + ", memberprice="
				+ memberprice + ", vipprice=" + vipprice + ", validtimetype="
				+ validtimetype + ", validdays=" + validdays
				+ ", validstartdate=" + validstartdate + ", validenddate="
				+ validenddate + ", viewtime=" + viewtime + ", filmversion="
				+ filmversion + ", usecoupon=" + usecoupon + "]";
	}
	
}
