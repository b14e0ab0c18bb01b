/*
 * Subclass of AdRequestParams that adds no fields or behavior. Its constructor passes all ten
 * arguments unchanged to the superclass, so it holds exactly the state of AdRequestParams.
 */
package lanmelia;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class AdRequestConfigurationImpl extends AdRequestParams {
    public AdRequestConfigurationImpl(
            @NonNull Context context,
            @NonNull String adUnitId,
            @NonNull Bundle requestExtras,
            @NonNull Bundle mediationExtras,
            boolean testMode,
            @Nullable Location location,
            int orientation,
            int requestedCount,
            @Nullable String customTargeting,
            @NonNull String requestAgent) {
        // The argument order must match the superclass constructor. The location is passed on, but
        // AdRequestParams does not store it.
        super(context, adUnitId, requestExtras, mediationExtras,
              testMode, location, orientation, requestedCount, customTargeting, requestAgent);
    }
}
