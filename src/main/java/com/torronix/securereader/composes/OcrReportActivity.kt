/*
 * Shows OCR output text passed in the "ocrReport" extra with copy and share buttons, or an error
 * layout when "isSuccess" is false. Ads depend on the path: a failed scan and a successful sample
 * ("isTry") both load native ad 476, while a successful real scan only places the placeholder and
 * hides the frame. reportText is set in onCreate and read by onClick, so copy and share do nothing
 * while it is null or empty, which is always the case on the error path. nativeAd holds the loaded
 * ad so a replacement or onDestroy can release it.
 */
package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import app.ads.PiccoloAdLayouts
import app.ads.RatingDialog
import app.ads.nativead.NativeAd
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Toast
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityOcrReportBinding
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils

class OcrReportActivity : SafeActivity(), View.OnClickListener {

    lateinit var binding: ActivityOcrReportBinding
    /**
     * Assigned only on the success path from the "ocrReport" extra.
     */
    private var reportText: String? = null
    private var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (PrefsStore.getInstance().shouldShowRate()) {
            RatingDialog(this, object : RatingDialog.RatingListener {
                override fun close() {
                    PrefsStore.getInstance().markRateShown()
                }
                override fun onSubmit(rate: Float) {
                    PrefsStore.getInstance().markRateShown()
                    if (rate >= 4f) ReaderUtils.openPlayStore(this@OcrReportActivity)
                }
            }).show()
        }

        binding.leftArrow.setOnClickListener(this)
        binding.copyButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)

        val isSuccess = intent.getBooleanExtra("isSuccess", false)
        if (isSuccess){
            val isTry = intent.getBooleanExtra("isTry", false)
            if (isTry){
                loadNativeAd()
            } else {
                PiccoloAdLayouts.showReportPiccoloView(this, binding.nativeAdFrame)
                // INVISIBLE rather than GONE, so the frame still takes up its space in the layout.
                binding.nativeAdFrame.visibility = View.INVISIBLE
            }
            binding.errorLayout.visibility = View.GONE
            binding.reportLayout.visibility = View.VISIBLE
            // Needed so long recognised text can scroll inside its TextView.
            binding.ocrReportText.movementMethod = ScrollingMovementMethod.getInstance()
            reportText = intent.getStringExtra("ocrReport")
            binding.ocrReportText.text = reportText
        } else {
            binding.reportLayout.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
            binding.errorReportText.movementMethod = ScrollingMovementMethod.getInstance()
            binding.errorReportText.text = getString(R.string.ocr_error)
            loadNativeAd()
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.leftArrow -> finish()
            R.id.copy -> {
                if (!reportText.isNullOrEmpty()){
                    // "copy" is the clip's label; the copied content is the whole report text.
                    val clip = ClipData.newPlainText("copy", reportText)
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                }
            }
            R.id.share -> {
                if (!reportText.isNullOrEmpty()){
                    // Sends the report as plain text through a chooser titled "OCR Scanned", so
                    // the user picks the target app.
                    val share = Intent(Intent.ACTION_SEND)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, reportText)
                    startActivity(Intent.createChooser(share, "OCR Scanned"))
                }
            }
        }
    }

    /**
     * Shows the placeholder, then requests ad 476. A loaded ad replaces and destroys the previous
     * one, while a null ad or a close hides the frame and the top line.
     */
    fun loadNativeAd() {
        binding.nativeLineTop.visibility = View.VISIBLE
        PiccoloAdLayouts.showReportPiccoloView(this, binding.nativeAdFrame)
        AdManager.getInstance().showNative(this, 476, object : AdCallback() {
                override fun onAdLoaded(ad: NativeAd?) {
                    if (ad != null) {
                        nativeAd?.destroy()
                        nativeAd = ad
                        PiccoloAdLayouts.populateReportNativeAd(this@OcrReportActivity, ad, binding.nativeAdFrame)
                    }
                    else {
                        binding.nativeAdFrame.visibility = View.INVISIBLE
                        binding.nativeLineTop.visibility = View.GONE
                    }
                }

                override fun isAvailable(): Boolean {
                    // Reports false once the activity is finishing.
                    return !isFinishing
                }

                override fun onClosed() {
                    binding.nativeAdFrame.visibility = View.INVISIBLE
                    binding.nativeLineTop.visibility = View.GONE
                }
        })
    }

    override fun onDestroy() {
        // Releases the held ad before the superclass tears down the activity.
        nativeAd?.destroy()
        super.onDestroy()
    }
}
