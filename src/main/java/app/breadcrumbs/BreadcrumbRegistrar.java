package app.breadcrumbs;

import androidx.annotation.Nullable;

import android.util.Log;

/**
 * A {@link BreadcrumbRegistry} that registers no handler and only logs that it could not.
 */
public class BreadcrumbRegistrar implements BreadcrumbRegistry {
    /**
     * The listener, null or not, is never stored or called.
     */
    @Override
    public void setBreadcrumbListener(@Nullable BreadcrumbListener listener) {
        Log.d("BreadcrumbRegistrar", "Could not register handler for breadcrumbs events.");
    }
}
