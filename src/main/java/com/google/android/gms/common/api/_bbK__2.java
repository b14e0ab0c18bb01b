/*
 * Abstract result holder: zK71 takes success and failure callbacks, and then chains a transform
 * that yields a holder of a new result type.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public abstract class _bbK__2<R extends Result> {
    public abstract void zK71(@NonNull ResultCallbacks<? super R> callbacks);

    @NonNull
    public abstract <S extends Result> _bbK__2<S> then(@NonNull ResultTransform<? super R, ? extends S> transform);
}
