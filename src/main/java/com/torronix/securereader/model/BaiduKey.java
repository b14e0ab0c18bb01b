package com.torronix.securereader.model;

/**
 * The classification service's token answer.
 */
public class BaiduKey {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
