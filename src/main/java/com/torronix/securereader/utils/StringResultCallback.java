package com.torronix.securereader.utils;

/**
 * Reports either a string result or a failure without any details.
 */
public interface StringResultCallback {

    void onSuccess(String result);

    void onFailure();
}
