/*
 * Unlike ML Kit's, this Builder offers no setExecutor.
 */
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Stand-in for ML Kit's DevanagariTextRecognizerOptions (tesseract: hin+eng). */
public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    @Override
    public int getLanguageOption() {
        return LATIN_AND_DEVANAGARI;
    }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
