/*
 * Wraps one native ad request and starts the load as soon as the object is built. A successful
 * load is kept in loadedAd together with loadTime. updateTarget stores the activity, position and
 * callback, then hands any cached ad to an available callback. The load handler calls it again, so
 * a callback attached before the ad arrives still receives it. loadedAd is cleared on open, close,
 * click, impression and failure, after which updateTarget delivers nothing. Events go to
 * PrefsStore and SecureReaderApi, and an impression asks AdManager to preload the next native ad.
 */
package ad.loader

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdLoader
import app.ads.nativead.NativeAd
import android.app.Activity
import com.torronix.securereader.model.AdInfo
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import com.torronix.securereader.utils.SecureReaderApi

/**
 * 原生信息流广告加载器
 */
class NativeAdLoader(
    activity: Activity,
    var ad: AdInfo
) {
    /**
     * Stays 0 until updateTarget runs; click and impression events are tagged with it.
     */
    var position: Int = 0
    var activity: Activity = activity
    var loadTime: Long = 0
    var loadedAd: NativeAd? = null

    /**
     * Once-flag that limits click tracking and onClosed to the first click on this loader.
     */
    var loading = false
    /**
     * True until the request succeeds or fails.
     */
    var pending = true
    var callback: AdCallback? = null

    fun updateTarget(act: Activity, pos: Int, call: AdCallback?) {
        this.activity = act
        this.position = pos
        this.callback = call
        // Nothing is delivered when the callback is null, not available, or no ad is cached yet.
        if (call != null && call.isAvailable()) {
            val loaded = this.loadedAd
            if (loaded != null) call.onAdLoaded(loaded)
        }
    }

    init {
        ReaderUtils.logInfo("请求：原生")
        // Throws if advId is null; AdManager only constructs loaders when advId is non-null.
        val advId = ad.advId!!
        AdLoader.Builder(activity, advId)
            .forNativeAd { ad ->
                loadedAd = ad
                loadTime = System.currentTimeMillis()
                loadedAd?.setOnPaidEventListener {
                    // The lambda parameter shadows ad, so this.ad is needed to reach the AdInfo
                    // property.
                    SecureReaderApi.getInstance().trackAdRevenue(this.ad, it)
                }
                // Delivers the new ad to a callback that was attached while the request was in
                // flight.
                updateTarget(this.activity, position, callback)
            }
            .withAdListener(object : AdListener() {
                override fun onAdClosed() {
                    loadedAd = null
                }

                override fun onAdOpened() {
                    loadedAd = null
                }

                override fun onAdLoaded() {
                    ReaderUtils.logInfo("原生请求成功")
                    pending = false
                    // The lambda parameter is not in scope here, so ad.adsSeat reads the AdInfo
                    // property.
                    SecureReaderApi.getInstance()
                        .reportRecord("adv_request_victory", ad.adsSeat, "")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    ReaderUtils.logInfo("原生请求失败：${adError.message}")
                    loadedAd = null
                    pending = false
                    // loadedAd is null at this point, so this call updates the stored target but
                    // delivers nothing.
                    updateTarget(this@NativeAdLoader.activity, position, callback)
                    SecureReaderApi.getInstance()
                        .reportRecord("poster_plea_fail", ad.adsSeat, adError.message)
                }

                override fun onAdClicked() {
                    loadedAd = null
                    if (!loading) {
                        loading = true
                        PrefsStore.getInstance().trackAdEvent(position, "原生", true)
                        callback?.onClosed()
                        SecureReaderApi.getInstance()
                            .reportRecord("sto_ad_strike", position, "")
                    }
                }

                override fun onAdImpression() {
                    loadedAd = null
                    PrefsStore.getInstance().trackAdEvent(position, "原生", false)
                    // preloadNative builds a new loader only if AdPolicy now reports this one
                    // expired.
                    AdManager.getInstance().preloadNative(this@NativeAdLoader.activity)
                    SecureReaderApi.getInstance()
                        .reportRecord("pos_unfold", position, "")
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
        // loadAd is asynchronous, so this request record is sent before any load callback can run.
        SecureReaderApi.getInstance().reportRecord("advert_beg", ad.adsSeat, "")
    }
}
