/*
 * Adds load and failure reporting, through an AdError or a deprecated string, to
 * LifecycleCallbacks.
 */
package lanmelia;

import androidx.annotation.NonNull;

import ads.AdError;

public interface RewardedLifecycleCallbacks extends LifecycleCallbacks {
    void onAdLoaded();
    void onAdFailedToLoad(@NonNull AdError error);
    @Deprecated
    void onAdError(@NonNull String error);
}
