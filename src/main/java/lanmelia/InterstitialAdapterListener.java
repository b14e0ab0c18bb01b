/*
 * Receives events from an interstitial mediation adapter. Each method takes the originating
 * MediationInterstitialAdapter as its first argument and covers one event: load, failure, open,
 * close, leaving the application or click.
 */
package lanmelia;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.AdError;

/**
 * Receives the events of a {@link MediationInterstitialAdapter}.
 */
@Deprecated
public interface InterstitialAdapterListener {
    void onAdLoaded(@NonNull MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter,
            @NonNull AdError error);

    /**
     * This overload reports failure with an int code instead of an AdError. Implementers must
     * still supply both overloads.
     */
    @Deprecated
    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter,
            int errorCode);

    void onAdOpened(@NonNull MediationInterstitialAdapter adapter);

    void onAdClosed(@NonNull MediationInterstitialAdapter adapter);

    void onAdLeftApplication(@NonNull MediationInterstitialAdapter adapter);

    void onAdClicked(@NonNull MediationInterstitialAdapter adapter);
}
