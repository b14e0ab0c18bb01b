package com.torronix.securereader.model;

/**
 * An AI art prompt: its shown title, the prompt sent to the service and a sample picture.
 */
public class AiImagePrompt {
    public String title;
    public String result;
    public int image;

    public AiImagePrompt(String title, String result, int image) {
        this.title = title;
        this.result = result;
        this.image = image;
    }
}
