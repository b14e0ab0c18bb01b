/*
 * The result is always a new ARGB_8888 bitmap, where Glide draws into a pooled bitmap with the
 * source's config.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Stand-in for Glide's CenterCrop: scales the bitmap to fill the target size and crops the overflow evenly. */
public class CenterCrop extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth(), height = toTransform.getHeight();
        if (width == outWidth && height == outHeight) return toTransform;
        float scale = Math.max((float) outWidth / width, (float) outHeight / height);
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((outWidth - width * scale) / 2f, (outHeight - height * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
