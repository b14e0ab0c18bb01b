package androidx.camera.core;

/** Stand-in for CameraX's UseCase: what a camera is bound to (Preview, ImageCapture). */
public abstract class UseCase {
}
