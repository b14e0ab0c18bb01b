/*
 * Holds one ad-list answer: a backState status code and the AdInfo seats under news.
 */
package com.torronix.securereader.model;

import java.util.List;

public class AdResponse {
    private int backState;
    private List<AdInfo> news;

    public int getBackState() {
        return backState;
    }

    public List<AdInfo> getNews() {
        return news;
    }
}
