package ad.loader

import D7RRbhbb.D7bDKDKzb_2
import D7RRbhbb.b1zK_2
import D7RRbhbb.hR_2
import D7RRbhbb.hR__2
import _7.DbKbDD_2
import _7._K_R_1D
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
     * loading starts true and is cleared once the request either fails or succeeds.
     */
    var loading = true
    var callback: AdCallback? = null
    var position: Int = 0
    var rewardAd: _K_R_1D? = null
    var loadTime: Long = 0
    var activity: Activity = activity

    init {
        ReaderUtils.log("请求：激励")
        val duration = b1zK_2.hR_2().DbKbDD()
        _K_R_1D.K7(activity, ad.advId!!, duration, object : DbKbDD_2() {
            override fun hR(error: hR__2) {
                ReaderUtils.log("激励请求失败：${error.DbKbDD()}")
                rewardAd = null
                loading = false
                // rewardAd is null here, so showAd only records the target and shows nothing.
                showAd(this@RewardAdLoader.activity, position, callback)
                SecureReaderApi.getInstance()
                    .reportRecord("poster_plea_fail", ad.adsSeat, error.DbKbDD())
            }

            override fun zK71(reAd: _K_R_1D) {
                ReaderUtils.log("激励请求成功")
                loadTime = System.currentTimeMillis()
                rewardAd = reAd
                // Every handler except the revenue hook clears rewardAd. After any of them runs,
                // showAd can no longer show this instance.
                rewardAd?.__hK(object : D7bDKDKzb_2() {
                    override fun K_KbK() {
                        rewardAd = null
                    }

                    override fun _K_R_1D(error: hR_2) {
                        rewardAd = null
                        callback?.onRewardResult(false)
                    }

                    override fun DbKbDD() {
                        rewardAd = null
                        PrefsStore.getInstance().trackAdEvent(position, "激励", false)
                        SecureReaderApi.getInstance()
                            .reportRecord("pos_unfold", position, "")
                    }

                    override fun zK71() {
                        rewardAd = null
                        callback?.onRewardResult(true)
                    }

                    override fun hR() {
                        // This sets the manager's running flag and finishes every activity the
                        // manager tracks, before the event is recorded.
                        AdManager.getInstance().running = true
                        rewardAd = null
                        AdManager.getInstance().finishActivities()
                        PrefsStore.getInstance().trackAdEvent(position, "激励", true)
                        SecureReaderApi.getInstance()
                            .reportRecord("sto_ad_strike", position, "")
                    }
                })
                rewardAd?.hR_ {
                    SecureReaderApi.getInstance().trackAdRevenue(ad, it)
                }
                // If a callback was bound before loading finished, the ad is shown right away.
                loading = false
                showAd(this@RewardAdLoader.activity, position, callback)
                SecureReaderApi.getInstance().reportRecord("adv_request_victory", ad.adsSeat, "")
            }
        })
    }

    fun showAd(activity: Activity, pos: Int, frag: AdCallback?) {
        this.activity = activity
        this.position = pos
        this.callback = frag
        // With no callback nothing is shown, and the call only stores the target for a later load.
        if (frag != null) {
            rewardAd?.DD(activity) { }
        }
    }
}
