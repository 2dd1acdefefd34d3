/*
 * Shows a banner ad inside a RelativeLayout. Each constructor hands its context, optional channel
 * and optional listener to loadAd, which checks the network first. If there is no connection, it
 * hides the view and reports the failure. Otherwise it creates the handler and starts a load
 * thread. The package-private showAd takes the ad JSON, builds a JavaScript-enabled WebView sized
 * to the ad's height, loads the page URL from AdApi and adds the WebView to this layout. The
 * handler, showLogId, webView and listener fields are shared between loading and showing.
 */
package com.unicom.mobAd;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.unicom.mobAd.util.AdApi;

import org.json.JSONException;
import org.json.JSONObject;

public class AdView extends RelativeLayout {

	Handler handler;
	String showLogId;
	String slotId;// 广告位代码
	WebView webView;
	AdViewListener listener;

	public AdView(Context context) {
		super(context);

		loadAd(context, null, null);
	}

	public AdView(Context context, AdViewListener adListener) {
		super(context);

		loadAd(context, null, adListener);
	}

	public AdView(Context context, AdViewListener adListener, String channel) {
		super(context);
		loadAd(context, channel, adListener);

	}

	public AdView(Context context, String channel) {
		super(context);
		loadAd(context, channel, null);
	}

	/**
	 * 构造一个banner的广告显示
	 * 
	 * @param slotCode
	 *            广告位代码
	 * @param context
	 *            上下文
	 */
	public AdView(String slotCode, Context context) {
		super(context);
		// slotId is assigned before loadAd, so it is already set when this object is passed to the
		// load thread.
		this.slotId = slotCode;
		loadAd(context, null, null);
	}

	/**
	 * 
	 * @param slotCode
	 *            广告位代码
	 * @param context
	 *            上下文
	 * @param adViewListener
	 *            监听器
	 */
	public AdView(String slotCode, Context context,
			AdViewListener adViewListener) {
		super(context);
		this.slotId = slotCode;
		loadAd(context, null, adViewListener);
	}

	/**
	 * 加载广告的方法
	 */
	private void loadAd(Context context, String channel,
			AdViewListener adListener) {

		// A null listener argument leaves the field untouched, so ads built without a listener get
		// no callbacks.
		if (adListener != null) {
			this.listener = adListener;
		}
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo == null || !networkInfo.isConnected()) {

				// GONE removes the banner from layout entirely, so an offline ad takes up no
				// space.
				this.setVisibility(View.GONE);
				if (this.listener != null) {

					this.listener.onAdFailed("网络不通");
				}

			} else {

				// 后台线程请求广告，结果交给 handler 在主线程处理
				handler = new AdViewHandler(this, context, channel);
				// handler is assigned before the thread starts because showAd later wraps
				// this.handler in the JavaScript bridge.
				new AdViewLoadThread(this, context, channel).start();
			}
		} catch (Exception e) {
			// Any exception here is only logged, and the listener is not told.
			Log.e("exception", e.getMessage());

		}
	}

	/**
	 * 显示广告的函数
	 * 
	 * @param json
	 *            json数据
	 * @throws PackageManager.NameNotFoundException
	 *             包名未找到异常
	 * @throws JSONException
	 *             json格式解析异常
	 */

	void showAd(Context context, JSONObject json)
			throws PackageManager.NameNotFoundException, JSONException {
		long id;
		int height;
		try {
			id = json.getLong("ad_id");

			// The width value is discarded, but getInt still throws if the key is missing, so
			// "width" is required like the others.
			json.getInt("width");
			height = json.getInt("height");
			this.showLogId = json.getString("show_log_id");
		} catch (JSONException e) {

			Log.e("exception", e.getMessage());

			// If any of the four keys is missing or mistyped, the method returns before a WebView
			// exists, and no listener callback fires.
			return;
		}
		this.webView = new WebView(context);
		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);

		this.webView.setVerticalScrollBarEnabled(false);

		// Page scripts reach the bridge object under the name "uniad", which carries the handler
		// created in loadAd.
		this.webView.addJavascriptInterface(new AdJavaScriptInterface(
				this.handler), "uniad");

		String url = AdApi.getAdUrl(context, id, this.showLogId);
		this.webView.loadUrl(url);

		// The width fills the parent and the height is the JSON value in pixels; for example, a
		// height of 50 gives a 50-pixel-tall strip.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, height);

		this.webView.setLayoutParams(params);

		AdViewWebClient webviewClient = new AdViewWebClient(this, context);

		this.webView.setWebViewClient(webviewClient);

		addView(this.webView);
		if (this.listener != null) {
			// loadUrl runs asynchronously, so onAdShow fires once the view is attached, possibly
			// before the page has finished loading.
			listener.onAdShow(this);
		}

	}


}
