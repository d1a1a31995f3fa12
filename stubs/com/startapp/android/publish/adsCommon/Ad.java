package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK (ads are not rebuilt here): any ad. */
public class Ad {
}
