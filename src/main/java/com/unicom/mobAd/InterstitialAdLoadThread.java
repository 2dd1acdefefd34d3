/*
 * Fetches one interstitial ad off the UI thread and reports back only through the ad's handler. A
 * reply whose flag is "1" is sent as message 9 carrying the JSON; every other outcome is sent as
 * message -1 carrying a text.
 */
package com.unicom.mobAd;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.unicom.mobAd.util.AdApi;

import org.json.JSONObject;

class InterstitialAdLoadThread extends Thread
{
  private InterstitialAd ad;
  private final Activity activity;
  private final String screenType;
  private final String channel;

  InterstitialAdLoadThread(InterstitialAd ad, Activity activity, String screenType, String channel)
  {
    this.ad = ad;
    this.activity = activity;
    this.screenType = screenType;
    this.channel = channel;
  }

  public void run()
  {
    try
    {
      // This is a blocking network call. Any exception here ends in the catch below, as does a
      // missing "flag" key, because getString throws JSONException.
      JSONObject json = AdApi.requestAd(this.activity, this.screenType, this.channel, this.ad.slotId);
      if (json.getString("flag").equals("1"))
      {
        Message message = new Message();
        message.what = 9;
        message.obj = json;
        this.ad.handler.sendMessage(message);
        return;
      }
      Message message = new Message();
      message.what = -1;
      message.obj = "没有找到匹配的广告内容！";
      this.ad.handler.sendMessage(message);
    }
    catch (Exception e)
    {
      Log.i("exception", String.valueOf(e.getMessage()));
      Message message = new Message();
      message.what = -1;
      message.obj = "获取信息内容失败！";
      this.ad.handler.sendMessage(message);
    }
  }
}
