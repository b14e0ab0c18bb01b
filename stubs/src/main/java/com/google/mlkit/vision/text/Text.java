package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's Text: the recognised text as one string. */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
