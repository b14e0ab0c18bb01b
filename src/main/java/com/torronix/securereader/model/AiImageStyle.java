package com.torronix.securereader.model;

/**
 * An AI art style: its picture, its shown title and the value sent to the service.
 */
public class AiImageStyle {
    private final int icon;
    private final String title;
    private final String result;

    public AiImageStyle(int icon, String title, String result) {
        this.icon = icon;
        this.title = title;
        this.result = result;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }
}
