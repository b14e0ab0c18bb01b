package lanmelia;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;


/**
 * Holds the parameters of an ad request.
 */
public class AdRequestParams {

    @NonNull public final String adUnitId;
    @NonNull public final Bundle requestExtras;
    @NonNull public final Bundle mediationExtras;
    @NonNull public final Context context;
    /**
     * All fields are final, so values are fixed once built, though the contents of the Bundles can
     * still change.
     */
    public final boolean testMode;
    public final int orientation;
    public final int requestedCount;
    /**
     * The only nullable field; every other object field is marked non-null.
     */
    @Nullable public final String customTargeting;
    @NonNull public final String requestAgent;

    /**
     * Constructs a {@link AdRequestParams} with the given values. The location is accepted but not stored.
     */
    public AdRequestParams(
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
        // The Bundles and Context are stored by reference, not copied, and the @NonNull marks are
        // not checked at runtime here.
        this.adUnitId = adUnitId;
        this.requestExtras = requestExtras;
        this.mediationExtras = mediationExtras;
        this.context = context;
        this.testMode = testMode;
        this.orientation = orientation;
        this.requestedCount = requestedCount;
        this.customTargeting = customTargeting;
        this.requestAgent = requestAgent;
    }

    /**
     * Returns the mediation extras bundle.
     */
    @NonNull
    public Bundle getMediationExtras() { return mediationExtras; }

    /**
     * Returns the orientation value.
     */
    public int getOrientation() { return orientation; }

    /**
     * Returns the request extras bundle.
     */
    @NonNull
    public Bundle getRequestExtras() {
        return requestExtras;
    }

    /**
     * Returns the requested count.
     */
    public int getRequestedCount() {
        return requestedCount;
    }

    /**
     * Returns the custom targeting data. Can be null.
     */
    @Nullable
    public String getCustomTargeting() {
        return customTargeting;
    }

    /**
     * Returns whether the ad request is a test request.
     */
    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Returns the ad unit id.
     */
    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Returns the context.
     */
    @NonNull
    public Context getContext() {
        return context;
    }

    /**
     * Returns the request agent.
     */
    @NonNull
    public String getRequestAgent() {
        return requestAgent;
    }

    /**
     * Source retention means the annotation is dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdRequestFlag {}

    /**
     * Same values as the constants of the same names in AdConstants: -1 for invalid, 1 for
     * enabled, 0 for disabled.
     */
    public static final int INVALID_VALUE = -1;
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;
}
