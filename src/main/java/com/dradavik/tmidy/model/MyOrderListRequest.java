/*
 * Order list query by month and status; the month string is stored without any format check, and
 * the command reaches BaseRequest as a hex string.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 我的订单列表请求
 */
public class MyOrderListRequest extends BaseRequest {
	private String querymonth = "";// 查询月份 yyyyMM
	private int status = -1;// 订单状态

	public MyOrderListRequest(int command, String querymonth, int status) {
		super(Integer.toHexString(command));
		this.querymonth = querymonth;
		this.status = status;
	}
}
