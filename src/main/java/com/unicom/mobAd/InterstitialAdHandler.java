/*
 * Main-thread message loop for an interstitial ad shown in a dialog, using the same codes as the
 * banner handler with a few differences. -2 and -1 only report to the listener, dismissal or
 * failure text, instead of showing a toast. 0 closes the dialog, 1 handles a click, 2 fetches a
 * new ad of the constructor's screenType on a background thread that posts 3, and 3 resizes and
 * reloads the WebView. 9 shows the first ad with that screenType. The ad fields listener, dialog,
 * slotId, showLogId and webView are shared state.
 */
package com.unicom.mobAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RelativeLayout;

import com.unicom.mobAd.util.AdApi;
import com.unicom.mobAd.util.ApkDownloader;
import com.unicom.mobAd.util.AppUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;

class InterstitialAdHandler extends Handler
{
  private InterstitialAd ad;
  private final Activity activity;
  private final String screenType;
  private final String channel;

  InterstitialAdHandler(InterstitialAd ad, Activity activity, String screenType, String channel)
  {
    this.ad = ad;
    this.activity = activity;
    this.screenType = screenType;
    this.channel = channel;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case -2:
      // Unlike code 0, this only notifies the listener and leaves the dialog as it is.
      if (this.ad.listener != null)
        this.ad.listener.onAdDismissed();
      break;
    case -1:
    {
      String error = (String) msg.obj;
      // With no listener the failure text is dropped silently.
      if (this.ad.listener != null)
        this.ad.listener.onAdFailed(error);
      break;
    }
    case 0:
      // The dialog is dismissed before the listener hears of it.
      this.ad.dialog.dismiss();
      if (this.ad.listener != null)
        this.ad.listener.onAdDismissed();
      break;
    case 1:
      try
      {
        String tag = (String) msg.obj;
        JSONObject json = new JSONObject(tag);
        // A missing ad_id throws and the catch below skips the report and every action.
        long id = json.getLong("ad_id");
        String ckAct = "";
        if (json.has("ck_act"))
          ckAct = json.getString("ck_act");
        AdApi.reportClick(this.activity, id, "", this.ad.showLogId, ckAct);
        if (this.ad.listener != null)
        {
          // Read only when a listener exists; a missing ad_seq aborts both listener calls and the
          // click action.
          int adSeq = json.getInt("ad_seq");
          this.ad.listener.onAdClick(tag);
          this.ad.listener.onAdClick(this.activity, adSeq);
        }
        // Codes as in the banner handler: 1 web page, 2 APK download, 3 SMS draft, 4 dial, 5
        // download only if the package is absent.
        if ("1".equals(ckAct))
        {
          String webUrl = json.getString("ck_web_url");
          new UrlOpener().open(this.activity, webUrl);
          Log.i("", webUrl);
        }
        else if ("2".equals(ckAct))
        {
          String apkUrl = json.getString("ck_apk_url");
          ApkDownloader.getInstance().download(this.activity, apkUrl);
        }
        else if ("3".equals(ckAct))
        {
          String msgReceiver = json.getString("ck_msg_receiver");
          String msgContent = json.getString("ck_msg_cnt");
          // The receiver goes into the smsto: URI and the text into sms_body; the user still sends
          // the message.
          Uri uri = Uri.parse("smsto:" + msgReceiver);
          Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
          intent.putExtra("sms_body", msgContent);
          this.activity.startActivity(intent);
        }
        else if ("4".equals(ckAct))
        {
          String telReceiver = json.getString("ck_tel_reciever");
          Method method = null;
          try
          {
            // Reflection lookup; if it fails, method stays null and the invoke below throws into
            // its own catch.
            method = TelephonyManager.class.getDeclaredMethod("getITelephony");
            method.setAccessible(true);
          }
          catch (Exception e)
          {
            Log.i("exception", e.getMessage());
          }
          try
          {
            Object telephony = method.invoke(this.activity.getSystemService(Context.TELEPHONY_SERVICE), (Object[]) null);
            telephony.getClass().getDeclaredMethod("dial", String.class).invoke(telephony, telReceiver);
          }
          catch (Exception e)
          {
            Log.i("exception", e.getMessage());
          }
        }
        else if ("5".equals(ckAct) && !AppUtil.isInstalled(this.activity, json.getString("ck_app_package")))
        {
          String apkUrl = json.getString("ck_apk_url");
          ApkDownloader.getInstance().download(this.activity, apkUrl);
        }
      }
      catch (Exception e)
      {
        Log.i("exception", e.getMessage());
      }
      break;
    case 2:
      // 轮播：后台线程请求广告，结果以消息 3 交回主线程
      new Thread()
      {
        public void run()
        {
          try
          {
            // The screenType fixed in the constructor is reused for every rotation, where the
            // banner handler always asks for "BANNER".
            sendMessage(obtainMessage(3, AdApi.requestAd(activity, screenType, channel, ad.slotId)));
          }
          catch (Exception e)
          {
            Log.i("exception", String.valueOf(e.getMessage()));
          }
        }
      }.start();
      break;
    case 3:
    {
      long id;
      int height;
      try
      {
        JSONObject json = (JSONObject) msg.obj;
        id = json.getLong("ad_id");
        json.getInt("width");
        height = json.getInt("height");
        // Stored before the load so later click reports in case 1 match the ad on screen.
        this.ad.showLogId = json.getString("show_log_id");
      }
      catch (Exception e)
      {
        Log.i("exception", e.getMessage());
        // A missing key leaves the current ad and layout as they were.
        break;
      }
      // Height from the JSON, in pixels, becomes the WebView height; width fills the parent.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      this.ad.webView.setLayoutParams(params);
      try
      {
        String url = AdApi.getAdUrl(this.activity, id, this.ad.showLogId);
        this.ad.webView.loadUrl(url);
        if (this.ad.listener != null)
          this.ad.listener.onAdSwitch();
      }
      catch (Exception e)
      {
        Log.i("exception", e.getMessage());
      }
      break;
    }
    case 9:
    {
      JSONObject json = (JSONObject) msg.obj;
      try
      {
        // screenType is passed on so showAd lays out the first ad for the same screen kind that
        // rotation requests use.
        this.ad.showAd(this.activity, json, this.screenType);
      }
      catch (Exception e)
      {
        Log.i("exception", e.getMessage());
      }
      break;
    }
    default:
      break;
    }
  }
}
