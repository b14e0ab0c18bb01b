/*
 * Shows the result of a plant, animal or food classification, with the "scanType" extra picking
 * the title and failure texts. In "isTry" mode the result comes from the intent with a bundled
 * picture and a fixed confidence, and onCreate returns early. Otherwise the photo comes from
 * AppAdDataStore, and "isSuccess" chooses between showing the ClassifyResult with its score as a
 * percent or showing failure texts. The rating dialog and native ad start before either branch;
 * nativeAd is shared with onDestroy so the held ad is released. The search button looks up the
 * shown name on Wikipedia.
 */
package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import app.ads.PiccoloAdLayouts
import app.ads.RatingDialog
import app.ads.nativead.NativeAd
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityOcrClassifyBinding
import com.torronix.securereader.model.ClassifyResult
import com.torronix.securereader.utils.AppAdDataStore
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import java.math.BigDecimal

class OcrClassifyActivity : SafeActivity(), View.OnClickListener {

    lateinit var binding: ActivityOcrClassifyBinding
    private var scanType: String? = null
    /**
     * Set only when the intent carries a "classify" extra; formatScore reads it, and it is
     * otherwise null.
     */
    private var classifyResult: ClassifyResult? = null
    /**
     * Holds the latest loaded ad so it can be destroyed when a newer one arrives or when the
     * activity is destroyed.
     */
    private var nativeAd: NativeAd? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOcrClassifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Closing and submitting both call markRateShown; only a rating of 4 or more also opens
        // the store listing.
        if (PrefsStore.getInstance().shouldShowRate()) {
            RatingDialog(this, object : RatingDialog.RatingListener {
                override fun close() {
                    PrefsStore.getInstance().markRateShown()
                }
                override fun onSubmit(rate: Float) {
                    PrefsStore.getInstance().markRateShown()
                    if (rate >= 4f) ReaderUtils.openPlayStore(this@OcrClassifyActivity)
                }
            }).show()
        }
        loadNativeAd()

        binding.leftArrow.setOnClickListener(this)
        binding.search.setOnClickListener(this)
        // Without a movement method a TextView does not scroll, so long descriptions would be cut
        // off.
        binding.description.movementMethod = ScrollingMovementMethod.getInstance()


        scanType = intent.getStringExtra("scanType")
        // Sample mode fills every view from the intent and bundled images; the return skips the
        // bitmap and the success or failure handling below, and an unmatched scanType leaves the
        // layout defaults.
        if (intent.getBooleanExtra("isTry", false)){
            // The cast needs the extra to be present and of this type; a missing extra makes it
            // throw.
            classifyResult = intent.getSerializableExtra("classify") as ClassifyResult
            when(scanType){
                "plants" -> {
                    binding.title.text = getString(R.string.plant_identified)
                    binding.photo.setImageResource(R.mipmap.tip_plants)
                    binding.name.text = classifyResult?.name
                    binding.percent.text = "${getString(R.string.confidence_level)} 99.99%"
                    binding.description.text = classifyResult?.baike_info?.description
                }
                "animals" -> {
                    binding.title.text = getString(R.string.animal_identified)
                    binding.photo.setImageResource(R.mipmap.tip_animals)
                    binding.name.text = classifyResult?.name
                    binding.percent.text = "${getString(R.string.confidence_level)} 99.99%"
                    binding.description.text = classifyResult?.baike_info?.description
                }
                "food" -> {
                    binding.title.text = getString(R.string.fruit_vegetable)
                    binding.photo.setImageResource(R.mipmap.tip_food)
                    binding.name.text = classifyResult?.name
                    binding.percent.text = "${getString(R.string.confidence_level)} 99.99%"
                    binding.description.text = classifyResult?.baike_info?.description
                }
            }
            return
        }
        val isSuccess = intent.getBooleanExtra("isSuccess", false)

        // The captured image is taken from the shared AppAdDataStore bitmap rather than from the
        // intent.
        binding.photo.setImageBitmap(AppAdDataStore.getInstance().getBitmap())
        when(scanType){
            "plants" -> {
                binding.title.text = getString(R.string.plant_identified)
            }
            "animals" -> {
                binding.title.text = getString(R.string.animal_identified)
            }
            "food" -> {
                binding.title.text = getString(R.string.fruit_vegetable)
            }
        }
        if(isSuccess) {
            classifyResult = intent.getSerializableExtra("classify") as ClassifyResult
            binding.name.text = classifyResult?.name
            binding.percent.text = "${getString(R.string.confidence_level)} ${formatScore()}%"
            // A result without baike_info or description shows the introduction_fail text instead
            // of leaving the view empty.
            val description = classifyResult?.baike_info?.description
            if (description != null) {
                binding.description.text = description
            } else {
                binding.description.text = getString(R.string.introduction_fail)
            }
        } else {
            // Failure mode hides the confidence and the search button, so the failure message is
            // never used as a search term.
            binding.percent.visibility = View.GONE
            when(scanType){
                "plants" -> {
                    binding.name.text = getString(R.string.ocr_fail_plant)
                }
                "animals" -> {
                    binding.name.text = getString(R.string.ocr_fail_animal)
                }
                "food" -> {
                    binding.name.text = getString(R.string.ocr_fail_food)
                }
            }
            binding.description.text = ReaderUtils.buildErrorDescriptionText(this)
            binding.search.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.leftArrow -> finish()
            R.id.search -> {
                // The page title is the shown name text inserted as is; resolveActivity guards
                // against there being no app that can view it, in which case the tap does nothing.
                val searchUrl = "https://en.wikipedia.org/wiki/${binding.name.text}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl))
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Treats the score as a decimal string, using "0.0" when the result or score is null, so the
     * output is "0.00". BigDecimal keeps the times-100 step exact, and %.2f rounds half up:
     * "0.87655" becomes 87.655 and then "87.66". The default locale may print a comma separator,
     * and non-numeric text makes BigDecimal throw.
     */
    fun formatScore(): String {
        val score = classifyResult?.score ?: "0.0"
        val scoreBigDecimal = BigDecimal(score)
        val scoreMultiplied = scoreBigDecimal.multiply(BigDecimal("100.0"))
        return String.format("%.2f", scoreMultiplied)
    }

    /**
     * A placeholder view fills the frame first and is replaced when ad 477 loads. A null ad or a
     * closed ad hides the frame, keeping its space, and removes the top line.
     */
    fun loadNativeAd() {
        binding.nativeLineTop.visibility = View.VISIBLE
        PiccoloAdLayouts.showReportPiccoloView(this, binding.nativeAdFrame)
        AdManager.getInstance().showNative(this, 477, object : AdCallback() {
                override fun onAdLoaded(ad: NativeAd?) {
                    if (ad != null) {
                        // Destroys any previously held ad before replacing it, so a second load
                        // does not leave the first one unreleased.
                        nativeAd?.destroy()
                        nativeAd = ad
                        PiccoloAdLayouts.populateReportNativeAd(this@OcrClassifyActivity, ad, binding.nativeAdFrame)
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
