/*
 * Pairs a backState status code with the AppsInfo ad settings in data.
 */
package com.torronix.securereader.model;

public class AppsInfoResponse {
    private int backState;
    private AppsInfo data;

    public int getBackState() {
        return backState;
    }

    public AppsInfo getData() {
        return data;
    }
}
