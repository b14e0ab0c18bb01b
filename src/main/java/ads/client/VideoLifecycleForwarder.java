/*
 * Relays onVideoEnd from the stub to an optional VideoLifecycleCallbacks; when constructed with
 * null, the event is dropped.
 */
package ads.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import video.VideoLifecycleCallbacks;

public final class VideoLifecycleForwarder extends VideoLifecycleCallbacksStub {
    @Nullable
    public final VideoLifecycleCallbacks delegate;

    public VideoLifecycleForwarder(@Nullable VideoLifecycleCallbacks callbacks) {
        this.delegate = callbacks;
    }

    @Override
    public final void onVideoEnd() throws RemoteException {
        VideoLifecycleCallbacks callbacks = this.delegate;
        // delegate is final, so the field checked here and the local copy are the same object.
        if (this.delegate != null) {
            callbacks.onVideoEnd();
        }
    }
}
