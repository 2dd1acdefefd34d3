/*
 * Drives the WebView of an interstitial ad: when a page finishes loading, it shows the ad's dialog
 * and tells the listener the ad is ready, and any link the page navigates to is handed to
 * UrlOpener instead.
 */
package com.unicom.mobAd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InterstitialAdWebClient extends WebViewClient
{
  private InterstitialAd ad;
  private final Activity activity;

  InterstitialAdWebClient(InterstitialAd ad, Activity activity)
  {
    this.ad = ad;
    this.activity = activity;
  }

  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    Log.i("", "onPageFinished");
    if (this.ad.dialog != null)
      this.ad.dialog.show();
    if (this.ad.listener != null)
      this.ad.listener.onAdReady(this.ad);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    Log.i("", "onPageStarted");
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    new UrlOpener().open(this.activity, url);
    // Returning true stops the WebView from loading the link itself.
    return true;
  }
}
