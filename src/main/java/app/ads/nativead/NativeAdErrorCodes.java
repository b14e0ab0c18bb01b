/*
 * Collects eleven error codes, 3001 to 3011, as String constants whose text is the number itself,
 * so callers compare them with equals rather than as ints.
 */
package app.ads.nativead;

import androidx.annotation.NonNull;

/**
 * Holds only static constants; nothing here attaches a meaning to any code.
 */
public class NativeAdErrorCodes
{
    @NonNull
    public static final String ERROR_CODE_3001 = "3001";
    @NonNull
    public static final String ERROR_CODE_3002 = "3002";
    @NonNull
    public static final String ERROR_CODE_3003 = "3003";
    @NonNull
    public static final String ERROR_CODE_3004 = "3004";
    @NonNull
    public static final String ERROR_CODE_3005 = "3005";
    @NonNull
    public static final String ERROR_CODE_3006 = "3006";
    @NonNull
    public static final String ERROR_CODE_3007 = "3007";
    @NonNull
    public static final String ERROR_CODE_3008 = "3008";
    @NonNull
    public static final String ERROR_CODE_3009 = "3009";
    @NonNull
    public static final String ERROR_CODE_3010 = "3010";
    @NonNull
    public static final String ERROR_CODE_3011 = "3011";
}
