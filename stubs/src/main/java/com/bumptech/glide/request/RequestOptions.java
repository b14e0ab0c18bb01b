package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Stand-in for Glide's RequestOptions: the bitmap transformations a request applies, in order. */
public class RequestOptions {
    private BitmapTransformation[] transformations = {};

    public RequestOptions transform(BitmapTransformation... transformations) {
        this.transformations = transformations;
        return this;
    }

    public BitmapTransformation[] getTransformations() {
        return transformations;
    }
}
