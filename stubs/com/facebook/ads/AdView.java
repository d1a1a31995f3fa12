/*
 * Draws a coloured box where the real banner would fetch and show an ad.
 */
package com.facebook.ads;

import android.content.Context;

import standin.PendingLoad;
import standin.Placeholder;

/** Stand-in for Facebook Audience Network's banner (ads are not rebuilt here): a placeholder. */
public class AdView extends Placeholder implements Ad {
    private final String placementId;
    private final PendingLoad load = new PendingLoad();
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, 0xFF3B5998, adSize.height);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load.start(placementId, () -> listener.onAdLoaded(this),
                () -> listener.onError(this, new AdError("Blank placement id")));
    }
}
