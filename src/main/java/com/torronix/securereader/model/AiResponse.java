/*
 * Carries a single image_url string, the only field of this answer.
 */
package com.torronix.securereader.model;

public class AiResponse {
    public String image_url;
}
