package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 查询影院兑换券列表
 */
public class CinemaMoneyTicketListReturn extends BaseReturn {
	// 兑换券ID
	private String id = "";
	// 兑换券名称
	private String name = "";
	// 人民币面值（单位：分）
	private int originalprice = -1;
	// 普通价格（单位：分）
	private int memberprice = -1;
	// VIP价格（单位：分）
	private int vipprice = -1;
	// 有效时间类型
	private int validtimetype = -1;
	// 有效期(单位：天)
	private String validdays = "";
	// 有效期开始时间
	private String validstartdate = "";
	// 有效期截止时间
	private String validenddate = "";
	// 观影时间
	private int viewtime = -1;
	// 影片版本
	private int filmversion = -1;
	// 多券同时使用
	private int usecoupon = -1;
	// 使用说明
	private String content = "";

	// 构造函数
	public CinemaMoneyTicketListReturn() {
		super();
	}

	/**
	 * Takes every field except content, which stays empty until setContent is called.
	 */
	public CinemaMoneyTicketListReturn(String id, String name,
			int originalprice, int memberprice, int vipprice,
			int validtimetype, String validdays, String validstartdate,
			String validenddate, int viewtime, int filmversion, int usecoupon) {
		super();
		this.id = id;
		this.name = name;
		// Prices are in fen, so 3500 is 35.00 yuan and 1 is 0.01 yuan. The no-argument constructor
		// leaves -1 in all three prices.
		this.originalprice = originalprice;
		this.memberprice = memberprice;
		this.vipprice = vipprice;
		this.validtimetype = validtimetype;
		// The day count is held as text, for example "30", so it must be parsed before any date
		// arithmetic.
		this.validdays = validdays;
		this.validstartdate = validstartdate;
		this.validenddate = validenddate;
		this.viewtime = viewtime;
		this.filmversion = filmversion;
		this.usecoupon = usecoupon;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the originalprice
	 */
	public int getOriginalprice() {
		return originalprice;
	}

	/**
	 * @param originalprice
	 *            the originalprice to set
	 */
	public void setOriginalprice(int originalprice) {
		this.originalprice = originalprice;
	}

	/**
	 * @return the memberprice
	 */
	public int getMemberprice() {
		return memberprice;
	}

	/**
	 * @param memberprice
	 *            the memberprice to set
	 */
	public void setMemberprice(int memberprice) {
		this.memberprice = memberprice;
	}

	/**
	 * @return the vipprice
	 */
	public int getVipprice() {
		return vipprice;
	}

	/**
	 * @param vipprice
	 *            the vipprice to set
	 */
	public void setVipprice(int vipprice) {
		this.vipprice = vipprice;
	}

	/**
	 * @return the validtimetype
	 */
	public int getValidtimetype() {
		return validtimetype;
	}

	/**
	 * @param validtimetype
	 *            the validtimetype to set
	 */
	public void setValidtimetype(int validtimetype) {
		this.validtimetype = validtimetype;
	}

	/**
	 * @return the validdays
	 */
	public String getValiddays() {
		return validdays;
	}

	/**
	 * @param validdays
	 *            the validdays to set
	 */
	public void setValiddays(String validdays) {
		this.validdays = validdays;
	}

	/**
	 * @return the validstartdate
	 */
	public String getValidstartdate() {
		return validstartdate;
	}

	/**
	 * @param validstartdate
	 *            the validstartdate to set
	 */
	public void setValidstartdate(String validstartdate) {
		this.validstartdate = validstartdate;
	}

	/**
	 * @return the validenddate
	 */
	public String getValidenddate() {
		return validenddate;
	}

	/**
	 * @param validenddate
	 *            the validenddate to set
	 */
	public void setValidenddate(String validenddate) {
		this.validenddate = validenddate;
	}

	/**
	 * @return the viewtime
	 */
	public int getViewtime() {
		return viewtime;
	}

	/**
	 * @param viewtime
	 *            the viewtime to set
	 */
	public void setViewtime(int viewtime) {
		this.viewtime = viewtime;
	}

	/**
	 * @return the filmversion
	 */
	public int getFilmversion() {
		return filmversion;
	}

	/**
	 * @param filmversion
	 *            the filmversion to set
	 */
	public void setFilmversion(int filmversion) {
		this.filmversion = filmversion;
	}

	/**
	 * @return the usecoupon
	 */
	public int getUsecoupon() {
		return usecoupon;
	}

	/**
	 * @param usecoupon
	 *            the usecoupon to set
	 */
	public void setUsecoupon(int usecoupon) {
		this.usecoupon = usecoupon;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// content is left out of hashCode, equals and toString, so tickets that differ only in
		// their usage notes are equal and print alike. A field added to equals must also be added
		// here.
		int result = super.hashCode();
		// Each step is result = 31 * result + field, and a null string field contributes 0.
		// Overflow wraps around as Java defines.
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

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Whatever BaseReturn.equals compares must match before any ticket field is checked.
		if (!super.equals(obj))
			return false;
		// An exact class match keeps subclasses from equalling this type, so the cast below cannot
		// throw.
		if (getClass() != obj.getClass())
			return false;
		CinemaMoneyTicketListReturn other = (CinemaMoneyTicketListReturn) obj;
		// Returns on the first field that differs. The check order affects only speed, not the
		// result.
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

	@Override
	public String toString() {
		return "CinemaMoneyTicketListReturn [id=" + id + ", name=" + name
				+ ", originalprice=" + originalprice + ", memberprice="
				+ memberprice + ", vipprice=" + vipprice + ", validtimetype="
				+ validtimetype + ", validdays=" + validdays
				+ ", validstartdate=" + validstartdate + ", validenddate="
				+ validenddate + ", viewtime=" + viewtime + ", filmversion="
				+ filmversion + ", usecoupon=" + usecoupon + "]";
	}
}
