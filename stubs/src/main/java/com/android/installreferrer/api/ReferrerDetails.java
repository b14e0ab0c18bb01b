package com.android.installreferrer.api;

/** Stand-in for Play Install Referrer's ReferrerDetails; never handed out here (no connection). */
public abstract class ReferrerDetails {
    public abstract String getInstallReferrer();
}
