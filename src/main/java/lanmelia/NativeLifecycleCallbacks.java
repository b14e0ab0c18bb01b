/*
 * Adds only failure reporting with an AdError to LifecycleCallbacks.
 */
package lanmelia;

import androidx.annotation.NonNull;

import ads.AdError;

public interface NativeLifecycleCallbacks extends LifecycleCallbacks {
    void onAdFailedToLoad(@NonNull AdError error);
}
