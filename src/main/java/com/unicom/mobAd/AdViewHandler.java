/*
 * Main-thread message loop for a banner ad view, driven by message codes. AdViewLoadThread sends 9
 * with the fetched ad JSON or -1 with an error text; the page bridge sends 0 to close, 1 with
 * click JSON and 2 to rotate. Code 2 fetches a new ad on a background thread that posts 3 back
 * here, and 3 resizes the WebView and loads the new ad URL. The adView fields listener, slotId,
 * showLogId and webView are shared state, and showLogId written in case 3 is used by later clicks.
 */
package com.unicom.mobAd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.unicom.mobAd.util.AdApi;
import com.unicom.mobAd.util.ApkDownloader;
import com.unicom.mobAd.util.AppUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;

class AdViewHandler extends Handler
{
  private AdView adView;
  private final Context context;
  private final String channel;

  AdViewHandler(AdView adView, Context context, String channel)
  {
    this.adView = adView;
    this.context = context;
    this.channel = channel;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case -1:
    {
      // Error text from AdViewLoadThread, shown as a long toast.
      String error = (String) msg.obj;
      Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
      break;
    }
    case 0:
      // GONE removes the view from layout as well as hiding it; the listener is told afterwards.
      this.adView.setVisibility(View.GONE);
      if (this.adView.listener != null)
        this.adView.listener.onAdDismissed();
      break;
    case 1:
      try
      {
        String tag = (String) msg.obj;
        JSONObject json = new JSONObject(tag);
        // ad_id is required; without it a JSONException jumps to the catch below and the whole
        // click is dropped, report included.
        long id = json.getLong("ad_id");
        String ckAct = "";
        // ck_act falls back to "", which matches no branch below, so then only the report and
        // listener calls happen.
        if (json.has("ck_act"))
          ckAct = json.getString("ck_act");
        AdApi.reportClick(this.context, id, "", this.adView.showLogId, ckAct);
        if (this.adView.listener != null)
        {
          // ad_seq is read only when a listener is set; if it is missing, the exception skips both
          // listener calls and the click action.
          int adSeq = json.getInt("ad_seq");
          this.adView.listener.onAdClick(tag);
          this.adView.listener.onAdClick(this.context, adSeq);
        }
        // Action codes: 1 opens a web URL, 2 downloads an APK, 3 opens an SMS draft, 4 dials
        // through the telephony service, 5 downloads an APK only when the named package is not
        // installed.
        if ("1".equals(ckAct))
        {
          String webUrl = json.getString("ck_web_url");
          new UrlOpener().open(this.context, webUrl);
          Log.e("", webUrl);
        }
        else if ("2".equals(ckAct))
        {
          String apkUrl = json.getString("ck_apk_url");
          ApkDownloader.getInstance().download(this.adView.getContext(), apkUrl);
        }
        else if ("3".equals(ckAct))
        {
          String msgReceiver = json.getString("ck_msg_receiver");
          String msgContent = json.getString("ck_msg_cnt");
          // smsto: opens a message draft to the receiver with sms_body as its text; nothing is
          // sent here.
          Uri uri = Uri.parse("smsto:" + msgReceiver);
          Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
          intent.putExtra("sms_body", msgContent);
          this.context.startActivity(intent);
        }
        else if ("4".equals(ckAct))
        {
          String telReceiver = json.getString("ck_tel_reciever");
          Method method = null;
          try
          {
            // Looked up by reflection; on failure the error is logged and method stays null, in
            // which case the invoke below throws and is caught.
            method = TelephonyManager.class.getDeclaredMethod("getITelephony");
            method.setAccessible(true);
          }
          catch (Exception e)
          {
            Log.e("exception", e.getMessage());
          }
          try
          {
            Object telephony = method.invoke(this.context.getSystemService(Context.TELEPHONY_SERVICE), (Object[]) null);
            telephony.getClass().getDeclaredMethod("dial", String.class).invoke(telephony, telReceiver);
          }
          catch (Exception e)
          {
            Log.e("exception", e.getMessage());
          }
        }
        else if ("5".equals(ckAct) && !AppUtil.isInstalled(this.adView.getContext(), json.getString("ck_app_package")))
        {
          String apkUrl = json.getString("ck_apk_url");
          ApkDownloader.getInstance().download(this.adView.getContext(), apkUrl);
        }
      }
      catch (Exception e)
      {
        Log.e("exception", e.getMessage());
      }
      break;
    case 2:
      // 轮播的情况：后台线程请求广告，结果以消息 3 交回主线程
      new Thread()
      {
        public void run()
        {
          try
          {
            // obtainMessage and sendMessage belong to this handler, so the result returns to case
            // 3 on its looper; a failed request only logs, leaving the current ad showing.
            sendMessage(obtainMessage(3, AdApi.requestAd(context, "BANNER", channel, adView.slotId)));
          }
          catch (Exception e)
          {
            Log.e("exception", String.valueOf(e.getMessage()));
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
        // Saved before loading so the click report in case 1 carries the id of the ad now shown.
        this.adView.showLogId = json.getString("show_log_id");
      }
      catch (Exception e)
      {
        Log.e("exception", e.getMessage());
        // Any missing key ends the case with the old ad and layout untouched.
        break;
      }
      // The new ad's height sets the WebView height in pixels, with width filling the parent.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      this.adView.webView.setLayoutParams(params);
      try
      {
        String url = AdApi.getAdUrl(this.context, id, this.adView.showLogId);
        this.adView.webView.loadUrl(url);
        if (this.adView.listener != null)
          this.adView.listener.onAdSwitch();
      }
      catch (Exception e)
      {
        Log.e("exception", e.getMessage());
      }
      break;
    }
    case 9:
    {
      JSONObject json = (JSONObject) msg.obj;
      try
      {
        // showAd receives the first ad JSON from AdViewLoadThread; exceptions are only logged.
        this.adView.showAd(this.context, json);
      }
      catch (Exception e)
      {
        Log.e("exception", e.getMessage());
      }
      break;
    }
    default:
      break;
    }
  }
}
