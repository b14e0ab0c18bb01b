package androidx.camera.core;

/** Stand-in for CameraX's ExperimentalGetImage: opt-in marker for ImageProxy.getImage(); no behaviour. */
public @interface ExperimentalGetImage {
}
