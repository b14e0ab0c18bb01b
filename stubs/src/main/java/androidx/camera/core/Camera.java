package androidx.camera.core;

/** Stand-in for CameraX's Camera: a bound camera's control and info. */
public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
