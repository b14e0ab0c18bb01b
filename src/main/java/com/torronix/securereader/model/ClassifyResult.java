package com.torronix.securereader.model;

import java.io.Serializable;

/**
 * One classification hit. score stays a String (Gson reads the JSON number into it).
 */
public class ClassifyResult implements Serializable {
    public String name;
    public String score;
    public BaikeInfo baike_info;

    public static class BaikeInfo implements Serializable {
        public String description;
    }
}
