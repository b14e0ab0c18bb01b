/*
 * When the service client reports done, posts a ConnectionRunnable holding this poster onto the
 * handler that DbKbDD_2.bbbbR returns for the client's RhhD_ value.
 */
package app.connection;

import connection.client.BaseServiceClient;

public final class HandlerPoster implements BaseServiceClient.DoneCallback {

    public final com.google.android.gms.common.api.internal.Kz1bb_2 client;

    public HandlerPoster(com.google.android.gms.common.api.internal.Kz1bb_2 client) {
        this.client = client;
    }

    @Override
    public final void onDone() {
        com.google.android.gms.common.api.internal.DbKbDD_2.bbbbR(client.RhhD_)
                .post(new ConnectionRunnable(this));
    }
}
