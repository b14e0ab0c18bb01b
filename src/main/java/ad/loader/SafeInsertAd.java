/*
 * The constructor starts the load, and show() may be called before or after it completes. show()
 * stores its activity, seat and window, then shows a loaded ad, leaves a window that asks to wait,
 * or answers false at once. Each load callback replays that stored call. The load callbacks,
 * show() and contentCallback share insertAd, loading and adWindow, and finish() passes the final
 * outcome to the window and then drops it.
 */
package ad.loader;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torronix.securereader.model.AdInfo;
import com.torronix.securereader.utils.PrefsStore;
import com.torronix.securereader.utils.ReaderUtils;
import com.torronix.securereader.utils.SecureReaderApi;

/**
 * Loads one interstitial on construction and passes the result to whichever AdCallback show() last
 * received, as SplashAdController does for the app-open ad. Each window gets one onShowResult.
 */
public class SafeInsertAd {
    /**
     * Non-null only from a successful load until the ad goes on screen, a show fails, or finish()
     * clears it.
     */
    public InterstitialAd insertAd;
    public AdCallback adWindow;
    /**
     * True until either load callback runs; only while it is true can show() leave a window
     * waiting.
     */
    public boolean loading = true;
    public long loadTime = 0L;
    public int seat = 0;
    public Activity activity;
    public AdInfo adInfo;

    public SafeInsertAd(Activity activity, AdInfo adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
        ReaderUtils.Companion.logInfo("请求 -> 插页");
        // Load records use the seat from adInfo, while the content callbacks report under the seat
        // field that show() sets.
        SecureReaderApi.getInstance().reportRecord("advert_beg", adInfo.getAdsSeat(), "");
        InterstitialAd.load(activity, adInfo.getAdvId(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                insertAd = ad;
                // contentCallback is an instance field, so its initializer has run before this
                // constructor body and it is not null here.
                ad.setFullScreenContentCallback(contentCallback);
                ad.setOnPaidEventListener(value -> SecureReaderApi.getInstance().trackAdRevenue(adInfo, value));
                loadTime = System.currentTimeMillis();
                loading = false;
                // Replays the last show() call; if no window has been given yet, show() returns
                // and the ad stays in insertAd for a later call.
                show(SafeInsertAd.this.activity, seat, adWindow);
                SecureReaderApi.getInstance().reportRecord("adv_request_victory", adInfo.getAdsSeat(), "");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                ReaderUtils.Companion.logInfo("请求 -> 插页 -> 失败 -> " + error.getMessage());
                insertAd = null;
                // Cleared before show(), so a waiting window gets its result now.
                loading = false;
                show(SafeInsertAd.this.activity, seat, adWindow);
                SecureReaderApi.getInstance().reportRecord("poster_plea_fail", adInfo.getAdsSeat(), error.getMessage());
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public InterstitialAd getInsertAd() {
        return insertAd;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setAdWindow(AdCallback adWindow) {
        this.adWindow = adWindow;
    }

    public void show(Activity activity, int seat, AdCallback adWindow) {
        // Stored before the checks, so a load callback can replay this call even when it returns
        // early here.
        this.activity = activity;
        this.seat = seat;
        this.adWindow = adWindow;
        if (adWindow == null || adWindow.getHandled()) return;
        if (insertAd != null) {
            adWindow.setHandled(true);
            insertAd.show(activity);
        } else if (!(loading && adWindow.shouldReload())) {
            // Waits only while a load is in flight and the window asks to; the load callback then
            // calls show() again.
            adWindow.setHandled(true);
            // For example, a window whose shouldReload() is false gets false at once while
            // loading, and so does any window after a failed load or after the ad has been used.
            adWindow.onShowResult(false);
        }
    }

    /** Ends the current window with whether the ad was shown, then drops it. */
    private void finish(boolean shown) {
        insertAd = null;
        if (adWindow != null) {
            adWindow.onShowResult(shown);
            // Dropped after reporting, so a later content callback cannot give this window a
            // second result.
            adWindow = null;
        }
    }

    public FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            // A show() that arrives while the ad is on screen finds no ad and no load in flight,
            // so its window gets false.
            insertAd = null;
            PrefsStore.getInstance().trackAdEvent(seat, "插页", false);
            SecureReaderApi.getInstance().reportRecord("pos_unfold", seat, "");
        }

        @Override
        public void onAdClicked() {
            PrefsStore.getInstance().trackAdEvent(seat, "插页", true);
            AdManager.Companion.getInstance().setRunning(true);
            SecureReaderApi.getInstance().reportRecord("sto_ad_strike", seat, "");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
            finish(false);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            finish(true);
        }
    };
}
