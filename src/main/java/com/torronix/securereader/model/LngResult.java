package com.torronix.securereader.model;

import java.util.Locale;

/**
 * An app language: the stored key, its name string, its flag mipmap and its locale.
 */
public class LngResult {
    public String key;
    public int nameRes;
    public int iconRes;
    public Locale locale;

    public LngResult(String key, int nameRes, int iconRes, Locale locale) {
        this.key = key;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.locale = locale;
    }
}
