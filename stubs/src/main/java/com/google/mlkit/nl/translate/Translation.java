package com.google.mlkit.nl.translate;

/** Stand-in for ML Kit's Translation: hands out the stand-in Translator. */
public class Translation {
    public static Translator getClient(TranslatorOptions options) {
        return new Translator();
    }
}
