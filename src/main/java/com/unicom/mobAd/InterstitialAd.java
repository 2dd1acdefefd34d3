/*
 * Loads and builds full-screen or insert-screen ads shown in a Dialog. The constructors differ
 * only in which of slot code, screen type (default COMM_SCREEN), channel and listener they supply.
 * All of them funnel into loadAd, which reports offline failure to the listener or creates the
 * handler and starts a load thread. The package-private showAd parses the ad JSON and creates a
 * JavaScript-enabled WebView bridged to that handler. It sizes the WebView for the chosen screen
 * type, wraps it in a Dialog with the matching theme, and stores the Dialog in the dialog field
 * without calling show() here.
 */
package com.unicom.mobAd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.unicom.mobAd.util.AdApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏和插屏广告控制类
 * 
 * 
 */
public final class InterstitialAd {

	/**
	 * These two values are the only screen types showAd handles.
	 */
	public static final String FULL_SCREEN = "FULLSCREEN"; // 全屏
	public static final String COMM_SCREEN = "INSERTSCREEN"; // 插屏

	Handler handler;
	WebView webView;
	String showLogId; // 展示日志
	Dialog dialog;
	InterstitialAdListener listener;
	String slotId=null;

	
	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            上下文
	 * 
	 */
	public InterstitialAd(Activity activity) {

		loadAd(null,activity, COMM_SCREEN, null);

	}

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            上下文
	 * @param screenType
	 *            屏幕类型
	 */

	public InterstitialAd(Activity activity, String screenType) {

		loadAd(null,activity, screenType, null);
	}
	
	
	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            上下文
	 * @param screenType
	 *            屏幕类型
	 * 
	 * @param slotCode
	 *            广告位代码
	 */

	public InterstitialAd(Activity activity, String screenType,String slotCode) {

		// Here slotCode is passed as the channel argument of loadAd, while slotId stays null.
		loadAd(slotCode,activity, screenType, null);
	}
	
	
	/**
	 * 构造方法
	 * @param slotCode 广告位代码
	 * @param activity 上下文
	 */
	public InterstitialAd(String slotCode,Activity activity) {
		// slotId is set before loadAd, so it is in place when this object reaches the load thread.
		this.slotId = slotCode;
		loadAd(null,activity, COMM_SCREEN, null);
	}
	
	
	
	/**
	 * 构造方法
	 * @param slotCode 广告位代码
	 * @param activity 上下文
	 * @param screenType 屏幕类型
	 */
	public InterstitialAd(String slotCode,Activity activity,String screenType) {
		this.slotId = slotCode;
		loadAd(null,activity, screenType, null);
	}
	
	
	/**
	 * 
	 * @param activity 上下文
	 * @param listener 监听器
	 * 
	 */
	public InterstitialAd(Activity activity, InterstitialAdListener listener) {

		loadAd(null,activity, COMM_SCREEN, listener);
	}
	
	
	/**
	 * 构造方法
	 * @param slotCode 广告位代码
	 * @param activity 上下文
	 * @param listener 监听器
	 */
	public InterstitialAd(String slotCode, Activity activity,
			InterstitialAdListener listener) {
		this.slotId = slotCode;
		loadAd(null,activity, COMM_SCREEN, listener);
	}

	/**
	 * 
	 * @param activity
	 *            上下文
	 * @param screenType
	 *            屏幕类型
	 * @param listener
	 *            监听器
	 */
	public InterstitialAd(Activity activity, String screenType, InterstitialAdListener listener) {

		loadAd(null,activity, screenType, listener);
	}

	
	/**
	 * 
	 * @param activity
	 *            上下文
	 * @param screenType
	 *            屏幕类型
	 * @param listener
	 *            监听器
	 *@param channel 广告位代码
	 */
	
	public InterstitialAd(Activity activity, String screenType, InterstitialAdListener listener,String channel) {

		// The channel goes to loadAd the same way slotCode does in the three-argument constructor
		// above.
		loadAd(channel,activity, screenType, listener);
	}
	
	
	
	/**
	 * 构造方法
	 * @param slotCode 广告位代码
	 * @param activity 上下文
	 * @param screenType 屏幕类型
	 * @param listener 监听器
	 */
	public InterstitialAd(String slotCode,Activity activity,String screenType,InterstitialAdListener listener) {
		this.slotId = slotCode;
		loadAd(null,activity, screenType, listener);
	}


	/**
	 * 显示广告的函数
	 */
	void showAd(Activity activity, JSONObject json, String screenType)
			throws PackageManager.NameNotFoundException, JSONException {
		long id;
		int height;
		try {
			id = json.getLong("ad_id");
			// The width is discarded, but the key must still be present or the catch below
			// returns.
			json.getInt("width");
			height = json.getInt("height");
			this.showLogId = json
					.getString("show_log_id");
		} catch (Exception e) {

			e.printStackTrace();
			return;
		}

		this.webView = new WebView(activity);
		WebSettings settings = this.webView
				.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(false);
		this.webView
				.addJavascriptInterface(
						new AdJavaScriptInterface(this.handler),
						"uniad");

		String interstialAdUrl = AdApi.getAdUrl(activity, id, this.showLogId);

		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.loadUrl(interstialAdUrl);
		// setFlags replaces all existing flags on the activity's own intent, without starting
		// anything.
		activity.getIntent().setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

		Display display = activity.getWindowManager().getDefaultDisplay();
		// The no-argument constructor defaults width and height to MATCH_PARENT, and the
		// full-screen branch keeps those values.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();

		params.alpha = 0.0F;

		RelativeLayout layout = new RelativeLayout(
				activity);

		// screenType must be non-null and equal one of the two constants, because only these
		// branches create the dialog used below.
		if (screenType.equals(COMM_SCREEN)) {

			// For example, on a 720-pixel-wide display with a JSON height of 100, the
			// insert-screen ad is 720 by 100 and centered.
			params.width = display.getWidth();
			params.height = height;
			params.gravity = Gravity.CENTER;
			layout.addView(
					this.webView,
					params.width, height);
			this.dialog = new Dialog(
					activity,
					android.R.style.Theme_Light_Panel);
		} else if (screenType.equals(FULL_SCREEN)) {

			// The full-screen size ignores the JSON height and uses the display's full pixel width
			// and height.
			layout.addView(
					this.webView,
					display.getWidth(),
					display.getHeight());
			this.dialog = new Dialog(
					activity,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		}

		// The params object, with its width, height and gravity, becomes the layout params of the
		// dialog's content.
		this.dialog.setContentView(
				layout, params);

		InterstitialAdWebClient webviewClient = new InterstitialAdWebClient(this, activity);

		this.webView
				.setWebViewClient(webviewClient);
	}


	/**
	 * 加载广告的方法
	 */
	private void loadAd(final String channel,final Activity activity,
			final String screenType, InterstitialAdListener listener) {

		// A listener passed as null keeps the field null, so the offline branch below then reports
		// nothing.
		if (listener!=null) {
			this.listener = listener;
		}
		try {
			ConnectivityManager cm = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// Unlike the banner, there is no view to hide here, so the only offline effect is the
			// callback.
			if (networkInfo == null || (!networkInfo.isConnected())) {

				if (this.listener != null) {

					this.listener.onAdFailed("网络不通");
				}

			} else {

				// 后台线程请求广告，结果交给 handler 在主线程处理
				handler = new InterstitialAdHandler(this, activity, screenType, channel);
				// The handler must exist before the thread starts, because showAd builds the
				// JavaScript bridge from this.handler.
				new InterstitialAdLoadThread(this, activity, screenType, channel).start();
			}
		} catch (Exception e) {
			// Exceptions are logged at info level, and loading stops with no listener callback.
			Log.i("exception", e.getMessage());

		}
	}

}
