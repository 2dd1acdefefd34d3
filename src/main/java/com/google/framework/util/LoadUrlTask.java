/*
 * Runnable that loads the URL given at construction into the web view held by the given script
 * object.
 */
package com.google.framework.util;

// 异步加载URL
final class LoadUrlTask implements Runnable {
	private MyJavaScript script = null;
	private final String url;

	LoadUrlTask(MyJavaScript js, String url) {
		this.script = js;
		this.url = url;
	}

	@Override
	public final void run() {
		script.webView.loadUrl(url);
	}
}
