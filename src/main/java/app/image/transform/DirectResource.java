/*
 * Holds one object as a resource. The constructor keeps what bbKR.D7bDKDKzb_2.DbKbDD returns for
 * the given value, and get returns it. getSize always returns 1, recycle does nothing, and hR
 * reports the stored object's runtime class.
 */
package app.image.transform;

import androidx.annotation.NonNull;

import hR_.R_b_z7K_2;

/**
 * A simple resource implementation that wraps a given object directly.
 */
public class DirectResource<T> implements R_b_z7K_2<T> {
    public final T data;

    public DirectResource(@NonNull T data) {
        this.data = bbKR.D7bDKDKzb_2.DbKbDD(data);
    }

    @NonNull
    @Override
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Class<T> hR() {
        return (Class<T>) data.getClass();
    }
}
