package app.scan;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import app.annotation.KeepAnnotation;
import vision.barcode.Barcode;

/**
 * Read-only view of one scan result. Every getter returning an object may return null, so callers
 * must check before use.
 */
@KeepAnnotation
public interface ScanResultData {
    @KeepAnnotation
    @Nullable
    Barcode.PhoneInfo getPhone();

    @KeepAnnotation
    @Nullable
    Rect getBoundingBox();

    /**
     * Format and display type are plain ints and have no null case.
     */
    @KeepAnnotation
    int getFormat();

    @KeepAnnotation
    int getDisplayType();

    @KeepAnnotation
    @Nullable
    String getDisplayValue();

    @KeepAnnotation
    @Nullable
    Point[] getCornerPoints();

    /**
     * Raw bytes and raw value are separate getters; either may be null on its own.
     */
    @KeepAnnotation
    @Nullable
    byte[] getRawBytes();

    @KeepAnnotation
    @Nullable
    String getRawValue();

    @KeepAnnotation
    @Nullable
    Barcode.UrlBookmark getUrl();

    @KeepAnnotation
    @Nullable
    Barcode.ContactInfo getEmail();

    @KeepAnnotation
    @Nullable
    Barcode.WiFi getGeoPoint();

    @KeepAnnotation
    @Nullable
    Barcode.EmailInfo getCalendarEvent();

    @KeepAnnotation
    @Nullable
    Barcode.DriverLicense getSms();

    @KeepAnnotation
    @Nullable
    Barcode.GeoPoint getWifi();

    @KeepAnnotation
    @Nullable
    Barcode.SmsInfo getDriverLicense();

    @KeepAnnotation
    @Nullable
    Barcode.ProductInfo getContactInfo();
}
