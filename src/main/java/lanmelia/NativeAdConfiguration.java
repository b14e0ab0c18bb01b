/*
 * Holds the ad request parameters for a native load plus a NativeConfigurationListener. The
 * listener is kept in a public final field and returned by getListener.
 */
package lanmelia;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.NativeConfigurationListener;
import annotations.SafeOpenAd;

@SafeOpenAd
public class NativeAdConfiguration extends AdRequestParams {
    public final NativeConfigurationListener listener;

    public NativeAdConfiguration(
            @NonNull Context context,
            @NonNull String adUnitId,
            @NonNull Bundle requestExtras,
            @NonNull Bundle mediationExtras,
            boolean testMode,
            @Nullable Location location,
            int orientation,
            int requestedCount,
            @NonNull String customTargeting,
            @NonNull NativeConfigurationListener listener,
            @NonNull String requestAgent) {
        super(context, adUnitId, requestExtras, mediationExtras,
              testMode, location, orientation, requestedCount, customTargeting, requestAgent);
        // The listener is assigned after super returns because Java requires the superclass
        // constructor call to come first.
        this.listener = listener;
    }

    @NonNull
    public NativeConfigurationListener getListener() {
        return listener;
    }
}
