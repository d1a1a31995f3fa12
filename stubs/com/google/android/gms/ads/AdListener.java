package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (ads are not rebuilt here): a load's and a show's answers. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
