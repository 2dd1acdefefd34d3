/*
 * Stand-in for the ad service client of the ad SDK (com.unicom.mobAd.util.AdApi).
 * requestAd answers locally, taking the two ads of the local server (stubs/server, StatsHandler)
 * in turn for slot "1" or no slot, and "no matching ad" (flag 0) for any other slot; getAdUrl
 * names the ad page that server serves; reportClick sends the click log to it on a background thread.
 */
package com.unicom.mobAd.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AdApi {

	private static final String AD_SERVER = "http://stats.example/mobAd/";
	private static int served;

	public static synchronized JSONObject requestAd(Context context, String adType, String channel, String slotId)
			throws JSONException {
		if (slotId != null && !"1".equals(slotId)) {
			return new JSONObject().put("flag", "0");
		}
		served++;
		JSONObject ad = new JSONObject();
		ad.put("flag", "1");
		ad.put("ad_id", 2 - served % 2);
		ad.put("width", 480);
		ad.put("height", "BANNER".equals(adType) ? 75 : 400);
		ad.put("show_log_id", slotId + "-" + served);
		return ad;
	}

	public static String getAdUrl(Context context, long adId, String showLogId) {
		return AD_SERVER + "show.html?ad_id=" + adId + "&show_log_id=" + Uri.encode(showLogId);
	}

	public static void reportClick(Context context, Long adId, String tag, String showLogId, String ckAct) {
		final String url = AD_SERVER + "click?ad_id=" + adId + "&show_log_id=" + Uri.encode(showLogId)
				+ "&ck_act=" + Uri.encode(ckAct);
		new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.getResponseCode();
				conn.disconnect();
			} catch (IOException e) {
				Log.w("AdApi", "click log not sent", e);
			}
		}).start();
	}
}
