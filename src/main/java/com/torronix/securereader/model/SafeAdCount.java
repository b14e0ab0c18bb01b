package com.torronix.securereader.model;

/**
 * One seat's clicks and shows on the day key (yyyyMMdd), stored as JSON in the prefs.
 */
public class SafeAdCount {
    private String key;
    private int clickNum;
    private int showNum;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }
}
