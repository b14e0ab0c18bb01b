/*
 * Base open, close, click and impression callbacks, extended by each per-format callbacks
 * interface.
 */
package lanmelia;

public interface LifecycleCallbacks {
    void onAdOpened();
    void onAdClosed();
    void onAdClicked();
    void onAdImpression();
}
