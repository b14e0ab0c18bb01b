/*
 * Builds an AuthServiceClient for the framework, passing the context, looper, settings and both
 * callbacks through and always setting the boolean flag to true.
 */
package rpc.client;

import android.content.Context;
import android.os.Looper;

import auth.client.AuthServiceClient;

import com.google.android.gms.common.api.b_1z_2;

import connection.client.ClientConfig;

public final class AuthClientBuilder extends com.google.android.gms.common.api.hR_2.hR_3 {
    @Override
    public com.google.android.gms.common.api.hR_2.z__2 DbKbDD(
            Context context,
            Looper looper,
            ClientConfig clientSettings,
            Object options,
            b_1z_2.zK71_2 connectionCallbacks,
            b_1z_2._K_R_1D onConnectionFailedListener) {
        // The cast throws ClassCastException if options is not an AuthOptions; the client then
        // takes its options from clientSettings instead.
        AuthOptions authOptions = (AuthOptions) options;

        return new AuthServiceClient(context, looper, true, clientSettings, AuthServiceClient.extractOptions(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
