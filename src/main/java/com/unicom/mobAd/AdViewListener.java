package com.unicom.mobAd;

import android.content.Context;

public abstract interface AdViewListener
{
  public abstract void onAdClick(Context context, int adSeq);

  public abstract void onAdClick(String adInfo);

  public abstract void onAdDismissed();

  public abstract void onAdFailed(String reason);

  public abstract void onAdReady(AdView adView);

  public abstract void onAdShow(AdView adView);

  public abstract void onAdSwitch();
}
