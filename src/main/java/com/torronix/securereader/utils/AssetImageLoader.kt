/*
 * Decodes a bundled asset file, found by its asset path, into a Bitmap.
 */
package com.torronix.securereader.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

class AssetImageLoader {
    companion object {
        @Throws(IOException::class)
        fun loadBitmap(context: Context, name: String): Bitmap {
            val inputStream = context.resources.assets.open(name)

            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            // A null decode, as for non-image data, throws NullPointerException here rather than
            // returning null.
            return bitmap!!
        }
    }
}
