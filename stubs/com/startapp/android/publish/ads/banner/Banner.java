package com.startapp.android.publish.ads.banner;

import android.content.Context;

import standin.Placeholder;

/** Stand-in for the StartApp SDK's banner (ads are not rebuilt here): a placeholder. */
public class Banner extends Placeholder {
    public Banner(Context context) {
        super(context, 0xFFC2410C, 50);
    }
}
