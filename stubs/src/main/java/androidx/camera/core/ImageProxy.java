package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

/** Stand-in for CameraX's ImageProxy: a captured image (never made here: captures fail without a camera). */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Image getImage();

    ImageInfo getImageInfo();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
