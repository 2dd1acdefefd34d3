/*
 * Request holding one cinema id; the int command is handed to BaseRequest as a lowercase hex
 * string.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影院兑换券列表请求
 */
public class CinemaMoneyTicketListRequest extends BaseRequest {
	private int cinemaid = -1;// 影院ID

	public CinemaMoneyTicketListRequest(int command, int cinemaid) {
		super(Integer.toHexString(command));
		this.cinemaid = cinemaid;
	}
}
