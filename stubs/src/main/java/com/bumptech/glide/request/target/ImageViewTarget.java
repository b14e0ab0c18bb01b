/*
 * Concrete here, casting each resource to Drawable; Glide's ImageViewTarget is abstract.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

/** Stand-in for Glide's ImageViewTarget: puts the loaded drawable (or the error drawable) into an ImageView. */
public class ImageViewTarget<Z> {
    private final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        view.setImageDrawable((Drawable) resource);
    }

    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }
}
