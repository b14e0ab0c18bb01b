package com.github.penfeizhou.animation.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the APNG library's AssetStreamLoader: opens an image from the app's assets. */
public class AssetStreamLoader {
    private final Context context;
    private final String assetName;

    public AssetStreamLoader(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    public InputStream getInputStream() throws IOException {
        return context.getAssets().open(assetName);
    }
}
