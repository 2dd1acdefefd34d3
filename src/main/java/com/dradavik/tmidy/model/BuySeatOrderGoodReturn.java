/*
 * Single goods line in a ticket order holding type, quantity and unit price, each defaulting to -1
 * until filled and read only through getters.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 电影票购票信息中的商品(goodslist).
 */
public class BuySeatOrderGoodReturn extends BaseReturn {

	private int goodstype = -1;// 商品类型：1、2 座位，3 套餐，4-6 其他
	private int num = -1;// 数量
	private float unitprice = -1;// 单价（分）

	public BuySeatOrderGoodReturn() {
		super();
	}

	public int getGoodstype() {
		return goodstype;
	}

	public int getNum() {
		return num;
	}

	public float getUnitprice() {
		return unitprice;
	}
}
