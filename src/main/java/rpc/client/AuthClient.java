/*
 * Callback contract for a client: connection changes with a flag, start and stop notices, and the
 * result.
 */
package rpc.client;

import auth.client.ClientResult;

public interface AuthClient
        extends com.google.android.gms.common.api.hR_2.z__2 {
        void onConnectionChanged(com.google.android.gms.common.internal.zK71_2 connection, boolean connected);

        void onStopped();

        void onStarted();

        void onResult(ClientResult result);
}
