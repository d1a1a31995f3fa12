package com.facebook.ads;

/** Stand-in for Facebook Audience Network (ads are not rebuilt here): a load's answer. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
