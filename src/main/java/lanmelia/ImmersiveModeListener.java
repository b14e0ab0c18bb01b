package lanmelia;

/**
 * Receives updates of an ad's immersive mode.
 */
public interface ImmersiveModeListener {

    /**
     * Called when the immersive mode is updated.
     *
     * @param enabled  the new state
     */
    void onImmersiveModeUpdated(boolean enabled);
}
