/*
 * Supplies a fixed Feature array through zK71 by returning the array given at construction.
 */
package app.support.runtime;

import com.google.android.gms.common.Feature;

/**
 * Returns a fixed array of {@link Feature}s.
 */
public final class FeatureArray implements com.google.android.gms.common.api.hR__2 {
    public final Feature[] features;

    public FeatureArray(Feature[] features) {
        this.features = features;
    }

    @Override
    public final Feature[] zK71() {
        Feature[] array = features;
        Feature[] unused = ModuleFeatures.FEATURES;
        // The stored reference is returned without copying, so callers share that array.
        return array;
    }
}
