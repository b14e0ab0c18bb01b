/*
 * Bridges a GoogleApiClient connection callback to the b1_2 manager. On connect it hands the
 * manager, the client taken from the shared reference, the stored callback and true to the static
 * zK method. Suspension is ignored.
 */
package app.connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.atomic.AtomicReference;

import connection.client.Checks;

public final class ConnectionCallbackAdapter implements GoogleApiClient.ConnectionCallbacks {

    public final com.google.android.gms.common.api.internal.b1_2 manager;
    /**
     * Read only when onConnected runs, so the client may be stored here after this adapter is
     * built.
     */
    public final AtomicReference clientRef;
    public final PendingStatus resultCallback;

    public ConnectionCallbackAdapter(
            com.google.android.gms.common.api.internal.b1_2 manager,
            AtomicReference clientRef,
            PendingStatus resultCallback) {
        this.manager = manager;
        this.clientRef = clientRef;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        com.google.android.gms.common.api.internal.b1_2.zK(manager,
                Checks.checkClient((GoogleApiClient) clientRef.get()), resultCallback, true);
    }

    @Override
    public final void onConnectionSuspended(int cause) {

    }
}
