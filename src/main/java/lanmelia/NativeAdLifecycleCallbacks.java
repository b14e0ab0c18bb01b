/*
 * Native-ad callbacks that add load, mapping to a UnifiedAd, failure as an AdError or a deprecated
 * string, and completion events.
 */
package lanmelia;

import androidx.annotation.NonNull;

import ads.AdError;
import unified.UnifiedAd;

public interface NativeAdLifecycleCallbacks extends LifecycleCallbacks {
    void onAdLoaded();
    void onAdMapped(@NonNull UnifiedAd unifiedAd);
    void onAdFailedToLoad(@NonNull AdError error);
    @Deprecated
    void onAdError(@NonNull String error);
    void onAdCompleted();
}
