/*
 * Avatar upload request holding a file path, readable through getFile; the command is given to
 * BaseRequest as a hex string.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 用户头像上传请求
 */
public class UserHeaderModifyRequest extends BaseRequest {
	private String file = "";// 头像文件路径

	public UserHeaderModifyRequest(int command, String file) {
		super(Integer.toHexString(command));
		this.file = file;
	}

	public String getFile() {
		return file;
	}
}
