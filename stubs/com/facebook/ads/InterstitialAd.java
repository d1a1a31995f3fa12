package com.facebook.ads;

import android.content.Context;

import standin.PendingLoad;

/**
 * Stand-in for Facebook Audience Network's interstitial (ads are not rebuilt here): show reports
 * it displayed, then dismissed, with no ad screen.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private final PendingLoad load = new PendingLoad();
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load.start(placementId, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError("Blank placement id")));
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
