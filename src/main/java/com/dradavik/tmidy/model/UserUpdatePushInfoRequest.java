/*
 * Push registration update carrying tag, alias, registration id and phone type as four strings,
 * each stored as passed, so a null argument replaces its "" default; the command reaches
 * BaseRequest as hex.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 推送信息更新请求
 */
public class UserUpdatePushInfoRequest extends BaseRequest {
	private String tag = "";// 推送标签
	private String alias = "";// 推送别名
	private String registrationid = "";// 推送注册ID
	private String mobiletype = "";// 手机类型

	public UserUpdatePushInfoRequest(int command, String tag, String alias, String registrationid, String mobiletype) {
		super(Integer.toHexString(command));
		this.tag = tag;
		this.alias = alias;
		this.registrationid = registrationid;
		this.mobiletype = mobiletype;
	}
}
