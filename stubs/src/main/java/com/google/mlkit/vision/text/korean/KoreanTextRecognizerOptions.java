/*
 * Unlike ML Kit's, this Builder offers no setExecutor.
 */
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** Stand-in for ML Kit's KoreanTextRecognizerOptions (tesseract: kor+eng). */
public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
    @Override
    public int getLanguageOption() {
        return LATIN_AND_KOREAN;
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
