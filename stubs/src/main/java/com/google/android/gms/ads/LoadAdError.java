package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: every load here ends in a "no fill" error. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
