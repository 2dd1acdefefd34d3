package com.google.framework.util;

// 直接跳转到登陆界面
final class ShowLoginPageTask implements Runnable {
	private MyJavaScript script = null;

	ShowLoginPageTask(MyJavaScript js) {
		this.script = js;
	}

	@Override
	public final void run() {
		script.webView.loadUrl(String.format("javascript:show('%s','%s')",
				"http://203.0.113.10/portal/wap/loginAction_autoLogin.do?", "400-000-0000"));
	}
}
