/*
 * Loads one app-open ad as soon as the controller is built and reports the outcome to an
 * AdCallback window through show. The constructor starts the request. requestListener stores the
 * loaded ad, or clears it on failure, and then calls show again with the activity, seat and window
 * it last saved, so a window that asked while loading gets its answer when the load ends.
 * splashListener follows the shown ad, clearing adRequest on each event so a loaded ad is shown at
 * most once, and tells the window through onReady when the ad closes or fails to show.
 */
package ad.loader;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torronix.securereader.model.AdInfo;
import com.torronix.securereader.utils.PrefsStore;
import com.torronix.securereader.utils.ReaderUtils;
import com.torronix.securereader.utils.SecureReaderApi;

public class SplashAdController {
    public AppOpenAd adRequest;
    public AdCallback adWindow;
    public boolean loading;
    /**
     * Wall-clock milliseconds of the last successful load; stays 0 until one arrives.
     */
    public long requestTime = 0L;
    public int seat = 0;
    /**
     * Set true only when show hands a loaded ad to the activity, and passed to onReady on
     * dismissal so the window learns whether an ad actually ran.
     */
    public boolean pendingShow = false;
    public Activity activity;
    public AdInfo adInfo;

    /**
     * Field initializers, requestListener included, run before this body, so the listener passed
     * to load is already set. loading starts true so that an early show call can wait instead of
     * reporting failure at once.
     */
    public SplashAdController(Activity activity, AdInfo adInfo) {
        this.loading = true;
        this.activity = activity;
        this.adInfo = adInfo;
        ReaderUtils.Companion.logInfo("请求 -> 开屏");
        SecureReaderApi.getInstance().reportRecord("advert_beg", adInfo.getAdsSeat(), "");
        AppOpenAd.load(activity, adInfo.getAdvId(), new AdRequest.Builder().build(), 1, requestListener);
    }


    public AdCallback getAdWindow() {
        return adWindow;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public AppOpenAd getAdRequest() {
        return adRequest;
    }

    public void setAdRequest(AppOpenAd adRequest) {
        this.adRequest = adRequest;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setAdWindow(AdCallback adWindow) {
        this.adWindow = adWindow;
    }

    /**
     * Both outcomes clear loading before calling show, so that call never takes the waiting branch
     * and any unhandled window gets its answer.
     */
    public AppOpenAd.AppOpenAdLoadCallback requestListener = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override
        public void onAdLoaded(AppOpenAd request) {
            ReaderUtils.Companion.logInfo("请求 -> 开屏 -> 成功");

            adRequest = request;
            adRequest.setFullScreenContentCallback(splashListener);
            adRequest.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue revenue) {
                    SecureReaderApi.getInstance().trackAdRevenue(adInfo, revenue);
                }
            });
            requestTime = System.currentTimeMillis();
            loading = false;

            // If no window has been given yet, adWindow is null and show does nothing; the ad
            // stays in adRequest until a later show call.
            show(activity, seat, adWindow);

            SecureReaderApi.getInstance().reportRecord("adv_request_victory", adInfo.getAdsSeat(), "");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            ReaderUtils.Companion.logInfo("请求 -> 开屏 -> 失败 -> " + error.getMessage());
            adRequest = null;
            loading = false;
            // 失败也要继续回调展示逻辑
            show(activity, seat, adWindow);

            SecureReaderApi.getInstance().reportRecord("poster_plea_fail", adInfo.getAdsSeat(), error.getMessage());
        }
    };

    /**
     * Saves its arguments so the load callbacks can repeat the call later. A window is answered
     * once only: setHandled(true) comes before onLoadResult, and a window already handled is
     * ignored. Example: with no ad yet, shouldReload true and loading true, nothing happens until
     * the load finishes and calls show again.
     */
    public void show(Activity activity, int seat, AdCallback adWindow) {
        this.activity = activity;
        this.seat = seat;

        this.adWindow = adWindow;

        if (this.adWindow != null && !this.adWindow.getHandled()) {
            if (adRequest != null) {
                pendingShow = true;
                this.adWindow.setHandled(true);
                this.adWindow.onLoadResult(true);

                // adRequest stays set until splashListener clears it on the first display event.
                adRequest.show(this.activity);
            } else {
                // Waiting relies on requestListener calling show again; if the window wants no
                // reload or loading has ended, it is told at once that no ad is available.
                if (adWindow.shouldReload() && loading) {
                    // 正在加载中，等待
                } else {
                    pendingShow = false;
                    this.adWindow.setHandled(true);
                    this.adWindow.onLoadResult(false);
                }
            }
        }
    }

    /**
     * Events here report the seat field from the last show call, not the adInfo seat used by the
     * load reports.
     */
    public FullScreenContentCallback splashListener = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            adRequest = null;
            PrefsStore.getInstance().trackAdEvent(seat, "开屏", false);

            SecureReaderApi.getInstance().reportRecord("pos_unfold", seat, "");
        }

        @Override
        public void onAdImpression() {
            adRequest = null;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
            adRequest = null;
            // Nothing was shown, so the window is told so and no dismissal is awaited.
            pendingShow = false;
            // Going through the dismissal path makes the window receive onReady(false).
            onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdClicked() {
            adRequest = null;
            PrefsStore.getInstance().trackAdEvent(seat, "开屏", true);
            // Sets the shared AdManager's running flag before the click is reported.
            AdManager.Companion.getInstance().setRunning(true);
            SecureReaderApi.getInstance().reportRecord("sto_ad_strike", seat, "");

        }

        @Override
        public void onAdDismissedFullScreenContent() {
            adRequest = null;

            // adWindow is cleared after onReady so a later callback cannot notify the same window
            // twice; pendingShow is reset for the next show.
            if (adWindow != null) {
                adWindow.onReady(pendingShow);
                adWindow = null;
            }

            pendingShow = false;
        }
    };
}
