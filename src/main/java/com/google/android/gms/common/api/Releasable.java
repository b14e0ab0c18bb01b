/*
 * Declares the single release() hook that ResultCallbacks calls on failed results.
 */
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
