package app.ads.nativead;

import ads.AdVideoController;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface NativeAdInterface
{
    /**
     * Interface fields are implicitly public static final, so every implementation shares this
     * constant key.
     */
    @NonNull
    String videoMediaViewKey = "_videoMediaView";

    void destroy();

    @NonNull
    NativeAdViewTracker getNativeAd();

    @Nullable
    String getBody();

    @Nullable
    NativeAd.NativeAdImage getAssetClickListener(@NonNull final String p0);

    @Nullable
    CharSequence getText(@NonNull final String p0);

    /**
     * May return null instead of an empty list, so callers must check.
     */
    @Nullable
    List<String> getAvailableAssetNames();

    void recordImpression();

    @Nullable
    AdVideoController getVideoController();

    void performClick(@NonNull final String p0);

    interface NativeAdCallback
    {
        void onNativeAdLoaded(@NonNull final NativeAdInterface p0);
    }

    interface NativeAdClickListener
    {
        void onAssetClicked(@NonNull final NativeAdInterface p0, @NonNull final String p1);
    }

    interface NativeAdViewTracker
    {
        boolean start();

        void trackView(@NonNull final View p0);
    }
}
