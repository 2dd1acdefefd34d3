/*
 * Reply holding two pieces of share text, one for an order and one for the client, on top of
 * BaseReturn. Equality and hashing add both fields to the superclass results.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

public class ShareDataReturn extends BaseReturn {
	/**
	 * Both fields default to empty strings; the two-argument constructor and the setters accept
	 * null, which hashCode turns into 0.
	 */
	private String ordershare = "";		//订单分享内容
	private String clientshare = "";	//客户端分享内容
	public ShareDataReturn(){
		
	}
	public ShareDataReturn(String ordershare, String clientshare) {
		super();
		this.ordershare = ordershare;
		this.clientshare = clientshare;
	}
	public String getOrdershare() {
		return ordershare;
	}
	public void setOrdershare(String ordershare) {
		this.ordershare = ordershare;
	}
	public String getClientshare() {
		return clientshare;
	}
	public void setClientshare(String clientshare) {
		this.clientshare = clientshare;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((clientshare == null) ? 0 : clientshare.hashCode());
		result = prime * result
				+ ((ordershare != null) ? ordershare.hashCode() : 0);
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Checked before getClass, so BaseReturn decides first; the cast below runs only after
		// both the superclass check and the class check pass.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ShareDataReturn other = (ShareDataReturn) obj;
		if (clientshare == null) {
			if (other.clientshare != null)
				return false;
		} else if (!clientshare.equals(other.clientshare))
			return false;
		if (ordershare == null) {
			if (other.ordershare != null)
				return false;
		} else if (!ordershare.equals(other.ordershare))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "ShareDataReturn [ordershare=" + ordershare + ", clientshare="
				+ clientshare + "]";
	}
	
	
	
	
}
