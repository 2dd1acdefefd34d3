/*
 * One coupon in a ticket order's offered or selected list. Fields start at -1 or empty text and
 * are read only through getters. The selection flag alone has a setter and starts false, so the
 * screen marks the coupons the user picks after the object is built.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 电影票购票信息中的优惠券(coupons / couponselect).
 */
public class BuySeatOrderSpecialTicketReturn extends BaseReturn {

	private String id = "";// 优惠券ID
	private String name = "";// 优惠券名称
	private int type = -1;// 优惠类型：1 特价，2 折扣，3 立减
	private float value = -1;// 优惠值（分或折扣率）
	private int maxnumcanbuy = -1;// 可用张数
	private int limitbuymaxnum = -1;// 限购类型，2 为不限
	private boolean isSelected = false;// 是否选中

	public BuySeatOrderSpecialTicketReturn() {
		super();
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public float getValue() {
		return value;
	}

	public int getMaxnumcanbuy() {
		return maxnumcanbuy;
	}

	public int getLimitbuymaxnum() {
		return limitbuymaxnum;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
