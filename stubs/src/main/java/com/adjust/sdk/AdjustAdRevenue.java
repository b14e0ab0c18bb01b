package com.adjust.sdk;

/** Stand-in for Adjust's AdjustAdRevenue: the setters the app calls keep nothing (nothing is sent). */
public class AdjustAdRevenue {
    public AdjustAdRevenue(String source) {
    }

    public void setRevenue(Double revenue, String currency) {
    }

    public void setAdRevenueUnit(String unit) {
    }

    public void setAdRevenuePlacement(String placement) {
    }

    public void setAdRevenueNetwork(String network) {
    }
}
