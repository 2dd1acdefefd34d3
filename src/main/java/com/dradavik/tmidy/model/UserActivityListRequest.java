/*
 * Paged activity list request; page index and size are stored without range checks, so 0 or
 * negatives pass through, and the command goes to BaseRequest as hex.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 用户参加的活动列表请求
 */
public class UserActivityListRequest extends BaseRequest {
	private int pageIndex = -1;// 页码
	private int pageSize = -1;// 每页数量

	public UserActivityListRequest(int command, int pageIndex, int pageSize) {
		super(Integer.toHexString(command));
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
}
