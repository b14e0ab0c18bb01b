/*
 * Runs a barcode scanner screen that starts the camera only after a one-time tip has been
 * dismissed and the needed permissions are granted, and then turns a camera scan, a picked gallery
 * image or a sample text into a report screen. Each result travels through an interstitial request
 * whose onShowResult callback opens the report, while a delayed MSG_SCAN_TIMEOUT message opens it
 * anyway if that callback has not cancelled it first. The scanner, loading dialog and native ad
 * are shared fields that the lifecycle methods stop, dismiss or destroy, and onStop also cancels
 * any pending timeout message.
 */
package com.torronix.securereader.composes;

import files.FileUtils;

import app.ads.LoadingDialog;
import app.ads.PiccoloAdLayouts;

import app.ads.nativead.NativeAd;

import ad.loader.AdCallback;
import ad.loader.AdManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.common.InputImage;

import com.torronix.securereader.R;
import com.torronix.securereader.course.SafeFragmentActivity;
import com.torronix.securereader.databinding.ActivityMainBinding;
import com.torronix.securereader.utils.PrefsStore;
import com.torronix.securereader.utils.ReaderUtils;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.MLKit;

import inject.InitTag;
import inject.ViewInjector;

import vision.barcode.Barcode;

import java.util.List;

/**
 * Scanner screen. It shows a first-run tip, then scans with the camera or decodes a gallery image.
 * Each result opens ScanReportActivity, either from the interstitial callback or from the 6 s timeout
 * message.
 */
public class MainActivity extends SafeFragmentActivity implements View.OnClickListener {

    public ActivityMainBinding binding;

    /**
     * The request codes are matched in onRequestPermissionsResult and onActivityResult, and
     * MSG_SCAN_TIMEOUT is used as Message.what for the delayed report.
     */
    public int REQUEST_PERMISSIONS = 0x01;
    public int REQUEST_PICK_IMAGE = 0x02;
    public int MSG_SCAN_TIMEOUT = 0x03;

    /**
     * Stays null until startScanner runs after permission checks pass, and every use below checks
     * for null first.
     */
    public MLKit scanner;
    public LoadingDialog loadingDialog;
    /**
     * Holds at most one loaded native ad: a newer one destroys the previous one, and onDestroy
     * destroys the last one.
     */
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.scanTip.getLayoutParams();
        double width = getResources().getDisplayMetrics().widthPixels * 0.625;
        // Puts the tip 50 dp below a box that is centred vertically and 62.5% of the screen width
        // tall; on a 1080x2400 screen that is 1200 + 675/2 = 1537.5 px plus 50 dp in pixels, then
        // truncated to an int.
        params.topMargin = (int) (getResources().getDisplayMetrics().heightPixels / 2 + width / 2.0 + ReaderUtils.Companion.dpToPx(50.0F));
        binding.scanTip.setLayoutParams(params);
        ViewInjector.getInstance().inject(this);
        binding.back.setOnClickListener(this);
        binding.tipClose.setOnClickListener(this);
        binding.tryIt.setOnClickListener(this);
        binding.torch.setOnClickListener(this);
        binding.album.setOnClickListener(this);

        // On first run the tip layer is shown and no native ad is requested; the ad is loaded only
        // in onCreate calls made after the "scanQr" flag is set.
        boolean tipShown = PrefsStore.getInstance().getFlag("scanQr");
        if (tipShown) {
            loadNativeAd();
        } else {
            binding.tipLy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleActivityMessage(Activity activity, Message msg) {
        if (msg.what == MSG_SCAN_TIMEOUT) {
            AdManager.Companion.getInstance().releaseInsertAd();
            startActivity(new Intent(this, ScanReportActivity.class)
                    .putExtra("scanResult", (String) msg.obj));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after the tip has been seen asks for permissions. Later resumes restart
        // the processor that onStop or a successful scan stopped.
        if (null == scanner) {
            boolean tipShown = PrefsStore.getInstance().getFlag("scanQr");
            if (tipShown) {
                requestCameraPermissions(false);
            }
        } else {
            scanner.startProcessor();
        }
    }

    @InitTag(tag = "initMainView")
    public void requestCameraPermissions(boolean back) {
        // Below API 33 the request covers the legacy external storage permissions; from API 33 on
        // it covers READ_MEDIA_IMAGES instead. Camera and vibrate are requested in both cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.VIBRATE}, REQUEST_PERMISSIONS);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.VIBRATE}, REQUEST_PERMISSIONS);
            }
        }
    }

    public final void loadNativeAd() {
        PiccoloAdLayouts.Companion.showHomePiccoloView1(MainActivity.this, binding.nativeAdFrame);
        AdManager.Companion.getInstance().showNative(MainActivity.this, 235,
                new AdCallback() {

                    @Override
                    public boolean isAvailable() {
                        // Once the activity is finishing, this reports the callback as
                        // unavailable.
                        return !isFinishing();
                    }

                    @Override
                    public void onAdLoaded(@Nullable NativeAd ad) {
                        // A null ad hides the frame. A new ad first destroys any older one before
                        // it is stored and laid out.
                        if (ad != null) {
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = ad;
                            PiccoloAdLayouts.Companion.populateHomeNativeAd1(MainActivity.this, nativeAd
                                    , binding.nativeAdFrame);
                        } else {
                            binding.nativeAdFrame.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClosed() {
                        binding.nativeAdFrame.setVisibility(View.GONE);
                    }
                });
    }

    public final void startScanner() {
        // Both onResume and onRequestPermissionsResult can reach this method, so the guard keeps a
        // single MLKit instance per activity.
        if (null != scanner) return;
        scanner = new MLKit(this, binding.previewView, binding.graphicOverlay);
        scanner.setPlayBeepAndVibrate(true, false);
        scanner.setBarcodeFormats(null);
        scanner.setOnScanListener(new MLKit.OnScanListener() {
            @Override
            public void onSuccess(List<Barcode> barcodes, @NonNull GraphicOverlay overlay, InputImage metaData) {
                // Stopping the processor at once keeps later frames from firing another
                // interstitial and report while this one is pending.
                if (!barcodes.isEmpty()) {
                    scanner.stopProcessor();
                    AdManager.Companion.getInstance().showInsertAd(MainActivity.this, 9
                            , new AdCallback() {
                                @Override
                                public void onShowResult(boolean result) {
                                    // Removing the pending timeout here keeps the report from
                                    // opening a second time when the 6 s message would otherwise
                                    // fire.
                                    cancelMessages(MSG_SCAN_TIMEOUT);
                                    // Only the raw value of the first detected barcode is passed
                                    // on, and the timeout message below carries the same value.
                                    startActivity(new Intent(MainActivity.this, ScanReportActivity.class)
                                            .putExtra("scanResult", barcodes.get(0).getRawValue()));
                                }

                                @Override
                                public boolean shouldReload() {
                                    // Opens the report after 6 s unless onShowResult cancels it first.
                                    Message msg = new Message();
                                    msg.what = MSG_SCAN_TIMEOUT;
                                    msg.obj = barcodes.get(0).getRawValue();
                                    postMessageDelayed(msg, 6000);
                                    // The dialog is not dismissed in either callback; onStop
                                    // dismisses it once the report screen covers this one.
                                    loadingDialog = new LoadingDialog(MainActivity.this, getString(R.string.scanning));
                                    loadingDialog.show();
                                    return true;
                                }
                            });
                }
            }

            // A failed scan is ignored, so the processor keeps running and the user can try again.
            @Override
            public void onFail(int result, Exception e) {
            }
        });
    }

    @Override
    public void onStop() {
        if (null != scanner) {
            // Stopping here matches the startProcessor call in onResume.
            scanner.stopProcessor();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A timeout still pending when the screen stops is dropped, so no report opens from the
        // background. The interstitial is then released just as on the timeout path.
        cancelMessages(MSG_SCAN_TIMEOUT);
        AdManager.Companion.getInstance().releaseInsertAd();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (null != scanner) {
            // Only a scanner that was created is torn down. The held native ad is also destroyed
            // before the injector releases this activity.
            scanner.onDestroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        ViewInjector.getInstance().release(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // Any denied permission leaves the scanner unstarted, and so does an interrupted
            // request, which brings an empty grantResults array.
            if (grantResults.length == 0) {
                return;
            }
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // Only reached when every entry in grantResults is PERMISSION_GRANTED.
            startScanner();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a non-null content Uri is handled; a cancelled or empty
        // result does nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Try-with-resources closes the cursor even when getColumnIndexOrThrow throws because
            // the DATA column is missing.
            try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    // When the provider returns no file path in DATA, FileUtils.getPath derives
                    // one from the Uri instead.
                    if (imagePath == null) {
                        imagePath = FileUtils.getPath(this, data.getData());
                    }
                    // Without a scanner the picked image is dropped; the album button only opens
                    // the picker when a scanner exists.
                    if (null != scanner) {
                        scanner.scanningImage(imagePath);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.torch:
                // Any exception from switching the light is swallowed, so a tap on the torch then
                // has no visible effect.
                try {
                    if (null != scanner) {
                        scanner.switchLight();
                    }
                } catch (Exception ignored) {
                }
                break;
            case R.id.album:
                if (null != scanner) {
                    // The flag is set on AdManager just before leaving for the system picker.
                    AdManager.Companion.getInstance().setRunning(true);
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                }
                break;
            case R.id.back:
                exitScreen();
                break;
            // Closing the tip saves the flag and asks for permissions right away, because onResume
            // has already run while the tip was shown.
            case R.id.tipClose:
                binding.tipLy.setVisibility(View.GONE);
                PrefsStore.getInstance().setFlag("scanQr", true);
                requestCameraPermissions(false);
                break;
            case R.id.tryIt:
                binding.tipLy.setVisibility(View.GONE);
                // Unlike tipClose, no permission request is made here; the next onResume sees the
                // saved flag and requests them, for example on returning from the report.
                PrefsStore.getInstance().setFlag("scanQr", true);
                // "Try it" sends a fixed welcome text instead of a scanned code, using the same
                // interstitial-or-timeout path as a real scan.
                AdManager.Companion.getInstance().showInsertAd(MainActivity.this, 9
                        , new AdCallback() {
                            @Override
                            public void onShowResult(boolean result) {
                                cancelMessages(MSG_SCAN_TIMEOUT);
                                // The sample text is the welcome string, a space and the app name,
                                // the same value the timeout message carries.
                                startActivity(new Intent(MainActivity.this, ScanReportActivity.class)
                                        .putExtra("scanResult", getString(R.string.welcome_use) + " " + getString(R.string.app_name)));
                            }

                            @Override
                            public boolean shouldReload() {
                                // Opens the report after 6 s unless onShowResult cancels it first.
                                Message msg = new Message();
                                msg.what = MSG_SCAN_TIMEOUT;
                                msg.obj = getString(R.string.welcome_use) + " " + getString(R.string.app_name);
                                postMessageDelayed(msg, 6000);
                                loadingDialog = new LoadingDialog(MainActivity.this, getString(R.string.scanning));
                                loadingDialog.show();
                                return true;
                            }
                        });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through exitScreen, so the activity finishes only from the interstitial
        // callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void exitScreen() {
        AdManager.Companion.getInstance().showInsertAd(MainActivity.this, 107
                , new AdCallback() {
                    @Override
                    public void onShowResult(boolean result) {
                        // The activity finishes whatever value result holds, so leaving always
                        // waits for this callback.
                        finish();
                    }
                });
    }
}
