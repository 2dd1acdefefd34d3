/*
 * Share request holding an order id that may be empty; it is kept as passed and the command is
 * hex-encoded.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 分享内容请求
 */
public class ShareDataRequest extends BaseRequest {
	private String orderid = "";// 订单号，可为空

	public ShareDataRequest(int command, String orderid) {
		super(Integer.toHexString(command));
		this.orderid = orderid;
	}
}
