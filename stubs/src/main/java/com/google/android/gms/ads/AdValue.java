package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdValue: the paid value the ad loaders report. */
public interface AdValue {
    long getValueMicros();

    String getCurrencyCode();
}
