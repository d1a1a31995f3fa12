package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/** Stand-in for the StartApp SDK's native ads (ads are not rebuilt here): plain ads, always served. */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /** Delivers, later on the main thread, as many ads as the preferences ask. */
    public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            for (int i = 1; i <= preferences.adsNumber; i++) {
                Bitmap image = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                image.eraseColor(0xFFC2410C);
                nativeAds.add(new NativeAdDetails("Sample app " + i, "A stand-in native ad", image));
            }
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
