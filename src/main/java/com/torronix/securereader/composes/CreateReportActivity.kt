/*
 * Shows a generated code image built from the intent extras, records it once in the code store as
 * a non-scan result, and lets the user save or share it as a PNG. Save and share both go through
 * requestPermissionAndRun, which asks for the storage or media permission that fits the API level.
 * The chosen action runs at once if the permission is already granted, or later from
 * onRequestPermissionsResult under the same request code. Both actions call saveScreenshot, which
 * writes the file only once and keeps its path in savedImagePath, so later saves and shares reuse
 * that file. A native ad is loaded on creation and destroyed with the activity.
 */
package com.torronix.securereader.composes

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.ads.PiccoloAdLayouts
import app.ads.RatingDialog
import app.ads.nativead.NativeAd
import qrcode.QrCodeEncoder
import ad.loader.AdCallback
import ad.loader.AdManager
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityCreateReportBinding
import com.torronix.securereader.model.CodeResult
import com.torronix.securereader.utils.CodeRealmManager
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CreateReportActivity : SafeActivity() {

    // Colors the code image can be drawn in, picked by colorIndex
    private val colors = arrayListOf(0xFF000000.toInt(), 0xFFD2AE40.toInt(), 0xFF7B61FF.toInt(), 0xFF1D7875.toInt(), 0xFF9C532D.toInt())
    private var tag: String? = null
    private var codeResult: String? = null
    private var colorIndex: Int = 0
    private var typeIndex: Int = 0
    /**
     * Stays null until a PNG is written. Once it is set, every later save or share reuses that
     * file instead of drawing the view again.
     */
    private var savedImagePath: String? = null

    private lateinit var binding: ActivityCreateReportBinding

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so the action
     * the user picked resumes after the system dialog.
     */
    private val saveRequestCode = 1
    private val shareRequestCode = 2

    /**
     * Holds only the ad currently shown. A replaced ad is destroyed in onAdLoaded, and the last
     * one is destroyed in onDestroy.
     */
    private var nativeAd: NativeAd? = null

    fun onCloseClicked(view: View) {
        finish()
    }

    fun onSaveClicked(view: View) {
        requestPermissionAndRun(saveRequestCode)
    }

    fun onShareClicked(view: View) {
        requestPermissionAndRun(shareRequestCode)
    }

    /**
     * Finishing after starting CreateActivity means back from there does not return to this
     * report.
     */
    fun openCreateActivity(view: View) {
        startActivity(
            Intent(this, CreateActivity::class.java)
                .putExtra("tag", ReaderUtils.getTextLabel(this))
        )
        finish()
    }

    /**
     * Returns without a toast when the file could not be written. A repeat tap does not write a
     * new file: it rescans the same path and shows the toast again.
     */
    private fun saveAndNotify() {
        saveScreenshot()
        if (savedImagePath == null) return
        sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$savedImagePath")
            )
        )
        Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * On API 33 and up only READ_MEDIA_IMAGES is checked. Below that, both external storage
     * permissions must be held, and a request asks for the pair.
     */
    private fun requestPermissionAndRun(requestCode: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    requestCode
                )
            } else {
                // A request code other than the two known ones does nothing.
                if (requestCode == saveRequestCode) {
                    saveAndNotify()
                } else if (requestCode == shareRequestCode) {
                    sharePhoto()
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), requestCode
                )
            } else {
                if (requestCode == saveRequestCode) {
                    saveAndNotify()
                } else if (requestCode == shareRequestCode) {
                    sharePhoto()
                }
            }
        }
    }

    private fun loadNativeAd() {
        // The lines and a placeholder layout are shown before the request. The callback then
        // either fills the frame or hides the frame together with both lines.
        binding.nativeLineTop.visibility = View.VISIBLE
        binding.nativeLineBottom.visibility = View.VISIBLE

        PiccoloAdLayouts.showReportPiccoloView(this, binding.nativeAdFrame)

        val adCallback = object : AdCallback() {
            override fun onAdLoaded(ad: NativeAd?) {
                if (ad != null) {
                    // The previous ad is destroyed before it is replaced, so only one ad is held
                    // at a time.
                    nativeAd?.destroy()
                    nativeAd = ad
                    PiccoloAdLayouts.populateReportNativeAd(
                        this@CreateReportActivity,
                        nativeAd!!, binding.nativeAdFrame
                    )
                } else {
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.nativeLineTop.visibility = View.GONE
                    binding.nativeLineBottom.visibility = View.GONE
                }
            }

            override fun isAvailable(): Boolean {
                // Reports false once the activity is finishing.
                return !isFinishing
            }

            override fun onClosed() {
                binding.nativeAdFrame.visibility = View.GONE
                binding.nativeLineTop.visibility = View.GONE
                binding.nativeLineBottom.visibility = View.GONE
            }

        }
        AdManager.getInstance().showNative(this, 17, adCallback)
    }

    // Renders the code view once into a PNG in the public Pictures folder
    private fun saveScreenshot() {
        if (savedImagePath != null) {
            return
        }
        // Takes the code view's current size, so this must run after layout; createBitmap throws
        // when the width or height is zero.
        val bitmap =
            Bitmap.createBitmap(binding.code.width, binding.code.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // The white fill goes in first, so transparent parts of the view come out white in the
            // PNG.
            drawColor(Color.WHITE)
            binding.code.draw(this)
        }

        val timeStamp = System.currentTimeMillis()
        // The name is the tag followed by the millis, so tag "url" at millis 123456 gives
        // url123456.png. A null tag is written as the text "null".
        val imgPath =
            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}${File.separator}${tag}${timeStamp}.png"
        try {
            // use closes the stream even when compress throws. The quality value of 100 has no
            // effect for PNG.
            FileOutputStream(imgPath).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            // The path stays null when the file cannot be written, and the next tap tries again.
            return
        }
        savedImagePath = imgPath
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun sharePhoto() {
        saveScreenshot()
        if (savedImagePath == null) return
        val shareUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareUri = FileProvider.getUriForFile(
                this,
                "com.torronix.securereader.fileProvider",
                File(savedImagePath!!)
            )
        } else {
            shareUri = Uri.fromFile(File(savedImagePath!!))
        }
        if (shareUri == null) return
        // The read grant flag goes on the inner send intent, which the chooser wraps.
        val intent = Intent.createChooser(
            Intent(Intent.ACTION_SEND)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Intent.EXTRA_STREAM, shareUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setType("image/png"),
            "Share Photo"
        )
        // Resolves the chooser intent and grants read and write on the URI to each matching
        // package. From API 33 on, the ResolveInfoFlags overload is used.
        val resInfoList: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        for (resolveInfo in resInfoList) {
            grantUriPermission(
                resolveInfo.activityInfo.packageName,
                shareUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both closing the dialog and submitting a rating mark it as shown. Only ratings of 4 or
        // above open the store.
        if (PrefsStore.getInstance().shouldShowRate()) {
            val dialog = RatingDialog(
                this,
                object : RatingDialog.RatingListener {
                    override fun close() {
                        PrefsStore.getInstance().markRateShown()
                    }

                    override fun onSubmit(rating: Float) {
                        PrefsStore.getInstance().markRateShown()
                        if (rating >= 4) {
                            ReaderUtils.openPlayStore(this@CreateReportActivity)
                        }
                    }

                }
            )
            dialog.show()
        }

        loadNativeAd()

        binding.leftArrow.setOnClickListener { onCloseClicked(it) }
        binding.save.setOnClickListener { onSaveClicked(it) }
        binding.share.setOnClickListener { onShareClicked(it) }

        // The title is both displayed and stored as the code's name. The duplicate check below
        // compares against it.
        val name = intent.getStringExtra("title")
        binding.title.text = name
        tag = intent.getStringExtra("tag")
        codeResult = intent.getStringExtra("codeResult")
        colorIndex = intent.getIntExtra("colorIndex", 0)
        typeIndex = intent.getIntExtra("typeIndex", 0)

        // A new code is saved once, with the current millis as its id: not when the activity is
        // recreated, nor when create history reopens a code it already holds.
        if (savedInstanceState == null && CodeRealmManager.getInstance().findByScanState(false).none {
                it.content == codeResult && it.name == name && it.tag == tag &&
                    it.colorIndex == colorIndex && it.typeIndex == typeIndex }) {
            val result = CodeResult()
            result.id = System.currentTimeMillis()
            result.name = name
            result.tag = tag
            result.content = codeResult
            result.colorIndex = colorIndex
            result.typeIndex = typeIndex
            result.isScan = false
            CodeRealmManager.getInstance().saveCodeResult(result)
        }

        binding.typeImg.setImageResource(ReaderUtils.getIconForTag(this, tag))
        // The bitmap is encoded in the picked color. typeIndex is passed through to the code view
        // as it stands.
        val bitmap = QrCodeEncoder.encode(codeResult, colors[colorIndex])
        binding.code.setCode(typeIndex, bitmap)
        binding.suggest.setOnSuggestClickListener { view ->
            openCreateActivity(view)
        }
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy.
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied permission drops the action silently, and so does an interrupted request,
        // which brings no results.
        if (grantResults.isEmpty()) return
        // Every entry must be granted. On older APIs, for example, write granted with read denied
        // still does nothing.
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        if (requestCode == saveRequestCode) {
            saveAndNotify()
        } else if (requestCode == shareRequestCode) {
            sharePhoto()
        }
    }
}
