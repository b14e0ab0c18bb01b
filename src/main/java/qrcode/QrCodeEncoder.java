/*
 * Builds a square QR bitmap from text with ZXing. The writer's BitMatrix is copied cell by cell
 * into an ARGB pixel array: set modules take the given colour and every other pixel is opaque
 * white. Encoding errors surface as WriterException.
 */
package qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/** Encodes text as a 500 px QR code bitmap (ZXing): dark modules in the given colour on white. */
public class QrCodeEncoder {
    public static Bitmap encode(String content, int color) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text round-trip, and a one-module margin keeps the quiet zone
        // narrow.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // The matrix is asked for 500 by 500, and its actual width and height are read back to
        // size the pixel array.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) sits at y*width + x, so (3, 2) in a 500-wide
                // matrix is 1003.
                pixels[y * width + x] = matrix.get(x, y) ? color : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
