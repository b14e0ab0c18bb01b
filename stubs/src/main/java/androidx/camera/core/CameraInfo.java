package androidx.camera.core;

import androidx.lifecycle.LiveData;

/** Stand-in for CameraX's CameraInfo: the torch state (TorchState.ON / OFF). */
public interface CameraInfo {
    LiveData<Integer> getTorchState();
}
