/*
 * Placeholder banner that ignores setAdSize, unlike Google's AdView, where the ad size sets the
 * banner's dimensions.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.PendingLoad;
import standin.Placeholder;

/** Stand-in for Google Mobile Ads' banner (ads are not rebuilt here): a placeholder. */
public class AdView extends Placeholder {
    private final PendingLoad load = new PendingLoad();
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context, 0xFF1E8E3E, 50);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load.start(adUnitId, () -> listener.onAdLoaded(),
                () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
    }
}
