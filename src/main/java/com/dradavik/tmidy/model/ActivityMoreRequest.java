/*
 * Request for one activity's details; the command code is sent as lowercase hex, so 26 becomes
 * "1a".
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 活动详情请求（页面以表单提交）
 */
public class ActivityMoreRequest extends BaseRequest {
	private String activeid = "";// 活动ID

	public ActivityMoreRequest(int command, String activeid) {
		super(Integer.toHexString(command));
		this.activeid = activeid;
	}
}
