package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (ads are not rebuilt here): banners are all 50dp high. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
