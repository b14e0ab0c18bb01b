/*
 * RemoteCall whose run looks up the method held by its builder and invokes it with the client and
 * completion source. The builder is kept by reference, so a later setMethod on it changes what run
 * executes.
 */
package app.connection;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

import tasks.CompletionSource;

public final class SingleMethodTask extends RemoteCall {

    public final Builder builder;

    public SingleMethodTask(Builder builder, Feature[] features, boolean filter, int
            version) {
        super(features, filter, version);
        this.builder = builder;
    }

    @Override
    public final void run(Api.AnyClient client, CompletionSource source) throws
            RemoteException {
        Builder.methodOf(builder).accept(client, source);
    }
}
