/*
 * Adds banner load, request, refresh, expand, collapse and leave-application events to
 * LifecycleCallbacks.
 */
package lanmelia;

public interface BannerLifecycleCallbacks extends LifecycleCallbacks {
    void onAdLoaded();
    void onAdLeftApplication();
    void onAdRequested();
    void onAdCollapsed();
    void onAdExpanded();
    void onAdRefreshed();
}
