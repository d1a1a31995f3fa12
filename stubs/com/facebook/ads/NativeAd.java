package com.facebook.ads;

import android.content.Context;

import standin.PendingLoad;

/** Stand-in for Facebook Audience Network's native ad (ads are not rebuilt here). */
public class NativeAd implements Ad {
    private final String placementId;
    private final PendingLoad load = new PendingLoad();
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load.start(placementId, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError("Blank placement id")));
    }
}
