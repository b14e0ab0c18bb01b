package com.torronix.securereader.model;

/**
 * App-wide ad settings: the native ad refresh time in seconds and the daily click and show caps.
 */
public class AppsInfo {
    private int placardReinvigorateTime;
    private int userQuotidianGreatestAdsSlapFigure;
    private int userDailyLargestAdsExpressData;

    public int getPlacardReinvigorateTime() {
        return placardReinvigorateTime;
    }

    public int getUserQuotidianGreatestAdsSlapFigure() {
        return userQuotidianGreatestAdsSlapFigure;
    }

    public int getUserDailyLargestAdsExpressData() {
        return userDailyLargestAdsExpressData;
    }
}
