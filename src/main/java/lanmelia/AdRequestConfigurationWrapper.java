/*
 * Subclass of AdRequestParams that adds no behavior. The constructor passes its ten parameters
 * through to the superclass unchanged, and all state lives in the inherited final fields.
 */
package lanmelia;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class AdRequestConfigurationWrapper extends AdRequestParams {
    public AdRequestConfigurationWrapper(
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
        // The parameter order mirrors AdRequestParams. The location is accepted and forwarded, but
        // the superclass keeps no field for it.
        super(context, adUnitId, requestExtras, mediationExtras,
              testMode, location, orientation, requestedCount, customTargeting, requestAgent);
    }
}
