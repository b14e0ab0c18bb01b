package com.google.mlkit.nl.translate;

/** Stand-in for ML Kit's TranslatorOptions: the language pair (the stand-in translator keeps the text as given). */
public class TranslatorOptions {
    public static class Builder {
        public Builder setSourceLanguage(String sourceLanguage) {
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions();
        }
    }
}
