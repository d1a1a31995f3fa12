package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/** Stand-in for the StartApp SDK's interstitial (ads are not rebuilt here): no ad screen shows. */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /** Reports, later on the main thread, that the ad was displayed and then hidden. */
    public void showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
    }
}
