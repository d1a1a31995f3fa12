package com.facebook.ads;

/** Stand-in for Facebook Audience Network (ads are not rebuilt here): any ad. */
public interface Ad {
    String getPlacementId();
}
