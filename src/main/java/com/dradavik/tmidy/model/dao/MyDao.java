/*
 * Builds and posts JSON requests for orders and feedback: an order list by month and status,
 * loading further orders from a given order, and a free-text suggestion. Each method builds a
 * request, serializes it with a new Gson and starts an HttpDataThread. Only the callback overload
 * of MyOrderMore uses TYPE_HTTP_POST_LIST_SPECIAL and passes a handler.
 */
package com.dradavik.tmidy.model.dao;

import android.util.Log;

import com.google.framework.http.OnHttpReturnFunction;
import com.google.gson.Gson;
import com.dradavik.tmidy.http.HttpDataThread;
import com.dradavik.tmidy.model.MyOrderListRequest;
import com.dradavik.tmidy.model.OrderPayRepeatRequest;
import com.dradavik.tmidy.model.UserSuggestionRequest;

public class MyDao {
	public static void MyOrderList(String querymonth, int status, String waitInfo) {
		MyOrderListRequest myOrderListRequest = new MyOrderListRequest(
				268898305, querymonth, status);
		String json = new Gson().toJson(myOrderListRequest);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, json, waitInfo,
				null).start();
	}

	/**
	 * 继续加载
	 */
	public static void MyOrderMore(String createdatetime, String orderid,
			String waitInfo) {
		// The constructor takes orderid before createdatetime, the reverse of this method's
		// parameter order, so callers must follow the method's order, not the request's.
		OrderPayRepeatRequest myOrderMoreRequest = new OrderPayRepeatRequest(
				268898306, orderid, createdatetime);
		String json = new Gson().toJson(myOrderMoreRequest);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, json, waitInfo,
				null).start();
	}

	/**
	 * 继续加载
	 */
	public static void MyOrderMore(String createdatetime, String orderid,
			String waitInfo, OnHttpReturnFunction myOnHttpReturnFunction) {
		// Same command and request as the overload above; only the thread type and the handler
		// differ.
		OrderPayRepeatRequest myOrderMoreRequest = new OrderPayRepeatRequest(
				268898306, orderid, createdatetime);
		String json = new Gson().toJson(myOrderMoreRequest);
		// Logs the outgoing JSON under the literal tag "TAG", not a class constant.
		Log.i("TAG", "object:json:" + json);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL, null, json, waitInfo,
				myOnHttpReturnFunction).start();
	}

	public static void Suggestion(String content, String waitInfo) {
		UserSuggestionRequest suggestionRequest = new UserSuggestionRequest(
				268505097, content);
		String json = new Gson().toJson(suggestionRequest);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, json, waitInfo, null).start();
	}
}
