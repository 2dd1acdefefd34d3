/*
 * Background thread that fetches one banner ad for the view's slot and channel and hands the
 * result to adView.handler: message 9 with the JSON, or on any exception message -1 with an error
 * text that the handler shows as a toast. The request stays off the main thread, and the handler
 * makes all view changes.
 */
package com.unicom.mobAd;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.unicom.mobAd.util.AdApi;

import org.json.JSONObject;

class AdViewLoadThread extends Thread
{
  private AdView adView;
  private final Context context;
  private final String channel;

  AdViewLoadThread(AdView adView, Context context, String channel)
  {
    this.adView = adView;
    this.context = context;
    this.channel = channel;
  }

  public void run()
  {
    try
    {
      JSONObject json = AdApi.requestAd(this.context, "BANNER", this.channel, this.adView.slotId);
      Message message = new Message();
      message.what = 9;
      message.obj = json;
      this.adView.handler.sendMessage(message);
    }
    catch (Exception e)
    {
      // String.valueOf keeps a null exception message from breaking the log call.
      Log.e("exception", String.valueOf(e.getMessage()));
      Message message = new Message();
      message.what = -1;
      message.obj = "获取信息内容失败！";
      this.adView.handler.sendMessage(message);
    }
  }
}
