/*
 * Carries a Status as an ApiException whose resolution can be launched. Both methods delegate to
 * the object returned by hR(), one returning its PendingIntent and one starting it for a result.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(@NonNull Status status) {
        super(status);
    }

    @NonNull
    public PendingIntent getResolution() {
        return hR().R1D();
    }

    /**
     * Any SendIntentException from RK7R__ propagates to the caller.
     */
    public void startResolutionForResult(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        hR().RK7R__(activity, requestCode);
    }
}
