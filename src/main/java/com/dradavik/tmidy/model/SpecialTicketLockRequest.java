/*
 * Request naming an order id, a coupon id and the order's creation time. The constructor's command
 * number goes to BaseRequest as a hex string. hashCode and equals extend BaseRequest's results
 * with these three fields, and toString prints only them.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

public class SpecialTicketLockRequest extends BaseRequest {
	
	private String orderid = "";//订单号码
	private String couponid = "";//特权券id(优惠券的id)
	private String ordercreatetime = "";//订单创建时间
	
	public SpecialTicketLockRequest(){
		super();
	}
	
	/**
	 * The three trailing parameters are all Strings, so swapping orderid, couponid or
	 * ordercreatetime at a call site still compiles.
	 */
	public SpecialTicketLockRequest(int command,
			String orderid, String couponid, String ordercreatetime) {
		// Same conversion as the other requests: command 4096 becomes "1000", so the superclass
		// receives hex text, not the decimal number.
		super(Integer.toHexString(command));
		this.orderid = orderid;
		this.couponid = couponid;
		this.ordercreatetime = ordercreatetime;
	}
	
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getCouponid() {
		return couponid;
	}
	public void setCouponid(String couponid) {
		this.couponid = couponid;
	}
	public String getOrdercreatetime() {
		return ordercreatetime;
	}
	public void setOrdercreatetime(String ordercreatetime) {
		this.ordercreatetime = ordercreatetime;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((couponid == null) ? 0 : couponid.hashCode());
		result = prime
				* result
				+ ((ordercreatetime == null) ? 0 : ordercreatetime.hashCode());
		result = prime * result + ((orderid != null) ? orderid.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// BaseRequest's equals is consulted first; couponid, ordercreatetime and orderid are then
		// compared null-safely, in that order, only if it agrees.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SpecialTicketLockRequest other = (SpecialTicketLockRequest) obj;
		if (couponid == null) {
			if (other.couponid != null)
				return false;
		} else if (!couponid.equals(other.couponid))
			return false;
		if (ordercreatetime == null) {
			if (other.ordercreatetime != null)
				return false;
		} else if (!ordercreatetime.equals(other.ordercreatetime))
			return false;
		if (orderid == null) {
			if (other.orderid != null)
				return false;
		} else if (!orderid.equals(other.orderid))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "SpecialTicketLockRequest [orderid=" + orderid + ", couponid="
				+ couponid + ", ordercreatetime=" + ordercreatetime + "]";
	}
	
	
}
