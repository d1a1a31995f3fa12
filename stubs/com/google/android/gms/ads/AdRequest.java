package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (ads are not rebuilt here): every request is a test request. */
public class AdRequest {
    /** The failure code for a request that can't be served, such as one with a blank ad unit id. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
