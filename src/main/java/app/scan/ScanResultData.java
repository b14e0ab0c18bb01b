/*
 * Defines a read-only view of one barcode result. It covers the barcode's place in the image as a
 * bounding box and corner points, its raw and display values, its numeric format and value type,
 * and typed details such as phone, URL, email, Wi-Fi or contact data. Every member carries
 * KeepAnnotation. Every getter except format and value type may return null.
 */
package app.scan;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import keep.KeepAnnotation;
import vision.barcode.Barcode;

@KeepAnnotation
public interface ScanResultData {
    @KeepAnnotation
    @Nullable
    Barcode.PhoneInfo getPhone();

    @KeepAnnotation
    @Nullable
    Rect getBoundingBox();

    /**
     * Format and value type are plain ints and have no null case.
     */
    @KeepAnnotation
    int getFormat();

    @KeepAnnotation
    int getValueType();

    @KeepAnnotation
    @Nullable
    String getDisplayValue();

    @KeepAnnotation
    @Nullable
    Point[] getCornerPoints();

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
    Barcode.EmailInfo getEmail();

    @KeepAnnotation
    @Nullable
    Barcode.GeoPoint getGeoPoint();

    @KeepAnnotation
    @Nullable
    Barcode.ProductInfo getProductInfo();

    @KeepAnnotation
    @Nullable
    Barcode.SmsInfo getSms();

    @KeepAnnotation
    @Nullable
    Barcode.WiFi getWifi();

    @KeepAnnotation
    @Nullable
    Barcode.DriverLicense getDriverLicense();

    @KeepAnnotation
    @Nullable
    Barcode.ContactInfo getContactInfo();
}
