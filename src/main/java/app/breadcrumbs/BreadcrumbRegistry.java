package app.breadcrumbs;

import androidx.annotation.Nullable;

/**
 * Interface to register a breadcrumbs handler.
 */
public interface BreadcrumbRegistry {
    /**
     * Null is accepted; what it means is left to each implementation.
     */
    void setBreadcrumbListener(@Nullable BreadcrumbListener listener);
}
