package app.support.runtime;

import keep.KeepAnnotation;

/**
 * Empty marker interface.
 */
@KeepAnnotation
public interface Marker {
}
