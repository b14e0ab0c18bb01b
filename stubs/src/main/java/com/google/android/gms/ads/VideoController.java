package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoController, the type app.ads.nativead.NativeAd names; nothing calls into it. */
public interface VideoController {
}
