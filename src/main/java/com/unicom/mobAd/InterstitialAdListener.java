package com.unicom.mobAd;

import android.content.Context;

public abstract interface InterstitialAdListener
{
  public abstract void onAdClick(Context context, int adSeq);

  public abstract void onAdClick(String adInfo);

  public abstract void onAdDismissed();

  public abstract void onAdFailed(String reason);

  public abstract void onAdReady(InterstitialAd interstitialAd);

  public abstract void onAdShow(InterstitialAd interstitialAd);

  public abstract void onAdSwitch();
}
