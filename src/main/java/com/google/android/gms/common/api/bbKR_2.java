/*
 * A pending result fixed at construction: b_1z ignores the Status it is given and always returns
 * the stored Result, cast to R.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class bbKR_2<R extends Result> extends BasePendingResult<R> {
    public final Result hK;

    public bbKR_2(GoogleApiClient googleApiClient, Result result) {
        super(googleApiClient);
        this.hK = result;
    }

    @Override
    public final R b_1z(Status status) {
        return (R) this.hK;
    }
}
