package androidx.camera.core;

/** Stand-in for CameraX's TorchState: the torch values a camera reports. */
public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
