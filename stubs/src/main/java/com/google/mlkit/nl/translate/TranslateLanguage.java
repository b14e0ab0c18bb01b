/*
 * Holds only eleven of the many codes ML Kit defines.
 */
package com.google.mlkit.nl.translate;

/** Stand-in for ML Kit's TranslateLanguage: the language codes the app uses. */
public final class TranslateLanguage {
    public static final String ARABIC = "ar";
    public static final String CHINESE = "zh";
    public static final String ENGLISH = "en";
    public static final String FRENCH = "fr";
    public static final String GERMAN = "de";
    public static final String HINDI = "hi";
    public static final String INDONESIAN = "id";
    public static final String ITALIAN = "it";
    public static final String PORTUGUESE = "pt";
    public static final String SPANISH = "es";
    public static final String TURKISH = "tr";
}
