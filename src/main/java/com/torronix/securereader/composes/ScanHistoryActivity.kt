/*
 * Lists the scanned codes stored through CodeRealmManager, lets the user mark entries and delete
 * them, and shows a native ad in one of two frames. onCreate wires the buttons, then
 * loadScanHistory reads the records and switches between the list and the empty view. loadNativeAd
 * then picks its frame by checking which of those views is visible, so it must run after
 * loadScanHistory. Selection mode is tracked only by the visibility of deleteText and the shared
 * selectedIds list. Leaving through the arrow, the empty text or the back key first requests an
 * interstitial, and the screen finishes once its result arrives.
 */
package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.ads.PiccoloAdLayouts
import app.ads.nativead.NativeAd
import adapter.HistoryAdapter
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityScanHistoryBinding
import com.torronix.securereader.model.CodeResult
import com.torronix.securereader.utils.CodeRealmManager
import com.torronix.securereader.utils.ReaderUtils

class ScanHistoryActivity : SafeActivity() {

    lateinit var binding: ActivityScanHistoryBinding
    private var scanResults: List<CodeResult>? = null
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Ids of the rows marked while deleteText is shown; it is cleared only after those ids are
     * handed to deleteCodeResults.
     */
    private val selectedIds = ArrayList<Long>()
    private var nativeAd: NativeAd? = null

    /**
     * finish runs in onShowResult whatever isDisplayed is, so the screen closes whether or not the
     * ad appeared.
     */
    fun showInterstitialThenFinish() {
        AdManager.getInstance().showInsertAd(this, 107, object : AdCallback() {
            override fun onShowResult(isDisplayed: Boolean) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.leftArrow.setOnClickListener {
            showInterstitialThenFinish()
        }

        // Whenever the history is empty, loadScanHistory replaces this listener with one that
        // opens MainActivity.
        binding.emptyScanText.setOnClickListener {
            showInterstitialThenFinish()
        }

        binding.deleteImage.setOnClickListener {
            // With no records there is nothing to select, so selection mode is not entered.
            if (scanResults == null || scanResults!!.isEmpty()) return@setOnClickListener
            binding.deleteImage.visibility = View.GONE
            binding.deleteText.visibility = View.VISIBLE
            historyAdapter?.setSelectionMode(true)
            historyAdapter?.notifyDataSetChanged()
        }

        binding.deleteText.setOnClickListener {
            binding.deleteText.visibility = View.GONE
            binding.deleteImage.visibility = View.VISIBLE
            // This may pass an empty list if nothing was marked; loadScanHistory then rereads the
            // records and builds a new adapter, so the list reflects the deletion.
            CodeRealmManager.getInstance().deleteCodeResults(selectedIds)
            selectedIds.clear()
            historyAdapter?.setSelectionMode(false)
            loadScanHistory()
        }

        loadScanHistory()

        loadNativeAd()
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialThenFinish()
            // Returning true consumes the back key, so the interstitial path alone decides when
            // the screen closes.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("SetTextI18n")
    fun loadScanHistory() {
        scanResults = CodeRealmManager.getInstance().findByScanState(true)
        // With five records the title reads the scan_history string followed by "(5)".
        binding.titleText.text =
            getString(R.string.scan_history) + "(" + scanResults?.size + ")"

        // The comparison with false is true for both a null and an empty list, so either shows the
        // empty view.
        if (scanResults?.isEmpty() != false) {
            binding.listView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.suggestView.setOnSuggestClickListener {
                startActivity(
                    Intent(this, CreateActivity::class.java)
                        .putExtra("tag", ReaderUtils.getTextLabel(this))
                )
                finish()
            }
            binding.emptyScanText.setOnClickListener {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE

            historyAdapter = HistoryAdapter(this, scanResults!!)
            binding.listView.adapter = historyAdapter
            // The position p indexes scanResults directly, which lines up because the adapter was
            // built from that same list.
            binding.listView.setOnItemClickListener { _, _, p, _ ->
                if (binding.deleteText.visibility == View.VISIBLE) {
                    // Tapping a marked row again unmarks it, so each id appears in selectedIds at
                    // most once.
                    if (selectedIds.contains(scanResults!![p].id)) {
                        selectedIds.remove(scanResults!![p].id)
                    } else {
                        selectedIds.add(scanResults!![p].id)
                    }
                    historyAdapter?.setSelectedIds(selectedIds)
                } else {
                    startActivity(
                        Intent(this, ScanReportActivity::class.java)
                            .putExtra("scanResult", scanResults!![p].content)
                    )
                }
            }
        }
    }

    fun loadNativeAd() {
        // A history with only one or two entries shows no native ad
        val skipNativeAd =
            (scanResults != null && scanResults!!.isNotEmpty() && scanResults!!.size < 3)
        if (skipNativeAd) {
            return
        }

        // In the empty view the ad goes into nativeAdFrame and nativeAdFrame1 is cleared and
        // hidden; with a list the roles are swapped.
        if (binding.emptyView.visibility == View.VISIBLE){
            binding.nativeAdFrame1.removeAllViews()
            binding.nativeAdFrame1.visibility = View.GONE
            binding.nativeLineTop.visibility = View.VISIBLE
            binding.nativeLineBottom.visibility = View.VISIBLE
            PiccoloAdLayouts.showHomePiccoloView1(this, binding.nativeAdFrame)
        }else{
            binding.nativeAdFrame.removeAllViews()
            binding.nativeAdFrame.visibility = View.GONE
            binding.nativeLineBottom1.visibility = View.VISIBLE
            PiccoloAdLayouts.showHomePiccoloView1(this, binding.nativeAdFrame1)
        }
        AdManager.getInstance().showNative(
            this, 18,
            object : AdCallback() {
                override fun onAdLoaded(nativeAd: NativeAd?) {
                    if (nativeAd != null) {
                        // The previous ad is destroyed before it is replaced, so only one is held
                        // at a time; onDestroy frees the last one.
                        this@ScanHistoryActivity.nativeAd?.destroy()
                        this@ScanHistoryActivity.nativeAd = nativeAd
                        // Visibility is checked again here so the loaded ad lands in the same
                        // frame that was prepared before the request.
                        if (binding.emptyView.visibility == View.VISIBLE){
                            PiccoloAdLayouts.populateHomeNativeAd1(
                                this@ScanHistoryActivity,
                                this@ScanHistoryActivity.nativeAd!!,
                                binding.nativeAdFrame
                            )
                        }else{
                            PiccoloAdLayouts.populateHomeNativeAd1(
                                this@ScanHistoryActivity,
                                this@ScanHistoryActivity.nativeAd!!,
                                binding.nativeAdFrame1
                            )
                        }
                    } else {
                        // With no ad, every ad frame and divider line is hidden.
                        binding.nativeAdFrame.visibility = View.GONE
                        binding.nativeAdFrame1.visibility = View.GONE
                        binding.nativeLineTop.visibility = View.GONE
                        binding.nativeLineBottom1.visibility = View.GONE
                        binding.nativeLineBottom.visibility = View.GONE
                    }
                }
                override fun isAvailable(): Boolean {
                    // Reports false once the activity has begun finishing.
                    return !isFinishing
                }
                override fun onClosed() {
                    // Closing the ad hides the same frames and lines as a failed load.
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.nativeAdFrame1.visibility = View.GONE
                    binding.nativeLineTop.visibility = View.GONE
                    binding.nativeLineBottom1.visibility = View.GONE
                    binding.nativeLineBottom.visibility = View.GONE
                }
            })
    }
}
