/*
 * Unlike ML Kit's, this Builder offers no setExecutor.
 */
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Stand-in for ML Kit's JapaneseTextRecognizerOptions (tesseract: jpn+eng). */
public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    @Override
    public int getLanguageOption() {
        return LATIN_AND_JAPANESE;
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
