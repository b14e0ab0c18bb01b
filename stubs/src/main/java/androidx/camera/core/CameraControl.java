package androidx.camera.core;

/** Stand-in for CameraX's CameraControl: turns the torch on or off. */
public interface CameraControl {
    void enableTorch(boolean torch);
}
