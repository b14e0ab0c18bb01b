package com.kathline.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.scan.ScanResultData;
import vision.barcode.Barcode;

/**
 * Stand-in for the kathline barcode library's MLKit scanner: a picked image is decoded with ZXing;
 * the camera is a device here and gives no frames, so the preview stays empty.
 */
public class MLKit {
    /** ML Kit's Barcode.FORMAT_* bit of each ZXing BarcodeFormat, by ordinal (0: no ML Kit twin). */
    private static final int[] FORMATS = {Barcode.FORMAT_AZTEC, Barcode.FORMAT_CODABAR, Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODE_128, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_EAN_13, Barcode.FORMAT_ITF, 0, Barcode.FORMAT_PDF417, Barcode.FORMAT_QR_CODE, 0, 0,
            Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E, 0};

    private final FragmentActivity activity;
    private final GraphicOverlay graphicOverlay;
    private OnScanListener onScanListener;
    private boolean analyze;
    private boolean light;

    public interface OnScanListener {
        void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay, InputImage image);

        void onFail(int code, Exception e);
    }

    public MLKit(FragmentActivity activity, View previewView, GraphicOverlay graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }

    /** There is no speaker or vibrator here. */
    public void setPlayBeepAndVibrate(boolean playBeep, boolean vibrate) {
    }

    /** Every format ZXing knows is read (the app passes null: all formats). */
    public void setBarcodeFormats(int[] barcodeFormats) {
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    public void startProcessor() {
        analyze = true;
    }

    public void stopProcessor() {
        analyze = false;
    }

    public void switchLight() {
        light = !light;
    }

    public void onDestroy() {
        stopProcessor();
    }

    /** Decodes the image file on a worker thread; the listener hears on the main thread. */
    public void scanningImage(String path) {
        new Thread(() -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                hints.put(DecodeHintType.TRY_HARDER, true);
                hints.put(DecodeHintType.ALSO_INVERTED, true);
                Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
                List<Barcode> barcodes = new ArrayList<>();
                for (Result result : results) {
                    barcodes.add(barcode(result.getText(), FORMATS[result.getBarcodeFormat().ordinal()]));
                }
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                activity.runOnUiThread(() -> onScanListener.onSuccess(barcodes, graphicOverlay, image));
            } catch (Exception e) {
                activity.runOnUiThread(() -> onScanListener.onFail(0, e));
            }
        }).start();
    }

    /** A Barcode whose raw and display value is the decoded text; every other detail is absent. */
    private static Barcode barcode(String rawValue, int format) {
        return new Barcode((ScanResultData) Proxy.newProxyInstance(ScanResultData.class.getClassLoader(),
                new Class<?>[]{ScanResultData.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRawValue":
                        case "getDisplayValue":
                            return rawValue;
                        case "getFormat":
                            return format;
                        default:
                            return method.getReturnType() == int.class ? 0 : null;
                    }
                }));
    }
}
