package lanmelia;

/**
 * A listener that handles {@code Activity} lifecycle methods.
 */
@Deprecated
public interface ActivityLifecycleListener extends MediationMarker {
    /**
     * Handles {@code Activity.onPause()} event.
     */
    void onPause();

    /**
     * Handles {@code Activity.onResume()} event.
     */
    void onResume();

    /**
     * Handles {@code Activity.onDestroy()} event.
     */
    void onDestroy();
}
