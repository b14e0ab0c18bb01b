package com.torronix.securereader.course;

/**
 * Base of the plain screens; the same as SafeFragmentActivity.
 */
public class SafeActivity extends SafeFragmentActivity {
}
