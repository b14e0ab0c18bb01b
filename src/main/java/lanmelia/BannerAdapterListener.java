package lanmelia;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.AdError;

/**
 * Receives the events of a {@link MediationBannerAdapter}.
 */
@Deprecated
public interface BannerAdapterListener {

    /**
     * Called when the banner fails to load.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     * @param error An error code.
     */
    @Deprecated
    void onAdFailedToLoad(
            @NonNull MediationBannerAdapter adapter, int error);

    /**
     * Called when the banner is loaded.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     */
    void onAdLoaded(@NonNull MediationBannerAdapter adapter);

    /**
     * Called when the banner is opened.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     */
    void onAdOpened(@NonNull MediationBannerAdapter adapter);

    /**
     * Called when the banner fails to load.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     * @param error The error.
     */
    void onAdFailedToLoad(@NonNull MediationBannerAdapter adapter, @NonNull AdError error);

    /**
     * Called when the banner is closed.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     */
    void onAdClosed(@NonNull MediationBannerAdapter adapter);

    /**
     * Called when the banner is clicked.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     */
    void onAdClicked(@NonNull MediationBannerAdapter adapter);

    /**
     * Called when the banner records an impression.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     */
    void onAdImpression(@NonNull MediationBannerAdapter adapter);

    /**
     * Called for a custom event of the banner.
     *
     * @param adapter The originating {@link MediationBannerAdapter} object.
     * @param clickUrl The click url.
     * @param containerName The container name.
     */
    void onAdCustomEvent(
            @NonNull MediationBannerAdapter adapter,
            @NonNull String clickUrl,
            @NonNull String containerName);
}
