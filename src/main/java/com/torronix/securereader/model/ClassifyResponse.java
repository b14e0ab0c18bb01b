/*
 * Holds the ClassifyResult hits of one classification answer in result.
 */
package com.torronix.securereader.model;

import java.util.List;

public class ClassifyResponse {
    private List<ClassifyResult> result;

    public List<ClassifyResult> getResult() {
        return result;
    }
}
