package com.facebook.ads;

/** Stand-in for Facebook Audience Network (ads are not rebuilt here): why a load failed. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
