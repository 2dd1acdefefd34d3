/*
 * Carries three string identifiers for a repeated web order request, on top of what the base
 * request holds. The four-argument constructor passes the command code to the base class and
 * stores the identifiers as given. The no-argument constructor leaves them as empty strings for
 * the setters to fill. Equality and hashing fold in the base class result first and then the three
 * fields, so two requests match only when both levels agree.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 网络订单重复购票请求.
 * 
 */
public class BuyPaperWebOrderRepeatRequest extends BaseRequest {
	
	private String ecOrder_0_id = "";//可以理解成eticket卡号(String)
	private String ecGoods_0_id = "";//可理解成ecard的卡号(String)
	private String ecOrder_0_branch = "";//可理解产品编号(String)
	
	public BuyPaperWebOrderRepeatRequest() {
		super();
	}
	
	public BuyPaperWebOrderRepeatRequest(int command,String order_id,String goods_id,String branch){
		// The command goes to the base class as lowercase hex with no padding. For example,
		// 26 becomes "1a" and -1 becomes "ffffffff".
		super(Integer.toHexString(command));
		// Arguments are stored as passed, so a null stays null; equals, hashCode and toString all
		// tolerate that.
		this.ecOrder_0_id = order_id;
		this.ecGoods_0_id = goods_id;
		this.ecOrder_0_branch = branch;
	}
	
	/**
	 * @return the ecOrder_0_id
	 */
	public String getEcOrder_0_id() {
		return ecOrder_0_id;
	}
	/**
	 * @param ecOrder_0_id the ecOrder_0_id to set
	 */
	public void setEcOrder_0_id(String ecOrder_0_id) {
		this.ecOrder_0_id = ecOrder_0_id;
	}
	/**
	 * @return the ecGoods_0_id
	 */
	public String getEcGoods_0_id() {
		return ecGoods_0_id;
	}
	/**
	 * @param ecGoods_0_id the ecGoods_0_id to set
	 */
	public void setEcGoods_0_id(String ecGoods_0_id) {
		this.ecGoods_0_id = ecGoods_0_id;
	}
	/**
	 * @return the ecOrder_0_branch
	 */
	public String getEcOrder_0_branch() {
		return ecOrder_0_branch;
	}
	/**
	 * @param ecOrder_0_branch the ecOrder_0_branch to set
	 */
	public void setEcOrder_0_branch(String ecOrder_0_branch) {
		this.ecOrder_0_branch = ecOrder_0_branch;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting from the base hash lets state held by the base class spread the result. Each
		// field then multiplies the running value by 31 and adds its own hash, or 0 for null.
		int result = super.hashCode();
		result = prime * result
				+ ((ecGoods_0_id == null) ? 0 : ecGoods_0_id.hashCode());
		result = prime * result
				+ ((ecOrder_0_branch == null) ? 0 : ecOrder_0_branch.hashCode());
		result = prime * result
				+ ((ecOrder_0_id == null) ? 0 : ecOrder_0_id.hashCode());
		return result;
	}
	

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The class must match exactly, so an instance of a subclass never equals one of this
		// class, even with the same fields.
		if (getClass() != obj.getClass())
			return false;
		BuyPaperWebOrderRepeatRequest other = (BuyPaperWebOrderRepeatRequest) obj;
		if (ecGoods_0_id == null) {
			if (other.ecGoods_0_id != null)
				return false;
		} else if (!ecGoods_0_id.equals(other.ecGoods_0_id))
			return false;
		if (ecOrder_0_branch == null) {
			if (other.ecOrder_0_branch != null)
				return false;
		} else if (!ecOrder_0_branch.equals(other.ecOrder_0_branch))
			return false;
		if (ecOrder_0_id == null) {
			if (other.ecOrder_0_id != null)
				return false;
		} else if (!ecOrder_0_id.equals(other.ecOrder_0_id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Lists only this class's three fields; nothing the base class holds is shown.
		return "BuyPaperWebOrderRepeatRequest [ecOrder_0_id=" + ecOrder_0_id
				+ ", ecGoods_0_id=" + ecGoods_0_id
				+ ", ecOrder_0_branch=" + ecOrder_0_branch + "]";
	}

}
