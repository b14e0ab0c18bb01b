package com.torronix.securereader.model;

/**
 * One ad seat from the server's ad list: showStatus 1 means on; maxPressNum and
 * totalRepresentCount cap the seat's clicks and shows per day.
 */
public class AdInfo {
    private int adsSeat;
    private String advId;
    private int showStatus;
    private int maxPressNum;
    private int totalRepresentCount;
    private String plateType;
    private String tag;

    public int getAdsSeat() {
        return adsSeat;
    }

    public String getAdvId() {
        return advId;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getMaxPressNum() {
        return maxPressNum;
    }

    public int getTotalRepresentCount() {
        return totalRepresentCount;
    }

    public String getPlateType() {
        return plateType;
    }

    public String getTag() {
        return tag;
    }
}
