package com.adjust.sdk;

/** Stand-in for Adjust's AdjustAttribution: the fields the app reads. */
public class AdjustAttribution {
    public String campaign, adgroup, creative;
}
