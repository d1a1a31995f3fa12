package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK's entry point, which is not rebuilt here: setup does nothing. */
public final class FacebookSdk {
    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
