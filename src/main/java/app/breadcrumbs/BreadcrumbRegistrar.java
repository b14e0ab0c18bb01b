package app.breadcrumbs;

import androidx.annotation.Nullable;

import app.logging.Logger;

/**
 * A {@link BreadcrumbRegistry} that registers no handler and only logs that it could not.
 */
public class BreadcrumbRegistrar implements BreadcrumbRegistry {
    /**
     * The listener, null or not, is never stored or called.
     */
    @Override
    public void setBreadcrumbListener(@Nullable BreadcrumbListener listener) {
        Logger.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
