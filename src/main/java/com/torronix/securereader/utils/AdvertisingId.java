package com.torronix.securereader.utils;

public class AdvertisingId {

    /**
     * The Google advertising id. No ad id service is reachable here, so it is empty.
     */
    public static String get() {
        return "";
    }
}
