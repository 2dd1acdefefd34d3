/*
 * Callback that receives a request's raw response body.
 */
package com.google.framework.http;

/**
 * 基本请求响应操作类
 *
 */
public interface OnHttpReturnFunction {
	public abstract void onHttpDataReturn(String webData);
}
