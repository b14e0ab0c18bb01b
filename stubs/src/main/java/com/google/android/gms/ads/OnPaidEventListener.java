package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' OnPaidEventListener; the paid value is the app's one revenue type. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
