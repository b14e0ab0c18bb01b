/*
 * Lists LocaleManager.languages through ChooseLngAdapter and keeps the tapped row in the adapter's
 * selectedPosition. On confirm it saves that language's key, opens PolicyActivity and finishes
 * itself. Cancel only finishes. A native ad fills a frame with a single line above it and is
 * destroyed with the activity.
 */
package com.torronix.securereader.composes

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.adapter.ChooseLngAdapter
import app.ads.PiccoloAdLayouts
import app.ads.nativead.NativeAd
import ad.loader.AdCallback
import ad.loader.AdManager
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityLanguageBinding
import com.torronix.securereader.utils.LocaleManager

class LanguageActivity : SafeActivity() {

    private var adapter: ChooseLngAdapter? = null
    private var nativeAd: NativeAd? = null
    private lateinit var binding: ActivityLanguageBinding

    /**
     * A tap only moves the selection and saves nothing. notifyDataSetChanged redraws the rows so
     * the marked row follows the tap.
     */
    fun onLanguageSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        adapter?.selectedPosition = position
        adapter?.notifyDataSetChanged()
    }

    fun onCancelClicked(view: View) {
        finish()
    }

    fun onConfirmClicked(view: View) {
        val languages = LocaleManager.languages
        // languages is read again here, so its order must match the list the adapter was
        // built with. selectedPosition indexes into it, and the !! throws if the adapter is null.
        LocaleManager.saveLanguage(this, languages[adapter?.selectedPosition!!].key)
        // Finishing after the start means back from PolicyActivity does not return to the language
        // list.
        startActivity(Intent(this, PolicyActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadNativeAd()
        binding.leftArrow.setOnClickListener { onCancelClicked(it) }
        binding.save.setOnClickListener { onConfirmClicked(it) }
        adapter = ChooseLngAdapter(this, LocaleManager.languages)
        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { parent, itemView, position, id ->
            onLanguageSelected(parent, itemView, position, id)
        }
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * The top line and a placeholder are shown first. If no ad arrives, or the ad is closed, the
     * frame and the line are hidden again.
     */
    private fun loadNativeAd() {
        binding.nativeLineTop.visibility = View.VISIBLE
        PiccoloAdLayouts.showReportPiccoloView(this, binding.nativeAdFrame)

        val adCallback = object : AdCallback() {
            override fun onAdLoaded(ad: NativeAd?) {
                if (ad != null) {
                    // The ad it replaces is destroyed first, so onDestroy only has to release the
                    // last one.
                    nativeAd?.destroy()
                    nativeAd = ad
                    PiccoloAdLayouts.populateReportNativeAd(this@LanguageActivity, nativeAd!!, binding.nativeAdFrame)
                } else {
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.nativeLineTop.visibility = View.GONE
                }
            }

            override fun isAvailable(): Boolean {
                // Reports false once the activity is finishing.
                return !isFinishing
            }

            override fun onClosed() {
                binding.nativeAdFrame.visibility = View.GONE
                binding.nativeLineTop.visibility = View.GONE
            }

        }
        AdManager.getInstance().showNative(this, 502, adCallback)
    }
}
