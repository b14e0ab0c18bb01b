/*
 * A Result that pairs a required status with one boolean, which hR() exposes; equality and hashing
 * cover both parts.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.KeepAnnotation;
import client.Preconditions;
import client.Testable;

public class b1zK_2 implements Result {
    public final Status K1;
    public final boolean __7K_D;

    @KeepAnnotation
    @Testable
    public b1zK_2(@NonNull Status status, boolean value) {
        // A null status throws here, so getStatus() never returns null.
        this.K1 = Preconditions.checkNotNull(status, "Status must not be null");
        this.__7K_D = value;
    }

    @Override  // com.google.android.gms.common.api.Result
    @NonNull
    public Status getStatus() {
        return this.K1;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if(other == null) {
            return false;
        }
        // Two instances are equal only when their statuses are equal and their flags match; any
        // object that is not a b1zK_2 is unequal.
        return other == this ? true : other instanceof b1zK_2 && this.K1.equals(((b1zK_2)other).K1) && this.__7K_D == ((b1zK_2)other).__7K_D;
    }

    public boolean hR() {
        return this.__7K_D;
    }

    @Override
    public final int hashCode() {
        // If the status hash is h, a true flag gives (h + 527) * 31 + 1 and a false flag gives (h
        // + 527) * 31, so objects that are equal produce the same hash.
        return (this.K1.hashCode() + 0x20F) * 0x1F + (this.__7K_D ? 1 : 0);
    }
}
