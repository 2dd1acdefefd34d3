/*
 * Read-only package entry inside an order: name, count, code and QR image URL, exposed only
 * through getters; num starts at -1 and the strings at "", so unset values read -1 or "".
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 订单详情中的附属套餐
 */
public class SalePackageListReturn extends BaseReturn {

	private String name = "";// 套餐名称
	private int num = -1;// 份数
	private String code = "";// 凭证码
	private String tdcurl = "";// 二维码图片地址

	public SalePackageListReturn() {
		super();
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getCode() {
		return code;
	}

	public String getTdcurl() {
		return tdcurl;
	}
}
