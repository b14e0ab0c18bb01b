/*
 * Declares methods implemented in native code from the securereader library, which the static
 * block loads when the class is first initialized. SecureReaderApi calls them for the app id, base
 * URL, signed request headers and response decryption key.
 */
package com.torronix.securereader.utils;

import android.content.Context;

public class SafeNdk {
    static {
        System.loadLibrary("securereader");
    }

    public static native String stringFromJNI();

    public static native String appId(boolean debug);

    public static native String appUrl(boolean debug);

    public static native String pkVersion(Context context);

    public static native String pkName(Context context);

    public static native String pkAuth(Context context, boolean debug, String time);

    public static native String keyFlag();

    public static native String appKey(boolean debug);

    public static native String enJson(String editable);
}
