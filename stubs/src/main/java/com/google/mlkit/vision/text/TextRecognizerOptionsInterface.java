package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's TextRecognizerOptionsInterface: each option names the script it reads. */
public interface TextRecognizerOptionsInterface {
    int LATIN = 1;
    int LATIN_AND_CHINESE = 2;
    int LATIN_AND_DEVANAGARI = 3;
    int LATIN_AND_JAPANESE = 4;
    int LATIN_AND_KOREAN = 5;

    int getLanguageOption();
}
