/*
 * Generic load callback. onSuccess takes the loaded ad and must return a non-null object of the
 * second type parameter.
 */
package lanmelia;

import androidx.annotation.NonNull;

import ads.AdError;
import annotations.SafeOpenAd;

@SafeOpenAd
public interface MediationAdCallbackLoader<MediationAdT, MediationAdCallbackT> {
    void onAdLoadRequested(@NonNull AdError error);

    @Deprecated
    void onFailure(@NonNull String error);

    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT ad);
}
