/*
 * Shows the camera-failure screen with a native ad slot, and sends every exit through an open-ad
 * attempt before finish. onCreate reads the scan type extra, wires the back arrow and starts the
 * native ad load. scanType then picks the event name that each ad callback reports. nativeAd holds
 * the single live native ad: a newer load destroys the older one, and onDestroy releases the last.
 * onResume and the interDismissed hook reach loadNativeAd only through reloadNativeAdOnce, which
 * loads only while AdManager reports a pending reload for this page, and clears that flag first.
 */
package com.torronix.securereader.composes

import ad.loader.AdCallback
import ad.loader.AdManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.ads.PiccoloAdLayouts
import app.ads.nativead.NativeAd
import com.torronix.securereader.course.SafeActivity
import com.torronix.securereader.databinding.ActivityCameraFailBinding
import com.torronix.securereader.utils.SecureReaderApi
import inject.InitTag

/**
 * Screen shown when the camera cannot be used. Leaving it by the arrow or the back key always goes
 * through exitWithAd, so an open-ad attempt comes before finish.
 */
class CameraFailActivity: SafeActivity() {
    /**
     * Null when the intent has no "scanType" extra, and both eventName functions then return the
     * empty string.
     */
    private var scanType: String? = null
    private var nativeAd: NativeAd? = null
    lateinit var binding: ActivityCameraFailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraFailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        scanType = intent.getStringExtra("scanType")

        binding.leftArrow.setOnClickListener {
            exitWithAd()
        }
        loadNativeAd()
    }

    fun loadNativeAd() {
        // The placeholder and both divider lines are shown before the request, so the slot is
        // visible while loading. A null ad or onClosed hides all three again.
        PiccoloAdLayouts.showReportPiccoloView(this, binding.nativeAdFrame)
        binding.nativeLineTop.visibility = View.VISIBLE
        binding.nativeLineBottom.visibility = View.VISIBLE
        AdManager.getInstance().showNative(this, 647, object : AdCallback() {
            override fun eventName(): String {
                // Example: "food" gives "ai_food". Any value not listed, "qr" included, gives ""
                // here, while exitWithAd maps "qr" to "qr_scan".
                return if (scanType == "ocr") "ocr_scan"
                else if (scanType == "animals") "ai_animal"
                else if (scanType == "food") "ai_food"
                else if (scanType == "plants") "ai_plant"
                else ""
            }

            override fun isAvailable(): Boolean =
                !this@CameraFailActivity.isFinishing

            override fun onAdLoaded(ad: NativeAd?) {
                if (ad != null) {
                    // The previous ad is destroyed before the field is replaced, so only the
                    // newest ad is kept and onDestroy has a single ad to release.
                    nativeAd?.destroy()
                    nativeAd = ad
                    PiccoloAdLayouts.populateReportNativeAd(this@CameraFailActivity, nativeAd!!, binding.nativeAdFrame)
                } else {
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.nativeLineTop.visibility = View.GONE
                    binding.nativeLineBottom.visibility = View.GONE
                }
                handled = true
            }

            override fun onClosed() {
                binding.nativeAdFrame.visibility = View.GONE
                binding.nativeLineTop.visibility = View.GONE
                binding.nativeLineBottom.visibility = View.GONE
            }
        })
    }

    @InitTag(tag = "interDismissed")
    fun onInterstitialDismissed(scene: String) {
        // The dismissed interstitial's scene must match this page's name, so dismissals on other
        // screens do not reload the ad here.
        if (AdManager.getInstance().matchesPage(scene, "CameraFailActivity")) {
            reloadNativeAdOnce()
        }
    }

    @Synchronized
    fun reloadNativeAdOnce() {
        if (AdManager.getInstance().needsNativeReload("CameraFailActivity")) {
            // The flag is cleared before loading, so a later call finds nothing pending and does
            // not load a second time.
            AdManager.getInstance().clearNativeReload("CameraFailActivity")
            loadNativeAd()
        }
    }

    // Shows the open ad before leaving the screen, then finishes.
    private fun exitWithAd() {
        AdManager.getInstance().showOpenAd(this, 487, object : AdCallback() {
            override fun eventName(): String {
                return if (scanType == "qr") "qr_scan"
                else if (scanType == "ocr") "ocr_scan"
                else if (scanType == "animals") "ai_animal"
                else if (scanType == "food") "ai_food"
                else if (scanType == "plants") "ai_plant"
                else ""
            }

            // No ad: showOpenAd answers false here. A shown ad answers true here, then onReady when it closes.
            override fun onLoadResult(show: Boolean) {
                if (!show) onReady(false)
            }

            override fun onReady(adDismissed: Boolean) {
                if (adDismissed) {
                    // The report reuses the 487 passed to showOpenAd and the event name this
                    // callback gives.
                    SecureReaderApi.getInstance().reportRecord(eventName(), 487, "onBackKeyDown")
                } else {
                    AdManager.getInstance().onAdNotShown("onBackKeyDown")
                }
                // Finishes whether or not the open ad was shown.
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        reloadNativeAdOnce()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default finish does not run before the
        // open ad.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAd()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Releases the last native ad kept by onAdLoaded. The field is null when no ad arrived.
        nativeAd?.destroy()
        super.onDestroy()
    }
}
