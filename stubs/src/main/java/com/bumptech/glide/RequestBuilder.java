/*
 * There is no memory or disk cache, and a new load into a view does not cancel an earlier one, so
 * whichever load finishes last wins; Glide caches results and cancels the earlier request.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's RequestManager/RequestBuilder: decodes the model (resource id, file or path, content/file
 * Uri, http(s) URL) on a background thread, then on the main thread applies the transformations at the view's
 * size and hands the result to the target.
 */
public class RequestBuilder {
    private final Context context;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        into(new ImageViewTarget<Drawable>(view));
    }

    public void into(final ImageViewTarget<Drawable> target) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            Bitmap decoded;
            try {
                decoded = decode();
            } catch (IOException | RuntimeException e) {
                decoded = null;
            }
            final Bitmap bitmap = decoded;
            main.post(() -> {
                if (bitmap == null) {
                    target.onLoadFailed(null);
                    return;
                }
                ImageView view = target.getView();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                int width = size(view.getWidth(), lp == null ? 0 : lp.width, view.getPaddingLeft() + view.getPaddingRight(), bitmap.getWidth());
                int height = size(view.getHeight(), lp == null ? 0 : lp.height, view.getPaddingTop() + view.getPaddingBottom(), bitmap.getHeight());
                Bitmap result = bitmap;
                for (BitmapTransformation t : options.getTransformations()) result = t.transform(result, width, height);
                target.onResourceReady(new BitmapDrawable(context.getResources(), result), null);
            });
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** The view's size (laid out, else a fixed layout size) less its padding; the bitmap's own when unknown. */
    private static int size(int viewSize, int paramSize, int padding, int bitmapSize) {
        // For example, an unlaid view with lp.width MATCH_PARENT (-1) and padding 20 gives -21, so
        // the bitmap's own width is used; Glide instead waits for layout.
        int size = (viewSize > 0 ? viewSize : paramSize) - padding;
        return size > 0 ? size : bitmapSize;
    }

    private Bitmap decode() throws IOException {
        if (model == null) return null;
        if (model instanceof Integer) return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        String s = model instanceof File ? ((File) model).getPath() : model.toString();
        if (s.startsWith("http://") || s.startsWith("https://")) {
            try (InputStream in = new URL(s).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }
        if (model instanceof Uri || s.contains(":")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(s))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(s);
    }
}
