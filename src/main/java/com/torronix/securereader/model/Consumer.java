package com.torronix.securereader.model;

/**
 * The device report answer's payload; nothing in it is read.
 */
public class Consumer {
}
