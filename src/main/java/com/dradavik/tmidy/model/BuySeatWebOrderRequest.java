/*
 * Carries the fields of one cinema seat order, as the existing field comments describe them (goods
 * and cinema plan, order amounts and statuses, user and contact data, chosen seats, film, cinema
 * and hall), plus activeid and sessionid, as strings on a BaseRequest subclass. A caller either
 * fills every field at once through the full constructor, which also hands BaseRequest a hex
 * string made from an int command, or starts from the no-arg constructor, where each field is an
 * empty string, and then fills fields one by one with the setters. No method here validates,
 * parses or relates the values; they are stored and returned exactly as given. equals and hashCode
 * both cover all 28 fields declared here and also defer to BaseRequest, so two requests match only
 * when the inherited state agrees too, while toString lists just this class's fields.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * Every field is mutable through a public setter and also feeds hashCode, so an instance used as a
 * HashMap key or HashSet element must not be changed while stored there, or lookups will compute a
 * different hash and miss it.
 */
public class BuySeatWebOrderRequest extends BaseRequest {

    /**
     * Each field starts as an empty string rather than null, so an object built with the no-arg
     * constructor never holds null until a setter or the full constructor passes one in.
     */
    private String ecCinemaplan_0_cinemaplanappno = "";
    private String ecGoods_0_settleprice = "";
    private String ecGoods_0_goodsno = "";
    private String ecOrder_0_seq = "";
    private String ecOrder_0_accessorderno = "";
    private String ecOrder_0_ordertype = "";
    /**
     * Amounts such as this one, payfee, discountfee, memberprice and settleprice are kept as plain
     * text; nothing in this class parses them or checks that they agree with one another, so
     * number format and arithmetic consistency are up to whoever fills the request.
     */
    private String ecOrder_0_orderfee = "";    //订单支付总的金额
    private String ecOrder_0_payfee = "";
    private String ecOrder_0_discountfee = "";
    private String ecOrder_0_status = "";
    private String ecOrder_0_paystatus = "";  
    private String ecOrder_0_deliverstate = "";  
    private String ecOrder_0_userid = "";
    private String ecOrder_0_mobileno = "";   //手机号码
    private String ecOrder_0_commercialid = "";   //影片所在影院商户号
    /**
     * All chosen seats live in this single string, and their descriptions live in
     * ecOrder_0_seatinfo; any separator between seats and any match between the two lists is set
     * by the caller, since this class never splits or compares them.
     */
    private String ecOrder_0_seatnos = "";   //用户多选座位号
    private String ecOrder_0_seatinfo = "";   //用户多选座位号对应的描述
    private String ecOrder_0_memberprice = "";   //会员价
    private String ecOrder_0_filmid = "";   //电影ID
    private String ecOrder_0_filmno = "";   //电影编号
    private String ecOrder_0_filmname = "";   //电影名称
    private String ecOrder_0_cinemaid = "";   //影院ID
    private String ecOrder_0_cinemaplanid = "";   //排期ID
    private String ecOrder_0_cinemaname = "";   //影院名称
    private String ecOrder_0_hallno = "";   //影厅编号
    private String ecOrder_0_hallname = "";   //影厅名称
	/**
	 * Indented with a tab, unlike the fields around it; it is still an ordinary private field and
	 * takes part in equals, hashCode and toString like the rest.
	 */
	private String activeid = "";

    private String sessionid = "";
    
    /**
     * Leaves BaseRequest built by its no-arg constructor, so it gets no command string from here;
     * a caller that needs one has to use the full constructor or set it through BaseRequest.
     */
    public BuySeatWebOrderRequest() {

        super();

    }
    
    /**
     * The 28 string parameters follow the field declaration order, not the order used in hashCode
     * or equals; because all of them are String, swapping two arguments still compiles and
     * silently stores each value in the wrong field, so callers must match positions carefully.
     */
    public BuySeatWebOrderRequest(int command, String ecCinemaplan_0_cinemaplanappno, String ecGoods_0_settleprice, String ecGoods_0_goodsno,
            String ecOrder_0_seq, String ecOrder_0_accessorderno, String ecOrder_0_ordertype, String ecOrder_0_orderfee, 
            String ecOrder_0_payfee, String ecOrder_0_discountfee, String ecOrder_0_status, String ecOrder_0_paystatus, 
            String ecOrder_0_deliverstate, String ecOrder_0_userid, String ecOrder_0_mobileno, String ecOrder_0_commercialid, 
            String ecOrder_0_seatnos, String ecOrder_0_seatinfo, String ecOrder_0_memberprice, String ecOrder_0_filmid, 
            String ecOrder_0_filmno, String ecOrder_0_filmname, String ecOrder_0_cinemaid, String ecOrder_0_cinemaplanid,
            String ecOrder_0_cinemaname, String ecOrder_0_hallno, String ecOrder_0_hallname, String activeid, String sessionid) {

        // The call to super must come first in a Java constructor, and it receives the command as
        // lowercase hex without a prefix or padding: 255 becomes "ff", 4097 becomes "1001", and a
        // negative int such as -1 becomes its two's-complement form "ffffffff".
        super(Integer.toHexString(command));
        // Each argument is stored as given, including null, which replaces the empty-string
        // default; later null checks in equals and hashCode exist for exactly that case.
        this.ecCinemaplan_0_cinemaplanappno = ecCinemaplan_0_cinemaplanappno; 
        this.ecGoods_0_settleprice = ecGoods_0_settleprice; 
        this.ecGoods_0_goodsno = ecGoods_0_goodsno;
        this.ecOrder_0_seq = ecOrder_0_seq;
        this.ecOrder_0_accessorderno = ecOrder_0_accessorderno; 
        this.ecOrder_0_ordertype = ecOrder_0_ordertype; 
        this.ecOrder_0_orderfee = ecOrder_0_orderfee; 
        this.ecOrder_0_payfee = ecOrder_0_payfee; 
        this.ecOrder_0_discountfee = ecOrder_0_discountfee; 
        this.ecOrder_0_status = ecOrder_0_status; 
        this.ecOrder_0_paystatus = ecOrder_0_paystatus; 
        this.ecOrder_0_deliverstate = ecOrder_0_deliverstate; 
        this.ecOrder_0_userid = ecOrder_0_userid; 
        this.ecOrder_0_mobileno = ecOrder_0_mobileno; 
        this.ecOrder_0_commercialid = ecOrder_0_commercialid; 
        this.ecOrder_0_seatnos = ecOrder_0_seatnos; 
        this.ecOrder_0_seatinfo = ecOrder_0_seatinfo; 
        this.ecOrder_0_memberprice = ecOrder_0_memberprice; 
        this.ecOrder_0_filmid = ecOrder_0_filmid; 
        this.ecOrder_0_filmno = ecOrder_0_filmno; 
        this.ecOrder_0_filmname = ecOrder_0_filmname; 
        this.ecOrder_0_cinemaid = ecOrder_0_cinemaid; 
        this.ecOrder_0_cinemaplanid = ecOrder_0_cinemaplanid; 
        this.ecOrder_0_cinemaname = ecOrder_0_cinemaname; 
        this.ecOrder_0_hallno = ecOrder_0_hallno; 
        this.ecOrder_0_hallname = ecOrder_0_hallname; 
        this.activeid = activeid;
        this.sessionid = sessionid;
        
    }

    /**
     * Returning the stored reference directly is enough here because String is immutable, so
     * callers cannot alter the request through the returned value.
     */
    public String getEcCinemaplan_0_cinemaplanappno() {
        return ecCinemaplan_0_cinemaplanappno;
    }
    /**
     * Like every setter in this class, it accepts any value including null and performs no check,
     * and the change is visible at once to equals, hashCode and toString.
     */
    public void setEcCinemaplan_0_cinemaplanappno(String ecCinemaplan_0_cinemaplanappno) {
        this.ecCinemaplan_0_cinemaplanappno = ecCinemaplan_0_cinemaplanappno;
    }
    public String getEcGoods_0_settleprice() {
        return ecGoods_0_settleprice;
    }
    public void setEcGoods_0_settleprice(String ecGoods_0_settleprice) {
        this.ecGoods_0_settleprice = ecGoods_0_settleprice;
    }
    public String getEcGoods_0_goodsno() {
        return ecGoods_0_goodsno;
    }
    public void setEcGoods_0_goodsno(String ecGoods_0_goodsno) {
        this.ecGoods_0_goodsno = ecGoods_0_goodsno;
    }
    public String getEcOrder_0_seq() {
        return ecOrder_0_seq;
    }
    public void setEcOrder_0_seq(String ecOrder_0_seq) {
        this.ecOrder_0_seq = ecOrder_0_seq;
    }
    public String getEcOrder_0_accessorderno() {
        return ecOrder_0_accessorderno;
    }
    public void setEcOrder_0_accessorderno(String ecOrder_0_accessorderno) {
        this.ecOrder_0_accessorderno = ecOrder_0_accessorderno;
    }
    public String getEcOrder_0_ordertype() {
        return ecOrder_0_ordertype;
    }
    public void setEcOrder_0_ordertype(String ecOrder_0_ordertype) {
        this.ecOrder_0_ordertype = ecOrder_0_ordertype;
    }
    public String getEcOrder_0_orderfee() {
        return ecOrder_0_orderfee;
    }
    public void setEcOrder_0_orderfee(String ecOrder_0_orderfee) {
        this.ecOrder_0_orderfee = ecOrder_0_orderfee;
    }
    public String getEcOrder_0_payfee() {
        return ecOrder_0_payfee;
    }
    public void setEcOrder_0_payfee(String ecOrder_0_payfee) {
        this.ecOrder_0_payfee = ecOrder_0_payfee;
    }
    public String getEcOrder_0_discountfee() {
        return ecOrder_0_discountfee;
    }
    public void setEcOrder_0_discountfee(String ecOrder_0_discountfee) {
        this.ecOrder_0_discountfee = ecOrder_0_discountfee;
    }
    public String getEcOrder_0_status() {
        return ecOrder_0_status;
    }
    public void setEcOrder_0_status(String ecOrder_0_status) {
        this.ecOrder_0_status = ecOrder_0_status;
    }
    public String getEcOrder_0_paystatus() {
        return ecOrder_0_paystatus;
    }
    public void setEcOrder_0_paystatus(String ecOrder_0_paystatus) {
        this.ecOrder_0_paystatus = ecOrder_0_paystatus;
    }
    public String getEcOrder_0_deliverstate() {
        return ecOrder_0_deliverstate;
    }
    public void setEcOrder_0_deliverstate(String ecOrder_0_deliverstate) {
        this.ecOrder_0_deliverstate = ecOrder_0_deliverstate;
    }
    public String getEcOrder_0_userid() {
        return ecOrder_0_userid;
    }
    public void setEcOrder_0_userid(String ecOrder_0_userid) {
        this.ecOrder_0_userid = ecOrder_0_userid;
    }
    public String getEcOrder_0_mobileno() {
        return ecOrder_0_mobileno;
    }
    public void setEcOrder_0_mobileno(String ecOrder_0_mobileno) {
        this.ecOrder_0_mobileno = ecOrder_0_mobileno;
    }
    public String getEcOrder_0_commercialid() {
        return ecOrder_0_commercialid;
    }
    public void setEcOrder_0_commercialid(String ecOrder_0_commercialid) {
        this.ecOrder_0_commercialid = ecOrder_0_commercialid;
    }
    /**
     * Returns the whole multi-seat string unsplit; a consumer that needs individual seats must
     * split it with whatever separator the producer used.
     */
    public String getEcOrder_0_seatnos() {
        return ecOrder_0_seatnos;
    }
    public void setEcOrder_0_seatnos(String ecOrder_0_seatnos) {
        this.ecOrder_0_seatnos = ecOrder_0_seatnos;
    }
    public String getEcOrder_0_seatinfo() {
        return ecOrder_0_seatinfo;
    }
    public void setEcOrder_0_seatinfo(String ecOrder_0_seatinfo) {
        this.ecOrder_0_seatinfo = ecOrder_0_seatinfo;
    }
    public String getEcOrder_0_memberprice() {
        return ecOrder_0_memberprice;
    }
    public void setEcOrder_0_memberprice(String ecOrder_0_memberprice) {
        this.ecOrder_0_memberprice = ecOrder_0_memberprice;
    }
    public String getEcOrder_0_filmid() {
        return ecOrder_0_filmid;
    }
    public void setEcOrder_0_filmid(String ecOrder_0_filmid) {
        this.ecOrder_0_filmid = ecOrder_0_filmid;
    }
    public String getEcOrder_0_filmno() {
        return ecOrder_0_filmno;
    }
    public void setEcOrder_0_filmno(String ecOrder_0_filmno) {
        this.ecOrder_0_filmno = ecOrder_0_filmno;
    }
    public String getEcOrder_0_filmname() {
        return ecOrder_0_filmname;
    }
    public void setEcOrder_0_filmname(String ecOrder_0_filmname) {
        this.ecOrder_0_filmname = ecOrder_0_filmname;
    }
    public String getEcOrder_0_cinemaid() {
        return ecOrder_0_cinemaid;
    }
    public void setEcOrder_0_cinemaid(String ecOrder_0_cinemaid) {
        this.ecOrder_0_cinemaid = ecOrder_0_cinemaid;
    }
    public String getEcOrder_0_cinemaplanid() {
        return ecOrder_0_cinemaplanid;
    }
    public void setEcOrder_0_cinemaplanid(String ecOrder_0_cinemaplanid) {
        this.ecOrder_0_cinemaplanid = ecOrder_0_cinemaplanid;
    }
    public String getEcOrder_0_cinemaname() {
        return ecOrder_0_cinemaname;
    }
    public void setEcOrder_0_cinemaname(String ecOrder_0_cinemaname) {
        this.ecOrder_0_cinemaname = ecOrder_0_cinemaname;
    }
    public String getEcOrder_0_hallno() {
        return ecOrder_0_hallno;
    }
    public void setEcOrder_0_hallno(String ecOrder_0_hallno) {
        this.ecOrder_0_hallno = ecOrder_0_hallno;
    }
    public String getEcOrder_0_hallname() {
        return ecOrder_0_hallname;
    }
    public void setEcOrder_0_hallname(String ecOrder_0_hallname) {
        this.ecOrder_0_hallname = ecOrder_0_hallname;
    }

    /**
     * The getter and setter for activeid and sessionid are indented with tabs, but behave the same
     * way as the other plain accessors.
     */
    public String getActiveid() {
		return activeid;
	}

	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}

	public String getSessionid() {
        return sessionid;
    }

    /**
     * sessionid is compared in equals and hashed in hashCode, so two otherwise identical orders
     * made in different sessions are treated as different objects.
     */
    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Folds the base hash and all 28 fields into one int with the standard multiply-by-31 scheme,
     * using the same set of fields that equals compares, which keeps equal objects on equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // Each step computes result = 31 * result + fieldHash; for example, if super.hashCode()
        // gave 1 and activeid were "a" (hash 97), the first step would yield 31 * 1 + 97 = 128,
        // and every later field is mixed in the same way.
        final int prime = 31;
        // Starting from the BaseRequest hash means the inherited state, such as the command
        // string, influences the result just as it influences equals through super.equals.
        int result = super.hashCode();
        // A null field contributes 0 instead of throwing, matching the null handling in equals;
        // the int arithmetic may overflow and wrap around, which is harmless for a hash.
        result = prime * result + ((activeid == null) ? 0 : activeid.hashCode());
        result = prime
                * result
                + ((ecCinemaplan_0_cinemaplanappno == null) ? 0
                        : ecCinemaplan_0_cinemaplanappno.hashCode());
        result = prime * result
                + ((ecGoods_0_goodsno == null) ? 0 : ecGoods_0_goodsno.hashCode());
        result = prime * result
                + ((ecGoods_0_settleprice == null) ? 0 : ecGoods_0_settleprice.hashCode());
        result = prime
                * result
                + ((ecOrder_0_accessorderno == null) ? 0
                        : ecOrder_0_accessorderno.hashCode());
        result = prime * result
                + ((ecOrder_0_cinemaid == null) ? 0 : ecOrder_0_cinemaid.hashCode());
        result = prime * result
                + ((ecOrder_0_cinemaname == null) ? 0 : ecOrder_0_cinemaname.hashCode());
        result = prime
                * result
                + ((ecOrder_0_cinemaplanid == null) ? 0
                        : ecOrder_0_cinemaplanid.hashCode());
        result = prime
                * result
                + ((ecOrder_0_commercialid == null) ? 0
                        : ecOrder_0_commercialid.hashCode());
        result = prime * result
                + ((ecOrder_0_deliverstate == null) ? 0
                        : ecOrder_0_deliverstate.hashCode());
        result = prime
                * result
                + ((ecOrder_0_discountfee == null) ? 0
                        : ecOrder_0_discountfee.hashCode());
        result = prime * result
                + ((ecOrder_0_filmid == null) ? 0 : ecOrder_0_filmid.hashCode());
        result = prime * result
                + ((ecOrder_0_filmname == null) ? 0 : ecOrder_0_filmname.hashCode());
        // The order in which fields are folded in changes the resulting number but not its
        // correctness; any reordering or added field must still match the fields compared in
        // equals.
        result = prime * result + ((ecOrder_0_filmno == null) ? 0 : ecOrder_0_filmno.hashCode());
        result = prime * result
                + ((ecOrder_0_hallname == null) ? 0 : ecOrder_0_hallname.hashCode());
        result = prime * result + ((ecOrder_0_hallno == null) ? 0 : ecOrder_0_hallno.hashCode());
        result = prime
                * result
                + ((ecOrder_0_memberprice == null) ? 0
                        : ecOrder_0_memberprice.hashCode());
        result = prime * result
                + ((ecOrder_0_mobileno == null) ? 0 : ecOrder_0_mobileno.hashCode());
        result = prime * result
                + ((ecOrder_0_orderfee == null) ? 0 : ecOrder_0_orderfee.hashCode());
        result = prime * result
                + ((ecOrder_0_ordertype == null) ? 0 : ecOrder_0_ordertype.hashCode());
        result = prime * result + ((ecOrder_0_payfee == null) ? 0 : ecOrder_0_payfee.hashCode());
        result = prime * result
                + ((ecOrder_0_paystatus == null) ? 0 : ecOrder_0_paystatus.hashCode());
        result = prime * result
                + ((ecOrder_0_seatinfo == null) ? 0 : ecOrder_0_seatinfo.hashCode());
        result = prime * result
                + ((ecOrder_0_seatnos == null) ? 0 : ecOrder_0_seatnos.hashCode());
        result = prime * result + ((ecOrder_0_seq == null) ? 0 : ecOrder_0_seq.hashCode());
        result = prime * result + ((ecOrder_0_status == null) ? 0 : ecOrder_0_status.hashCode());
        result = prime * result + ((ecOrder_0_userid == null) ? 0 : ecOrder_0_userid.hashCode());
        // sessionid is mixed in last; adding a new field to this class means adding it both here
        // and in equals, or equal objects could end up with different hashes.
        result = prime * result + ((sessionid == null) ? 0 : sessionid.hashCode());
        return result;
    }

    /**
     * Compares the inherited state first, then the exact runtime class, then each of the 28
     * fields, returning false at the first difference it finds.
     */
    @Override
    public boolean equals(Object obj) {
        // Comparing an object with itself short-circuits to true without touching any field.
        if (this == obj)
            return true;
        // BaseRequest decides first whether the inherited state matches; if it reports a
        // difference, no field of this class is examined.
        if (!super.equals(obj))
            return false;
        // Requiring the exact same runtime class means an instance of a subclass is never equal to
        // a BuySeatWebOrderRequest, which keeps the relation symmetric in both directions.
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail at this point because the class check above has already confirmed
        // the runtime type.
        BuySeatWebOrderRequest other = (BuySeatWebOrderRequest) obj;
        // Each field is compared null-safely: two nulls count as equal, while null against any
        // string, even an empty one, counts as different, so an object built with the no-arg
        // constructor does not equal one whose fields were set to null.
        if (activeid == null) {
            if (other.activeid != null)
                return false;
        } else if (!activeid.equals(other.activeid))
            return false;
        if (ecCinemaplan_0_cinemaplanappno == null) {
            if (other.ecCinemaplan_0_cinemaplanappno != null)
                return false;
        } else if (!ecCinemaplan_0_cinemaplanappno
                .equals(other.ecCinemaplan_0_cinemaplanappno))
            return false;
        // The comparison order here differs from the declaration order but only affects how soon a
        // mismatch is detected, not the outcome.
        if (ecGoods_0_goodsno == null) {
            if (other.ecGoods_0_goodsno != null)
                return false;
        } else if (!ecGoods_0_goodsno.equals(other.ecGoods_0_goodsno))
            return false;
        if (ecGoods_0_settleprice == null) {
            if (other.ecGoods_0_settleprice != null)
                return false;
        } else if (!ecGoods_0_settleprice.equals(other.ecGoods_0_settleprice))
            return false;
        if (ecOrder_0_accessorderno == null) {
            if (other.ecOrder_0_accessorderno != null)
                return false;
        } else if (!ecOrder_0_accessorderno.equals(other.ecOrder_0_accessorderno))
            return false;
        if (ecOrder_0_cinemaid == null) {
            if (other.ecOrder_0_cinemaid != null)
                return false;
        } else if (!ecOrder_0_cinemaid.equals(other.ecOrder_0_cinemaid))
            return false;
        if (ecOrder_0_cinemaname == null) {
            if (other.ecOrder_0_cinemaname != null)
                return false;
        } else if (!ecOrder_0_cinemaname.equals(other.ecOrder_0_cinemaname))
            return false;
        if (ecOrder_0_cinemaplanid == null) {
            if (other.ecOrder_0_cinemaplanid != null)
                return false;
        } else if (!ecOrder_0_cinemaplanid.equals(other.ecOrder_0_cinemaplanid))
            return false;
        if (ecOrder_0_commercialid == null) {
            if (other.ecOrder_0_commercialid != null)
                return false;
        } else if (!ecOrder_0_commercialid.equals(other.ecOrder_0_commercialid))
            return false;
        if (ecOrder_0_deliverstate == null) {
            if (other.ecOrder_0_deliverstate != null)
                return false;
        } else if (!ecOrder_0_deliverstate.equals(other.ecOrder_0_deliverstate))
            return false;
        if (ecOrder_0_discountfee == null) {
            if (other.ecOrder_0_discountfee != null)
                return false;
        } else if (!ecOrder_0_discountfee.equals(other.ecOrder_0_discountfee))
            return false;
        if (ecOrder_0_filmid == null) {
            if (other.ecOrder_0_filmid != null)
                return false;
        } else if (!ecOrder_0_filmid.equals(other.ecOrder_0_filmid))
            return false;
        if (ecOrder_0_filmname == null) {
            if (other.ecOrder_0_filmname != null)
                return false;
        } else if (!ecOrder_0_filmname.equals(other.ecOrder_0_filmname))
            return false;
        if (ecOrder_0_filmno == null) {
            if (other.ecOrder_0_filmno != null)
                return false;
        } else if (!ecOrder_0_filmno.equals(other.ecOrder_0_filmno))
            return false;
        if (ecOrder_0_hallname == null) {
            if (other.ecOrder_0_hallname != null)
                return false;
        } else if (!ecOrder_0_hallname.equals(other.ecOrder_0_hallname))
            return false;
        if (ecOrder_0_hallno == null) {
            if (other.ecOrder_0_hallno != null)
                return false;
        } else if (!ecOrder_0_hallno.equals(other.ecOrder_0_hallno))
            return false;
        if (ecOrder_0_memberprice == null) {
            if (other.ecOrder_0_memberprice != null)
                return false;
        } else if (!ecOrder_0_memberprice.equals(other.ecOrder_0_memberprice))
            return false;
        // String.equals is exact and case-sensitive, so the same mobile number written with spaces
        // or a prefix makes the two requests unequal.
        if (ecOrder_0_mobileno == null) {
            if (other.ecOrder_0_mobileno != null)
                return false;
        } else if (!ecOrder_0_mobileno.equals(other.ecOrder_0_mobileno))
            return false;
        if (ecOrder_0_orderfee == null) {
            if (other.ecOrder_0_orderfee != null)
                return false;
        } else if (!ecOrder_0_orderfee.equals(other.ecOrder_0_orderfee))
            return false;
        if (ecOrder_0_ordertype == null) {
            if (other.ecOrder_0_ordertype != null)
                return false;
        } else if (!ecOrder_0_ordertype.equals(other.ecOrder_0_ordertype))
            return false;
        if (ecOrder_0_payfee == null) {
            if (other.ecOrder_0_payfee != null)
                return false;
        } else if (!ecOrder_0_payfee.equals(other.ecOrder_0_payfee))
            return false;
        if (ecOrder_0_paystatus == null) {
            if (other.ecOrder_0_paystatus != null)
                return false;
        } else if (!ecOrder_0_paystatus.equals(other.ecOrder_0_paystatus))
            return false;
        if (ecOrder_0_seatinfo == null) {
            if (other.ecOrder_0_seatinfo != null)
                return false;
        } else if (!ecOrder_0_seatinfo.equals(other.ecOrder_0_seatinfo))
            return false;
        if (ecOrder_0_seatnos == null) {
            if (other.ecOrder_0_seatnos != null)
                return false;
        } else if (!ecOrder_0_seatnos.equals(other.ecOrder_0_seatnos))
            return false;
        if (ecOrder_0_seq == null) {
            if (other.ecOrder_0_seq != null)
                return false;
        } else if (!ecOrder_0_seq.equals(other.ecOrder_0_seq))
            return false;
        if (ecOrder_0_status == null) {
            if (other.ecOrder_0_status != null)
                return false;
        } else if (!ecOrder_0_status.equals(other.ecOrder_0_status))
            return false;
        if (ecOrder_0_userid == null) {
            if (other.ecOrder_0_userid != null)
                return false;
        } else if (!ecOrder_0_userid.equals(other.ecOrder_0_userid))
            return false;
        // sessionid is the last field checked, mirroring its position as the last field hashed.
        if (sessionid == null) {
            if (other.sessionid != null)
                return false;
        } else if (!sessionid.equals(other.sessionid))
            return false;
        // Reached only when the base state and all 28 fields have matched.
        return true;
    }

	/**
	 * Prints every field declared here by name and value in declaration order, including the
	 * mobile number and user id as they stand, so anything that logs this string carries those
	 * values.
	 */
	@Override
	public String toString() {
		// A null field appears as the text null through string concatenation rather than causing
		// an error; BaseRequest state is left out because super.toString() is not called here.
		return "BuySeatWebOrderRequest [ecCinemaplan_0_cinemaplanappno=" + ecCinemaplan_0_cinemaplanappno
				+ ", ecGoods_0_settleprice=" + ecGoods_0_settleprice + ", ecGoods_0_goodsno=" + ecGoods_0_goodsno
				+ ", ecOrder_0_seq=" + ecOrder_0_seq + ", ecOrder_0_accessorderno=" + ecOrder_0_accessorderno
				+ ", ecOrder_0_ordertype=" + ecOrder_0_ordertype + ", ecOrder_0_orderfee=" + ecOrder_0_orderfee
				+ ", ecOrder_0_payfee=" + ecOrder_0_payfee + ", ecOrder_0_discountfee=" + ecOrder_0_discountfee
				+ ", ecOrder_0_status=" + ecOrder_0_status + ", ecOrder_0_paystatus=" + ecOrder_0_paystatus
				+ ", ecOrder_0_deliverstate=" + ecOrder_0_deliverstate + ", ecOrder_0_userid=" + ecOrder_0_userid
				+ ", ecOrder_0_mobileno=" + ecOrder_0_mobileno + ", ecOrder_0_commercialid=" + ecOrder_0_commercialid
				+ ", ecOrder_0_seatnos=" + ecOrder_0_seatnos + ", ecOrder_0_seatinfo=" + ecOrder_0_seatinfo
				+ ", ecOrder_0_memberprice=" + ecOrder_0_memberprice + ", ecOrder_0_filmid=" + ecOrder_0_filmid
				+ ", ecOrder_0_filmno=" + ecOrder_0_filmno + ", ecOrder_0_filmname=" + ecOrder_0_filmname
				+ ", ecOrder_0_cinemaid=" + ecOrder_0_cinemaid + ", ecOrder_0_cinemaplanid=" + ecOrder_0_cinemaplanid
				+ ", ecOrder_0_cinemaname=" + ecOrder_0_cinemaname + ", ecOrder_0_hallno=" + ecOrder_0_hallno
				+ ", ecOrder_0_hallname=" + ecOrder_0_hallname + ", activeid=" + activeid + ", sessionid=" + sessionid
				+ "]";
	}



}
