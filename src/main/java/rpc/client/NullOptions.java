/*
 * Option type without data; equals and hashCode both throw NullPointerException, so instances
 * cannot be compared or hashed.
 */
package rpc.client;

import androidx.annotation.Nullable;

public final class NullOptions implements com.google.android.gms.common.api.hR_2.DbKbDD_2._K_R_1D {
    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
