/*
 * Adds only a load notification to the shared LifecycleCallbacks set.
 */
package lanmelia;

public interface InterstitialLifecycleCallbacks extends LifecycleCallbacks {
    void onAdLoaded();
}
