/*
 * Receives events from a native mediation adapter, and each method takes the originating
 * MediationNativeAdapter first. A successful load arrives as a NativeAdMapper, with or without an
 * adapter class name, or as a MediaViewConfiguration through onMediaViewAdLoaded.
 */
package lanmelia;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import ads.AdError;
import formats.NativeAdMapper;

/**
 * Receives the events of a {@link MediationNativeAdapter}.
 */
@Deprecated
public interface NativeAdapterListener {
    void onAdLoaded(@NonNull MediationNativeAdapter adapter, @NonNull NativeAdMapper mapper);

    /**
     * Deprecated failure overload taking an int code. Implementers must still provide it alongside
     * the AdError version.
     */
    @Deprecated
    void onAdFailedToLoad(@NonNull MediationNativeAdapter adapter,
            int errorCode);

    void onAdLoaded(@NonNull MediationNativeAdapter adapter, @NonNull NativeAdMapper mapper,
            @NonNull String adapterClassName);

    void onAdOpened(@NonNull MediationNativeAdapter adapter);

    void onAdClosed(@NonNull MediationNativeAdapter adapter);

    void onAdLeftApplication(@NonNull MediationNativeAdapter adapter);

    void onAdClicked(@NonNull MediationNativeAdapter adapter);

    void onAdImpression(@NonNull MediationNativeAdapter adapter);

    void onAdFailedToLoad(@NonNull MediationNativeAdapter adapter,
            @NonNull AdError error);

    void onAdRequested(@NonNull MediationNativeAdapter adapter);

    /**
     * Load path for adapters that deliver a MediaViewConfiguration instead of a NativeAdMapper.
     */
    void onMediaViewAdLoaded(@NonNull MediationNativeAdapter adapter,
            @NonNull MediaViewConfiguration mediaViewConfiguration);
}
