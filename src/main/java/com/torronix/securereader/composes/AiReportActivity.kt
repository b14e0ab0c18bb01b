/*
 * Shows a generated image loaded from the "imageUrl" intent extra, together with a native ad, an
 * optional rating dialog and a shuffled grid of default prompts. Tapping a grid item or the
 * try-again button posts a map tagged "backToCreate" through ViewInjector and then finishes the
 * activity. Save and share both pass through ensurePermission, which either runs the action at
 * once or requests permissions and resumes it in onRequestPermissionsResult. Both actions first
 * call saveScreenshot, which renders the image view to a PNG once and caches its path in
 * savedImagePath.
 */
package com.torronix.securereader.composes

import app.adapter.MyGridAdapter
import ad.loader.AdCallback
import ad.loader.AdManager
import app.ads.PiccoloAdLayouts
import app.ads.RatingDialog
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityAiReportBinding
import com.torronix.securereader.model.AiImagePrompt
import com.torronix.securereader.utils.AiImageUtils
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import inject.ViewInjector
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.transition.Transition
import app.ads.nativead.NativeAd as AppNativeAd
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AiReportActivity : SafeActivity(), View.OnClickListener {

    /**
     * Request codes that say which action to resume after a permission result; ensurePermission
     * and onRequestPermissionsResult only recognise these two values.
     */
    private val saveRequestCode = 1
    private val shareRequestCode = 2
    /**
     * Path of the PNG written by saveScreenshot. It stays null until a write succeeds and is never
     * reset, so later saves and shares reuse the first snapshot.
     */
    private var savedImagePath: String? = null

    lateinit var binding: ActivityAiReportBinding
    private var imageUrl: String? = null
    /**
     * The list order matters: the grid adapter and the item click listener both index into this
     * same list, so it must be shuffled before the adapter is set.
     */
    private var prompts = ArrayList<AiImagePrompt>()
    /**
     * These extras are kept unchanged only so the try-again button can send them back; weight is
     * read from the "qrw" key and sent back under that same key.
     */
    private var type: String? = null
    private var content: String? = null
    private var preset: String? = null
    private var prompt: String? = null
    private var pattern: String? = null
    private var step: String? = null
    private var weight: String? = null

    private var nativeAd: AppNativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prompts = AiImageUtils.getDefaultPrompts(this)

        binding.satisfiedQrStyle.text = ReaderUtils.buildSatisfiedQrText(this)
        // Both callbacks mark the prompt as shown, so dismissing the dialog stops it from
        // reappearing just as a rating does.
        if (PrefsStore.getInstance().shouldShowRate()) {
            RatingDialog(this, object : RatingDialog.RatingListener {
                override fun onSubmit(rating: Float) {
                    PrefsStore.getInstance().markRateShown()
                    // 评分大于等于4.0分时，自动跳转到Play商店
                    if (rating >= 4.0f) {
                        ReaderUtils.openPlayStore(this@AiReportActivity)
                    }
                }

                override fun close() {
                    PrefsStore.getInstance().markRateShown()
                }
            }).show()
        }
        // Only the binding is needed here, so the ad can start loading before the intent extras
        // are read.
        loadNativeAd()

        type = intent.getStringExtra("type")
        content = intent.getStringExtra("content")
        preset = intent.getStringExtra("preset")
        prompt = intent.getStringExtra("prompt")
        pattern = intent.getStringExtra("pattern")
        step = intent.getStringExtra("step")
        weight = intent.getStringExtra("qrw")
        imageUrl = intent.getStringExtra("imageUrl")

        binding.leftArrow.setOnClickListener(this)
        binding.save.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.tryAgain.setOnClickListener(this)

        // The image is center-cropped and then given corners of 10dp converted to pixels. The
        // progress bar is hidden on both failure and success, but the image view is made visible
        // only on success.
        Glide.with(this)
            .load(imageUrl)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(ReaderUtils.dpToPx(10f))
                )
            )
            .into(object : ImageViewTarget<Drawable>(binding.imageUrl) {
                // 加载失败回调
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.progressBar.visibility = View.GONE
                }

                // 资源准备就绪回调
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.progressBar.visibility = View.GONE
                    binding.imageUrl.visibility = View.VISIBLE
                    binding.imageUrl.setImageDrawable(resource) // 直接设置到ImageView
                }

                // Left empty so that clearing the request does not blank the image view.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        // The shuffle must run before the adapter is built; otherwise the positions seen by the
        // click listener would not match the tiles shown.
        prompts.shuffle()
        binding.gridView.adapter = MyGridAdapter(this, prompts)
        // The tapped position picks the prompt's title from the shuffled list, and that title is
        // sent along with the original content.
        binding.gridView.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            ViewInjector.getInstance().post(
                mapOf("tag" to "grid", "content" to content, "prompt" to prompts[position].title),
                "backToCreate"
            )
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.leftArrow -> goBack()
            R.id.save -> ensurePermission(saveRequestCode)
            R.id.share -> ensurePermission(shareRequestCode)
            R.id.tryAgain -> {
                // Sends every original extra back with the tag "try_again", so the creating screen
                // can rebuild the same request.
                ViewInjector.getInstance().post(
                    mapOf(
                        "tag" to "try_again",
                        "type" to type,
                        "content" to content,
                        "preset" to preset,
                        "prompt" to prompt,
                        "pattern" to pattern,
                        "step" to step,
                        "qrw" to weight
                    ),
                    "backToCreate"
                )
                finish()
            }
        }
    }

    // 加载原生广告
    fun loadNativeAd() {
        // 显示占位 View
        PiccoloAdLayouts.showReportPiccoloView(this, binding.nativeAdFrame)
        binding.nativeLineTop.visibility = View.VISIBLE
        binding.nativeLineBottom.visibility = View.VISIBLE

        // The placeholder and both divider lines are shown before the request starts. A non-null
        // ad replaces the stored one, and the old ad is destroyed first so at most one is held. A
        // null ad, or a close, hides the frame and both lines. isAvailable returns false once the
        // activity is finishing.
        AdManager.getInstance().showNative(this, 353, object : AdCallback() {
            override fun onAdLoaded(ad: AppNativeAd?) {
                if (ad != null) {
                    nativeAd?.destroy()
                    nativeAd = ad
                    PiccoloAdLayouts.populateReportNativeAd(
                        this@AiReportActivity, nativeAd!!, binding.nativeAdFrame
                    )
                } else {
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.nativeLineTop.visibility = View.GONE
                    binding.nativeLineBottom.visibility = View.GONE
                }
            }

            override fun onClosed() {
                binding.nativeAdFrame.visibility = View.GONE
                binding.nativeLineTop.visibility = View.GONE
                binding.nativeLineBottom.visibility = View.GONE
            }

            override fun isAvailable(): Boolean {
                return !isFinishing
            }
        })
    }

    override fun onDestroy() {
        // The held ad is released before the activity is torn down.
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Below API 33, both external-storage read and write permissions are required. From API 33 on,
     * only READ_MEDIA_IMAGES is checked. When granted, the action matching requestCode runs
     * immediately. Otherwise the same code is passed to requestPermissions, so the result handler
     * can resume it. A code other than the two above does nothing.
     */
    fun ensurePermission(requestCode: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // 有权限了
                if (requestCode == saveRequestCode) {
                    saveImageToGallery()
                } else if (requestCode == shareRequestCode) {
                    shareImage()
                }
            } else {
                // 没有权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), requestCode
                )
            }
        } else {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                // 有权限了
                if (requestCode == saveRequestCode) {
                    saveImageToGallery()
                } else if (requestCode == shareRequestCode) {
                    shareImage()
                }
            } else {
                // 没有权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES
                    ), requestCode
                )
            }
        }
    }

    /**
     * Does nothing once a path is cached. If the view has not been laid out yet (width or height
     * 0), that side falls back to 120dp. The white fill is drawn first so the transparent rounded
     * corners come out white in the PNG.
     */
    fun saveScreenshot() {
        if (savedImagePath == null) {
            val width = if (binding.imageUrl.width > 0) binding.imageUrl.width else ReaderUtils.dpToPx(120f)
            val height = if (binding.imageUrl.height > 0) binding.imageUrl.height else ReaderUtils.dpToPx(120f)
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            canvas.drawColor(Color.WHITE)
            binding.imageUrl.draw(canvas)
            // The file is named after the current time in milliseconds; for example, a time of
            // 1234 gives Pictures/1234.png in public storage.
            val time = System.currentTimeMillis()
            val filePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                        File.separator + time + ".png"
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                FileOutputStream(filePath).use { fos ->
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: IOException) {
                // The path stays null when the file cannot be written, and the next tap tries again.
                return
            }
            // Set only after the write finishes without an IOException, so a failed write leaves
            // the path null.
            savedImagePath = filePath
        }
    }

    fun saveImageToGallery() {
        saveScreenshot()
        // If the write failed, it returns without a toast.
        if (savedImagePath == null) return
        // Asks the media scanner to index the new file so it appears in the gallery.
        sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$savedImagePath")
            )
        )
        Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun shareImage() {
        saveScreenshot()
        if (savedImagePath != null) {
            // From API 24 on, a content URI from the FileProvider with this authority is used.
            // Older versions get a plain file URI.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    this,
                    "com.torronix.securereader.fileProvider",
                    File(savedImagePath!!)
                )
            } else {
                Uri.fromFile(File(savedImagePath!!))
            }
            if (uri != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setType("image/png")
                val intentShare = Intent.createChooser(shareIntent, "Share Photo")
                // Resolves the activities the chooser could launch and grants each package read
                // and write access to the URI. API 33 and later need the ResolveInfoFlags
                // overload.
                val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.queryIntentActivities(
                        intentShare,
                        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                    )
                } else {
                    packageManager.queryIntentActivities(intentShare, PackageManager.MATCH_DEFAULT_ONLY)
                }
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                startActivity(intentShare)
            }
        }
    }

    fun goBack() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key is consumed here and finishes the activity, the same as the arrow
            // button.
            KeyEvent.KEYCODE_BACK -> {
                goBack()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If any requested permission is denied, or the request was interrupted and brings no
        // results, the pending action is dropped without any message.
        if (grantResults.isEmpty()) return
        // Returns as soon as any result is not granted, so the action runs only when every
        // requested permission was granted.
        for (grantResult in grantResults) {
            if (PackageManager.PERMISSION_GRANTED != grantResult) {
                return
            }
        }
        // The request code passed to ensurePermission decides which action resumes.
        if (requestCode == saveRequestCode) {
            saveImageToGallery()
        } else if (requestCode == shareRequestCode) {
            shareImage()
        }
    }

}
