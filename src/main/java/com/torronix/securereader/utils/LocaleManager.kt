/*
 * Picks and applies the app's display locale from a fixed list of ten languages, each identified
 * by an uppercase key. wrapContext resolves the saved key, writes it back to PrefsStore and
 * returns a context carrying that locale. saveLanguage stores a new key and applies it to the
 * given context's resources. findLocale is the shared lookup that turns a key into a Locale. From
 * N_MR1 up, a new configuration context is built; below that, the existing resources are changed
 * in place.
 */
package com.torronix.securereader.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.torronix.securereader.R
import com.torronix.securereader.model.LngResult
import java.util.Locale

object LocaleManager {
    /**
     * Keys here are what PrefsStore stores and findLocale matches. Each locale's language is
     * compared with the system's, so a system locale of es-MX maps to key SPANISH.
     */
    var languages: ArrayList<LngResult> = arrayListOf(
        LngResult("ENGLISH", R.string.english, R.mipmap.sqr_us, Locale.ENGLISH),
        LngResult("SPANISH", R.string.spanish, R.mipmap.sqr_es, Locale("es", "", "")),
        LngResult("ARABIC", R.string.arabic, R.mipmap.sqr_sa, Locale("ar", "", "")),
        LngResult("FRENCH", R.string.french, R.mipmap.sqr_fr, Locale.FRENCH),
        LngResult("TURKEY", R.string.turkey, R.mipmap.sqr_tr, Locale("tr", "", "")),
        LngResult("PORTUGUESE", R.string.portuguese, R.mipmap.sqr_pt, Locale("pt", "", "")),
        LngResult("INDONESIAN", R.string.indonesian, R.mipmap.sqr_id, Locale("in", "", "")),
        LngResult("HINDI", R.string.hindi, R.mipmap.sqr_in, Locale("hi", "", "")),
        LngResult("ITALIAN", R.string.italian, R.mipmap.sqr_it, Locale.ITALIAN),
        LngResult("GERMAN", R.string.german, R.mipmap.sqr_de, Locale.GERMAN)
    )

    /**
     * From N up, reads the first entry of the system configuration's locale list; below N it uses
     * the JVM default locale.
     */
    fun getSystemLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Locale.getDefault()
        }
    }

    /**
     * Tries an exact key match first, then the system language, then English. For example,
     * "FRENCH" gives Locale.FRENCH; an unknown key with system pt-BR gives pt-BR; with system
     * ja-JP nothing matches, so the result is English.
     */
    fun findLocale(languageStr: String?): Locale {
        languages.forEach { lngResult ->
            if (TextUtils.equals(lngResult.key, languageStr)) {
                // `!!` throws if an entry has no locale; every entry in this list sets one.
                return lngResult.locale!!
            }
        }
        val systemLocale = getSystemLocale()
        languages.forEach { lngResult ->
            if (TextUtils.equals(lngResult.locale!!.language, systemLocale.language)) {
                // Returns the full system locale, country included, rather than the list's
                // language-only entry.
                return systemLocale
            }
        }
        return Locale.ENGLISH
    }

    /**
     * Tries the saved key, then the first entry matching the system language, then ENGLISH. The
     * result is always saved, so later reads find a key.
     */
    fun wrapContext(context: Context): Context? {
        var language: String? = PrefsStore.getInstance().getLanguage(context)
        if (language == null) {
            val systemLocale = getSystemLocale()
            for (index in languages.indices) {
                // Example: system de-AT matches GERMAN through language "de", so "GERMAN" is
                // saved.
                if (TextUtils.equals(languages[index].locale?.language, systemLocale.language)) {
                    language = languages[index].key!!
                    break
                }
            }
        }
        if (language == null) {
            language = "ENGLISH"
        }
        PrefsStore.getInstance().setLanguage(context, language)
        // N_MR1 and above gets a new context; below that, the same context comes back with its
        // resources updated.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) createLocaleContext(context, language) else wrapContextLocale(context, language)
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    fun createLocaleContext(context: Context, language: String): Context {
        val configuration: Configuration = context.resources.configuration
        val locale: Locale = findLocale(language)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    /**
     * wrapContext calls this only below N_MR1. It changes the shared resources in place.
     */
    fun wrapContextLocale(context: Context, language: String): Context {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        val locale: Locale = findLocale(language)
        // When reached from wrapContext, this branch runs only on N itself, because N_MR1 and
        // above take createLocaleContext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
        } else {
            configuration.locale = locale
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    /**
     * The key is stored as given even if it matches no entry; findLocale then resolves it to the
     * system language or English on each use.
     */
    fun saveLanguage(context: Context, language: String?) {
        PrefsStore.getInstance().setLanguage(context, language)
        applyLocale(context, language)
    }

    /**
     * Changes the context's resources in place and returns nothing. Only strings read after this
     * call use the new locale.
     */
    fun applyLocale(context: Context, language: String?) {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        val locale: Locale = findLocale(language)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
        } else {
            configuration.setLocale(locale)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
