package com.bumptech.glide;

import android.content.Context;
import android.view.View;

/** Stand-in for Glide's entry point: with(...) starts an image request in a context. */
public class Glide {
    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }

    public static RequestBuilder with(View view) {
        return new RequestBuilder(view.getContext());
    }
}
