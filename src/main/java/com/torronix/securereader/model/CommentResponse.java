/*
 * Carries an int condition code and a Comment payload, exposed through getters only.
 */
package com.torronix.securereader.model;

public class CommentResponse {
    private int condition;
    private Comment data;

    public int getCondition() {
        return condition;
    }

    public Comment getData() {
        return data;
    }
}
