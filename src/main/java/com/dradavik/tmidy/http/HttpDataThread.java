package com.dradavik.tmidy.http;

import android.util.Log;

import com.google.framework.constants.GlobeObject;
import com.google.framework.http.OnHttpReturnFunction;

/**
 * @ClassName: HttpDataThread
 * @Description:网络请求线程，未传入地址时使用默认地址
 */
public class HttpDataThread extends com.google.framework.http.HttpDataThread {
	private static final String TAG = "HttpDataThread";

	/**
	 * @param requestType
	 *            请求的类型HttpRequest.GET或者HttpRequest.POST
	 * @param requestUrl
	 *            请求的路径 可以为空
	 * @param requestInfo
	 *            请求的参数
	 * @param waitInfo
	 *            等待前台的显示语
	 * @param myOnHttpReturnFunction
	 *            返回函数接口
	 */
	public HttpDataThread(int requestType, String requestUrl,
			String requestInfo, String waitInfo,
			OnHttpReturnFunction myOnHttpReturnFunction) {
		super(requestType, getRequestUrl(requestUrl), requestInfo, waitInfo,
				myOnHttpReturnFunction);
	}

	/**
	 * @param requestType
	 *            请求的类型HttpRequest.GET或者HttpRequest.POST
	 * @param requestUrl
	 *            请求的路径 可以为空
	 * @param command
	 *            请求的命令字
	 * @param requestInfo
	 *            请求的参数
	 * @param waitInfo
	 *            等待前台的显示语
	 * @param canShowWaiting
	 *            是否可以显示等待
	 * @param myOnHttpReturnFunction
	 *            返回函数接口
	 */
	public HttpDataThread(int requestType, String requestUrl, int command,
			String requestInfo, String waitInfo, boolean canShowWaiting,
			OnHttpReturnFunction myOnHttpReturnFunction) {
		super(requestType, getRequestUrl(requestUrl), command, requestInfo,
				waitInfo, canShowWaiting, myOnHttpReturnFunction);
	}

	/**
	 * 获取请求地址,如没有地址传入，则取默认地址
	 */
	private static String getRequestUrl(String requestUrl) {

		if (requestUrl == null || requestUrl.equals("")) {
			requestUrl = "http://service.example/mobile/";
		}

		if (GlobeObject.DEBUG
				&& !GlobeObject.getInstance().getDebugAddress().equals("")) {
			requestUrl = requestUrl.replace("http://service.example",
					GlobeObject.getInstance().getDebugAddress());
		}

		Log.i(TAG, "请求的地址" + requestUrl);

		return requestUrl;

	}

}
