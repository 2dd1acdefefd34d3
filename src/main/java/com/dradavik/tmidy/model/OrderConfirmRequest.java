/*
 * Holds the fields of an order confirmation as plain strings and gives them value semantics. Every
 * field has a getter and a setter. The full constructor fills all eighteen fields in declaration
 * order, and hashCode, equals and toString each cover all eighteen. Nothing here parses, validates
 * or cross-checks a field, so amounts, counts and the check code travel exactly as given. The
 * object is mutable and its hash depends on every field, so changing a field after it has gone
 * into a hash-based collection makes it unfindable there.
 */
package com.dradavik.tmidy.model;

/**
 * Extends Object directly, which is why hashCode starts from 1 rather than from a superclass hash
 * and equals does its own null check.
 */
public class OrderConfirmRequest {

	/**
	 * Every field starts as an empty string, so each getter on an object from the no-argument
	 * constructor returns an empty string rather than null; the full constructor and the setters
	 * store whatever they get, including null.
	 */
	private String sessionid = "";        //会话ID
	private String channelno = "";        //频道编号
	private String TMBUSSID = "";        //业务ID
	private String TMPHONE = "";        //座机类用户固话,移动和联通传手机号码。
	private String TMORDERID = "";        //商城流水号
	private String TMPAYMENT = "";        //支付方式
	private String TMBANKTYPE = "";        //银行类型
	private String TMPAYTYPE = "";        //银行卡类型，借记卡/信用卡
	/**
	 * Counts and amounts are text, not numbers: equals compares them character by character, so
	 * "1.0" and "1.00" make two different requests.
	 */
	private String TMTMDOU = "";        //使用天猫豆个数
	private String TMTMDMONEY = "";        //天猫豆实际代金券值
	private String TMUNICOM = "";        //实际使用的联通沃币数
	private String TMUNICOMTMD = "";        //沃币实际代金券值
	/**
	 * Kept as one raw string; nothing in this class splits it on semicolons or checks it against
	 * TMCASHCOUPONMONEY.
	 */
	private String TMCASHCOUPONNO = "";        //优惠券编号,多个用分号分割
	private String TMCASHCOUPONMONEY = "";        //优惠券面额,多个用分号分割
	private String TMPAYMONEY = "";        //实际支付金额
	/**
	 * Stored and compared like any other field; this class neither computes nor verifies it.
	 */
	private String TMMACSTR = "";        //校验码
	private String TMREMACK1 = "";        //备用1
	private String TMREMACK2 = "";        //备用2
	/**
	 * Leaves every field at its empty-string default, to be filled through the setters.
	 */
	public OrderConfirmRequest(){

	}
	


    /**
     * All eighteen parameters are Strings in field-declaration order, so two swapped arguments
     * still compile and silently land in the wrong fields; count positions against the field list
     * when calling it.
     */
    public OrderConfirmRequest(String sessionid, String channelno,
			String tMBUSSID, String tMPHONE, String tMORDERID,
			String tMPAYMENT, String tMBANKTYPE, String tMPAYTYPE,
			String tMTMDOU, String tMTMDMONEY, String tMUNICOM,
			String tMUNICOMTMD, String tMCASHCOUPONNO,
			String tMCASHCOUPONMONEY, String tMPAYMONEY, String tMMACSTR,
			String tMREMACK1, String tMREMACK2) {
		super();
		this.sessionid = sessionid;
		this.channelno = channelno;
		TMBUSSID = tMBUSSID;
		TMPHONE = tMPHONE;
		TMORDERID = tMORDERID;
		TMPAYMENT = tMPAYMENT;
		TMBANKTYPE = tMBANKTYPE;
		TMPAYTYPE = tMPAYTYPE;
		TMTMDOU = tMTMDOU;
		TMTMDMONEY = tMTMDMONEY;
		TMUNICOM = tMUNICOM;
		TMUNICOMTMD = tMUNICOMTMD;
		TMCASHCOUPONNO = tMCASHCOUPONNO;
		TMCASHCOUPONMONEY = tMCASHCOUPONMONEY;
		TMPAYMONEY = tMPAYMONEY;
		TMMACSTR = tMMACSTR;
		TMREMACK1 = tMREMACK1;
		TMREMACK2 = tMREMACK2;
	}



	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getChannelno() {
		return channelno;
	}

	public void setChannelno(String channelno) {
		this.channelno = channelno;
	}

	public String getTMBUSSID() {
		return TMBUSSID;
	}

	public void setTMBUSSID(String tMBUSSID) {
		TMBUSSID = tMBUSSID;
	}

	public String getTMPHONE() {
		return TMPHONE;
	}

	public void setTMPHONE(String tMPHONE) {
		TMPHONE = tMPHONE;
	}

	public String getTMORDERID() {
		return TMORDERID;
	}

	public void setTMORDERID(String tMORDERID) {
		TMORDERID = tMORDERID;
	}

	public String getTMPAYMENT() {
		return TMPAYMENT;
	}

	public void setTMPAYMENT(String tMPAYMENT) {
		TMPAYMENT = tMPAYMENT;
	}

	public String getTMBANKTYPE() {
		return TMBANKTYPE;
	}

	public void setTMBANKTYPE(String tMBANKTYPE) {
		TMBANKTYPE = tMBANKTYPE;
	}

	public String getTMPAYTYPE() {
		return TMPAYTYPE;
	}

	public void setTMPAYTYPE(String tMPAYTYPE) {
		TMPAYTYPE = tMPAYTYPE;
	}

	public String getTMTMDOU() {
		return TMTMDOU;
	}

	public void setTMTMDOU(String tMTMDOU) {
		TMTMDOU = tMTMDOU;
	}

	public String getTMTMDMONEY() {
		return TMTMDMONEY;
	}

	public void setTMTMDMONEY(String tMTMDMONEY) {
		TMTMDMONEY = tMTMDMONEY;
	}

	public String getTMUNICOM() {
		return TMUNICOM;
	}

	public void setTMUNICOM(String tMUNICOM) {
		TMUNICOM = tMUNICOM;
	}

	public String getTMUNICOMTMD() {
		return TMUNICOMTMD;
	}

	public void setTMUNICOMTMD(String tMUNICOMTMD) {
		TMUNICOMTMD = tMUNICOMTMD;
	}

	public String getTMCASHCOUPONNO() {
		return TMCASHCOUPONNO;
	}

	public void setTMCASHCOUPONNO(String tMCASHCOUPONNO) {
		TMCASHCOUPONNO = tMCASHCOUPONNO;
	}

	public String getTMCASHCOUPONMONEY() {
		return TMCASHCOUPONMONEY;
	}

	public void setTMCASHCOUPONMONEY(String tMCASHCOUPONMONEY) {
		TMCASHCOUPONMONEY = tMCASHCOUPONMONEY;
	}

	public String getTMPAYMONEY() {
		return TMPAYMONEY;
	}

	public void setTMPAYMONEY(String tMPAYMONEY) {
		TMPAYMONEY = tMPAYMONEY;
	}

	public String getTMMACSTR() {
		return TMMACSTR;
	}

	public void setTMMACSTR(String tMMACSTR) {
		TMMACSTR = tMMACSTR;
	}

	public String getTMREMACK1() {
		return TMREMACK1;
	}

	public void setTMREMACK1(String tMREMACK1) {
		TMREMACK1 = tMREMACK1;
	}

	public String getTMREMACK2() {
		return TMREMACK2;
	}

	public void setTMREMACK2(String tMREMACK2) {
		TMREMACK2 = tMREMACK2;
	}

	/**
	 * Folds all eighteen fields with the 31-multiplier scheme, starting at 1 and adding 0 for a
	 * null field, so requests that are equal field by field always hash alike. Position matters:
	 * with every other field null, TMBANKTYPE="a" gives 31*1+97=128 at the first step, while
	 * TMBUSSID="a" enters one step later, and the two hashes differ. Overflow wraps silently, as
	 * int arithmetic does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((TMBANKTYPE == null) ? 0 : TMBANKTYPE.hashCode());
		result = prime * result + ((TMBUSSID == null) ? 0 : TMBUSSID.hashCode());
		result = prime
				* result
				+ ((TMCASHCOUPONMONEY == null) ? 0 : TMCASHCOUPONMONEY
						.hashCode());
		result = prime
				* result
				+ ((TMCASHCOUPONNO == null) ? 0 : TMCASHCOUPONNO.hashCode());
		result = prime * result + ((TMMACSTR == null) ? 0 : TMMACSTR.hashCode());
		result = prime * result
				+ ((TMORDERID == null) ? 0 : TMORDERID.hashCode());
		result = prime * result
				+ ((TMPAYMENT == null) ? 0 : TMPAYMENT.hashCode());
		result = prime * result
				+ ((TMPAYMONEY == null) ? 0 : TMPAYMONEY.hashCode());
		result = prime * result + ((TMPAYTYPE == null) ? 0 : TMPAYTYPE.hashCode());
		result = prime * result + ((TMPHONE == null) ? 0 : TMPHONE.hashCode());
		result = prime * result
				+ ((TMREMACK1 == null) ? 0 : TMREMACK1.hashCode());
		result = prime * result
				+ ((TMREMACK2 == null) ? 0 : TMREMACK2.hashCode());
		result = prime * result
				+ ((TMTMDMONEY == null) ? 0 : TMTMDMONEY.hashCode());
		result = prime * result + ((TMTMDOU == null) ? 0 : TMTMDOU.hashCode());
		result = prime * result + ((TMUNICOM == null) ? 0 : TMUNICOM.hashCode());
		result = prime * result
				+ ((TMUNICOMTMD == null) ? 0 : TMUNICOMTMD.hashCode());
		result = prime * result
				+ ((channelno == null) ? 0 : channelno.hashCode());
		// The test is flipped, but the contribution matches the other lines: the session's hash,
		// or 0 when it is null.
		result = prime * result
				+ ((sessionid != null) ? sessionid.hashCode() : 0);
		return result;
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
	 * OrderConfirmRequest, and equals stays symmetric. Fields are compared in the same order as in
	 * hashCode, and the first mismatch returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderConfirmRequest other = (OrderConfirmRequest) obj;
		// Each block follows this pattern: a null field matches only a null counterpart, otherwise
		// String.equals decides, which is case-sensitive.
		if (TMBANKTYPE == null) {
			if (other.TMBANKTYPE != null)
				return false;
		} else if (!TMBANKTYPE.equals(other.TMBANKTYPE))
			return false;
		if (TMBUSSID == null) {
			if (other.TMBUSSID != null)
				return false;
		} else if (!TMBUSSID.equals(other.TMBUSSID))
			return false;
		if (TMCASHCOUPONMONEY == null) {
			if (other.TMCASHCOUPONMONEY != null)
				return false;
		} else if (!TMCASHCOUPONMONEY.equals(other.TMCASHCOUPONMONEY))
			return false;
		if (TMCASHCOUPONNO == null) {
			if (other.TMCASHCOUPONNO != null)
				return false;
		} else if (!TMCASHCOUPONNO.equals(other.TMCASHCOUPONNO))
			return false;
		if (TMMACSTR == null) {
			if (other.TMMACSTR != null)
				return false;
		} else if (!TMMACSTR.equals(other.TMMACSTR))
			return false;
		if (TMORDERID == null) {
			if (other.TMORDERID != null)
				return false;
		} else if (!TMORDERID.equals(other.TMORDERID))
			return false;
		if (TMPAYMENT == null) {
			if (other.TMPAYMENT != null)
				return false;
		} else if (!TMPAYMENT.equals(other.TMPAYMENT))
			return false;
		if (TMPAYMONEY == null) {
			if (other.TMPAYMONEY != null)
				return false;
		} else if (!TMPAYMONEY.equals(other.TMPAYMONEY))
			return false;
		if (TMPAYTYPE == null) {
			if (other.TMPAYTYPE != null)
				return false;
		} else if (!TMPAYTYPE.equals(other.TMPAYTYPE))
			return false;
		if (TMPHONE == null) {
			if (other.TMPHONE != null)
				return false;
		} else if (!TMPHONE.equals(other.TMPHONE))
			return false;
		if (TMREMACK1 == null) {
			if (other.TMREMACK1 != null)
				return false;
		} else if (!TMREMACK1.equals(other.TMREMACK1))
			return false;
		if (TMREMACK2 == null) {
			if (other.TMREMACK2 != null)
				return false;
		} else if (!TMREMACK2.equals(other.TMREMACK2))
			return false;
		if (TMTMDMONEY == null) {
			if (other.TMTMDMONEY != null)
				return false;
		} else if (!TMTMDMONEY.equals(other.TMTMDMONEY))
			return false;
		if (TMTMDOU == null) {
			if (other.TMTMDOU != null)
				return false;
		} else if (!TMTMDOU.equals(other.TMTMDOU))
			return false;
		if (TMUNICOM == null) {
			if (other.TMUNICOM != null)
				return false;
		} else if (!TMUNICOM.equals(other.TMUNICOM))
			return false;
		if (TMUNICOMTMD == null) {
			if (other.TMUNICOMTMD != null)
				return false;
		} else if (!TMUNICOMTMD.equals(other.TMUNICOMTMD))
			return false;
		if (channelno == null) {
			if (other.channelno != null)
				return false;
		} else if (!channelno.equals(other.channelno))
			return false;
		if (sessionid == null) {
			if (other.sessionid != null)
				return false;
		} else if (!sessionid.equals(other.sessionid))
			return false;
		return true;
	}

	/**
	 * Lists all eighteen fields in declaration order, printing a null field as "null" and an empty
	 * one as nothing after the equals sign; TMPHONE and TMMACSTR appear as stored.
	 */
	@Override
	public String toString() {
		return "OrderConfirmRequest [sessionid=" + sessionid + ", channelno="
				+ channelno + ", TMBUSSID=" + TMBUSSID + ", TMPHONE="
				+ TMPHONE + ", TMORDERID=" + TMORDERID + ", TMPAYMENT="
				+ TMPAYMENT + ", TMBANKTYPE=" + TMBANKTYPE + ", TMPAYTYPE="
				+ TMPAYTYPE + ", TMTMDOU=" + TMTMDOU + ", TMTMDMONEY="
				+ TMTMDMONEY + ", TMUNICOM=" + TMUNICOM + ", TMUNICOMTMD="
				+ TMUNICOMTMD + ", TMCASHCOUPONNO=" + TMCASHCOUPONNO
				+ ", TMCASHCOUPONMONEY=" + TMCASHCOUPONMONEY + ", TMPAYMONEY="
				+ TMPAYMONEY + ", TMMACSTR=" + TMMACSTR + ", TMREMACK1="
				+ TMREMACK1 + ", TMREMACK2=" + TMREMACK2 + "]";
	}
	


}
