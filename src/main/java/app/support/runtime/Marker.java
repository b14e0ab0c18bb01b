package app.support.runtime;

import annotations.KeepAnnotation;

/**
 * Empty marker interface.
 */
@KeepAnnotation
public interface Marker {
}
