/*
 * Proxy for IMuteThisAdReason over an IBinder. Each getter sends a fixed code through b1_7KR,
 * reads one string from the reply and recycles the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.RKb7Dzzz1;

public final class MuteThisAdReasonProxy extends RKb7Dzzz1 implements IMuteThisAdReason {
    public MuteThisAdReasonProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getMuteReasonTitle() throws RemoteException {
        // Code 2 yields the title and code 1 the description; swapping the codes would swap the
        // returned strings.
        final Parcel reply = b1_7KR(2, this.Dzb());
        final String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final String getMuteReasonDescription() throws RemoteException {
        final Parcel reply = b1_7KR(1, this.Dzb());
        final String result = reply.readString();
        reply.recycle();
        return result;
    }
}
