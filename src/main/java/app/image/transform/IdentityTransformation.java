/*
 * Hands back the resource it receives, ignoring the context and sizes, and adds nothing to the
 * MessageDigest in zK71. A single shared IDENTITY instance serves every type parameter;
 * getInstance returns it through an unchecked cast, which holds because the class keeps no state.
 */
package app.image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import b_1z.hR__2;

import hR_.R_b_z7K_2;

import java.security.MessageDigest;

/**
 * A transformation that returns the resource it was given without modification.
 */
public final class IdentityTransformation<T> implements hR__2<T> {

    public static final hR__2<?> IDENTITY = new IdentityTransformation<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>) IDENTITY;
    }

    @NonNull
    @Override
    public R_b_z7K_2<T> hR(@NonNull Context context, @NonNull R_b_z7K_2<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void zK71(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
