/*
 * Holds the server's reply to a seat order. It carries identifiers, phone, public key, countdown,
 * payment method, point balances and ratios, and lists of cash coupons, special coupons, the
 * selected coupon and goods. The JSON constructor fills the required fields first. It then reads
 * each optional key only when it is present; otherwise the field keeps its default of empty text,
 * -1 or a null list. The constructor never sets orderfee or usedUnicom, so only their setters
 * change them. equals and hashCode both cover all twenty fields on top of the base class, so equal
 * objects hash alike.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 订座订单
 * 
 */
public class BuySeatOrderReturn extends BaseReturn {

	/**
	 * 订座订单ID
	 */
	private String TMORDERID = "";

	/**
	 * 订单金额
	 */
	private int orderfee = -1;

	/**
	 * 手机号码
	 */
	private String TMPHONE = "";

	/**
	 * 公钥
	 */
	private String rsapubkey = "";

	/**
	 * 业务标识
	 */
	private String TMBUSSID = "";

	/**
	 * TMDOU枚进度
	 */
	private float TMTMDOU = -1;

	/**
	 * 联通沃钱包米粒
	 */
	private int TMUNICOM = -1;

	/**
	 * 使用了多少联通米粒
	 */
	private int usedUnicom = -1;

	/**
	 * TMDOU枚比例
	 */
	private String TMTBDAORATIO = "";

	/**
	 * 联通米粒比例
	 */
	private String TMUNICOMRATIO = "";

	/**
	 * 备用1
	 */
	private String TMREMACK1 = "";

	/**
	 * 备用2
	 */
	private String TMREMACK2 = "";

	/**
	 * 倒计时
	 */
	private int timedown = -1;

	/**
	 * 现金券/抵用券
	 */
	private ArrayList<BuySeatOrderMoneyTicketReturn> TMCASHCOUPONAPM = null;

	/**
	 * 特惠券
	 */
	private ArrayList<BuySeatOrderSpecialTicketReturn> coupons = null;

	/**
	 * 选中的券 1种
	 */
	private ArrayList<BuySeatOrderSpecialTicketReturn> couponselect = null;

	/**
	 * 商品列表
	 */
	private ArrayList<BuySeatOrderGoodReturn> goodslist = null;

	/**
	 * 付款方式
	 */
	private String paymethod = "";

	/**
	 * 订单创建时间
	 */
	private String ordercreatetime = "";

	/**
	 * 订单ID
	 */
	private String orderid = "";

	/**
	 * 订座订单返回
	 */
	public BuySeatOrderReturn() {
		// Leaves every field at its declared default: empty text, -1, or null for the lists.
		super();
	}

	/**
	 * 订座订单返回
	 */
	public BuySeatOrderReturn(String json) throws JSONException {
		// Fields are read in order. If the text is not JSON or a required key (TMORDERID, TMPHONE,
		// rsapubkey, TMBUSSID, timedown, paymethod) is missing, the JSONException reaches the
		// caller.
		super();
		try {
			JSONObject object = new JSONObject(json);
			this.TMORDERID = object.getString("TMORDERID");
			this.TMPHONE = object.getString("TMPHONE");
			this.rsapubkey = object.getString("rsapubkey");
			this.TMBUSSID = object.getString("TMBUSSID");
			this.timedown = object.getInt("timedown");
			// paymethod must be an integer in the JSON and is stored as its decimal text, so 2
			// becomes "2".
			this.paymethod = String.valueOf(object.getInt("paymethod"));
			// A single scratch string is reused for both numeric keys below, and each read
			// overwrites it.
			String numberText = "";
			if (object.has("TMTMDOU")) {
				numberText = object.getString("TMTMDOU");
				// An empty value counts as zero, so "" gives 0.0 rather than leaving the -1
				// default, and "12.5" gives 12.5. Non-numeric text such as "abc" makes
				// Float.valueOf throw NumberFormatException, which the JSONException handler does
				// not catch.
				numberText = numberText.equals("") ? "0" : numberText;
				this.TMTMDOU = Float.valueOf(numberText);
			}
			if (object.has("TMUNICOM")) {
				numberText = object.getString("TMUNICOM");
				numberText = numberText.equals("") ? "0" : numberText;
				// Same rule as TMTMDOU: "" becomes 0 and "35" becomes 35. Integer.valueOf rejects
				// fractional text such as "3.5" with NumberFormatException.
				this.TMUNICOM = Integer.valueOf(numberText);
			}
			// The remaining string keys keep their empty default when the key is absent.
			if (object.has("TMTBDAORATIO")) {
				this.TMTBDAORATIO = object.getString("TMTBDAORATIO");
			}
			if (object.has("TMUNICOMRATIO")) {
				this.TMUNICOMRATIO = object.getString("TMUNICOMRATIO");
			}
			if (object.has("ordercreatetime")) {
				this.ordercreatetime = object.getString("ordercreatetime");
			}
			if (object.has("orderid")) {
				this.orderid = object.getString("orderid");
			}
			if (object.has("TMREMACK1")) {
				this.TMREMACK1 = object.getString("TMREMACK1");
			}
			if (object.has("TMREMACK2")) {
				this.TMREMACK2 = object.getString("TMREMACK2");
			}
			// Gson builds each list from the value's text. An absent key leaves the field null,
			// not an empty list.
			if (object.has("TMCASHCOUPONAPM")) {
				this.TMCASHCOUPONAPM = new Gson()
						.fromJson(object.getString("TMCASHCOUPONAPM"),
								new TypeToken<ArrayList<BuySeatOrderMoneyTicketReturn>>() {
								}.getType());
			}
			if (object.has("coupons")) {
				this.coupons = new Gson()
						.fromJson(object.getString("coupons"),
								new TypeToken<ArrayList<BuySeatOrderSpecialTicketReturn>>() {
								}.getType());
			}
			if (object.has("couponselect")) {
				// couponselect holds one coupon object, not an array. It is wrapped in a new
				// one-element list, and its selected flag is set to true before it is added.
				this.couponselect = new ArrayList<BuySeatOrderSpecialTicketReturn>();
				BuySeatOrderSpecialTicketReturn selected = new Gson()
						.fromJson(object.getString("couponselect"),
								new TypeToken<BuySeatOrderSpecialTicketReturn>() {
								}.getType());
				selected.setSelected(true);
				this.couponselect.add(selected);
			}
			if (object.has("goodslist")) {
				this.goodslist = new Gson()
						.fromJson(object.getString("goodslist"),
								new TypeToken<ArrayList<BuySeatOrderGoodReturn>>() {
								}.getType());
			}
		} catch (JSONException e) {
			throw e;
		}
	}

	public String getTMORDERID() {
		return TMORDERID;
	}

	public void setTMORDERID(String tMORDERID) {
		TMORDERID = tMORDERID;
	}

	public int getOrderfee() {
		return orderfee;
	}

	public void setOrderfee(int orderfee) {
		this.orderfee = orderfee;
	}

	public String getTMPHONE() {
		return TMPHONE;
	}

	public void setTMPHONE(String tMPHONE) {
		TMPHONE = tMPHONE;
	}

	public String getRsapubkey() {
		return rsapubkey;
	}

	public void setRsapubkey(String rsapubkey) {
		this.rsapubkey = rsapubkey;
	}

	public String getTMBUSSID() {
		return TMBUSSID;
	}

	public void setTMBUSSID(String tMBUSSID) {
		TMBUSSID = tMBUSSID;
	}

	/**
	 * -1 means TMTMDOU was absent from the JSON. 0 can mean it was present but empty.
	 */
	public float getTMTMDOU() {
		return TMTMDOU;
	}

	public void setTMTMDOU(float tMTMDOU) {
		TMTMDOU = tMTMDOU;
	}

	/**
	 * -1 means TMUNICOM was absent, and 0 can mean it was empty, as with TMTMDOU.
	 */
	public int getTMUNICOM() {
		return TMUNICOM;
	}

	public void setTMUNICOM(int tMUNICOM) {
		TMUNICOM = tMUNICOM;
	}

	/**
	 * Stays -1 unless set here, because the JSON constructor never reads it.
	 */
	public int getUsedUnicom() {
		return usedUnicom;
	}

	public void setUsedUnicom(int usedUnicom) {
		this.usedUnicom = usedUnicom;
	}

	public String getTMTBDAORATIO() {
		return TMTBDAORATIO;
	}

	public void setTMTBDAORATIO(String tMTBDAORATIO) {
		TMTBDAORATIO = tMTBDAORATIO;
	}

	public String getTMUNICOMRATIO() {
		return TMUNICOMRATIO;
	}

	public void setTMUNICOMRATIO(String tMUNICOMRATIO) {
		TMUNICOMRATIO = tMUNICOMRATIO;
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

	public int getTimedown() {
		return timedown;
	}

	public void setTimedown(int timedown) {
		this.timedown = timedown;
	}

	/**
	 * Returns the stored list itself, or null when the key was absent. Changing its contents
	 * changes this object's equals and hashCode results.
	 */
	public ArrayList<BuySeatOrderMoneyTicketReturn> getTMCASHCOUPONAPM() {
		return TMCASHCOUPONAPM;
	}

	public void setTMCASHCOUPONAPM(
			ArrayList<BuySeatOrderMoneyTicketReturn> tMCASHCOUPONAPM) {
		TMCASHCOUPONAPM = tMCASHCOUPONAPM;
	}

	public ArrayList<BuySeatOrderSpecialTicketReturn> getCoupons() {
		return coupons;
	}

	public void setCoupons(ArrayList<BuySeatOrderSpecialTicketReturn> coupons) {
		this.coupons = coupons;
	}

	/**
	 * When built from JSON, this holds at most one element, whose selected flag is true.
	 */
	public ArrayList<BuySeatOrderSpecialTicketReturn> getCouponselect() {
		return couponselect;
	}

	public void setCouponselect(
			ArrayList<BuySeatOrderSpecialTicketReturn> couponselect) {
		this.couponselect = couponselect;
	}

	public ArrayList<BuySeatOrderGoodReturn> getGoodslist() {
		return goodslist;
	}

	public void setGoodslist(ArrayList<BuySeatOrderGoodReturn> goodslist) {
		this.goodslist = goodslist;
	}

	/**
	 * Holds the decimal text of an integer when the object is built from JSON.
	 */
	public String getPaymethod() {
		return paymethod;
	}

	public void setPaymethod(String paymethod) {
		this.paymethod = paymethod;
	}

	public String getOrdercreatetime() {
		return ordercreatetime;
	}

	public void setOrdercreatetime(String ordercreatetime) {
		this.ordercreatetime = ordercreatetime;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	@Override
	public int hashCode() {
		// Starts from the base class hash and folds in each field with multiplier 31. A null field
		// counts as 0, and int overflow simply wraps.
		int result = super.hashCode();
		result = 31
				* result
				+ ((TMBUSSID == null) ? 0 : TMBUSSID.hashCode());
		result = 31
				* result
				+ ((TMCASHCOUPONAPM == null) ? 0 : TMCASHCOUPONAPM
						.hashCode());
		result = 31 * result
				+ ((TMORDERID == null) ? 0 : TMORDERID.hashCode());
		result = 31 * result
				+ ((TMPHONE == null) ? 0 : TMPHONE.hashCode());
		result = 31
				* result
				+ ((TMREMACK1 == null) ? 0 : TMREMACK1.hashCode());
		result = 31
				* result
				+ ((TMREMACK2 == null) ? 0 : TMREMACK2.hashCode());
		result = 31
				* result
				+ ((TMTBDAORATIO == null) ? 0 : TMTBDAORATIO.hashCode());
		// Uses the float's bit pattern to match equals. NaN therefore hashes consistently, and 0.0
		// and -0.0 give different hashes.
		result = 31 * result + Float.floatToIntBits(TMTMDOU);
		result = 31 * result + TMUNICOM;
		result = 31 * result
				+ ((TMUNICOMRATIO == null) ? 0 : TMUNICOMRATIO.hashCode());
		result = 31 * result
				+ ((coupons == null) ? 0 : coupons.hashCode());
		result = 31 * result
				+ ((couponselect == null) ? 0 : couponselect.hashCode());
		result = 31 * result
				+ ((goodslist == null) ? 0 : goodslist.hashCode());
		result = 31
				* result
				+ ((ordercreatetime == null) ? 0 : ordercreatetime
						.hashCode());
		result = 31 * result + orderfee;
		result = 31 * result
				+ ((orderid == null) ? 0 : orderid.hashCode());
		result = 31 * result
				+ ((paymethod == null) ? 0 : paymethod.hashCode());
		result = 31 * result + ((rsapubkey != null) ? rsapubkey.hashCode() : 0);
		result = 31 * result + timedown;
		result = 31 * result + usedUnicom;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base class comparison runs before the class check, so base fields must match as
		// well.
		if (!super.equals(obj))
			return false;
		// Requires an exact class match, so an instance of a subclass never equals this one.
		if (getClass() != obj.getClass())
			return false;
		BuySeatOrderReturn other = (BuySeatOrderReturn) obj;
		if (TMBUSSID == null) {
			if (other.TMBUSSID != null)
				return false;
		} else if (!TMBUSSID.equals(other.TMBUSSID))
			return false;
		if (TMCASHCOUPONAPM == null) {
			if (other.TMCASHCOUPONAPM != null)
				return false;
		} else if (!TMCASHCOUPONAPM.equals(other.TMCASHCOUPONAPM))
			return false;
		if (TMORDERID == null) {
			if (other.TMORDERID != null)
				return false;
		} else if (!TMORDERID.equals(other.TMORDERID))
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
		if (TMTBDAORATIO == null) {
			if (other.TMTBDAORATIO != null)
				return false;
		} else if (!TMTBDAORATIO.equals(other.TMTBDAORATIO))
			return false;
		// Compares bit patterns, so two NaN values count as equal here while 0.0 and -0.0 do not,
		// unlike the == operator.
		if (Float.floatToIntBits(TMTMDOU) != Float
				.floatToIntBits(other.TMTMDOU))
			return false;
		if (TMUNICOM != other.TMUNICOM)
			return false;
		if (TMUNICOMRATIO == null) {
			if (other.TMUNICOMRATIO != null)
				return false;
		} else if (!TMUNICOMRATIO.equals(other.TMUNICOMRATIO))
			return false;
		if (coupons == null) {
			if (other.coupons != null)
				return false;
		} else if (!coupons.equals(other.coupons))
			return false;
		if (couponselect == null) {
			if (other.couponselect != null)
				return false;
		} else if (!couponselect.equals(other.couponselect))
			return false;
		if (goodslist == null) {
			if (other.goodslist != null)
				return false;
		} else if (!goodslist.equals(other.goodslist))
			return false;
		if (ordercreatetime == null) {
			if (other.ordercreatetime != null)
				return false;
		} else if (!ordercreatetime.equals(other.ordercreatetime))
			return false;
		if (orderfee != other.orderfee)
			return false;
		if (orderid == null) {
			if (other.orderid != null)
				return false;
		} else if (!orderid.equals(other.orderid))
			return false;
		if (paymethod == null) {
			if (other.paymethod != null)
				return false;
		} else if (!paymethod.equals(other.paymethod))
			return false;
		if (rsapubkey == null) {
			if (other.rsapubkey != null)
				return false;
		} else if (!rsapubkey.equals(other.rsapubkey))
			return false;
		if (timedown != other.timedown)
			return false;
		if (usedUnicom != other.usedUnicom)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Lists every field, and prints each list through its own toString.
		return "BuySeatOrderReturn [TMORDERID=" + TMORDERID + ", orderfee="
				+ orderfee + ", TMPHONE=" + TMPHONE + ", rsapubkey=" + rsapubkey
				+ ", TMBUSSID=" + TMBUSSID + ", TMTMDOU=" + TMTMDOU
				+ ", TMUNICOM=" + TMUNICOM + ", usedUnicom=" + usedUnicom
				+ ", TMTBDAORATIO=" + TMTBDAORATIO + ", TMUNICOMRATIO="
				+ TMUNICOMRATIO + ", TMREMACK1=" + TMREMACK1 + ", TMREMACK2="
				+ TMREMACK2 + ", timedown=" + timedown + ", TMCASHCOUPONAPM="
				+ TMCASHCOUPONAPM + ", coupons=" + coupons + ", couponselect="
				+ couponselect + ", goodslist=" + goodslist + ", paymethod="
				+ paymethod + ", ordercreatetime=" + ordercreatetime
				+ ", orderid=" + orderid + "]";
	}

}
