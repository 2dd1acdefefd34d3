package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;
import com.google.framework.util.MySystemTools;

/**
 * 网络订单购票请求.
 * 
 */
public class BuyPaperWebOrderRequest extends BaseRequest {
	
	/**
	 * Every int field defaults to -1, so an object from the no-arg constructor holds -1 wherever
	 * no setter was called.
	 */
	private int ecExchangepaper_0_id = -1;//Eticket编号(int)
	private int ecCinema_0_id = -1;//影院编号（int）
	private int ecGoods_0_num = -1;//产品数量（int）
	/**
	 * Amount in fen, e.g. 3500 means 35.00 yuan.
	 */
	private int ecGoods_0_fee = -1;//产品价格（单位：分）（int）
	private String ecOrder_0_mobileno = "";//手机号码(String)
	private String ecOrder_0_userid = "";//用户编号（String）
	private int ecOrder_0_ordertype = -1;//订单类型
	private int ecOrder_0_status = -1;//订单状态
	private int ecOrder_0_orderfee = -1;//订单金额
	private int ecOrder_0_payfee = -1;//支付金额
	private String activeid = "";//活动信息
	/**
	 * Filled by the full constructor from MySystemTools, or by setSessionid; it takes part in
	 * equals and hashCode.
	 */
	private String sessionid = "";//用户登录后的sessionid
	
	public BuyPaperWebOrderRequest() {
		super();
	}

	public BuyPaperWebOrderRequest(int command,int exid,int cid,
			int num,int fee,String mobileno,String userid,int ordertype,
			int orderstatus,int orderfee,int payfee,String activeid){
		// The command goes to the base class as lowercase hex with no padding. For example,
		// 26 becomes "1a" and -1 becomes "ffffffff".
		super(Integer.toHexString(command));
		this.ecExchangepaper_0_id = exid;
		this.ecCinema_0_id = cid;
		this.ecGoods_0_num = num;
		this.ecGoods_0_fee = fee;
		this.ecOrder_0_mobileno = mobileno;
		this.ecOrder_0_userid = userid;
		this.ecOrder_0_ordertype = ordertype;
		this.ecOrder_0_status = orderstatus;
		this.ecOrder_0_orderfee = orderfee;
		this.ecOrder_0_payfee = payfee;
		
		this.activeid = activeid;
		// The session id is not a parameter; it is read once, when this constructor runs. Later
		// session changes are not picked up unless setSessionid is called. The no-arg constructor
		// leaves it as "".
		this.sessionid = MySystemTools.getSessionId();
	}
	
	/**
	 * @return the ecExchangepaper_0_id
	 */
	public int getEcExchangepaper_0_id() {
		return ecExchangepaper_0_id;
	}

	/**
	 * @param ecExchangepaper_0_id the ecExchangepaper_0_id to set
	 */
	public void setEcExchangepaper_0_id(int ecExchangepaper_0_id) {
		this.ecExchangepaper_0_id = ecExchangepaper_0_id;
	}

	/**
	 * @return the ecCinema_0_id
	 */
	public int getEcCinema_0_id() {
		return ecCinema_0_id;
	}

	/**
	 * @param ecCinema_0_id the ecCinema_0_id to set
	 */
	public void setEcCinema_0_id(int ecCinema_0_id) {
		this.ecCinema_0_id = ecCinema_0_id;
	}

	/**
	 * @return the ecGoods_0_num
	 */
	public int getEcGoods_0_num() {
		return ecGoods_0_num;
	}

	/**
	 * @param ecGoods_0_num the ecGoods_0_num to set
	 */
	public void setEcGoods_0_num(int ecGoods_0_num) {
		this.ecGoods_0_num = ecGoods_0_num;
	}

	/**
	 * @return the ecGoods_0_fee
	 */
	public int getEcGoods_0_fee() {
		return ecGoods_0_fee;
	}

	/**
	 * @param ecGoods_0_fee the ecGoods_0_fee to set
	 */
	public void setEcGoods_0_fee(int ecGoods_0_fee) {
		this.ecGoods_0_fee = ecGoods_0_fee;
	}

	/**
	 * @return the ecOrder_0_mobileno
	 */
	public String getEcOrder_0_mobileno() {
		return ecOrder_0_mobileno;
	}

	/**
	 * @param ecOrder_0_mobileno the ecOrder_0_mobileno to set
	 */
	public void setEcOrder_0_mobileno(String ecOrder_0_mobileno) {
		this.ecOrder_0_mobileno = ecOrder_0_mobileno;
	}

	/**
	 * @return the ecOrder_0_userid
	 */
	public String getEcOrder_0_userid() {
		return ecOrder_0_userid;
	}

	/**
	 * @param ecOrder_0_userid the ecOrder_0_userid to set
	 */
	public void setEcOrder_0_userid(String ecOrder_0_userid) {
		this.ecOrder_0_userid = ecOrder_0_userid;
	}

	/**
	 * @return the ecOrder_0_ordertype
	 */
	public int getEcOrder_0_ordertype() {
		return ecOrder_0_ordertype;
	}

	/**
	 * @param ecOrder_0_ordertype the ecOrder_0_ordertype to set
	 */
	public void setEcOrder_0_ordertype(int ecOrder_0_ordertype) {
		this.ecOrder_0_ordertype = ecOrder_0_ordertype;
	}

	/**
	 * @return the ecOrder_0_status
	 */
	public int getEcOrder_0_status() {
		return ecOrder_0_status;
	}

	/**
	 * @param ecOrder_0_status the ecOrder_0_status to set
	 */
	public void setEcOrder_0_status(int ecOrder_0_status) {
		this.ecOrder_0_status = ecOrder_0_status;
	}

	/**
	 * @return the ecOrder_0_orderfee
	 */
	public int getEcOrder_0_orderfee() {
		return ecOrder_0_orderfee;
	}

	/**
	 * @param ecOrder_0_orderfee the ecOrder_0_orderfee to set
	 */
	public void setEcOrder_0_orderfee(int ecOrder_0_orderfee) {
		this.ecOrder_0_orderfee = ecOrder_0_orderfee;
	}

	/**
	 * @return the ecOrder_0_payfee
	 */
	public int getEcOrder_0_payfee() {
		return ecOrder_0_payfee;
	}

	/**
	 * @param ecOrder_0_payfee the ecOrder_0_payfee to set
	 */
	public void setEcOrder_0_payfee(int ecOrder_0_payfee) {
		this.ecOrder_0_payfee = ecOrder_0_payfee;
	}

	/**
	 * @return the activeid
	 */
	public String getActiveid() {
		return activeid;
	}

	/**
	 * @param activeid the activeid to set
	 */
	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}

	/**
	 * @return the sessionid
	 */
	public String getSessionid() {
		return sessionid;
	}

	/**
	 * @param sessionid the sessionid to set
	 */
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	/**
	 * sessionid is hashed and compared like the order fields. Two requests with identical order
	 * data but built under different sessions are therefore not equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((activeid == null) ? 0 : activeid.hashCode());
		// Int fields are mixed in as raw values, and overflow simply wraps, which a hash code
		// tolerates.
		result = prime * result + ecCinema_0_id;
		result = prime * result + ecExchangepaper_0_id;
		result = prime * result + ecGoods_0_fee;
		result = prime * result + ecGoods_0_num;
		result = prime * result
				+ ((ecOrder_0_mobileno == null) ? 0 : ecOrder_0_mobileno.hashCode());
		result = prime * result + ecOrder_0_orderfee;
		result = prime * result + ecOrder_0_ordertype;
		result = prime * result + ecOrder_0_payfee;
		result = prime * result + ecOrder_0_status;
		result = prime * result
				+ ((ecOrder_0_userid == null) ? 0 : ecOrder_0_userid.hashCode());
		result = prime * result
				+ ((sessionid == null) ? 0 : sessionid.hashCode());
		return result;
	}

	/**
	 * Every field hashed above is also compared here, and base-class state is checked first, so
	 * equal objects always get equal hash codes.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BuyPaperWebOrderRequest other = (BuyPaperWebOrderRequest) obj;
		if (activeid == null) {
			if (other.activeid != null)
				return false;
		} else if (!activeid.equals(other.activeid))
			return false;
		if (ecCinema_0_id != other.ecCinema_0_id)
			return false;
		if (ecExchangepaper_0_id != other.ecExchangepaper_0_id)
			return false;
		if (ecGoods_0_fee != other.ecGoods_0_fee)
			return false;
		if (ecGoods_0_num != other.ecGoods_0_num)
			return false;
		if (ecOrder_0_mobileno == null) {
			if (other.ecOrder_0_mobileno != null)
				return false;
		} else if (!ecOrder_0_mobileno.equals(other.ecOrder_0_mobileno))
			return false;
		if (ecOrder_0_orderfee != other.ecOrder_0_orderfee)
			return false;
		if (ecOrder_0_ordertype != other.ecOrder_0_ordertype)
			return false;
		if (ecOrder_0_payfee != other.ecOrder_0_payfee)
			return false;
		if (ecOrder_0_status != other.ecOrder_0_status)
			return false;
		if (ecOrder_0_userid == null) {
			if (other.ecOrder_0_userid != null)
				return false;
		} else if (!ecOrder_0_userid.equals(other.ecOrder_0_userid))
			return false;
		if (sessionid == null) {
			if (other.sessionid != null)
				return false;
		} else if (!sessionid.equals(other.sessionid))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BuyPaperWebOrderRequest [ecExchangepaper_0_id=" + ecExchangepaper_0_id
				+ ", ecCinema_0_id=" + ecCinema_0_id
				+ ", ecGoods_0_num=" + ecGoods_0_num
				+ ", ecGoods_0_fee=" + ecGoods_0_fee
				+ ", ecOrder_0_mobileno=" + ecOrder_0_mobileno
				+ ", ecOrder_0_userid=" + ecOrder_0_userid
				+ ", ecOrder_0_ordertype=" + ecOrder_0_ordertype
				+ ", ecOrder_0_status=" + ecOrder_0_status
				+ ", ecOrder_0_orderfee=" + ecOrder_0_orderfee
				+ ", ecOrder_0_payfee=" + ecOrder_0_payfee
				+ ", activeid=" + activeid
				+ ", sessionid=" + sessionid + "]";
	}

	
	
}
