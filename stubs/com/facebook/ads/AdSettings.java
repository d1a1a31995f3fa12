package com.facebook.ads;

/** Stand-in for Facebook Audience Network (ads are not rebuilt here): every ad is a test ad. */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
