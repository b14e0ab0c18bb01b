/*
 * Decides which ad seats may be shown and whether cached ads can be reused, by pairing per-seat
 * show and click counters from PrefsStore with seat settings from AppAdDataStore. Every seat
 * lookup goes through findAdInfoBySeat. The finder methods walk fixed seat lists in order and
 * return the first usable entry. The validity and expiry checks compare a loader's loading flag,
 * loaded ad and load time against a one-hour window. The label builders produce the slot text from
 * an attempt count.
 */
package ad.loader

import com.torronix.securereader.model.AdInfo
import com.torronix.securereader.utils.AppAdDataStore
import com.torronix.securereader.utils.PrefsStore

class AdPolicy {

    companion object AdSlotChecker {

        /**
         * A count of 3 or less gets the high-price label, optionally prefixed with the attempt
         * number. For example, count 2 with insertAd true gives 第2次高价插页. Count 4 takes the
         * low-price label, which never has a prefix, whatever showCount is.
         */
        fun buildSlotLabel(count: Int, insertAd: Boolean, showCount: Boolean = true): String {
            return if (count <= 3) {
                val prefix = if (showCount) "第${count}次" else ""
                if (insertAd) "${prefix}高价插页" else "${prefix}高价原生"
            } else {
                if (insertAd) "低价插页" else "低价原生"
            }
        }

        /**
         * Same split as buildSlotLabel. Zero or negative counts also take the high-price branch,
         * because only count <= 3 is tested.
         */
        fun buildRewardLabel(count: Int, showCount: Boolean = true): String {
            return if (count <= 3) {
                val prefix = if (showCount) "第${count}次" else ""
                "${prefix}高价激励"
            } else {
                "低价激励"
            }
        }

        fun findAvailableInsertAd(): AdInfo? {
            // Seats are tried in this list order, so an earlier seat wins when several are usable.
            // A seat with no stored counters or no ad entry is skipped.
            for (seat in listOf(107, 10, 9, 78, 77, 356, 503)) {
                val data = PrefsStore.getInstance().getSafeAdCount(seat)
                val info = findAdInfoBySeat(seat)
                if (info != null && info.getShowStatus() == 1 && data != null &&
                    data.getClickNum() < info.getMaxPressNum() &&
                    data.getShowNum() < info.getTotalRepresentCount()
                ) return info
            }
            return null
        }

        fun findAvailableRewardAd(): AdInfo? {
            for (seat in listOf(19, 18, 16, 17, 20, 21, 353, 235, 475, 476, 477, 502)) {
                val data = PrefsStore.getInstance().getSafeAdCount(seat)
                val info = findAdInfoBySeat(seat)
                if (info != null && info.getShowStatus() == 1 && data != null &&
                    data.getClickNum() < info.getMaxPressNum() &&
                    data.getShowNum() < info.getTotalRepresentCount()
                ) return info
            }
            return null
        }

        fun findAvailableSeat354Or355(): AdInfo? {
            for (seat in listOf(354, 355)) {
                val data = PrefsStore.getInstance().getSafeAdCount(seat)
                val info = findAdInfoBySeat(seat)
                if (info != null && info.getShowStatus() == 1 && data != null &&
                    data.getClickNum() < info.getMaxPressNum() &&
                    data.getShowNum() < info.getTotalRepresentCount()
                ) return info
            }
            return null
        }

        /**
         * Valid means the ad has loaded, no load is running, and it is at most 3,600,000 ms (one
         * hour) old. While a load runs, both this and isInsertAdExpired return false, so a caller
         * neither shows the ad nor starts another load.
         */
        fun isInsertAdValid(safeInsertAd: SafeInsertAd?): Boolean =
            safeInsertAd != null &&
                !safeInsertAd.isLoading() &&
                safeInsertAd.getInsertAd() != null &&
                System.currentTimeMillis() - safeInsertAd.getLoadTime() <= 60 * 60 * 1000L

        // True when a fresh load is needed: nothing is loading and the cached ad is missing or older than an hour.
        fun isInsertAdExpired(safeInsertAd: SafeInsertAd?): Boolean =
            safeInsertAd == null ||
                (!safeInsertAd.isLoading() &&
                    (safeInsertAd.getInsertAd() == null ||
                        System.currentTimeMillis() - safeInsertAd.getLoadTime() > 60 * 60 * 1000L))

        /**
         * Same one-hour rule as the insert checks, read from the loader's fields.
         */
        fun isRewardAdValid(rewardAd: RewardAdLoader?): Boolean =
            rewardAd != null &&
                !rewardAd.loading &&
                rewardAd.rewardAd != null &&
                System.currentTimeMillis() - rewardAd.loadTime <= 60 * 60 * 1000L

        fun isRewardAdExpired(rewardAd: RewardAdLoader?): Boolean =
            rewardAd == null ||
                (!rewardAd.loading &&
                    (rewardAd.rewardAd == null ||
                        System.currentTimeMillis() - rewardAd.loadTime > 60 * 60 * 1000L))

        fun isNativeAdValid(safeNativeAd: NativeAdLoader?): Boolean =
            safeNativeAd != null &&
                !safeNativeAd.pending &&
                safeNativeAd.loadedAd != null &&
                System.currentTimeMillis() - safeNativeAd.loadTime <= 60 * 60 * 1000L

        fun isNativeAdExpired(safeNativeAd: NativeAdLoader?): Boolean =
            safeNativeAd == null ||
                (!safeNativeAd.pending &&
                    (safeNativeAd.loadedAd == null ||
                        System.currentTimeMillis() - safeNativeAd.loadTime > 60 * 60 * 1000L))

        /**
         * Only an expiry check exists for the splash controller, and it uses the request time
         * rather than a load time.
         */
        fun isOpenAdExpired(safeOpenAd: SplashAdController?): Boolean =
            safeOpenAd == null ||
                (!safeOpenAd.isLoading() &&
                    (safeOpenAd.getAdRequest() == null ||
                        System.currentTimeMillis() - safeOpenAd.getRequestTime() > 60 * 60 * 1000L))

        /**
         * A linear scan that returns the first matching entry, so duplicate seats resolve to the
         * earliest one. A null or empty list yields null.
         */
        fun findAdInfoBySeat(seat: Int): AdInfo? {
            val adList = AppAdDataStore.getInstance().getAdList()
            if (adList.isNullOrEmpty()) return null
            for (info in adList) {
                if (info.getAdsSeat() == seat) return info
            }
            return null
        }

        // A seat is usable while it is switched on and below its click and show caps.
        fun isSeatAvailable(seat: Int): Boolean {
            val data = PrefsStore.getInstance().getSafeAdCount(seat)
            val info = findAdInfoBySeat(seat)
            return info != null && info.getShowStatus() == 1 && data != null &&
                data.getClickNum() < info.getMaxPressNum() &&
                data.getShowNum() < info.getTotalRepresentCount()
        }

        /**
         * Unlike findAvailableInsertAd, only a yes/no is needed, so any stops at the first seat
         * that passes isSeatAvailable.
         */
        fun hasAvailableInsertSeat(): Boolean =
            listOf(107, 10, 9, 78, 77, 356, 503).any { isSeatAvailable(it) }

        fun hasAvailableRewardSeat(): Boolean =
            listOf(19, 18, 16, 17, 20, 21, 353, 235, 475, 476, 477, 502).any { isSeatAvailable(it) }

        fun hasAvailableSeat354(): Boolean =
            listOf(354).any { isSeatAvailable(it) }

        fun hasAvailableSeat7Or8(): Boolean =
            listOf(7, 8).any { isSeatAvailable(it) }

        fun isSeat354Enabled(): Boolean {
            val info = findAdInfoBySeat(354)
            return info != null && info.getShowStatus() == 1
        }

        /**
         * Uses the counters stored under seat 0. Both clicks and shows must stay below the daily
         * limits from the apps info, and missing counters or apps info return false.
         */
        fun hasDailyQuota(): Boolean {
            val data = PrefsStore.getInstance().getSafeAdCount(0)
            val appsInfo = AppAdDataStore.getInstance().getAppsInfo()
            return appsInfo != null && data != null &&
                data.getClickNum() < appsInfo.getUserQuotidianGreatestAdsSlapFigure() &&
                data.getShowNum() < appsInfo.getUserDailyLargestAdsExpressData()
        }
    }
}
