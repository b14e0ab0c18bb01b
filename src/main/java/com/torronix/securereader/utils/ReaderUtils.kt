/*
 * Collects stateless helpers in one companion object: device identity and locale lookups,
 * dp-to-pixel conversion, localized labels that classify scanned text, icons for those labels,
 * styled help text, and ML Kit translation. The label getters feed getLabelForLink, and
 * getIconForTag matches its result against the same getters, so the two must keep the same label
 * set. Translation always goes from Chinese to a target chosen from the stored app language.
 * downloadLanguageModels can fetch models ahead of time that translateToLocale would otherwise
 * download on demand. Logging depends on one shared flag, written by setLogFlag and read by
 * logDebug and logInfo.
 */
package com.torronix.securereader.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.torronix.securereader.R
import com.torronix.securereader.course.MyAppProcess
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The class holds no instance state, and every member lives in the companion object, so callers
 * use ReaderUtils.name() directly.
 */
class ReaderUtils {
    companion object {
        /**
         * Starts false, so logDebug and logInfo print nothing until setLogFlag(true) is called;
         * the value is shared by every caller in the process.
         */
        private var logEnabled = false
        fun isLogEnabled() = logEnabled

        @SuppressLint("HardwareIds")
        fun getAndroidId(): String {
            // Reads the secure Android ID through the content resolver of MyAppProcess.appContext;
            // the HardwareIds lint warning is suppressed on this method.
            return Settings.Secure.getString(
                MyAppProcess.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        fun setLogFlag(flag: Boolean) {
            logEnabled = flag
        }

        fun dpToPx(dp: Float): Int {
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px, where plain truncation would give
            // 27.
            return (dp * MyAppProcess.appContext.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun getSafeDeviceId(): String? {
            // Joins the Android ID, Build.SERIAL and Build.TIME in that order with no separator
            // and returns whatever SafeNdk.enJson gives for that string, null included; changing
            // the order or the fields changes every value produced.
            return SafeNdk.enJson(
                "" +
                        getAndroidId() +
                        Build.SERIAL +
                        Build.TIME
            )
        }

        fun isNotComposeActivity(activity: Activity): Boolean {
            // localClassName is the class name relative to the app package, so this returns false
            // only when the name has a ".composes." segment, e.g. "ui.composes.ScanActivity", and
            // true otherwise.
            return !activity.localClassName.contains(".composes.")
        }

        fun getDeviceLanguage(): String {
            // From API 24 the configuration holds a locale list whose first entry is the primary
            // locale; older versions read the single locale field, and both give a language code
            // such as "en".
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                MyAppProcess.appContext.resources.configuration.locales[0].language
            } else MyAppProcess.appContext.resources.configuration.locale.language
        }

        fun getSimCountry(): String? {
            // Both branches below assign this variable, so the empty start value is never
            // returned.
            var simCountry = ""
            val manager = MyAppProcess.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Fall back to the locale's country when no SIM country is available
            if (manager.simCountryIso != null && manager.simCountryIso
                    .isNotEmpty()
            ) simCountry = manager.simCountryIso else {
                // Uses the same API-level split as getDeviceLanguage, but takes the country
                // instead of the language.
                simCountry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MyAppProcess.appContext.resources.configuration.locales[0].country
                } else {
                    MyAppProcess.appContext.resources.configuration.locale.country
                }
            }
            // Upper-casing makes SIM and locale results look alike, e.g. "us" becomes "US"; the
            // function never actually returns null despite its nullable type.
            return simCountry.uppercase(Locale.getDefault())
        }

        /**
         * Getters that append ":" also serve as field prefixes that getLabelForLink looks for
         * followed by a space, e.g. "Name: "; getters without a colon return the tag itself.
         */
        fun getNameLabel(context: Context): String = context.getString(R.string.name) + ":"

        fun getYoutubeLabel(context: Context): String = context.getString(R.string.youtube)

        fun getEmailLabel(context: Context): String = context.getString(R.string.email) + ":"

        fun getTextLabel(context: Context): String = context.getString(R.string.text)

        fun getTwitterLabel(context: Context): String = context.getString(R.string.twitter)

        fun getContactsLabel(context: Context): String = context.getString(R.string.contacts)

        fun getCityLabel(context: Context): String = context.getString(R.string.city) + ":"

        fun getFacebookLabel(context: Context): String = context.getString(R.string.facebook)

        fun getInstagramLabel(context: Context): String = context.getString(R.string.instagram)

        fun getStreetLabel(context: Context): String = context.getString(R.string.street) + ":"

        fun getUrlLabel(context: Context): String = context.getString(R.string.url)

        fun getPhoneLabel(context: Context): String = context.getString(R.string.phone) + ":"

        fun getMessageLabel(context: Context): String = context.getString(R.string.message) + ":"

        fun getAddressLabel(context: Context): String = context.getString(R.string.address)

        /**
         * Uses the same resource as getMessageLabel but without the colon; this plain form is the
         * tag that getIconForTag maps to the message icon.
         */
        fun getMessageTypeLabel(context: Context): String = context.getString(R.string.message)

        fun getPostalCodeLabel(context: Context): String =
            context.getString(R.string.postal_code) + ":"

        fun getLabelForLink(context: Context, result: String?): String {
            return when {
                result == null -> getTextLabel(context)
                result.contains("https://www.facebook.com") -> getFacebookLabel(context)
                result.contains("https://www.instagram.com") -> getInstagramLabel(context)
                result.contains("https://www.twitter.com") -> getTwitterLabel(context)
                result.contains("https://www.youtube.com") -> getYoutubeLabel(context)
                result.contains(
                    "${getCityLabel(context)} "
                ) && result.contains(
                    "${getStreetLabel(context)} "
                ) && result.contains("${getPostalCodeLabel(context)} ") -> getAddressLabel(
                    context
                )
                result.contains(
                    "${getNameLabel(context)} "
                ) && result.contains(
                    "${getPhoneLabel(context)} "
                ) && result.contains(
                    "${getEmailLabel(context)} "
                ) -> getContactsLabel(context)
                result.contains(
                    "${getPhoneLabel(context)} "
                ) && result.contains(
                    "${getMessageLabel(context)} "
                ) -> getMessageTypeLabel(context)
                result.contains("http://") || result.contains("https://") -> getUrlLabel(context)
                else -> getTextLabel(context)
            }
        }

        /**
         * Compares the tag with the current locale's label strings. A tag made under another
         * language, the text label, or null all fall through to the txt icon. If two labels ever
         * had the same string, the earlier branch would win.
         */
        fun getIconForTag(context: Context, tag: String?): Int {
            return when (tag) {
                getUrlLabel(context) -> R.mipmap.url
                getAddressLabel(context) -> R.mipmap.loca
                getContactsLabel(context) -> R.mipmap.contacts
                getMessageTypeLabel(context) -> R.mipmap.message
                getInstagramLabel(context) -> R.mipmap.instagram
                getFacebookLabel(context) -> R.mipmap.facebook
                getTwitterLabel(context) -> R.mipmap.twitter
                getYoutubeLabel(context) -> R.mipmap.youtube
                else -> R.mipmap.txt
            }
        }

        fun openPlayStore(context: Context) {
            // Returns quietly when there is no package name.
            val appPackageName = context.packageName ?: return
            try {
                val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
                // The first attempt targets the Play Store package directly;
                // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
                var intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(uri)
                ).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                )
                // resolveActivity returns null when no installed app handles the intent, so
                // checking first avoids ActivityNotFoundException from startActivity.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    // The fallback drops setPackage, so any app that handles the web URL, such as
                    // a browser, can open it.
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uri)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    if (intent.resolveActivity(context.packageManager) == null) {
                        // This message is hard-coded in English rather than taken from a string
                        // resource.
                        Toast.makeText(
                            context, "You don't have an app market installed, not even a browser!",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        context.startActivity(intent)
                    }
                }
            } catch (exception: Exception) {
                // Any exception is printed and swallowed, so the caller gets no sign that nothing
                // opened.
                exception.printStackTrace()
            }
        }

        fun buildErrorDescriptionText(context: Context): SpannableStringBuilder {
            // Appends nine string resources in order: the even-numbered pieces 2, 4, 6 and 8 are
            // bold and the odd-numbered ones are plain. Each bold span covers only its own piece,
            // from 0 to that SpannableString's length, and is kept when the piece is appended to
            // the builder.
            return SpannableStringBuilder().apply {
                append(SpannableString(context.getString(R.string.description_error_1)))
                append(SpannableString(context.getString(R.string.description_error_2)).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                append(SpannableString(context.getString(R.string.description_error_3)))
                append(SpannableString(context.getString(R.string.description_error_4)).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                append(SpannableString(context.getString(R.string.description_error_5)))
                append(SpannableString(context.getString(R.string.description_error_6)).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                append(SpannableString(context.getString(R.string.description_error_7)))
                append(SpannableString(context.getString(R.string.description_error_8)).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
                append(SpannableString(context.getString(R.string.description_error_9)))
            }
        }

        fun buildSatisfiedQrText(context: Context): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                // A single piece is colored #333333 across its whole length.
                append(SpannableString(context.getString(R.string.satisfied_qr_style)).apply {
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#333333")),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    })
            }
        }

        fun getMipmapId(context: Context, name: String): Int {
            // Looks up a mipmap by name at runtime; getIdentifier returns 0 when no such resource
            // exists.
            return context.resources.getIdentifier(name, "mipmap", context.packageName)
        }

        fun downloadLanguageModels(context: Context) {
            // Downloads are only started, never awaited, and the empty listeners ignore both
            // success and failure. The method therefore returns before any model is present and
            // reports no result.
            val modelManager: RemoteModelManager = RemoteModelManager.getInstance()
            // The Chinese model is always requested, because translateToLocale always uses Chinese
            // as its source language.
            val chineseModel = TranslateRemoteModel.Builder(
                TranslateLanguage.CHINESE
            ).build()
            val conditions = DownloadConditions.Builder().build()
            modelManager.download(chineseModel, conditions).addOnSuccessListener {
            }.addOnFailureListener {
            }
            // Also fetch the model for the language chosen in the app settings
            when (PrefsStore.getInstance().getLanguage(context)) {
                "English" -> {
                    val englishModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.ENGLISH
                    ).build()
                    // Only this branch declares its own default conditions, which shadow the equal
                    // outer value; the other branches reuse the outer one.
                    val conditions = DownloadConditions.Builder().build()
                    modelManager.download(englishModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "HINDI" -> {
                    val hindiModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.HINDI
                    ).build()
                    modelManager.download(hindiModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "TURKEY" -> {
                    val turkishModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.TURKISH
                    ).build()
                    modelManager.download(turkishModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "ITALIAN" -> {
                    val italianModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.ITALIAN
                    ).build()
                    modelManager.download(italianModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "ARABIC" -> {
                    val arabicModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.ARABIC
                    ).build()
                    modelManager.download(arabicModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "FRENCH" -> {
                    val frenchModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.FRENCH
                    ).build()
                    modelManager.download(frenchModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "GERMAN" -> {
                    val germanModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.GERMAN
                    ).build()
                    modelManager.download(germanModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "INDONESIAN" -> {
                    val indonesianModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.INDONESIAN
                    ).build()
                    modelManager.download(indonesianModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "SPANISH" -> {
                    val spanishModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.SPANISH
                    ).build()
                    modelManager.download(spanishModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                "PORTUGUESE" -> {
                    val portugueseModel = TranslateRemoteModel.Builder(
                        TranslateLanguage.PORTUGUESE
                    ).build()
                    modelManager.download(portugueseModel, conditions).addOnSuccessListener {
                    }.addOnFailureListener {
                    }
                }
                else -> {

                }
            }
        }

        /**
         * Null or empty input calls onFailure at once without touching ML Kit. Otherwise it makes
         * a Chinese-to-target translator, makes sure the model is present, then translates. Each
         * path ends in exactly one onSuccess or onFailure call, and the translator is closed on
         * every path.
         */
        fun translateToLocale(context: Context, input: String?, listener: StringResultCallback) {
            if (input?.isNotEmpty() == true) {
                val language = PrefsStore.getInstance().getLanguage(context)
                // Map the stored app language to a translation target, English by default
                val targetLang = when (language) {
                    "GERMAN" -> {
                        TranslateLanguage.GERMAN
                    }
                    "FRENCH" -> {
                        TranslateLanguage.FRENCH
                    }
                    "ARABIC" -> {
                        TranslateLanguage.ARABIC
                    }
                    "PORTUGUESE" -> {
                        TranslateLanguage.PORTUGUESE
                    }
                    "INDONESIAN" -> {
                        TranslateLanguage.INDONESIAN
                    }
                    "HINDI" -> {
                        TranslateLanguage.HINDI
                    }
                    "SPANISH" -> {
                        TranslateLanguage.SPANISH
                    }
                    "ITALIAN" -> {
                        TranslateLanguage.ITALIAN
                    }
                    "TURKEY" -> {
                        TranslateLanguage.TURKISH
                    }
                    else -> {
                        TranslateLanguage.ENGLISH
                    }
                }
                val options = TranslatorOptions.Builder()
                    .setSourceLanguage(TranslateLanguage.CHINESE)
                    .setTargetLanguage(targetLang)
                    .build()
                // A new client is made on each call, so each call must release its own client
                // through close.
                val translator = Translation.getClient(options)
                val conditions = DownloadConditions.Builder().build()
                // Default DownloadConditions set no Wi-Fi or charging requirement, so a missing
                // model may be fetched over any network before translation starts.
                translator.downloadModelIfNeeded(conditions).addOnSuccessListener {
                    // The complete listener runs after either the success or the failure listener,
                    // so the translator closes only after the result has been reported.
                    translator.translate(input).addOnSuccessListener { translated ->
                        listener.onSuccess(translated)
                    }.addOnFailureListener {
                        listener.onFailure()
                    }.addOnCompleteListener { translator.close() }
                }.addOnFailureListener {
                    // On download failure the translate step never runs, so the translator is
                    // closed here before the failure is reported.
                    translator.close()
                    listener.onFailure()
                }
            } else {
                listener.onFailure()
            }
        }

        fun logDebug(message: String) {
            // Both log helpers use the tag "safe_log" and drop the message while the flag is
            // false.
            if (isLogEnabled()) Log.d("safe_log", message)
        }

        fun logInfo(message: String) {
            if (isLogEnabled()) Log.i("safe_log", message)
        }

        /**
         * Returns an empty string on any failure, such as bad Base64, a wrong key length or bad
         * padding, and never null despite the nullable type. The key's bytes must also form a
         * valid 16-byte CBC IV, so only 16-byte keys work: "0123456789abcdef" gives AES-128, while
         * a 32-byte key fails when the IV is set.
         */
        fun decryptAes(key: String, text: String): String? {
            return try {
                // The key bytes also serve as the IV
                val sKeySpec = SecretKeySpec(key.toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE, sKeySpec,
                    IvParameterSpec(key.toByteArray())
                )
                // The text is Base64-decoded with DEFAULT flags, which accept line breaks. doFinal
                // then decrypts it and strips the PKCS5 padding, and the bytes are read as UTF-8.
                String(cipher.doFinal(Base64.decode(text.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
