package com.torronix.securereader.model;

/**
 * A QR content type for AI art: its shown title and the value sent to the service.
 */
public class AiImageType {
    public String title;
    public String result;

    public AiImageType(String title, String result) {
        this.title = title;
        this.result = result;
    }
}
