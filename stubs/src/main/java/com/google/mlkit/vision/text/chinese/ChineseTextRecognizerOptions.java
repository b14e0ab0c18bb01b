/*
 * Unlike ML Kit's, this Builder offers no setExecutor.
 */
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Stand-in for ML Kit's ChineseTextRecognizerOptions (tesseract: chi_sim+eng). */
public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    @Override
    public int getLanguageOption() {
        return LATIN_AND_CHINESE;
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
