/*
 * Loads one rewarded ad when constructed and shows it through showAd. showAd stores the activity,
 * position and callback, and shows the cached ad if both it and a callback exist. Both load
 * outcomes call showAd again with the stored target, so a show requested during loading runs once
 * the ad arrives. Before any showAd, the callback is null and nothing shows. The full-screen
 * callback clears rewardAd on every event, reports onRewardResult(true) on dismissal and false on
 * a show failure. A click also sets AdManager.running, finishes the manager's activities and
 * records the click.
 */
package ad.loader

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import android.app.Activity
import com.torronix.securereader.model.AdInfo
import com.torronix.securereader.utils.PrefsStore
import com.torronix.securereader.utils.ReaderUtils
import com.torronix.securereader.utils.SecureReaderApi

class RewardAdLoader(
    activity: Activity,
    var ad: AdInfo
) {
    /**
     * True while the load request is in flight; both load outcomes set it to false.
     */
    var loading = true
    var callback: AdCallback? = null
    var position: Int = 0
    var rewardAd: RewardedAd? = null
    var loadTime: Long = 0
    var activity: Activity = activity

    init {
        ReaderUtils.logInfo("请求：激励")
        // Throws if advId is null; AdManager checks advId before constructing this loader.
        RewardedAd.load(activity, ad.advId!!, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                ReaderUtils.logInfo("激励请求失败：${error.message}")
                rewardAd = null
                loading = false
                // rewardAd is null here, so this showAd only stores the target; no callback is
                // told about the failure.
                showAd(this@RewardAdLoader.activity, position, callback)
                SecureReaderApi.getInstance()
                    .reportRecord("poster_plea_fail", ad.adsSeat, error.message)
            }

            override fun onAdLoaded(loadedAd: RewardedAd) {
                ReaderUtils.logInfo("激励请求成功")
                loadTime = System.currentTimeMillis()
                rewardAd = loadedAd
                // The content callback is attached before any show, so every event of this ad
                // reaches it.
                rewardAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdImpression() {
                        rewardAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        rewardAd = null
                        callback?.onRewardResult(false)
                    }

                    override fun onAdShowedFullScreenContent() {
                        rewardAd = null
                        PrefsStore.getInstance().trackAdEvent(position, "激励", false)
                        SecureReaderApi.getInstance()
                            .reportRecord("pos_unfold", position, "")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        rewardAd = null
                        // The reward listener passed to show is empty, so dismissal alone reports
                        // success.
                        callback?.onRewardResult(true)
                    }

                    override fun onAdClicked() {
                        AdManager.getInstance().running = true
                        rewardAd = null
                        // Finishes and clears every activity that AdManager has collected.
                        AdManager.getInstance().finishActivities()
                        PrefsStore.getInstance().trackAdEvent(position, "激励", true)
                        SecureReaderApi.getInstance()
                            .reportRecord("sto_ad_strike", position, "")
                    }
                })
                rewardAd?.setOnPaidEventListener {
                    SecureReaderApi.getInstance().trackAdRevenue(ad, it)
                }
                loading = false
                // Shows immediately only if showAd was already called with a callback during
                // loading.
                showAd(this@RewardAdLoader.activity, position, callback)
                SecureReaderApi.getInstance().reportRecord("adv_request_victory", ad.adsSeat, "")
            }
        })
    }

    fun showAd(activity: Activity, pos: Int, call: AdCallback?) {
        this.activity = activity
        this.position = pos
        this.callback = call
        if (call != null) {
            // A null rewardAd makes this a no-op, and rewardAd is cleared by the content callbacks
            // rather than here.
            rewardAd?.show(activity) { }
        }
    }
}
