/*
 * Callbacks for interstitial ad events; InterstitialAd here calls only onAdFailed, when no
 * connected network is found.
 */
package com.unicom.mobAd;

import android.content.Context;

public interface InterstitialAdListener
{
  void onAdClick(Context context, int adSeq);

  void onAdClick(String adInfo);

  void onAdDismissed();

  void onAdFailed(String reason);

  void onAdReady(InterstitialAd interstitialAd);

  void onAdShow(InterstitialAd interstitialAd);

  void onAdSwitch();
}
