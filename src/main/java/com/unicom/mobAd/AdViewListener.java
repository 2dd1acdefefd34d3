/*
 * Callbacks for banner ad events; the AdView code here calls onAdFailed when offline and onAdShow
 * after attaching its WebView.
 */
package com.unicom.mobAd;

import android.content.Context;

public interface AdViewListener
{
  void onAdClick(Context context, int adSeq);

  void onAdClick(String adInfo);

  void onAdDismissed();

  void onAdFailed(String reason);

  void onAdReady(AdView adView);

  void onAdShow(AdView adView);

  void onAdSwitch();
}
