/*
 * Base class for ad callbacks, with no-op or default answers. The ad loaders and AdManager call it
 * to report load, show, reward, close and native-ad results, and subclasses override only what
 * they need.
 */
package ad.loader

import app.ads.nativead.NativeAd

/**
 * 广告回调接口
 */
abstract class AdCallback {
    var handled: Boolean = false

    open fun onShowResult(show: Boolean) {}
    open fun onLoadResult(show: Boolean) {}
    open fun isCancelled(): Boolean = false
    open fun onReady(ready: Boolean) {}
    open fun shouldReload(): Boolean = false
    open fun onAdLoaded(ad: NativeAd?) {}
    open fun isAvailable(): Boolean = true
    open fun onRewardResult(earned: Boolean) {}
    open fun onClosed() {}
    open fun eventName(): String = ""
}
