/*
 * Runnable that calls the page's JavaScript show function in the script's web view with the app
 * main URL and a fixed contact string.
 */
package com.google.framework.util;

import com.google.framework.constants.GlobeObject;

// 直接跳转到登陆界面
final class ShowLoginPageTask implements Runnable {
	private MyJavaScript script = null;

	ShowLoginPageTask(MyJavaScript js) {
		this.script = js;
	}

	@Override
	public final void run() {
		// Both values are put inside single quotes in the javascript: URL.
		script.webView.loadUrl(String.format("javascript:show('%s','%s')",
				GlobeObject.APP_MAIN_URL, "400-000-0000"));
	}
}
