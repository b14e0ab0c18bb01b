/*
 * getInstallReferrer always throws RemoteException here, while the real client returns the
 * referrer once it is connected.
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

/** Stand-in for Play Install Referrer's client: no Play Store here, so startConnection answers SERVICE_UNAVAILABLE. */
public class InstallReferrerClient {
    public interface InstallReferrerResponse {
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("Service not connected");
    }

    public void endConnection() {
    }
}
