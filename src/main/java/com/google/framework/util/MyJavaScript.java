/*
 * Script bridge whose methods do no work themselves: each wraps this object in a task and posts it
 * to a main-looper Handler, and the task then acts on the page.
 */
package com.google.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 网页的 JS 接口,以 "MyJavaScript" 之名加入 WebView。JS 在后台线程调用,WebView 的操作投递到界面线程。
 */
public class MyJavaScript {
	WebView webView = null;
	/**
	 * Bound to the main looper at construction, so posted tasks run on the UI thread whichever
	 * thread builds this object.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The context is not kept.
	 */
	public MyJavaScript(Context context, WebView webView) {
		this.webView = webView;
	}

	/** 在本 WebView 中打开 url:MyJavaScript.loadUrl(url) */
	@JavascriptInterface
	public void loadUrl(String url) {
		handler.post(new LoadUrlTask(this, url));
	}

	/** 跳转到登陆界面:MyJavaScript.showLoginPage() */
	@JavascriptInterface
	public void showLoginPage() {
		handler.post(new ShowLoginPageTask(this));
	}
}
