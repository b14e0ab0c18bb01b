/*
 * Lists the saved code results that were not produced by scanning, lets the user delete selected
 * entries, and opens a detail screen for a tapped entry. refreshList reloads codeResults from
 * CodeRealmManager and rebuilds the adapter. It also switches between the list and an empty view
 * that links to CreateActivity. Delete mode has no separate flag. It is on while deleteTx is
 * visible, and taps in that mode collect ids in selectedIds until deleteTx confirms the deletion.
 * loadNativeAd must run after refreshList, because it reads both the result count and the empty
 * view's visibility. The left arrow and Back both leave through the interstitial ad.
 */
package com.torronix.securereader.composes

import adapter.HistoryAdapter
import ad.loader.AdCallback
import ad.loader.AdManager
import app.ads.PiccoloAdLayouts
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import androidx.annotation.RequiresApi
import com.torronix.securereader.R
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityCreateHistoryBinding
import com.torronix.securereader.model.CodeResult
import com.torronix.securereader.utils.CodeRealmManager
import com.torronix.securereader.utils.ReaderUtils
import app.ads.nativead.NativeAd

class CreateHistoryActivity : SafeActivity(){

    lateinit var binding: ActivityCreateHistoryBinding
    /**
     * Replaced on every refreshList. Item clicks index into it by position, so it must be the same
     * list the current adapter was built from.
     */
    private var codeResults: List<CodeResult>? = null


    private var adapter: HistoryAdapter? = null
    /**
     * Ids chosen in delete mode; cleared after each deletion so the next round starts empty.
     */
    private var selectedIds = ArrayList<Long?>()
    /**
     * Kept so a newer ad can replace and destroy it, and so it is destroyed in onDestroy.
     */
    private var nativeAd: NativeAd? = null
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.leftArrow.setOnClickListener {
            showInterstitialThenFinish()
        }
        // Selection mode is entered only when there is something to delete. Making deleteTx
        // visible is what switches item taps from opening an entry to selecting it.
        binding.deleteImg.setOnClickListener {
            if (codeResults == null || codeResults!!.size == 0){
                return@setOnClickListener
            }
            binding.deleteImg.visibility = View.GONE
            binding.deleteTx.visibility = View.VISIBLE
            adapter?.setSelectionMode(true)
            adapter?.notifyDataSetChanged()
        }

        // Confirming deletes whatever is selected, which may be nothing. It then leaves selection
        // mode and reloads, so the title count and empty view reflect the deletion.
        binding.deleteTx.setOnClickListener {
            binding.deleteTx.visibility = View.GONE
            binding.deleteImg.visibility = View.VISIBLE
            CodeRealmManager.getInstance().deleteCodeResults(selectedIds)
            selectedIds.clear()
            adapter?.setSelectionMode(false)
            refreshList()
        }

        // refreshList first, because loadNativeAd decides placement from codeResults and
        // emptyView.
        refreshList()
        loadNativeAd()


    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }


    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Back is routed through the exit interstitial. finish runs in onShowResult whether or not the
        // interstitial was shown.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            showInterstitialThenFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshList(){
        codeResults = CodeRealmManager.getInstance().findByScanState(false)
        // Title shows the count in parentheses, for example three results give the create_history
        // text followed by "(3)".
        binding.title.text = "${getString(R.string.create_history)}(${codeResults?.size})"
        if (codeResults != null && codeResults!!.isNotEmpty()){
            binding.emptyView.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
            // A new adapter and click listener are attached on every refresh.
            adapter = HistoryAdapter(this,codeResults!!)
            binding.listView.adapter = adapter
            binding.listView.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (binding.deleteTx.visibility == View.VISIBLE){
                    val cid = codeResults!![position].id
                    if (selectedIds.contains(cid)){
                        selectedIds.remove(cid)
                    }else{
                        selectedIds.add(cid)
                    }
                    adapter?.setSelectedIds(selectedIds)
                }else{
                    val codeResult = codeResults!![position]
                    // Only these fields of the CodeResult are passed to CreateReportActivity, as
                    // separate extras.
                    startActivity(Intent(this, CreateReportActivity::class.java)
                        .putExtra("codeResult", codeResult.content)
                        .putExtra("colorIndex", codeResult.colorIndex)
                        .putExtra("typeIndex", codeResult.typeIndex)
                        .putExtra("title", codeResult.name)
                        .putExtra("tag",codeResult.tag))
                }
            }
        }else{
            binding.listView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            // Both the suggestion and the empty create button open CreateActivity with a text
            // label tag and close this screen.
            binding.suggest.setOnSuggestClickListener {
                val tag = ReaderUtils.getTextLabel(this)
                startActivity(Intent(
                    this, CreateActivity::class.java
                ).putExtra("tag", tag))
                finish()
            }

            binding.emptyCreate.setOnClickListener {
                val tag = ReaderUtils.getTextLabel(this)
                startActivity(Intent(
                    this, CreateActivity::class.java
                ).putExtra("tag", tag))
                finish()
            }
        }
    }

    private fun loadNativeAd() {
        // An ad is requested only when there are no results or at least three. With 0 it goes into
        // the empty view's nativeAdFrame, with 5 into nativeAdFrame1 below the list, and with 1 or
        // 2 nothing is requested.
        if (codeResults.isNullOrEmpty() || codeResults!!.size >= 3) {
            if (binding.emptyView.visibility == View.VISIBLE) {
                binding.nativeAdFrame1.removeAllViews()
                binding.nativeAdFrame1.visibility = View.GONE
                binding.nativeLineTop.visibility = View.VISIBLE
                binding.nativeLineBottom.visibility = View.VISIBLE
                PiccoloAdLayouts.showHomePiccoloView1(this,binding.nativeAdFrame)
            } else {
                binding.nativeAdFrame.removeAllViews()
                binding.nativeAdFrame.visibility = View.GONE
                binding.nativeLineBottom1.visibility = View.VISIBLE
                PiccoloAdLayouts.showHomePiccoloView1(this,binding.nativeAdFrame1)
            }
            AdManager.getInstance().showNative(
                this, 19, object : AdCallback() {
                    override fun onAdLoaded(ad: NativeAd?) {
                        if (ad != null) {
                            // The previous ad is destroyed before being replaced, so only one is
                            // held at a time.
                            nativeAd?.destroy()
                            nativeAd = ad
                            // The frame is chosen again at load time from emptyView, matching the
                            // placeholder choice made before the request.
                            if (binding.emptyView.visibility == View.VISIBLE) {
                                PiccoloAdLayouts.populateHomeNativeAd1(
                                    this@CreateHistoryActivity,
                                    ad,
                                    binding.nativeAdFrame
                                )
                            }else{
                                PiccoloAdLayouts.populateHomeNativeAd1(
                                    this@CreateHistoryActivity,
                                    ad,
                                    binding.nativeAdFrame1
                                )
                            }
                        } else {
                            // A null ad hides both frames and all divider lines.
                            binding.nativeAdFrame.visibility = View.GONE
                            binding.nativeAdFrame1.visibility = View.GONE
                            binding.nativeLineTop.visibility = View.GONE
                            binding.nativeLineBottom1.visibility = View.GONE
                            binding.nativeLineBottom.visibility = View.GONE
                        }
                    }

                    override fun isAvailable(): Boolean {
                        // Reports the activity as unavailable once it is finishing.
                        return !isFinishing
                    }

                    override fun onClosed() {

                        // Closing the ad collapses the same views as a failed load.
                        binding.nativeAdFrame.visibility = View.GONE
                        binding.nativeAdFrame1.visibility = View.GONE
                        binding.nativeLineTop.visibility = View.GONE
                        binding.nativeLineBottom1.visibility = View.GONE
                        binding.nativeLineBottom.visibility = View.GONE
                    }
                }
            )
        }
    }



    private fun showInterstitialThenFinish() {

        // finish happens only inside onShowResult, so leaving the screen waits for the ad
        // manager's callback.
        AdManager.getInstance().showInsertAd(this, 107, object : AdCallback() {
            override fun onShowResult(shown: Boolean) {
                finish()
            }
        })


    }





}
