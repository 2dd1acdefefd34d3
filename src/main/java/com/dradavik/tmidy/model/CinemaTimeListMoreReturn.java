/*
 * Holds one screening schedule row that joins schedule, cinema, film and hall data in a single
 * flat value object extending BaseReturn. The no-argument constructor fills every number with -1
 * and every text field with an empty string, while the 24-argument constructor copies values
 * straight in. Getters and setters access fields directly without validation. hashCode and equals
 * cover all 24 fields plus base class state, and toString lists the 24 fields in declaration order
 * without base state.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 影片播放时间列表返回参数对象，包含：影片信息，影厅信息
 */
public class CinemaTimeListMoreReturn extends BaseReturn {

	/**	 * 排期id 	 */
	private int id;
	/**	 * 影院id	 */
	private int cinemaid;
	/**	 * 影院名称	 */
	private String cinemaname;
	/**	 * 放映计划批次号	 */
	private String cinemaplanappno;
	/**	 * 影院放映计划编号	 */
	private String cinemaplanno;
	/**	 * 放映日期	 */
	private String plandate;
	/**	 * 开始时间	 */
	private String starttime;
	/**	 * 结束时间	 */
	private String endtime;
	/**	 * 影片编号	 */
	private String filmno;
	/**	 * 影片名称	 */
	private String filmname;
	/**	 * 影厅编码	 */
	private String hallno;
	/**	 * 影厅名称	 */
	private String hallname;
	/**	 * 影院编码	 */
	private String cinemano;
	/**	 * 结算价	 */
	private int settleprice;
	/**	 * 标准价	 */
	private int standprice;
	/**	 * 可售标志	 */
	private String usesign;
	/**	 * 拷贝类型	 */
	private String copytype;
	/**	 * 拷贝语言	 */
	private String copylanguage;
	/**	 * 可用座位数	 */
	private int availableseatcount;
	/**	 * 总座位数	 */
	private int seatcount;
	/**	 * 会员价 	 */
	private int memberprice;
	/**	 * vip价	 */
	private int vipprice;
	/**	 * 信息更新的区分标志	 */
	private int version;
	/**	 * 片长	 */
	private int duration;

	/**
	 * Every int, version and duration included, starts at -1 and every String at "", so a row
	 * built here has no null fields; -1 and "" are what an unset field holds.
	 */
	public CinemaTimeListMoreReturn() {
		this.id = -1;
		this.cinemaid = -1;
		this.cinemaname = "";
		this.cinemaplanappno = "";
		this.cinemaplanno = "";
		this.plandate = "";
		this.starttime = "";
		this.endtime = "";
		this.filmno = "";
		this.filmname = "";
		this.hallno = "";
		this.hallname = "";
		this.cinemano = "";
		this.settleprice = -1;
		this.standprice = -1;
		this.usesign = "";
		this.copytype = "";
		this.copylanguage = "";
		this.availableseatcount = -1;
		this.seatcount = -1;
		this.memberprice = -1;
		this.vipprice = -1;
		this.version = -1;
		this.duration = -1;
	}



	/**
	 * Copies the 24 arguments in declaration order with no checks. The eleven Strings from
	 * cinemaname to cinemano and the six ints from availableseatcount to duration sit side by
	 * side, so swapping two neighbours still compiles and only shows up as wrong data.
	 */
	public CinemaTimeListMoreReturn(int id, int cinemaid, String cinemaname,
			String cinemaplanappno, String cinemaplanno, String plandate,
			String starttime, String endtime, String filmno, String filmname,
			String hallno, String hallname, String cinemano, int settleprice,
			int standprice, String usesign, String copytype,
			String copylanguage, int availableseatcount, int seatcount,
			int memberprice, int vipprice, int version, int duration) {
		// Runs BaseReturn's no-argument constructor, the same one the default constructor reaches
		// implicitly.
		super();
		this.id = id;
		this.cinemaid = cinemaid;
		this.cinemaname = cinemaname;
		this.cinemaplanappno = cinemaplanappno;
		this.cinemaplanno = cinemaplanno;
		this.plandate = plandate;
		this.starttime = starttime;
		this.endtime = endtime;
		this.filmno = filmno;
		this.filmname = filmname;
		this.hallno = hallno;
		this.hallname = hallname;
		this.cinemano = cinemano;
		this.settleprice = settleprice;
		this.standprice = standprice;
		this.usesign = usesign;
		this.copytype = copytype;
		this.copylanguage = copylanguage;
		this.availableseatcount = availableseatcount;
		this.seatcount = seatcount;
		this.memberprice = memberprice;
		this.vipprice = vipprice;
		this.version = version;
		this.duration = duration;
	}



	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCinemaid() {
		return cinemaid;
	}

	public void setCinemaid(int cinemaid) {
		this.cinemaid = cinemaid;
	}

	public String getCinemaname() {
		return cinemaname;
	}

	public void setCinemaname(String cinemaname) {
		this.cinemaname = cinemaname;
	}

	public String getCinemaplanappno() {
		return cinemaplanappno;
	}

	public void setCinemaplanappno(String cinemaplanappno) {
		this.cinemaplanappno = cinemaplanappno;
	}

	public String getCinemaplanno() {
		return cinemaplanno;
	}

	public void setCinemaplanno(String cinemaplanno) {
		this.cinemaplanno = cinemaplanno;
	}

	public String getPlandate() {
		return plandate;
	}

	public void setPlandate(String plandate) {
		this.plandate = plandate;
	}

	public String getStarttime() {
		return starttime;
	}

	/**
	 * starttime, endtime and plandate are free Strings. No format is parsed, and nothing checks
	 * that endtime comes after starttime.
	 */
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getFilmno() {
		return filmno;
	}

	public void setFilmno(String filmno) {
		this.filmno = filmno;
	}

	public String getFilmname() {
		return filmname;
	}

	public void setFilmname(String filmname) {
		this.filmname = filmname;
	}

	public String getHallno() {
		return hallno;
	}

	public void setHallno(String hallno) {
		this.hallno = hallno;
	}

	public String getHallname() {
		return hallname;
	}

	public void setHallname(String hallname) {
		this.hallname = hallname;
	}

	public String getCinemano() {
		return cinemano;
	}

	public void setCinemano(String cinemano) {
		this.cinemano = cinemano;
	}

	public int getSettleprice() {
		return settleprice;
	}

	/**
	 * The four prices are independent ints, and no ordering among settleprice, standprice,
	 * memberprice and vipprice is enforced.
	 */
	public void setSettleprice(int settleprice) {
		this.settleprice = settleprice;
	}

	public int getStandprice() {
		return standprice;
	}

	public void setStandprice(int standprice) {
		this.standprice = standprice;
	}

	public String getUsesign() {
		return usesign;
	}

	/**
	 * Kept as text, not a boolean; any String is accepted.
	 */
	public void setUsesign(String usesign) {
		this.usesign = usesign;
	}

	public String getCopytype() {
		return copytype;
	}

	public void setCopytype(String copytype) {
		this.copytype = copytype;
	}

	public String getCopylanguage() {
		return copylanguage;
	}

	public void setCopylanguage(String copylanguage) {
		this.copylanguage = copylanguage;
	}

	public int getAvailableseatcount() {
		return availableseatcount;
	}

	/**
	 * Accepted as given, even above seatcount or below zero; the class keeps no link between the
	 * two seat counts.
	 */
	public void setAvailableseatcount(int availableseatcount) {
		this.availableseatcount = availableseatcount;
	}

	public int getSeatcount() {
		return seatcount;
	}

	public void setSeatcount(int seatcount) {
		this.seatcount = seatcount;
	}

	public int getMemberprice() {
		return memberprice;
	}

	public void setMemberprice(int memberprice) {
		this.memberprice = memberprice;
	}

	public int getVipprice() {
		return vipprice;
	}

	public void setVipprice(int vipprice) {
		this.vipprice = vipprice;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Only stored; nothing here compares or advances it. It still takes part in equals and
	 * hashCode, so rows that differ only in version are unequal.
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * Starts from the base hash h and folds the 24 fields in alphabetical order with result = 31 *
	 * result + value; a null String adds 0 and ints wrap on overflow. With defaults,
	 * availableseatcount -1 gives 31h - 1, then cinemaid -1 gives 961h - 32, and each empty String
	 * adds 0 after its multiply.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + availableseatcount;
		result = prime * result + cinemaid;
		result = prime * result
				+ ((cinemaname == null) ? 0 : cinemaname.hashCode());
		result = prime * result
				+ ((cinemano == null) ? 0 : cinemano.hashCode());
		result = prime * result
				+ ((cinemaplanappno == null) ? 0 : cinemaplanappno.hashCode());
		result = prime * result
				+ ((cinemaplanno == null) ? 0 : cinemaplanno.hashCode());
		result = prime * result
				+ ((copylanguage == null) ? 0 : copylanguage.hashCode());
		result = prime * result
				+ ((copytype == null) ? 0 : copytype.hashCode());
		result = prime * result + duration;
		result = prime * result + ((endtime == null) ? 0 : endtime.hashCode());
		result = prime * result
				+ ((filmname == null) ? 0 : filmname.hashCode());
		result = prime * result + ((filmno == null) ? 0 : filmno.hashCode());
		result = prime * result
				+ ((hallname == null) ? 0 : hallname.hashCode());
		result = prime * result + ((hallno == null) ? 0 : hallno.hashCode());
		result = prime * result + id;
		result = prime * result + memberprice;
		result = prime * result
				+ ((plandate == null) ? 0 : plandate.hashCode());
		result = prime * result + seatcount;
		result = prime * result + settleprice;
		result = prime * result + standprice;
		result = prime * result
				+ ((starttime == null) ? 0 : starttime.hashCode());
		result = prime * result + ((usesign == null) ? 0 : usesign.hashCode());
		result = prime * result + version;
		result = prime * result + vipprice;
		return result;
	}

	/**
	 * Requires the base class check to pass and the exact runtime class to match. It then compares
	 * the 24 fields in the same alphabetical order as hashCode and returns false at the first
	 * difference. Strings use equals, with two nulls counted as equal and null versus "" as
	 * different.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
		if (!super.equals(obj)){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}
		CinemaTimeListMoreReturn other = (CinemaTimeListMoreReturn) obj;
		if (availableseatcount != other.availableseatcount){
			return false;
		}
		if (cinemaid != other.cinemaid){
			return false;
		}
		if (cinemaname == null) {
			if (other.cinemaname != null){
				return false;
			}
		} else if (!cinemaname.equals(other.cinemaname)){
			return false;
		}
		if (cinemano == null) {
			if (other.cinemano != null){
				return false;
			}
		} else if (!cinemano.equals(other.cinemano)){
			return false;
		}
		if (cinemaplanappno == null) {
			if (other.cinemaplanappno != null){
				return false;
			}
		} else if (!cinemaplanappno.equals(other.cinemaplanappno)){
			return false;
		}
		if (cinemaplanno == null) {
			if (other.cinemaplanno != null){
				return false;
			}
		} else if (!cinemaplanno.equals(other.cinemaplanno)){
			return false;
		}
		if (copylanguage == null) {
			if (other.copylanguage != null){
				return false;
			}
		} else if (!copylanguage.equals(other.copylanguage)){
			return false;
		}
		if (copytype == null) {
			if (other.copytype != null){
				return false;
			}
		} else if (!copytype.equals(other.copytype)){
			return false;
		}
		if (duration != other.duration){
			return false;
		}
		if (endtime == null) {
			if (other.endtime != null){
				return false;
			}
		} else if (!endtime.equals(other.endtime)){
			return false;
		}
		if (filmname == null) {
			if (other.filmname != null){
				return false;
			}
		} else if (!filmname.equals(other.filmname)){
			return false;
		}
		if (filmno == null) {
			if (other.filmno != null){
				return false;
			}
		} else if (!filmno.equals(other.filmno)){
			return false;
		}
		if (hallname == null) {
			if (other.hallname != null){
				return false;
			}
		} else if (!hallname.equals(other.hallname)){
			return false;
		}
		if (hallno == null) {
			if (other.hallno != null){
				return false;
			}
		} else if (!hallno.equals(other.hallno)){
			return false;
		}
		if (id != other.id){
			return false;
		}
		if (memberprice != other.memberprice){
			return false;
		}
		if (plandate == null) {
			if (other.plandate != null){
				return false;
			}
		} else if (!plandate.equals(other.plandate)){
			return false;
		}
		if (seatcount != other.seatcount){
			return false;
		}
		if (settleprice != other.settleprice){
			return false;
		}
		if (standprice != other.standprice){
			return false;
		}
		if (starttime == null) {
			if (other.starttime != null){
				return false;
			}
		} else if (!starttime.equals(other.starttime)){
			return false;
		}
		if (usesign == null) {
			if (other.usesign != null){
				return false;
			}
		} else if (!usesign.equals(other.usesign)){
			return false;
		}
		if (version != other.version){
			return false;
		}
		if (vipprice != other.vipprice){
			return false;
		}
		return true;
	}

	/**
	 * Lists fields in declaration order, which differs from the equals and hash order. It leaves
	 * out base class state, and nulls print as null.
	 */
	@Override
	public String toString() {
		return "CinemaTimeListMoreReturn [id=" + id + ", cinemaid=" + cinemaid
				+ ", cinemaname=" + cinemaname + ", cinemaplanappno="
				+ cinemaplanappno + ", cinemaplanno=" + cinemaplanno
				+ ", plandate=" + plandate + ", starttime=" + starttime
				+ ", endtime=" + endtime + ", filmno=" + filmno
				+ ", filmname=" + filmname + ", hallno=" + hallno
				+ ", hallname=" + hallname + ", cinemano=" + cinemano
				+ ", settleprice=" + settleprice + ", standprice="
				+ standprice + ", usesign=" + usesign + ", copytype="
				+ copytype + ", copylanguage=" + copylanguage
				+ ", availableseatcount=" + availableseatcount
				+ ", seatcount=" + seatcount + ", memberprice=" + memberprice
				+ ", vipprice=" + vipprice + ", version=" + version
				+ ", duration=" + duration + "]";
	}
	
	

}
