/*
 * SMS code request pairing a phone number with an int purpose code; neither is validated, and the
 * command goes to BaseRequest in hex.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 获取短信验证码请求
 */
public class UserSmsRequest extends BaseRequest {
	private String mobileno = "";// 手机号
	private int type = -1;// 验证码用途

	public UserSmsRequest(int command, String mobileno, int type) {
		super(Integer.toHexString(command));
		this.mobileno = mobileno;
		this.type = type;
	}
}
