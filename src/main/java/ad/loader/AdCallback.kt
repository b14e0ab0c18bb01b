package ad.loader

import Kbh7Kh.hR_2

/**
 * 广告回调接口
 */
abstract class AdCallback {
    var handled: Boolean = false

    /**
     * Every hook has an empty or default body, so a subclass overrides only the results it needs.
     */
    open fun onShowResult(show: Boolean) {}
    open fun onLoadResult(show: Boolean) {}
    open fun isCancelled(): Boolean = false
    open fun onReady(ready: Boolean) {}
    open fun shouldReload(): Boolean = false
    open fun onAdLoaded(ad: hR_2?) {}
    open fun isAvailable(): Boolean = true
    open fun onRewardResult(earned: Boolean) {}
    open fun onClosed() {}
}
