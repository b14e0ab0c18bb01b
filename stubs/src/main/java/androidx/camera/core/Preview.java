package androidx.camera.core;

/** Stand-in for CameraX's Preview: there is no camera on this host, so no frame ever reaches the surface. */
public final class Preview extends UseCase {
    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
