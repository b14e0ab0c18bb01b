package com.torronix.securereader.model;

/**
 * A QR template: its picture and its place in the template list.
 */
public class TemplateBody {
    private final int res;
    private final int position;

    public TemplateBody(int res, int position) {
        this.res = res;
        this.position = position;
    }

    public int getRes() {
        return res;
    }

    public int getPosition() {
        return position;
    }
}
