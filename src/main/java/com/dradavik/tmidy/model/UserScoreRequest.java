/*
 * Same shape as the coupon page request: a session id plus a command that BaseRequest receives in
 * hex.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 用户积分页面请求（页面以表单提交）
 */
public class UserScoreRequest extends BaseRequest {
	private String sessionid = "";// 登录会话

	public UserScoreRequest(int command, String sessionid) {
		super(Integer.toHexString(command));
		this.sessionid = sessionid;
	}
}
