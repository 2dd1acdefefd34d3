/*
 * Request naming an order by its id and its creation time. The command number given to the
 * constructor reaches BaseRequest as a hexadecimal string. hashCode and equals extend the
 * BaseRequest versions with these two fields.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

public class OrderPayRepeatRequest extends BaseRequest {
	
	private String  orderid = "";//商城流水号
	private String  createdatetime = "";//订单生成时间
	public OrderPayRepeatRequest(){
		super(); 	  
	 }

	public OrderPayRepeatRequest(int command, 
			String orderid, String createdatetime) {
		// Integer.toHexString gives lowercase digits with no prefix: command 26 becomes "1a", and
		// a negative value such as -1 becomes its unsigned form "ffffffff".
		super(Integer.toHexString(command)); 	  
		this.orderid = orderid;
		this.createdatetime = createdatetime;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getCreatedatetime() {
		return createdatetime;
	}

	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((createdatetime == null) ? 0 : createdatetime.hashCode());
		result = prime * result + ((orderid != null) ? orderid.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderPayRepeatRequest other = (OrderPayRepeatRequest) obj;
		if (createdatetime == null) {
			if (other.createdatetime != null)
				return false;
		} else if (!createdatetime.equals(other.createdatetime))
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
		// Prints only the two fields declared here, without any BaseRequest state.
		return "OrderPayRepeatRequest [orderid=" + orderid
				+ ", createdatetime=" + createdatetime + "]";
	}
	
	}
