package com.torronix.securereader.model;

/**
 * The feedback answer's payload; nothing in it is read.
 */
public class Comment {
}
