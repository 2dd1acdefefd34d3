/*
 * Holds one order's detail record as a mutable bean: order keys, integer fee and status codes,
 * buyer, goods, film and seat text, a validity window, attached sale packages and a refund flag. A
 * no-argument constructor keeps the field defaults, and a 40-argument constructor fills every
 * field except the typed package list, which only its setter assigns. Getters and setters pass
 * values through without checks, so null can replace any default. equals and hashCode first defer
 * to BaseReturn and then cover the same 41 fields, so two instances that are equal also hash
 * alike.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

import java.util.ArrayList;

/**
 * Equality, hashing and text output combine the BaseReturn state with every field declared here,
 * so a field added later must be added to equals, hashCode and toString together to keep them
 * consistent.
 */
public class MyOrderMoreReturn extends BaseReturn{
	/**
	 * Text fields start as empty strings, not null, so an instance built with the no-argument
	 * constructor prints "id=" rather than "id=null" until something assigns null through a setter
	 * or the full constructor.
	 */
	private String id = "";
	private String orderno = "";
	/**
	 * Most int fields default to -1, so a reader cannot tell a value that was never set from -1
	 * passed in on purpose; code that treats 0 as "unset" would misread these.
	 */
	private int ordertype = -1;
	private int orderfee = -1;
	private int payfee = -1;
	private int discountfee =  -1;
	private int status=  -1;
	private int paystatus=  -1;
	private int deliverstate=  -1;
	private String createdatetime = "";
	private String canceldatetime = "";
	private int userid=  -1;
	private String mobileno = "";
	private int commercialid = -1;
	private String seq = "";
	private String accessorderno = "";
	private String goodsid = "";
	private String goodsno = "";
	private String imgurl = "";
	private String name = "";
	private String introduce = "";
	private int num= -1;
	/**
	 * fee and settleprice are strings while orderfee, payfee and discountfee are ints, so equals
	 * compares these two as text: "10" and "10.0" count as different.
	 */
	private String fee = "";
	private String settleprice = "";//结算价格
	/**
	 * printpassword is included in toString, so any log of this object shows its value.
	 */
	private String printpassword = ""; //打票密码
	private int timedown = -1;
    private String filmname = "";
    private String cinemaname = "";
    private String hallname = "";
    private String seatname = "";
	private String seatnos = "";
    private String seetime = "";

	private int validtimetype = -1;//有效期类型
	private String validdays = "";
	private String validstartdate = "";
	private String validenddate = "";
	private String tdccontent = "";
	private String tdcurl = "";
	
	/**
	 * Declared as Object but initialised to an empty String, so getSalepkgs returns a String until
	 * a setter or constructor replaces it, and callers must check the runtime type before casting.
	 */
	private Object salepkgs = "";//附属商品
	/**
	 * Unlike the other int fields, the default here is 0, not -1.
	 */
	private int canbackticket = 0;//是否可以退票的标识

	
	/**
	 * Starts as null and neither constructor assigns it, so getSalePackageListReturn returns null
	 * unless setSalePackageListReturn has run; callers must guard against null before iterating.
	 */
	private ArrayList<SalePackageListReturn> salePackageListReturn = null;
	
	/**
	 * Leaves every field at its declared default: "" for text, -1 for most ints, 0 for
	 * canbackticket and null for the package list.
	 */
	public MyOrderMoreReturn() {
		super();
	}


	/**
	 * Arguments are positional and many adjacent ones share a type, such as runs of ints and of
	 * Strings, so swapping two of them still compiles and silently stores values in the wrong
	 * fields. salePackageListReturn is not among the parameters and stays null.
	 */
	public MyOrderMoreReturn(String id, String orderno, int ordertype,
                             int orderfee, int payfee, int discountfee, int status,
                             int paystatus, int deliverstate, String createdatetime,
                             String canceldatetime, int userid, String mobileno,
                             int commercialid, String seq, String accessorderno,
                             String goodsid, String goodsno, String imgurl, String name,
                             String introduce, int num, String fee, String settleprice,
                             String printpassword, int timedown, String filmname,
                             String cinemaname, String hallname, String seatname,
                             String seatnos, String seetime, int validtimetype, String validdays,
                             String validstartdate, String validenddate, String tdccontent,
                             String tdcurl, Object salepkgs, int canbackticket) {
		super();
		this.id = id;
		this.orderno = orderno;
		this.ordertype = ordertype;
		this.orderfee = orderfee;
		this.payfee = payfee;
		this.discountfee = discountfee;
		this.status = status;
		this.paystatus = paystatus;
		this.deliverstate = deliverstate;
		this.createdatetime = createdatetime;
		this.canceldatetime = canceldatetime;
		this.userid = userid;
		this.mobileno = mobileno;
		this.commercialid = commercialid;
		this.seq = seq;
		this.accessorderno = accessorderno;
		this.goodsid = goodsid;
		this.goodsno = goodsno;
		this.imgurl = imgurl;
		this.name = name;
		this.introduce = introduce;
		this.num = num;
		this.fee = fee;
		this.settleprice = settleprice;
		this.printpassword = printpassword;
		this.timedown = timedown;
		this.filmname = filmname;
		this.cinemaname = cinemaname;
		this.hallname = hallname;
		this.seatname = seatname;
		this.seatnos = seatnos;
		this.seetime = seetime;
		this.validtimetype = validtimetype;
		this.validdays = validdays;
		this.validstartdate = validstartdate;
		this.validenddate = validenddate;
		this.tdccontent = tdccontent;
		this.tdcurl = tdcurl;
		// Stores whatever object is passed; passing null here makes getSalepkgs return null
		// instead of the empty-string default.
		this.salepkgs = salepkgs;
		this.canbackticket = canbackticket;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public int getOrdertype() {
		return ordertype;
	}
	public void setOrdertype(int ordertype) {
		this.ordertype = ordertype;
	}
	public int getOrderfee() {
		return orderfee;
	}
	public void setOrderfee(int orderfee) {
		this.orderfee = orderfee;
	}
	public int getPayfee() {
		return payfee;
	}
	public void setPayfee(int payfee) {
		this.payfee = payfee;
	}
	public int getDiscountfee() {
		return discountfee;
	}
	public void setDiscountfee(int discountfee) {
		this.discountfee = discountfee;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getPaystatus() {
		return paystatus;
	}
	public void setPaystatus(int paystatus) {
		this.paystatus = paystatus;
	}
	public int getDeliverstate() {
		return deliverstate;
	}
	public void setDeliverstate(int deliverstate) {
		this.deliverstate = deliverstate;
	}
	public String getCreatedatetime() {
		return createdatetime;
	}
	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}
	public String getCanceldatetime() {
		return canceldatetime;
	}
	public void setCanceldatetime(String canceldatetime) {
		this.canceldatetime = canceldatetime;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getMobileno() {
		return mobileno;
	}
	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}
	public int getCommercialid() {
		return commercialid;
	}
	public void setCommercialid(int commercialid) {
		this.commercialid = commercialid;
	}
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getAccessorderno() {
		return accessorderno;
	}
	public void setAccessorderno(String accessorderno) {
		this.accessorderno = accessorderno;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public String getGoodsno() {
		return goodsno;
	}
	public void setGoodsno(String goodsno) {
		this.goodsno = goodsno;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getSettleprice() {
		return settleprice;
	}
	public void setSettleprice(String settleprice) {
		this.settleprice = settleprice;
	}
	public String getPrintpassword() {
		return printpassword;
	}
	public void setPrintpassword(String printpassword) {
		this.printpassword = printpassword;
	}
	public int getTimedown() {
		return timedown;
	}
	public void setTimedown(int timedown) {
		this.timedown = timedown;
	}
	public String getFilmname() {
		return filmname;
	}
	public void setFilmname(String filmname) {
		this.filmname = filmname;
	}
	public String getCinemaname() {
		return cinemaname;
	}
	public void setCinemaname(String cinemaname) {
		this.cinemaname = cinemaname;
	}
	public String getHallname() {
		return hallname;
	}
	public void setHallname(String hallname) {
		this.hallname = hallname;
	}
	public String getSeatname() {
		return seatname;
	}
	public void setSeatname(String seatname) {
		this.seatname = seatname;
	}

	public String getSeatnos() {
		return seatnos;
	}
	public void setSeatnos(String seatnos) {
		this.seatnos = seatnos;
	}
	
	public String getSeetime() {
		return seetime;
	}
	public void setSeetime(String seetime) {
		this.seetime = seetime;
	}


	public int getValidtimetype() {
		return validtimetype;
	}


	public void setValidtimetype(int validtimetype) {
		this.validtimetype = validtimetype;
	}


	public String getValiddays() {
		return validdays;
	}


	public void setValiddays(String validdays) {
		this.validdays = validdays;
	}


	public String getValidstartdate() {
		return validstartdate;
	}


	public void setValidstartdate(String validstartdate) {
		this.validstartdate = validstartdate;
	}


	public String getValidenddate() {
		return validenddate;
	}


	public void setValidenddate(String validenddate) {
		this.validenddate = validenddate;
	}


	public String getTdccontent() {
		return tdccontent;
	}


	public void setTdccontent(String tdccontent) {
		this.tdccontent = tdccontent;
	}


	public String getTdcurl() {
		return tdcurl;
	}


	public void setTdcurl(String tdcurl) {
		this.tdcurl = tdcurl;
	}


	/**
	 * The static type is Object, so callers must cast, and what they receive depends on what was
	 * last assigned.
	 */
	public Object getSalepkgs() {
		return salepkgs;
	}


	public void setSalepkgs(Object salepkgs) {
		this.salepkgs = salepkgs;
	}


	/**
	 * Returns the stored list itself, not a copy, so adding or removing elements through it
	 * changes this object's equals and hashCode results.
	 */
	public ArrayList<SalePackageListReturn> getSalePackageListReturn() {
		return salePackageListReturn;
	}


	/**
	 * Keeps the caller's list reference; later changes the caller makes to that list show up in
	 * this object.
	 */
	public void setSalePackageListReturn(
			ArrayList<SalePackageListReturn> salePackageListReturn) {
		this.salePackageListReturn = salePackageListReturn;
	}

	public int getCanbackticket() {
		return canbackticket;
	}

	public void setCanbackticket(int canbackticket) {
		this.canbackticket = canbackticket;
	}

	/**
	 * Folds fields into one int with result = 31 * result + h, where h is the field's hash for
	 * objects (0 when null) and the raw value for ints. For example, if the running result is 2
	 * and the next int field is -1, the result becomes 31 * 2 + (-1) = 61. Overflow wraps
	 * silently, which is acceptable for a hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeding with BaseReturn's hash matches equals, which also requires the superclass to
		// report equality first.
		int result = super.hashCode();
		result = prime * result + (accessorderno == null ? 0 : accessorderno.hashCode());
		result = prime * result + (canceldatetime == null ? 0 : canceldatetime.hashCode());
		// ArrayList's hash depends on its elements in order, so an instance kept in a hash-based
		// collection becomes unfindable if the list or its elements change afterwards.
		result = prime
				* result
				+ (salePackageListReturn == null ? 0
				: salePackageListReturn.hashCode());
		result = prime * result + (cinemaname == null ? 0 : cinemaname.hashCode());
		// Int fields are added directly, so the -1 defaults also contribute to the hash.
		result = prime * result + commercialid;
		result = prime * result + (createdatetime == null ? 0 : createdatetime.hashCode());
		result = prime * result + deliverstate;
		result = prime * result + discountfee;
		result = prime * result + (fee == null ? 0 : fee.hashCode());
		result = prime * result + (filmname == null ? 0 : filmname.hashCode());
		result = prime * result + (goodsid == null ? 0 : goodsid.hashCode());
		result = prime * result + (goodsno == null ? 0 : goodsno.hashCode());
		result = prime * result + (hallname == null ? 0 : hallname.hashCode());
		result = prime * result + (id == null ? 0 : id.hashCode());
		result = prime * result + (imgurl == null ? 0 : imgurl.hashCode());
		result = prime * result + (introduce == null ? 0 : introduce.hashCode());
		result = prime * result + (mobileno == null ? 0 : mobileno.hashCode());
		result = prime * result + (name == null ? 0 : name.hashCode());
		result = prime * result + num;
		result = prime * result + orderfee;
		result = prime * result + (orderno == null ? 0 : orderno.hashCode());
		result = prime * result + ordertype;
		result = prime * result + payfee;
		result = prime * result + paystatus;
		result = prime * result + (printpassword == null ? 0 : printpassword.hashCode());
		// Uses the runtime type's hashCode, so the empty-String default hashes as a String and a
		// list assigned later hashes as that list.
		result = prime * result + (salepkgs == null ? 0 : salepkgs.hashCode());
		result = prime * result + (seatname == null ? 0 : seatname.hashCode());
		result = prime * result + (seatnos == null ? 0 : seatnos.hashCode());
		result = prime * result + (seetime == null ? 0 : seetime.hashCode());
		result = prime * result + (seq == null ? 0 : seq.hashCode());
		result = prime * result + (settleprice == null ? 0 : settleprice.hashCode());
		result = prime * result + status;
		result = prime * result + (tdccontent == null ? 0 : tdccontent.hashCode());
		result = prime * result + (tdcurl == null ? 0 : tdcurl.hashCode());
		result = prime * result + timedown;
		result = prime * result + userid;
		result = prime * result + (validdays == null ? 0 : validdays.hashCode());
		result = prime * result + (validenddate == null ? 0 : validenddate.hashCode());
		result = prime
				* result
				+ (validstartdate == null ? 0 : validstartdate.hashCode());
		result = prime * result + validtimetype;
		// canbackticket comes last, so its position in the chain of multiplications differs from
		// its place in the constructor.
		result = prime * result + canbackticket;
		return result;
	}

	/**
	 * Checks run in this order: identity, then the BaseReturn part, then the exact class, then
	 * each field; the first mismatch returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// If BaseReturn reports a difference, the method returns before obj is dereferenced or
		// cast here.
		if (!super.equals(obj))
			return false;
		// Comparing getClass() instead of using instanceof means an instance of a subclass never
		// equals an instance of this class, even with identical field values, which keeps equals
		// symmetric.
		if (getClass() != obj.getClass())
			return false;
		MyOrderMoreReturn other = (MyOrderMoreReturn) obj;
		// Null-safe comparison used for each reference field: two nulls match, null against
		// non-null does not, otherwise String.equals decides.
		if (accessorderno == null) {
			if (other.accessorderno != null)
				return false;
		} else if (!accessorderno.equals(other.accessorderno))
			return false;
		if (canceldatetime == null) {
			if (other.canceldatetime != null)
				return false;
		} else if (!canceldatetime.equals(other.canceldatetime))
			return false;
		// ArrayList.equals compares size and each element in order, so the same packages in a
		// different order make the two orders unequal.
		if (salePackageListReturn == null) {
			if (other.salePackageListReturn != null)
				return false;
		} else if (!salePackageListReturn.equals(other.salePackageListReturn))
			return false;
		if (cinemaname == null) {
			if (other.cinemaname != null)
				return false;
		} else if (!cinemaname.equals(other.cinemaname))
			return false;
		if (commercialid != other.commercialid)
			return false;
		if (createdatetime == null) {
			if (other.createdatetime != null)
				return false;
		} else if (!createdatetime.equals(other.createdatetime))
			return false;
		if (deliverstate != other.deliverstate)
			return false;
		if (discountfee != other.discountfee)
			return false;
		if (fee == null) {
			if (other.fee != null)
				return false;
		} else if (!fee.equals(other.fee))
			return false;
		if (filmname == null) {
			if (other.filmname != null)
				return false;
		} else if (!filmname.equals(other.filmname))
			return false;
		if (goodsid == null) {
			if (other.goodsid != null)
				return false;
		} else if (!goodsid.equals(other.goodsid))
			return false;
		if (goodsno == null) {
			if (other.goodsno != null)
				return false;
		} else if (!goodsno.equals(other.goodsno))
			return false;
		if (hallname == null) {
			if (other.hallname != null)
				return false;
		} else if (!hallname.equals(other.hallname))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (imgurl == null) {
			if (other.imgurl != null)
				return false;
		} else if (!imgurl.equals(other.imgurl))
			return false;
		if (introduce == null) {
			if (other.introduce != null)
				return false;
		} else if (!introduce.equals(other.introduce))
			return false;
		if (mobileno == null) {
			if (other.mobileno != null)
				return false;
		} else if (!mobileno.equals(other.mobileno))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (num != other.num)
			return false;
		if (orderfee != other.orderfee)
			return false;
		if (orderno == null) {
			if (other.orderno != null)
				return false;
		} else if (!orderno.equals(other.orderno))
			return false;
		if (ordertype != other.ordertype)
			return false;
		if (payfee != other.payfee)
			return false;
		if (paystatus != other.paystatus)
			return false;
		if (printpassword == null) {
			if (other.printpassword != null)
				return false;
		} else if (!printpassword.equals(other.printpassword))
			return false;
		// Delegates to the runtime type's equals, so the empty-String default never equals a list
		// even when that list is empty.
		if (salepkgs == null) {
			if (other.salepkgs != null)
				return false;
		} else if (!salepkgs.equals(other.salepkgs))
			return false;
		if (seatname == null) {
			if (other.seatname != null)
				return false;
		} else if (!seatname.equals(other.seatname))
			return false;
		if (seatnos == null) {
			if (other.seatnos != null)
				return false;
		} else if (!seatnos.equals(other.seatnos))
			return false;
		if (seetime == null) {
			if (other.seetime != null)
				return false;
		} else if (!seetime.equals(other.seetime))
			return false;
		if (seq == null) {
			if (other.seq != null)
				return false;
		} else if (!seq.equals(other.seq))
			return false;
		if (settleprice == null) {
			if (other.settleprice != null)
				return false;
		} else if (!settleprice.equals(other.settleprice))
			return false;
		if (status != other.status)
			return false;
		if (tdccontent == null) {
			if (other.tdccontent != null)
				return false;
		} else if (!tdccontent.equals(other.tdccontent))
			return false;
		if (tdcurl == null) {
			if (other.tdcurl != null)
				return false;
		} else if (!tdcurl.equals(other.tdcurl))
			return false;
		if (timedown != other.timedown)
			return false;
		if (userid != other.userid)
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
		// Only reached when every earlier field matched, so returning true here means all 41
		// fields and the BaseReturn part agree.
		if (canbackticket != other.canbackticket)
			return false;
		return true;
	}


	/**
	 * Concatenates every field in declaration order; null references print as "null", salepkgs
	 * prints through its own toString, and the package list prints its elements inside brackets.
	 */
	@Override
	public String toString() {
		return "MyOrderMoreReturn [id=" + id + ", orderno=" + orderno
				+ ", ordertype=" + ordertype + ", orderfee=" + orderfee
				+ ", payfee=" + payfee + ", discountfee=" + discountfee
				+ ", status=" + status + ", paystatus=" + paystatus
				+ ", deliverstate=" + deliverstate + ", createdatetime="
				+ createdatetime + ", canceldatetime=" + canceldatetime
				+ ", userid=" + userid + ", mobileno=" + mobileno
				+ ", commercialid=" + commercialid + ", seq=" + seq
				+ ", accessorderno=" + accessorderno + ", goodsid=" + goodsid
				+ ", goodsno=" + goodsno + ", imgurl=" + imgurl + ", name="
				+ name + ", introduce=" + introduce + ", num=" + num
				+ ", fee=" + fee + ", settleprice=" + settleprice
				+ ", printpassword=" + printpassword + ", timedown=" + timedown
				+ ", filmname=" + filmname + ", cinemaname=" + cinemaname
				+ ", hallname=" + hallname + ", seatname=" + seatname
				+ ", seatnos=" + seatnos + ", seetime=" + seetime
				+ ", validtimetype=" + validtimetype + ", validdays="
				+ validdays + ", validstartdate=" + validstartdate
				+ ", validenddate=" + validenddate + ", tdccontent="
				+ tdccontent + ", tdcurl=" + tdcurl + ", canbackticket = " + canbackticket
				+ ", salepkgs=" + salepkgs
				+ ", salePackageListReturn=" + salePackageListReturn + "]";
	}

	
}
