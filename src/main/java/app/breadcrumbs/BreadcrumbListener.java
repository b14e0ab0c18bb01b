package app.breadcrumbs;

import androidx.annotation.NonNull;

/**
 * Interface to listen for breadcrumb events.
 */
public interface BreadcrumbListener {

    /**
     * The message is declared non-null for every call.
     */
    void onBreadcrumb(@NonNull String message);
}
