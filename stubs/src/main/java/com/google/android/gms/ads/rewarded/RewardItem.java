package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem: the app reads none of its members. */
public interface RewardItem {
}
