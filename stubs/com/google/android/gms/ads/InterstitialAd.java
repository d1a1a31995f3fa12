package com.google.android.gms.ads;

import android.content.Context;

import standin.PendingLoad;

/**
 * Stand-in for Google Mobile Ads' interstitial (ads are not rebuilt here): show reports it opened,
 * then closed, with no ad screen.
 */
public class InterstitialAd {
    private final PendingLoad load = new PendingLoad();
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load.start(adUnitId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Never clears loaded, though a real interstitial shows only once.
     */
    public void show() {
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
