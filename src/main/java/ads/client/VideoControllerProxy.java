/*
 * Proxy for IVideoController over an IBinder, where each method maps to a fixed transaction code.
 * Commands with no result (play 1, pause 2, setMuted 3, setVideoLifecycleCallbacks 8, stop 13) go
 * through R_77K. Queries (isMuted 4, getPlaybackState 5, isClickToExpandEnabled 10,
 * getVideoLifecycleCallbacks 11, isCustomControlsEnabled 12) go through b1_7KR, and their reply
 * parcel is read and then recycled.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.RKb7Dzzz1;

public final class VideoControllerProxy extends RKb7Dzzz1 implements IVideoController {

    public VideoControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        // Kb.b1zK decodes the boolean from the reply before it is recycled.
        Parcel reply = b1_7KR(4, Dzb());
        boolean result = Kb.b1zK(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setVideoLifecycleCallbacks(IVideoLifecycleCallbacks callbacks) throws RemoteException {
        // The callbacks object is written into the request by Kb.z_; no reply is read.
        Parcel data = Dzb();
        Kb.z_(data, callbacks);
        R_77K(8, data);
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw null;
    }

    @Override
    public final void pause() throws RemoteException {
        R_77K(2, Dzb());
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        Parcel reply = b1_7KR(12, Dzb());
        boolean result = Kb.b1zK(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw null;
    }

    @Override
    public final void play() throws RemoteException {
        R_77K(1, Dzb());
    }

    @Override
    public final IVideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException {
        // A null binder gives null. A binder whose local interface already implements
        // IVideoLifecycleCallbacks is used directly; any other binder is wrapped in a
        // VideoLifecycleCallbacksProxy.
        Parcel reply = b1_7KR(11, Dzb());
        IBinder binder = reply.readStrongBinder();
        IVideoLifecycleCallbacks callbacks;

        if (binder == null) {
            callbacks = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");

            if (localInterface instanceof IVideoLifecycleCallbacks) {
                callbacks = (IVideoLifecycleCallbacks) localInterface;
            } else {
                callbacks = new VideoLifecycleCallbacksProxy(binder);
            }
        }

        reply.recycle();
        return callbacks;
    }

    @Override
    public final void stop() throws RemoteException {
        R_77K(13, Dzb());
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel data = Dzb();
        int marker = Kb.zK71;
        // The flag is encoded as an int, 1 for true and 0 for false.
        data.writeInt(muted ? 1 : 0);
        R_77K(3, data);
    }

    @Override
    public final boolean isClickToExpandEnabled() throws RemoteException {
        Parcel reply = b1_7KR(10, Dzb());
        boolean result = Kb.b1zK(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw null;
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        Parcel reply = b1_7KR(5, Dzb());
        // The state is returned as the raw int from the reply, with no mapping.
        int state = reply.readInt();
        reply.recycle();
        return state;
    }
}
