package androidx.camera.core;

/** Stand-in for CameraX's ImageInfo: metadata of a captured image. */
public interface ImageInfo {
    int getRotationDegrees();
}
