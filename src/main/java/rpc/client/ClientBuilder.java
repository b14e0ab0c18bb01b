/*
 * Framework builder for a client with NullOptions that never returns a client: it casts the
 * options, reads a code and then throws.
 */
package rpc.client;

import android.content.Context;
import android.os.Looper;

import auth.client.AuthServiceClient;

import com.google.android.gms.common.api.b_1z_2;

import connection.client.ClientConfig;

public final class ClientBuilder extends com.google.android.gms.common.api.hR_2.hR_3 {
    // Stub: building this client is not supported
    @Override
    public com.google.android.gms.common.api.hR_2.z__2 DbKbDD(
            Context context,
            Looper looper,
            ClientConfig clientSettings,
            Object options,
            b_1z_2.zK71_2 connectionCallbacks,
            b_1z_2._K_R_1D onConnectionFailedListener) {
        NullOptions nullOptions = (NullOptions) options;
        int clientCode = AuthServiceClient.CLIENT_CODE;
        // throw null raises a NullPointerException, so callers always get that exception unless
        // the cast throws first.
        throw null;
    }
}
