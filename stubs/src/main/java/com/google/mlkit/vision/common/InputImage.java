package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for ML Kit's InputImage: a decoded Bitmap (a camera frame never arrives here). */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            return new InputImage(BitmapFactory.decodeStream(in));
        }
    }

    /** The stand-in camera gives no frames, so this holds no picture. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
