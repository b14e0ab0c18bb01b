/*
 * Holds ad request parameters plus a nullable native options parcel. The parcel is kept as given
 * and converted into NativeAdOptions each time getNativeAdOptions is called.
 */
package lanmelia;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbdz;

import annotations.SafeOpenAd;
import app.ads.nativead.NativeAdOptions;

@SafeOpenAd
public class NativeAdRequestConfiguration extends AdRequestParams {
    @Nullable public final zzbdz nativeAdOptionsParcel;

    public NativeAdRequestConfiguration(
            Context context,
            String adUnitId,
            Bundle requestExtras,
            Bundle mediationExtras,
            boolean testMode,
            @Nullable Location location,
            int orientation,
            int requestedCount,
            @Nullable String customTargeting,
            String requestAgent,
            @Nullable zzbdz nativeAdOptionsParcel) {
        super(context, adUnitId, requestExtras, mediationExtras, testMode,
              location, orientation, requestedCount, customTargeting, requestAgent);
        this.nativeAdOptionsParcel = nativeAdOptionsParcel;
    }

    @NonNull
    public NativeAdOptions getNativeAdOptions() {
        // The conversion runs on every call with the field as stored, which may be null. No result
        // is cached, yet the return value is declared @NonNull.
        return zzbdz.bbbbR(nativeAdOptionsParcel);
    }
}
