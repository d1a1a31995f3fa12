package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads (ads are not rebuilt here): the type of a field that nothing sets. */
public abstract class UnifiedNativeAd {
}
