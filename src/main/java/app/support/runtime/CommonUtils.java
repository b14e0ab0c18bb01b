/*
 * Static helpers that read the app's version code from the package manager and turn a Locale into
 * a hyphen-joined language tag, logging through a shared LogSink when the package lookup fails.
 */
package app.support.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

import annotation.KeepAnnotation;
import connection.client.LogSink;
import platform.ApiLevel;

/** Common utilities. */
@KeepAnnotation
public class CommonUtils {
  public static final LogSink logger = new LogSink("CommonUtils", "");

  /** Returns the version code of the current app, or an empty string if it cannot be read. */
  @KeepAnnotation
  @NonNull
  public static String getAppVersion(@NonNull Context context) {
    String appVersion;
    try {
      appVersion =
          String.valueOf(
              context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown package name yields an empty string rather than an exception, so callers must
      // handle an empty version.
      appVersion = "";
      logger.error("CommonUtils", "Exception thrown when trying to get app version ".concat(e.toString()));
    }
    return appVersion;
  }

  /** Returns a BCP 47 language tag for the locale. */
  @KeepAnnotation
  @NonNull
  public static String getLocaleTag(@NonNull Locale locale) {
    if (ApiLevel.supportsLanguageTags()) {
      return locale.toLanguageTag();
    }
    else {
      // The fallback joins only the non-empty parts with hyphens: language en, country US and
      // variant POSIX give en-US-POSIX, and with no country it gives en-POSIX.
      StringBuilder stringBuilder = new StringBuilder(locale.getLanguage());
      if (!TextUtils.isEmpty(locale.getCountry())) {
        stringBuilder.append("-").append(locale.getCountry());
      }
      if (!TextUtils.isEmpty(locale.getVariant())) {
        stringBuilder.append("-").append(locale.getVariant());
      }
      return stringBuilder.toString();
    }
  }
}
