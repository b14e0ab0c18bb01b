package com.github.penfeizhou.animation.apng;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the APNG library's APNGDrawable: shows the first frame (an APNG's plain PNG image); not animated. */
public class APNGDrawable extends BitmapDrawable {
    public APNGDrawable(AssetStreamLoader loader) {
        super((Resources) null, firstFrame(loader));
    }

    private static Bitmap firstFrame(AssetStreamLoader loader) {
        try (InputStream in = loader.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public void setLoopLimit(int loopLimit) {
        // Only the first frame is shown, so there are no loops to limit.
    }

    public void start() {
        // Only the first frame is shown: there is no animation to start.
    }
}
