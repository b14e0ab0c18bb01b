package lanmelia;

import ads.AdSize;

/**
 * A deprecated subclass of {@link AdSize}.
 */
@Deprecated
public final class AdSizeConfiguration extends AdSize {

    /**
     * Adds nothing to AdSize; all three dimensions are passed straight through.
     */
    public AdSizeConfiguration(int width, int height, int maxHeight) {
        super(width, height, maxHeight);
    }
}
