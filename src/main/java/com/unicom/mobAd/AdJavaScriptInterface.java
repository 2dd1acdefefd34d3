/*
 * Script bridge for the ad page: every method only sends a message to the handler it was given,
 * code 0 to close, 1 with the click JSON, 2 to switch ad, so the real work runs on that handler's
 * thread.
 */
package com.unicom.mobAd;

import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * 广告页面的 JS 接口（页面里的名字是 uniad），把页面的操作交给广告的消息处理器
 */
public class AdJavaScriptInterface {

	private final Handler handler;

	AdJavaScriptInterface(Handler handler) {
		this.handler = handler;
	}

	/** 关闭广告 */
	@JavascriptInterface
	public void close() {
		handler.sendEmptyMessage(0);
	}

	/** 点击广告，json 为点击信息（ad_id、ck_act 等） */
	@JavascriptInterface
	public void click(String json) {
		handler.sendMessage(handler.obtainMessage(1, json));
	}

	/** 轮播：换下一条广告 */
	@JavascriptInterface
	public void switchAd() {
		handler.sendEmptyMessage(2);
	}
}
