/*
 * Carries an int ship code and a Consumer payload, exposed through getters only.
 */
package com.torronix.securereader.model;

public class ConsumerResponse {
    private int ship;
    private Consumer detail;

    public int getShip() {
        return ship;
    }

    public Consumer getDetail() {
        return detail;
    }
}
