package com.facebook.ads;

import standin.PendingLoad;

/** Stand-in for Facebook Audience Network (ads are not rebuilt here): what its full-screen and native ads share. */
abstract class BaseAd<L extends AdListener> implements Ad {
    private final String placementId;
    private final PendingLoad load = new PendingLoad();
    L listener;

    BaseAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load.start(placementId, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError("Blank placement id")));
    }
}
