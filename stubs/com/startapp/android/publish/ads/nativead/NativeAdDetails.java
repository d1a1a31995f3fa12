package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the StartApp SDK (ads are not rebuilt here): one plain native ad. */
public class NativeAdDetails {
    private final String title, description;
    private final Bitmap imageBitmap;

    NativeAdDetails(String title, String description, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.imageBitmap = imageBitmap;
    }

    /**
     * Empty here; the real SDK reports an impression.
     */
    public void sendImpression(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
