package com.adjust.sdk;

/** Stand-in for the Adjust SDK (v4 API): no attribution here, and revenue is not sent. */
public class Adjust {
    public static AdjustAttribution getAttribution() {
        return null;
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }
}
