/*
 * Splits one result callback into success and failure paths, chosen by the status that the result
 * reports.
 */
package com.google.android.gms.common.api;

import android.util.Log;

import androidx.annotation.NonNull;

import annotation.KeepAnnotation;

public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R> {
    public abstract void onFailure(@NonNull Status status);

    @Override
    @KeepAnnotation
    public final void onResult(@NonNull R result) {
        Status status = result.getStatus();
        // Releases the result only on the failure path, and only after onFailure returns; a
        // successful result goes to onSuccess without being released here.
        if(status._b7_()) {
            this.onSuccess(result);
        }
        else {
            this.onFailure(status);
            if(result instanceof Releasable) {
                try {
                    ((Releasable)result).release();
                }
                catch(RuntimeException runtimeException) {
                    // A RuntimeException thrown during release is logged as a warning and not
                    // rethrown, so the failure callback still counts as handled.
                    Log.w("ResultCallbacks", "Unable to release " + result, runtimeException);
                }
            }
        }
    }

    public abstract void onSuccess(@NonNull R result);
}
