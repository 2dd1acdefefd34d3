/*
 * Web client for the banner WebView: it tells the listener the ad is ready each time a page
 * finishes, and sends every link the page follows to UrlOpener instead of loading it in place.
 */
package com.unicom.mobAd;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdViewWebClient extends WebViewClient
{
  private AdView adView;
  private final Context context;

  AdViewWebClient(AdView adView, Context context)
  {
    this.adView = adView;
    this.context = context;
  }

  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    Log.i("", "onPageFinished");
    // Fires on every finished page, so a rotation that loads a new URL reports ready again.
    if (this.adView.listener != null)
      this.adView.listener.onAdReady(this.adView);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    Log.i("", "onPageStarted");
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Returning true stops the WebView from loading url itself; UrlOpener opens it against the
    // context.
    new UrlOpener().open(this.context, url);
    return true;
  }
}
