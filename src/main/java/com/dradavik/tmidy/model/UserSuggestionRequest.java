/*
 * Feedback request holding one text field, stored exactly as passed, with the command hex-encoded
 * for BaseRequest.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 意见反馈请求
 */
public class UserSuggestionRequest extends BaseRequest {
	private String content = "";// 反馈内容

	public UserSuggestionRequest(int command, String content) {
		super(Integer.toHexString(command));
		this.content = content;
	}
}
