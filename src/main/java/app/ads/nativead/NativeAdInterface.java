/*
 * Declares a native ad whose assets are reached by name: getAvailableAssetNames lists the names,
 * and getText, getImage and performClick accept them. It adds a view tracker, impression and
 * destroy calls, and callbacks for a finished load and for clicks on a named asset.
 */
package app.ads.nativead;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public interface NativeAdInterface
{
    /**
     * Interface fields are implicitly public static final, so this key is one shared constant
     * rather than state held by each ad.
     */
    @NonNull
    String videoMediaViewKey = "_videoMediaView";

    void destroy();

    @NonNull
    NativeAdViewTracker getViewTracker();

    @Nullable
    String getBody();

    @Nullable
    NativeAd.NativeAdImage getImage(@NonNull final String assetName);

    @Nullable
    CharSequence getText(@NonNull final String assetName);

    @Nullable
    List<String> getAvailableAssetNames();

    void recordImpression();

    @Nullable
    VideoController getVideoController();

    void performClick(@NonNull final String assetName);

    interface NativeAdCallback
    {
        void onNativeAdLoaded(@NonNull final NativeAdInterface nativeAd);
    }

    interface NativeAdClickListener
    {
        void onAssetClicked(@NonNull final NativeAdInterface nativeAd, @NonNull final String assetName);
    }

    interface NativeAdViewTracker
    {
        boolean start();

        void trackView(@NonNull final View view);
    }
}
