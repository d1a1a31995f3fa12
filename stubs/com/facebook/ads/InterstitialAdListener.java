package com.facebook.ads;

/** Stand-in for Facebook Audience Network (ads are not rebuilt here). */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
