/*
 * Subclass of AdRequestParams with no fields or methods of its own. Its only constructor passes
 * every argument, in the same order, to the superclass constructor.
 */
package lanmelia;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class AdRequestConfigurationSubclass extends AdRequestParams {

    public AdRequestConfigurationSubclass(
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
        // Location goes to AdRequestParams along with the other values, but it is dropped there,
        // so no getter returns it.
        super(context, adUnitId, requestExtras, mediationExtras,
              testMode, location, orientation, requestedCount, customTargeting, requestAgent);
    }
}
