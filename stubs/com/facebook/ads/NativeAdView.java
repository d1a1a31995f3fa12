package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.Placeholder;

/** Stand-in for Facebook Audience Network's native ad view (ads are not rebuilt here): a placeholder. */
public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * The ad is ignored here, unlike the real view, which renders its content.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new Placeholder(context, 0xFF29487D, type.height);
    }
}
