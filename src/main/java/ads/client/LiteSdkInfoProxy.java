/*
 * Client-side proxy for ILiteSdkInfo over an IBinder. Each getter sends a fixed transaction code
 * through b1_7KR with a parcel from Dzb, decodes the reply, recycles it and returns the value.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.internal.ads.DKbzh;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.RKb7Dzzz1;
import com.google.android.gms.internal.ads.bhR;

public final class LiteSdkInfoProxy extends RKb7Dzzz1 implements ILiteSdkInfo {
    public LiteSdkInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final DKbzh getAdapterCreator() throws RemoteException {
        // Code 2 returns a strong binder, which bhR.bbzR_7b1 turns into a DKbzh before the reply
        // is recycled.
        Parcel reply = b1_7KR(2, Dzb());
        DKbzh adapterCreator = bhR.bbzR_7b1(reply.readStrongBinder());
        reply.recycle();
        return adapterCreator;
    }

    @Override
    public final zzen getLiteSdkVersion() throws RemoteException {
        // Code 1 replies with a zzen parcelable, read through Kb.hR using zzen.CREATOR.
        Parcel reply = b1_7KR(1, Dzb());
        zzen version = (zzen) Kb.hR(reply, zzen.CREATOR);
        reply.recycle();
        return version;
    }
}
