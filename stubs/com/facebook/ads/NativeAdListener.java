package com.facebook.ads;

/** Stand-in for Facebook Audience Network (ads are not rebuilt here). */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
