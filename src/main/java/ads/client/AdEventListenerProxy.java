/*
 * Implements every bRb callback as an empty body: each void method ignores its arguments, and
 * z77R7bRD returns null for any name. An instance can be handed to any code that expects a bRb
 * without reacting to the calls it receives.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bRb;
import com.google.android.gms.internal.ads.zhbDhbKh;

import wrapper.IObjectWrapper;

public final class AdEventListenerProxy extends bRb {
    @Override
    public final void KK(String name, IObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final synchronized void RK7D(IObjectWrapper wrapper) {
    }

    @Override
    public final void _7K7b(IObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void _R7D11D(zhbDhbKh request) {
    }

    @Override
    public final void __7_(IObjectWrapper wrapper) {
    }

    @Override
    public final void bK(IObjectWrapper wrapper) {
    }

    @Override
    public final void hR() throws RemoteException {
    }

    @Override
    public final void h_h(IObjectWrapper wrapper, int value) {
    }

    /**
     * Returns null whatever the name, so callers get no wrapped object back.
     */
    @Override
    public final IObjectWrapper z77R7bRD(String name) throws RemoteException {
        return null;
    }
}
