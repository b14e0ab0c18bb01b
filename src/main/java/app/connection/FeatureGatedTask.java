/*
 * BaseTask that also reports, for a given Kz1bb_2 client, which Features it needs (possibly null)
 * and whether it can run there; subclasses supply both answers.
 */
package app.connection;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class FeatureGatedTask extends BaseTask {

    public FeatureGatedTask(int eventType) {
        super(eventType);
    }

    @Nullable
    public abstract Feature[] getFeatures(com.google.android.gms.common.api.internal.Kz1bb_2 client);

    public abstract boolean canRun(com.google.android.gms.common.api.internal.Kz1bb_2 client);
}
