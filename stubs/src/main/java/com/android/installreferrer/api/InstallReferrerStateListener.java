package com.android.installreferrer.api;

/** Stand-in for Play Install Referrer's InstallReferrerStateListener. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
