/*
 * Runs a scan screen in which a captured or picked image is either read for text on the device
 * with ML Kit or Base64-encoded and sent to SecureReaderApi for classification, depending on the
 * scanType intent extra. onCreate sets up the first-use tip and listeners. onResume or the tip
 * buttons then lead to checkPermissions and startCamera, which binds preview and capture to this
 * activity's lifecycle. Capture and gallery work runs on a plain worker thread. Each outcome
 * becomes a Message whose Bundle carries isSuccess, isTry and the report or classification, and
 * handleActivityMessage turns that into an interstitial followed by the result screen.
 * Classification names and descriptions are translated to the locale before their result message
 * is posted.
 */
package com.torronix.securereader.composes

import files.FileUtils as ImageFileUtils
import ad.loader.AdCallback
import ad.loader.AdManager
import app.ads.LanguagePopup
import app.ads.LoadingDialog
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeFragmentActivity
import com.torronix.securereader.databinding.ActivityOcrMainBinding
import com.torronix.securereader.model.ClassifyResult
import com.torronix.securereader.utils.AppAdDataStore
import com.torronix.securereader.utils.Base64Encoder
import com.torronix.securereader.utils.FileUtils
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import com.torronix.securereader.utils.StringResultCallback
import com.torronix.securereader.utils.SecureReaderApi
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.net.URLEncoder

/**
 * Hosts the camera scan screen for one scan type. Text scans run on-device, while the other types
 * are sent to SecureReaderApi. Results come back as Messages to handleActivityMessage, which
 * opens the result screen.
 */
class OcrMainActivity : SafeFragmentActivity(), View.OnClickListener {

    /**
     * Filled in by the startCamera listener and unbound there before each new binding.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Kept as a field so the main-executor listener can read the resolved provider with get().
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    /**
     * At most one dialog is held; showLoading dismisses any earlier one before creating its own.
     */
    private var loadingDialog: LoadingDialog? = null
    private var preview: Preview? = null
    /**
     * Stays null until startCamera binds the use cases. onResume reads null as "camera not started
     * yet", and takePhoto shows the no-permission toast while it is null.
     */
    private var imageCapture: ImageCapture? = null
    lateinit var binding: ActivityOcrMainBinding
    /**
     * Returned by bindToLifecycle and used only by the torch toggle.
     */
    private var camera: Camera? = null
    /**
     * True while the first-use tip overlay is up. onResume skips checkPermissions while it is
     * true, so the camera starts only after the tip is closed or tried.
     */
    private var tipShown = false

    /** Kind of scan: "ocr", "animals", "food" or "plants" */
    private var scanType: String? = null

    /**
     * Activity request codes. The `what` codes below are a separate space, but must differ from
     * each other because handleActivityMessage branches on them.
     */
    private val permissionRequestCode = 100
    /**
     * Matched in onActivityResult for the gallery picker started by the album button.
     */
    private val albumRequestCode = 101
    /**
     * Classification result. Shows the interstitial before OcrClassifyActivity opens.
     */
    private val classifyResultWhat = 102
    /**
     * Delayed fallback for recognitionWhat, posted 6000 ms after an interstitial asks to reload.
     */
    private val reportWhat = 103
    /**
     * Delayed fallback for classifyResultWhat, posted 6000 ms after an interstitial asks to reload.
     */
    private val classifyWhat = 104

    /**
     * Text recognition result. Shows the interstitial before OcrReportActivity opens.
     */
    private val recognitionWhat = 105


    /**
     * Below API 33 the camera and both external-storage permissions are needed; from API 33 on,
     * camera and READ_MEDIA_IMAGES. If every one is granted, the camera starts at once. Otherwise
     * a request is made and onRequestPermissionsResult decides.
     */
    fun checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCamera()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ), permissionRequestCode
                )
            }

        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCamera()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                    ), permissionRequestCode
                )
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The language label and sample title are built from resources plus fixed punctuation,
        // which is why SetTextI18n is suppressed.
        binding.languageLabel.text = getString(R.string.language) + ":"

        binding.sampleTitle.text = "—— " + getString(R.string.scan_picture) + " ——"

        binding.languageLy.setOnClickListener(this)

        binding.tipClose.setOnClickListener(this)

        binding.back.setOnClickListener(this)

        binding.takePhoto.setOnClickListener(this)

        binding.album.setOnClickListener(this)

        binding.torch.setOnClickListener(this)

        binding.tryIt.setOnClickListener(this)

        // Only the four known types change the UI here. Any other value, or a missing extra,
        // leaves the tip hidden, tipShown false and the sample label as laid out.
        scanType = intent.getStringExtra("scanType")
        if (scanType == "ocr") {
            binding.languageLy.visibility = View.VISIBLE
            // The flag is keyed by the scan type and set true by tipClose or tryIt. Each type's
            // tip therefore shows until one of those buttons is tapped once.
            if (!PrefsStore.getInstance().getFlag("ocr")) {
                binding.tipLy.visibility = View.VISIBLE
                binding.tipImage.setImageResource(R.mipmap.tip_ocr)
                tipShown = true
            }
        } else if (scanType == "animals") {
            binding.sampleLabel.text = getString(R.string.identity_animals)
            if (!PrefsStore.getInstance().getFlag("animals")) {
                binding.tipLy.visibility = View.VISIBLE
                binding.tipImage.setImageResource(R.mipmap.tip_animals)
                tipShown = true
            }
        } else if (scanType == "food") {
            binding.sampleLabel.text = getString(R.string.identity_fruit)
            if (!PrefsStore.getInstance().getFlag("food")) {
                binding.tipLy.visibility = View.VISIBLE
                binding.tipImage.setImageResource(R.mipmap.tip_food)
                tipShown = true
            }
        } else if (scanType == "plants") {
            binding.sampleLabel.text = getString(R.string.identity_plants)
            if (!PrefsStore.getInstance().getFlag("plants")) {
                binding.tipLy.visibility = View.VISIBLE
                binding.tipImage.setImageResource(R.mipmap.tip_plants)
                tipShown = true
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed so leaving always goes through the interstitial in showInterstitialThenFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialThenFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on first show and again after returning from the picker, a result screen or the
     * permission dialog. The camera is only started when no tip is visible and capture is not
     * already bound.
     */
    override fun onResume() {
        super.onResume()
        if (!tipShown) {
            if (imageCapture == null) {
                checkPermissions()
            }
        }
    }

    /**
     * requestCode is not checked. One denied entry returns early and leaves imageCapture null. An
     * empty grantResults array passes the loop, so startCamera still runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        startCamera()
    }

    /**
     * Skipped while the activity is finishing. The listener runs on the main executor, so the
     * binding and the view access happen on the UI thread.
     */
    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        if (!isFinishing) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture?.addListener({
                cameraProvider = cameraProviderFuture?.get()

                // Clears earlier bindings, so a repeated start replaces the use cases instead of
                // adding to them.
                cameraProvider?.unbindAll()

                preview = Preview.Builder().build()

                preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
                // Latency-minimizing mode favours a quick shot over image quality, since the frame
                // only feeds recognition.
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                // Binding to this activity's lifecycle lets CameraX open and close the camera as
                // the activity starts and stops.
                camera = cameraProvider?.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageCapture
                )
            }, ContextCompat.getMainExecutor(this))
        }
    }

    /** Shows the interstitial after a recognition, then opens the matching result screen */
    override fun handleActivityMessage(activity: Activity?, msg: Message?) {
        if (msg == null) {
            return
        }
        // The interstitial runs first. If it reports a result, the pending classifyWhat fallback
        // is cancelled and the classify screen opens. If it asks to reload, a copy of the extras
        // is posted as classifyWhat after 6000 ms. For example, a reload at t=0 opens the screen
        // at t=6000 unless onShowResult arrives first and cancels it.
        if (msg.what == classifyResultWhat) {
            AdManager.getInstance().showInsertAd(this@OcrMainActivity, 9, object : AdCallback() {

                override fun onShowResult(result: Boolean) {
                    cancelMessages(classifyWhat)
                    val intent = Intent(this@OcrMainActivity, OcrClassifyActivity::class.java)
                        .putExtra("isSuccess", msg.data.getBoolean("isSuccess"))
                        .putExtra("isTry", msg.data.getBoolean("isTry"))
                        .putExtra("scanType", scanType)
                    // Failure and negative-name messages carry no classify entry, so the extra is
                    // only added when present.
                    if (msg.data.getSerializable("classify") != null) {
                        intent.putExtra(
                            "classify",
                            msg.data.getSerializable("classify")
                        )
                    }

                    startActivity(intent)
                    hideLoading()
                }

                override fun shouldReload(): Boolean {
                    val message = Message()
                    message.what = classifyWhat
                    // The fallback carries the same extras, so the screen it opens matches the one
                    // onShowResult would open.
                    message.data = msg.data
                    postMessageDelayed(message, 6000)
                    return true
                }
            })
        } else if (msg.what == classifyWhat) {
            // Fallback path taken when the interstitial did not report a result in time.
            AdManager.getInstance().releaseInsertAd()
            // Builds the same intent as the onShowResult path above, so either route leads to an
            // identical result screen.
            val intent = Intent(this@OcrMainActivity, OcrClassifyActivity::class.java)
                .putExtra("isSuccess", msg.data.getBoolean("isSuccess"))
                .putExtra("isTry", msg.data.getBoolean("isTry"))
                .putExtra("scanType", scanType)
            if (msg.data.getSerializable("classify") != null) {
                intent.putExtra("classify", msg.data.getSerializable("classify"))
            }
            startActivity(intent)
            hideLoading()
        } else if (msg.what == recognitionWhat) {
            AdManager.getInstance().showInsertAd(this@OcrMainActivity, 9, object : AdCallback() {

                override fun onShowResult(result: Boolean) {
                    cancelMessages(reportWhat)
                    startActivity(Intent(this@OcrMainActivity, OcrReportActivity::class.java)
                        .putExtra("isTry", msg.data.getBoolean("isTry"))
                        .putExtra("isSuccess", msg.data.getBoolean("isSuccess"))
                        .putExtra("ocrReport", msg.data.getString("ocrReport"))
                    )
                    hideLoading()
                }

                override fun shouldReload(): Boolean {
                    val message = Message()
                    message.what = reportWhat
                    message.data = msg.data
                    postMessageDelayed(message, 6000)
                    return true
                }
            })
        } else if (msg.what == reportWhat) {
            // Reached only through the delayed reportWhat message, so the interstitial is released
            // before the report screen opens without it.
            AdManager.getInstance().releaseInsertAd()
            startActivity(Intent(this@OcrMainActivity, OcrReportActivity::class.java)
                .putExtra("isTry", msg.data.getBoolean("isTry"))
                .putExtra("isSuccess", msg.data.getBoolean("isSuccess"))
                .putExtra("ocrReport", msg.data.getString("ocrReport"))
            )
            hideLoading()
        }
    }

    /**
     * Proceeds only for the album request with RESULT_OK and a non-null Uri. The loading dialog is
     * shown first, and the reading and encoding run off the UI thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == albumRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.data != null) {
                        showLoading()
                        Thread {
                            if (scanType == "ocr") {
                                // The returned task is not kept here. Its listeners inside
                                // recognizeImage post the result message.
                                val inputImage = InputImage.fromFilePath(this@OcrMainActivity, data.data!!)
                                recognizeImage(inputImage)
                            } else if (scanType == "animals" || scanType == "food" || scanType == "plants") {
                                // Asks the provider for the DATA column to get a file path. When
                                // that column is null, ImageFileUtils.getPath resolves the Uri
                                // instead.
                                val cursor = contentResolver.query(
                                    data.data!!,
                                    arrayOf(MediaStore.Images.Media.DATA),
                                    null,
                                    null,
                                    null
                                )
                                if (cursor != null && cursor.moveToFirst()) {
                                    var path =
                                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                                    if (path == null) {
                                        path = ImageFileUtils.getPath(this@OcrMainActivity, data.data)
                                    }
                                    cursor.close()
                                    // The raw bytes are decoded into a bitmap for AppAdDataStore,
                                    // then Base64-encoded and URL-encoded. For example, the Base64
                                    // characters '+', '/' and '=' become %2B, %2F and %3D.
                                    val bytes = FileUtils.readFileToBytes(path)
                                    AppAdDataStore.getInstance().setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                                    val encoded = URLEncoder.encode(Base64Encoder.encode(bytes), "UTF-8")
                                    recognizeRemote(false, encoded)
                                } else cursor?.close()
                            }
                        }.start()
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.languageLy -> {
                // The arrow turns up while the popup is open. Both listener callbacks turn it back
                // down.
                binding.downImage.setImageResource(R.mipmap.up_5)
                val languagePopup = LanguagePopup(this,
                    binding.language.text.toString(),
                    binding.languageLy.getWidth(),
                    object : LanguagePopup.LanguageListener {
                        override fun onLanguageSelected(language: String?) {
                            binding.downImage.setImageResource(R.mipmap.down_5)
                            // This label text is what recognizeImage compares against the
                            // localized language names to pick a recognizer.
                            binding.language.text = language
                        }

                        override fun dismiss() {
                            binding.downImage.setImageResource(R.mipmap.down_5)
                        }
                    })
                // Drops the popup below the language row with an 8 dp vertical gap, converted to
                // pixels.
                languagePopup.showAsDropDown(
                    binding.languageLy,
                    0,
                    ReaderUtils.dpToPx(8f)
                )
            }

            // tipShown stays true here. Because onResume would skip the camera, checkPermissions
            // is called directly.
            R.id.tipClose -> {
                binding.tipLy.visibility = View.GONE
                PrefsStore.getInstance().setFlag(scanType, true)
                checkPermissions()
            }

            R.id.back -> showInterstitialThenFinish()

            // With no bound capture use case, a toast is shown instead of taking a picture.
            R.id.takePhoto -> {
                if (imageCapture != null) {
                    showLoading()
                    // The callback arrives on the main thread, so recognition and encoding are
                    // moved to a new thread.
                    imageCapture?.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
                        @OptIn(ExperimentalGetImage::class)
                        override fun onCaptureSuccess(image: ImageProxy) {
                            Thread {
                                if (scanType == "ocr") {
                                    // The underlying media image can be null. In that case this
                                    // branch falls through to image.close below with no message
                                    // posted.
                                    val img = image.image
                                    if (img != null) {
                                        val inputImage = InputImage.fromMediaImage(
                                            img,
                                            image.imageInfo.rotationDegrees
                                        )
                                        // The frame is closed once recognition has finished with it.
                                        recognizeImage(inputImage).addOnCompleteListener { image.close() }
                                        // Skips the immediate close, because the frame must stay
                                        // open until the recognizer's completion listener closes
                                        // it.
                                        return@Thread
                                    }
                                } else if (scanType == "animals" || scanType == "food" || scanType == "plants") {
                                    // For in-memory captures in the default JPEG format, plane 0
                                    // holds the compressed picture, so its bytes can be decoded
                                    // and encoded directly.
                                    val buffer =
                                        image.planes[0].buffer
                                    // The read position is reset so the copy starts at byte 0. The
                                    // whole capacity is then copied into the array.
                                    buffer.rewind()
                                    val bytes =
                                        ByteArray(buffer.capacity())
                                    buffer[bytes]
                                    AppAdDataStore.getInstance().setBitmap(BitmapFactory.decodeByteArray(
                                        bytes,
                                        0,
                                        bytes.size
                                    ))
                                    val encoded =
                                        URLEncoder.encode(Base64Encoder.encode(bytes), "UTF-8")
                                    recognizeRemote(false, encoded)
                                }
                                // Closing the ImageProxy returns the buffer to CameraX. Unclosed
                                // frames hold back later captures.
                                image.close()
                            }.start()
                        }

                        // The loading dialog is dismissed, so a failed capture leaves the screen
                        // usable.
                        override fun onError(exception: ImageCaptureException) {
                            exception.printStackTrace()
                            hideLoading()
                        }
                    })
                } else {
                    Toast.makeText(this, getString(R.string.no_permission),
                        Toast.LENGTH_SHORT).show()
                }
            }

            R.id.album -> {
                // Set before leaving for the picker. The result comes back in onActivityResult
                // under albumRequestCode.
                AdManager.getInstance().running = true
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                startActivityForResult(intent, albumRequestCode)
            }

            // The torch is turned off only when its current state is ON. Any null in the chain
            // takes the else branch, which does nothing when camera is null.
            R.id.torch -> if (camera != null && camera?.getCameraInfo() != null && camera?.getCameraInfo()?.getTorchState() != null && camera?.getCameraInfo()?.getTorchState()
                    ?.value == TorchState.ON
            ) {
                camera?.getCameraControl()?.enableTorch(false)
            } else {
                camera?.getCameraControl()?.enableTorch(true)
            }

            // Runs a demo scan. The tip flag is saved and tipShown is cleared, but
            // checkPermissions is not called, so the camera starts on the next onResume. The OCR
            // demo posts the tip text as a successful report after 1200 ms; other types ask the
            // server for a demo classification.
            R.id.tryIt -> {
                binding.tipLy.visibility = View.GONE
                PrefsStore.getInstance().setFlag(scanType, true)
                tipShown = false
                showLoading()
                if (scanType == "ocr") {
                    val message = Message()
                    message.what = recognitionWhat
                    message.data = Bundle()
                    message.data.putBoolean("isSuccess", true)
                    message.data.putBoolean("isTry", true)
                    message.data.putString("ocrReport", getString(R.string.tip_ocr))
                    postMessageDelayed(message, 1200)
                } else if (scanType == "animals" || scanType == "food" || scanType == "plants") {
                    recognizeRemote(true, null)
                }
            }
        }
    }

    /**
     * The server result is mapped to a classifyResultWhat message. Demo results are always
     * successful, are posted after 1200 ms and skip translation. Real results either fail fast on
     * a negative name or pass through resolveClassName before posting. A failed call posts
     * isSuccess false with no classification.
     */
    private fun recognizeRemote(isTry: Boolean, image: String?) {
        SecureReaderApi.getInstance().classifyImage(this, isTry, scanType, image,
            object : SecureReaderApi.ResultCallback<ClassifyResult> {
                override fun onSuccess(classifyResult: ClassifyResult?) {
                    val message = Message()
                    message.what = classifyResultWhat
                    message.data = Bundle()
                    message.data.putBoolean("isTry", isTry)
                    if (isTry) {
                        message.data.putBoolean("isSuccess", true)
                        message.data.putSerializable("classify", classifyResult)
                        postMessageDelayed(message, 1200)
                    } else {
                        // When the returned name equals the fixed name compared for the current
                        // scan type, the result counts as unsuccessful and is posted at once
                        // without a classify extra.
                        if (scanType == "animals" && classifyResult?.name == "非动物") {
                            message.data.putBoolean("isSuccess", false)
                            postMessage(message)
                        } else if (scanType == "food" && classifyResult?.name == "非果蔬食材") {
                            message.data.putBoolean("isSuccess", false)
                            postMessage(message)

                        } else if (scanType == "plants" && classifyResult?.name == "非植物") {
                            message.data.putBoolean("isSuccess", false)
                            postMessage(message)

                        } else {
                            // The same classifyResult object is passed to both the translation
                            // chain and the completion callback. The translated fields set along
                            // the chain are therefore what gets posted.
                            resolveClassName(classifyResult, OcrClassifyResultCallback(message, classifyResult, this@OcrMainActivity))
                        }
                    }
                }

                override fun onFailure() {
                    val message = Message()
                    message.what = classifyResultWhat
                    message.data = Bundle()
                    message.data.putBoolean("isTry", isTry)
                    message.data.putBoolean("isSuccess", false)
                    postMessage(message)
                }
            })
    }

    /**
     * Picks a recognizer by comparing the language label with the localized Chinese, Korean,
     * Japanese and Devanagari names. Any other text uses the Latin default. The task is returned
     * so the camera path can close its frame once recognition completes.
     */
    private fun recognizeImage(inputImage: InputImage): Task<Text> {
        val language = binding.language.text.toString()
        val recognizer = if (language == getString(R.string.chinese)) {
            TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
        } else if (language == getString(R.string.korean)) {
            TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
        } else if (language == getString(R.string.japanese)) {
            TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
        } else if (language == getString(R.string.devanagari)) {
            TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
        } else {
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS
            )
        }
        // The recognizer is closed when the task completes, whether it succeeded or failed, so
        // each call uses a fresh client.
        return recognizer.process(inputImage)
            .addOnCompleteListener { recognizer.close() }
            .addOnSuccessListener({ text ->
                val message = Message()
                message.what = recognitionWhat
                message.data = Bundle()
                // Empty recognized text counts as a failure. For example, "" gives isSuccess
                // false, while the report string is still put.
                message.data.putBoolean("isSuccess", text.text.isNotEmpty())
                message.data.putString("ocrReport", text.text)
                postMessage(message)
            })
            .addOnFailureListener({ _ ->
                val message = Message()
                // Failures post isSuccess false with no ocrReport, which the report screen then
                // receives as null.
                message.what = recognitionWhat
                message.data = Bundle()
                message.data.putBoolean("isSuccess", false)
                postMessage(message)
            })
    }

    /**
     * Safe to call repeatedly: with no dialog, the dismiss call is skipped and the field stays
     * null.
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Replaces any open dialog, so repeated scans never stack more than one.
     */
    private fun showLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
        loadingDialog = LoadingDialog(this, getString(R.string.scanning))
        loadingDialog?.show()
    }

    /**
     * Both the back button and the back key route through here.
     */
    private fun showInterstitialThenFinish() {
        // finish() runs whatever the interstitial outcome is.
        AdManager.getInstance().showInsertAd(this, 107, object : AdCallback() {
            override fun onShowResult(result: Boolean) {
                finish()
            }
        })
    }

    /**
     * Chains the steps name translation, then description translation, then callback.onComplete. A
     * null result or null name skips straight to the description step.
     */
    private fun resolveClassName(result: ClassifyResult?, callback: OcrCompletionCallback) {
        if (result?.name != null) {
            ReaderUtils.translateToLocale(this, result.name, OcrNameCallback(result, this, callback))
        } else {
            showDescription(result, callback)
        }
    }

    /**
     * With no description, completion is reported at once. Otherwise the description is translated
     * first.
     */
    private fun showDescription(result: ClassifyResult?, callback: OcrCompletionCallback) {
        if (result?.baike_info?.description != null) {
            ReaderUtils.translateToLocale(this, result.baike_info?.description, OcrDescriptionCallback(result, callback))
        } else {
            callback.onComplete()
        }
    }

    /**
     * Ends a successful chain by marking the message successful, attaching the shared result and
     * posting it to handleActivityMessage.
     */
    private class OcrClassifyResultCallback(private val message: Message, private val result: ClassifyResult?, private val activity: OcrMainActivity) : OcrCompletionCallback {
        override fun onComplete() {
            message.data.putBoolean("isSuccess", true)
            message.data.putSerializable("classify", result)
            activity.postMessage(message)
        }
    }

    /**
     * A successful translation replaces the name on the shared result. On failure the original
     * name is kept and the chain continues either way.
     */
    private class OcrNameCallback(private val result: ClassifyResult, private val activity: OcrMainActivity, private val callback: OcrCompletionCallback) : StringResultCallback {
        override fun onSuccess(translated: String?) {
            result.name = translated
            activity.showDescription(result, callback)
        }

        override fun onFailure() {
            activity.showDescription(result, callback)
        }
    }

    /**
     * Writes the translated description back into baike_info when it exists. Both outcomes
     * complete the chain.
     */
    private class OcrDescriptionCallback(private val result: ClassifyResult, private val callback: OcrCompletionCallback) : StringResultCallback {
        override fun onSuccess(translated: String?) {
            result.baike_info?.description = translated
            callback.onComplete()
        }

        override fun onFailure() {
            callback.onComplete()
        }
    }

    /**
     * Signals that the translation chain has finished and the result message may be posted.
     */
    interface OcrCompletionCallback {
        fun onComplete()
    }

}
