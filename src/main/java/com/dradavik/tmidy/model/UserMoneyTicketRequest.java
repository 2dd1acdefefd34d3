/*
 * Request carrying only a session id for the coupon page; the command is passed to BaseRequest as
 * lowercase hex.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 用户优惠券页面请求（页面以表单提交）
 */
public class UserMoneyTicketRequest extends BaseRequest {
	private String sessionid = "";// 登录会话

	public UserMoneyTicketRequest(int command, String sessionid) {
		super(Integer.toHexString(command));
		this.sessionid = sessionid;
	}
}
