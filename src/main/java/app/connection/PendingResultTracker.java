/*
 * Tracks outstanding pending results so they can be cancelled together. track stores a result and
 * installs the shared release callback. cancelAll detaches that callback and drops the results
 * whose Kz1bb check returns true.
 */
package app.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultTracker {

    public static final Status connectionLostStatus =
            new Status(8, "The connection to Google Play services was lost");

    @util.Retained
    public final Set<BasePendingResult<?>> pendingResults =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public final ReleaseCallback releaseCallback = new ReleaseCallback(this);

    public final void track(BasePendingResult result) {
        pendingResults.add(result);
        result.R_b_z7K(releaseCallback);
    }

    public final void cancelAll() {
        // Iterating over a snapshot avoids modifying the set while walking it.
        BasePendingResult[] toCancel = (BasePendingResult[]) pendingResults.toArray(new
                BasePendingResult[0]);
        for (BasePendingResult result : toCancel) {
            result.R_b_z7K(null);
            if (result.Kz1bb()) {
                pendingResults.remove(result);
            }
        }
    }
}
