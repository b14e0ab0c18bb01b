package splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.ContentCallback;
import ads.LoadError;
import ads.PaidListener;
import ads.RequestOptions;

/** Stand-in for the ad SDK's app-open ad (Google Mobile Ads' AppOpenAd): no ad service here, so every load answers "no fill" (posted to the main thread). */
public abstract class SplashAd {
    public static void load(Activity activity, String adUnitId, RequestOptions options, int orientation, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(new LoadError("No fill.")));
    }

    public abstract void setContentCallback(ContentCallback callback);

    public abstract void setPaidListener(PaidListener listener);

    public abstract void show(Activity activity);

    public interface LoadCallback {
        void onLoaded(SplashAd ad);

        void onFailed(LoadError error);
    }
}
