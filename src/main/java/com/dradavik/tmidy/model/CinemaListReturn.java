/*
 * Holds one cinema record from a list reply, built on BaseReturn. Text fields such as name,
 * address, contact number and Baidu map coordinates default to empty strings, and numeric fields
 * such as id, counts, lowest price and ticket mode default to -1. Values arrive through the
 * 24-argument constructor or through setters, and none is validated or converted on the way in.
 * Equality, hashing and toString cover every field except mobileintroduce, and equals and hashCode
 * also defer to BaseReturn first.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 影院列表返回数据
 */
public class CinemaListReturn extends BaseReturn {
	// ID
	private int id = -1;
	// 影院接口ID
	private String cinemano = "";
	// 名称
	private String name = "";
	// 简写名称
	private String shortname = "";
	// 所属地区
	private String areaname = "";
	// 城市编号
	private String cityno = "";
	// 区域编号
	private String areano = "";
	// 对应手机版图片地址
	private String imgurlformobile = "";
	// 影院关键词
	private String keywords = "";
	// 地址
	private String address = "";
	// 百度地图位置
	private String baidulocate = "";
	// 显示访问次数
	private int showbrowsecount = -1;
	// 显示评论数
	private int showcommentcount = -1;
	// 支付日期
	private String authdate = "";
	// 联系电话
	private String contactno = "";
	// 影院简介
	private String introduce = "";
	// 移动端简介
	private String mobileintroduce = "";
	// 影院评分
	private String score = "";
	// 设备位置
	private String deviceposition = "";
	// 可乘坐公交路线
	private String busroute = "";
	// 最低票价
	private int minprice = -1;
	// 出票模式
	private int ticketmode = -1;
	// 百度纬度
	private String bdlatitude = "";
	// 百度经度
	private String bdlongitude = "";
	// 是否一次预定排期接口
	private int plancanbuy = -1;

	/**
	 * Leaves every field at its declared default, so a caller filling fields through setters
	 * starts from -1 and empty strings.
	 */
	public CinemaListReturn() {
		super();
	}

	/**
	 * Arguments are positional and mostly Strings, so swapping neighbours such as introduce and
	 * score still compiles; mobileintroduce has no parameter and stays empty, and BaseReturn's
	 * no-argument constructor runs implicitly.
	 */
	public CinemaListReturn(int id, String cinemano, String name,
			String shortname, String areaname, String cityno, String areano,
			String imgurlformobile, String keywords, String address,
			String baidulocate, int showbrowsecount, int showcommentcount,
			String authdate, String contactno, String introduce, String score,
			String deviceposition, String busroute, int minprice,
			int ticketmode, String bdlatitude, String bdlongitude,
			int plancanbuy) {
		this.id = id;
		this.cinemano = cinemano;
		this.name = name;
		this.shortname = shortname;
		this.areaname = areaname;
		this.cityno = cityno;
		this.areano = areano;
		this.imgurlformobile = imgurlformobile;
		this.keywords = keywords;
		this.address = address;
		this.baidulocate = baidulocate;
		this.showbrowsecount = showbrowsecount;
		this.showcommentcount = showcommentcount;
		this.authdate = authdate;
		this.contactno = contactno;
		this.introduce = introduce;
		this.score = score;
		this.deviceposition = deviceposition;
		this.busroute = busroute;
		this.minprice = minprice;
		this.ticketmode = ticketmode;
		this.bdlatitude = bdlatitude;
		this.bdlongitude = bdlongitude;
		this.plancanbuy = plancanbuy;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		// Stays -1 when the object is built with the no-argument constructor and setId is never
		// called.
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the cinemano
	 */
	public String getCinemano() {
		// cinemano is text, so equals matches it exactly and case-sensitively: "0101" and "101"
		// count as different cinemas.
		return cinemano;
	}

	/**
	 * @param cinemano
	 *            the cinemano to set
	 */
	public void setCinemano(String cinemano) {
		// No trimming or null check: setCinemano(null) stores null, which equals and hashCode then
		// handle as their null case.
		this.cinemano = cinemano;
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
	 * @return the shortname
	 */
	public String getShortname() {
		return shortname;
	}

	/**
	 * @param shortname
	 *            the shortname to set
	 */
	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	/**
	 * @return the areaname
	 */
	public String getAreaname() {
		return areaname;
	}

	/**
	 * @param areaname
	 *            the areaname to set
	 */
	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	/**
	 * @return the cityno
	 */
	public String getCityno() {
		// No check ties cityno to areano or areaname; each is stored as given.
		return cityno;
	}

	/**
	 * @param cityno
	 *            the cityno to set
	 */
	public void setCityno(String cityno) {
		this.cityno = cityno;
	}

	/**
	 * @return the areano
	 */
	public String getAreano() {
		return areano;
	}

	/**
	 * @param areano
	 *            the areano to set
	 */
	public void setAreano(String areano) {
		this.areano = areano;
	}

	/**
	 * @return the imgurlformobile
	 */
	public String getImgurlformobile() {
		return imgurlformobile;
	}

	/**
	 * @param imgurlformobile
	 *            the imgurlformobile to set
	 */
	public void setImgurlformobile(String imgurlformobile) {
		this.imgurlformobile = imgurlformobile;
	}

	/**
	 * @return the keywords
	 */
	public String getKeywords() {
		return keywords;
	}

	/**
	 * @param keywords
	 *            the keywords to set
	 */
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the baidulocate
	 */
	public String getBaidulocate() {
		// Kept as an uninterpreted string beside the separate bdlatitude and bdlongitude fields;
		// nothing in this class keeps them consistent.
		return baidulocate;
	}

	/**
	 * @param baidulocate
	 *            the baidulocate to set
	 */
	public void setBaidulocate(String baidulocate) {
		this.baidulocate = baidulocate;
	}

	/**
	 * @return the showbrowsecount
	 */
	public int getShowbrowsecount() {
		// Counts are plain ints with no bound check, so -1 here may be the default or a value set
		// that way.
		return showbrowsecount;
	}

	/**
	 * @param showbrowsecount
	 *            the showbrowsecount to set
	 */
	public void setShowbrowsecount(int showbrowsecount) {
		this.showbrowsecount = showbrowsecount;
	}

	/**
	 * @return the showcommentcount
	 */
	public int getShowcommentcount() {
		return showcommentcount;
	}

	/**
	 * @param showcommentcount
	 *            the showcommentcount to set
	 */
	public void setShowcommentcount(int showcommentcount) {
		this.showcommentcount = showcommentcount;
	}

	/**
	 * @return the authdate
	 */
	public String getAuthdate() {
		// Held as text in whatever format it was supplied; no date parsing happens in this class.
		return authdate;
	}

	/**
	 * @param authdate
	 *            the authdate to set
	 */
	public void setAuthdate(String authdate) {
		this.authdate = authdate;
	}

	/**
	 * @return the contactno
	 */
	public String getContactno() {
		return contactno;
	}

	/**
	 * @param contactno
	 *            the contactno to set
	 */
	public void setContactno(String contactno) {
		this.contactno = contactno;
	}

	/**
	 * @return the introduce
	 */
	public String getIntroduce() {
		return introduce;
	}

	/**
	 * @param introduce
	 *            the introduce to set
	 */
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	/**
	 * @return the mobileintroduce
	 */
	public String getMobileintroduce() {
		// Only setMobileintroduce changes this field, and it is left out of equals, hashCode and
		// toString, so two records differing only here compare equal.
		return mobileintroduce;
	}

	/**
	 * @param mobileintroduce
	 *            the mobileintroduce to set
	 */
	public void setMobileintroduce(String mobileintroduce) {
		this.mobileintroduce = mobileintroduce;
	}

	/**
	 * @return the score
	 */
	public String getScore() {
		// The score is a string, so "8.0" and "8" are unequal under equals even though they read
		// as the same number.
		return score;
	}

	/**
	 * @param score
	 *            the score to set
	 */
	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * @return the deviceposition
	 */
	public String getDeviceposition() {
		return deviceposition;
	}

	/**
	 * @param deviceposition
	 *            the deviceposition to set
	 */
	public void setDeviceposition(String deviceposition) {
		this.deviceposition = deviceposition;
	}

	/**
	 * @return the busroute
	 */
	public String getBusroute() {
		return busroute;
	}

	/**
	 * @param busroute
	 *            the busroute to set
	 */
	public void setBusroute(String busroute) {
		this.busroute = busroute;
	}

	/**
	 * @return the minprice
	 */
	public int getMinprice() {
		// Returned exactly as stored; the class applies no unit conversion or range check.
		return minprice;
	}

	/**
	 * @param minprice
	 *            the minprice to set
	 */
	public void setMinprice(int minprice) {
		this.minprice = minprice;
	}

	/**
	 * @return the ticketmode
	 */
	public int getTicketmode() {
		return ticketmode;
	}

	/**
	 * @param ticketmode
	 *            the ticketmode to set
	 */
	public void setTicketmode(int ticketmode) {
		this.ticketmode = ticketmode;
	}

	/**
	 * @return the bdlatitude
	 */
	public String getBdlatitude() {
		// Latitude text is compared character by character in equals, so "39.9" and "39.90" make
		// two records unequal.
		return bdlatitude;
	}

	/**
	 * @param bdlatitude
	 *            the bdlatitude to set
	 */
	public void setBdlatitude(String bdlatitude) {
		this.bdlatitude = bdlatitude;
	}

	/**
	 * @return the bdlongitude
	 */
	public String getBdlongitude() {
		return bdlongitude;
	}

	/**
	 * @param bdlongitude
	 *            the bdlongitude to set
	 */
	public void setBdlongitude(String bdlongitude) {
		this.bdlongitude = bdlongitude;
	}

	/**
	 * @return the plancanbuy
	 */
	public int getPlancanbuy() {
		// Returns the stored int untouched; -1 is only the value it holds while unset.
		return plancanbuy;
	}

	/**
	 * @param plancanbuy
	 *            the plancanbuy to set
	 */
	public void setPlancanbuy(int plancanbuy) {
		this.plancanbuy = plancanbuy;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting from BaseReturn's hash keeps hashCode consistent with equals, which also
		// requires super.equals to pass.
		int result = super.hashCode();
		// Each step multiplies by 31 and adds the next field's hash, with 0 for null; int overflow
		// wraps silently, which is harmless for a hash.
		result = prime * result + ((address == null) ? 0 : address.hashCode());
		result = prime * result
				+ ((areaname == null) ? 0 : areaname.hashCode());
		result = prime * result + ((areano == null) ? 0 : areano.hashCode());
		result = prime * result + ((authdate == null) ? 0 : authdate.hashCode());
		result = prime * result
				+ ((baidulocate == null) ? 0 : baidulocate.hashCode());
		result = prime * result
				+ ((bdlatitude == null) ? 0 : bdlatitude.hashCode());
		result = prime * result
				+ ((bdlongitude == null) ? 0 : bdlongitude.hashCode());
		result = prime * result + ((busroute == null) ? 0 : busroute.hashCode());
		result = prime * result
				+ ((cinemano == null) ? 0 : cinemano.hashCode());
		result = prime * result + ((cityno == null) ? 0 : cityno.hashCode());
		result = prime * result
				+ ((contactno == null) ? 0 : contactno.hashCode());
		result = prime * result
				+ ((deviceposition == null) ? 0 : deviceposition.hashCode());
		// Int fields are added directly, so the default id of -1 turns a running value r into 31*r
		// - 1.
		result = prime * result + id;
		result = prime * result
				+ ((imgurlformobile == null) ? 0 : imgurlformobile.hashCode());
		result = prime * result
				+ ((introduce == null) ? 0 : introduce.hashCode());
		result = prime * result
				+ ((keywords == null) ? 0 : keywords.hashCode());
		result = prime * result + minprice;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + plancanbuy;
		result = prime * result + ((score == null) ? 0 : score.hashCode());
		result = prime * result
				+ ((shortname == null) ? 0 : shortname.hashCode());
		result = prime * result + showbrowsecount;
		result = prime * result + showcommentcount;
		result = prime * result + ticketmode;
		// mobileintroduce is never folded in, matching its absence from equals.
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// BaseReturn's equality must hold first; the exact getClass test below then rejects
		// subclasses, so a subclass instance never equals a CinemaListReturn.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		CinemaListReturn other = (CinemaListReturn) obj;
		// Each String field follows the same pattern: null matches only null, otherwise
		// String.equals decides, and the first mismatch returns false.
		if (address == null) {
			if (other.address != null)
				return false;
		} else if (!address.equals(other.address))
			return false;
		if (areaname == null) {
			if (other.areaname != null)
				return false;
		} else if (!areaname.equals(other.areaname))
			return false;
		if (areano == null) {
			if (other.areano != null)
				return false;
		} else if (!areano.equals(other.areano))
			return false;
		if (authdate == null) {
			if (other.authdate != null)
				return false;
		} else if (!authdate.equals(other.authdate))
			return false;
		if (baidulocate == null) {
			if (other.baidulocate != null)
				return false;
		} else if (!baidulocate.equals(other.baidulocate))
			return false;
		if (bdlatitude == null) {
			if (other.bdlatitude != null)
				return false;
		} else if (!bdlatitude.equals(other.bdlatitude))
			return false;
		if (bdlongitude == null) {
			if (other.bdlongitude != null)
				return false;
		} else if (!bdlongitude.equals(other.bdlongitude))
			return false;
		if (busroute == null) {
			if (other.busroute != null)
				return false;
		} else if (!busroute.equals(other.busroute))
			return false;
		if (cinemano == null) {
			if (other.cinemano != null)
				return false;
		} else if (!cinemano.equals(other.cinemano))
			return false;
		if (cityno == null) {
			if (other.cityno != null)
				return false;
		} else if (!cityno.equals(other.cityno))
			return false;
		if (contactno == null) {
			if (other.contactno != null)
				return false;
		} else if (!contactno.equals(other.contactno))
			return false;
		if (deviceposition == null) {
			if (other.deviceposition != null)
				return false;
		} else if (!deviceposition.equals(other.deviceposition))
			return false;
		// Ints compare with !=, so the default -1 matches only another -1.
		if (id != other.id)
			return false;
		if (imgurlformobile == null) {
			if (other.imgurlformobile != null)
				return false;
		} else if (!imgurlformobile.equals(other.imgurlformobile))
			return false;
		if (introduce == null) {
			if (other.introduce != null)
				return false;
		} else if (!introduce.equals(other.introduce))
			return false;
		if (keywords == null) {
			if (other.keywords != null)
				return false;
		} else if (!keywords.equals(other.keywords))
			return false;
		if (minprice != other.minprice)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (plancanbuy != other.plancanbuy)
			return false;
		if (score == null) {
			if (other.score != null)
				return false;
		} else if (!score.equals(other.score))
			return false;
		if (shortname == null) {
			if (other.shortname != null)
				return false;
		} else if (!shortname.equals(other.shortname))
			return false;
		if (showbrowsecount != other.showbrowsecount)
			return false;
		if (showcommentcount != other.showcommentcount)
			return false;
		if (ticketmode != other.ticketmode)
			return false;
		// Reaching here means all 24 compared fields matched; mobileintroduce was never checked.
		return true;
	}

	@Override
	public String toString() {
		// Lists the same 24 fields in constructor order, with null printed as "null" by string
		// concatenation; mobileintroduce is omitted, and long texts such as introduce appear in
		// full.
		return "CinemaListReturn [id=" + id + ", cinemano=" + cinemano
				+ ", name=" + name + ", shortname=" + shortname + ", areaname="
				+ areaname + ", cityno=" + cityno + ", areano=" + areano
				+ ", imgurlformobile=" + imgurlformobile + ", keywords="
				+ keywords + ", address=" + address + ", baidulocate="
				+ baidulocate + ", showbrowsecount=" + showbrowsecount
				+ ", showcommentcount=" + showcommentcount + ", authdate="
				+ authdate + ", contactno=" + contactno + ", introduce="
				+ introduce + ", score=" + score + ", deviceposition="
				+ deviceposition + ", busroute=" + busroute + ", minprice="
				+ minprice + ", ticketmode=" + ticketmode + ", bdlatitude="
				+ bdlatitude + ", bdlongitude=" + bdlongitude + ", plancanbuy="
				+ plancanbuy + "]";
	}

}
