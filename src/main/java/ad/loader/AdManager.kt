/*
 * Singleton that keeps one loader for each of four ad kinds: interstitial, native, open and
 * reward. For every show request, AdPolicy's daily quota and seat checks run first, then a preload
 * replaces the loader only when AdPolicy reports it expired and the seat config carries an advId.
 * The request then goes to the cached loader if AdPolicy calls it valid or not expired; otherwise
 * the callback gets a false or null result and another preload is tried. The loaders call back in
 * here: a native impression triggers preloadNative, and a reward click sets running and finishes
 * the collected activities.
 */
package ad.loader

import android.app.Activity
import com.torronix.securereader.utils.ReaderUtils

/**
 * 广告管理器
 */
class AdManager {

    companion object {
        /**
         * Returns whatever SingletonHolder.instance holds at the time of the call.
         */
        fun getInstance(): AdManager = SingletonHolder.instance
    }

    object SingletonHolder {
        var instance = AdManager()
    }

    /**
     * Activities that finishActivities finishes and removes; RewardAdLoader calls it when a reward
     * ad is clicked.
     */
    var activities = ArrayList<Activity>()
    var rewardLoader: RewardAdLoader? = null
    var insertAdLoader: SafeInsertAd? = null
    var nativeLoader: NativeAdLoader? = null
    var openAdLoader: SplashAdController? = null

    /**
     * The open ad counts as ready whenever a loader exists and its adRequest is non-null.
     */
    val isOpenAdReady: Boolean
        get() = openAdLoader?.adRequest != null

    /**
     * Set to true by RewardAdLoader when a reward ad is clicked.
     */
    var running = false

    fun finishActivities() {
        // Removing through the iterator empties the list while walking it, without a
        // ConcurrentModificationException.
        val iter = activities.iterator()
        while (iter.hasNext()) {
            val act = iter.next()
            act.finish()
            iter.remove()
        }
    }

    fun showInsertAd(activity: Activity, pos: Int, call: AdCallback) {
        // A missing quota or seat fails at once with onShowResult(false), before any loader is
        // built.
        if (!AdPolicy.hasDailyQuota() || !AdPolicy.isSeatAvailable(pos)) {
            call.onShowResult(false)
            return
        }
        // Preloading first means an expired or missing loader is replaced before the checks below
        // look at it.
        preloadInsertAd(activity)
        when {
            AdPolicy.isInsertAdValid(insertAdLoader) -> insertAdLoader?.show(activity, pos, call)
            !AdPolicy.isInsertAdExpired(insertAdLoader) -> insertAdLoader?.show(activity, pos, call)
            else -> {
                call.onShowResult(false)
                // After a failed show another preload is attempted, under the same expiry and
                // advId conditions.
                preloadInsertAd(activity)
            }
        }
    }

    /**
     * Case-sensitive exact string match; "Home" and "home" do not match.
     */
    fun matchesPage(scene: String, page: String) = scene == page

    // Nothing in this version marks a page for a native reload, so none needs one and there is nothing to clear.
    fun needsNativeReload(page: String) = false
    fun clearNativeReload(page: String) {}

    // An interstitial that a page asked for and that was not shown; logged as the loaders log their answers.
    fun onAdNotShown(page: String) = ReaderUtils.logInfo("插页未展示：$page")

    fun releaseInsertAd() {
        insertAdLoader?.setAdWindow(null)
    }

    fun showNative(activity: Activity, pos: Int, call: AdCallback) {
        if (!AdPolicy.hasDailyQuota() || !AdPolicy.isSeatAvailable(pos)) {
            // Native failures are signalled as onAdLoaded(null) rather than a boolean result.
            call.onAdLoaded(null)
            return
        }
        preloadNative(activity)
        when {
            AdPolicy.isNativeAdValid(nativeLoader) -> nativeLoader?.updateTarget(activity, pos, call)
            !AdPolicy.isNativeAdExpired(nativeLoader) -> nativeLoader?.updateTarget(activity, pos, call)
            else -> {
                call.onAdLoaded(null)
                preloadNative(activity)
            }
        }
    }

    fun preloadNative(activity: Activity) {
        // The native preload needs the daily quota and a non-null entry from
        // findAvailableRewardAd; the ad config itself comes from seat 488.
        if (AdPolicy.hasDailyQuota() && AdPolicy.findAvailableRewardAd() != null) {
            val ad = AdPolicy.findAdInfoBySeat(488)
            // Constructing NativeAdLoader starts its request immediately, so building the loader
            // is the load.
            if (ad?.advId != null && AdPolicy.isNativeAdExpired(nativeLoader)) {
                nativeLoader = NativeAdLoader(activity, ad)
            }
        }
    }

    /**
     * The activity may be null; every failure path reports onLoadResult(false) and tries a
     * preload.
     */
    fun showOpenAd(activity: Activity?, pos: Int, call: AdCallback) {
        // The null-loader test comes before the expiry test, so a missing loader fails here rather
        // than reaching show.
        if (!AdPolicy.hasDailyQuota() || !AdPolicy.isSeatAvailable(pos) ||
            openAdLoader == null || AdPolicy.isOpenAdExpired(openAdLoader)) {
            call.onLoadResult(false)
            preloadOpenAd(activity)
            return
        }
        openAdLoader?.show(activity, pos, call)
    }

    fun preloadOpenAd(activity: Activity?) {
        if (!AdPolicy.hasDailyQuota() || !AdPolicy.hasAvailableSeat7Or8()) return
        // The open-ad loader is built from the seat 7 config. A null activity is passed
        // through as is.
        val ad = AdPolicy.findAdInfoBySeat(7)
        if (ad?.advId != null && AdPolicy.isOpenAdExpired(openAdLoader)) {
            openAdLoader = SplashAdController(activity, ad)
        }
    }

    fun releaseOpenAd() {
        openAdLoader?.setAdWindow(null)
    }

    fun showReward(activity: Activity, pos: Int, call: AdCallback) {
        // The gate here is only whether seat 354 is enabled; the quota check happens inside
        // loadRewardAd.
        if (!AdPolicy.isSeat354Enabled()) {
            call.onRewardResult(false)
            return
        }
        // loadRewardAd ignores its pos and call arguments, so the 1 passed here has no effect.
        loadRewardAd(activity, 1)
        when {
            AdPolicy.isRewardAdValid(rewardLoader) -> rewardLoader?.showAd(activity, pos, call)
            !AdPolicy.isRewardAdExpired(rewardLoader) -> rewardLoader?.showAd(activity, pos, call)
            else -> {
                call.onRewardResult(false)
                loadRewardAd(activity, 1)
            }
        }
    }

    fun loadRewardAd(activity: Activity, pos: Int, call: AdCallback? = null) {
        // A reward load needs the daily quota and an available seat 354 or 355; the config is read
        // from seat 489.
        if (!AdPolicy.hasDailyQuota() || AdPolicy.findAvailableSeat354Or355() == null) return
        val ad = AdPolicy.findAdInfoBySeat(489)
        if (ad?.advId != null && AdPolicy.isRewardAdExpired(rewardLoader)) {
            rewardLoader = RewardAdLoader(activity, ad)
        }
    }

    fun preloadInsertAd(activity: Activity) {
        if (!AdPolicy.hasDailyQuota() || AdPolicy.findAvailableInsertAd() == null) return
        // The interstitial config comes from seat 487 and is used only if it has an advId and the
        // current loader is expired.
        val ad = AdPolicy.findAdInfoBySeat(487)
        if (ad?.advId != null && AdPolicy.isInsertAdExpired(insertAdLoader)) {
            insertAdLoader = SafeInsertAd(activity, ad)
        }
    }
}
