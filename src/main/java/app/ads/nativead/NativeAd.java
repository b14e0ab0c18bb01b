/*
 * Defines the abstract native ad contract that concrete ads implement. It offers getters for
 * headline, body, advertiser, price, store, rating, icon, images and logo, plus hooks for video,
 * listeners, clicks, impressions and destroy. The class holds no state, so every result and side
 * effect comes from the subclass. Two image types coexist: MediaImage serves setImage and
 * getMediaImages, while the nested NativeAdImage serves the icon, the images and the ad-choices
 * images. Nested interfaces deliver a loaded ad and report video end or asset clicks.
 */
package app.ads.nativead;

import ads.AdEventListener;
import ads.AdLogo;
import ads.AdVideoControllerListener;
import ads.MediaImage;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAd
{
    public abstract void setImage(@NonNull final MediaImage image);

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getPrice();

    @NonNull
    public abstract List<MediaImage> getMediaImages();

    @Deprecated
    public abstract boolean isLegacyVideo();

    @Deprecated
    public abstract void destroyLegacy();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract Object getMediaContent();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract String getHeadline();

    public abstract void setVideoControllerListener(@Nullable final AdVideoControllerListener listener);

    @Nullable
    public abstract String getCallToAction();

    @Deprecated
    public abstract void trackLegacyImpression();

    @Nullable
    public abstract NativeAdImage getIcon();

    public abstract boolean overrideClickHandling(@NonNull final Bundle clickData);

    @NonNull
    public abstract Bundle getExtras();

    @NonNull
    public abstract List<NativeAdImage> getImages();

    public abstract void setExtras(@NonNull final Bundle extras);

    @Nullable
    public abstract VideoController getVideoController();

    public abstract boolean hasVideoContent();

    @Nullable
    public abstract NativeAdChoicesInfo getAdChoicesInfo();

    @Nullable
    public abstract AdLogo getLogo();

    public abstract void recordImpression();

    public abstract void setAdListener(@NonNull final AdEventListener listener);

    public abstract void setOnPaidEventListener(@Nullable final OnPaidEventListener listener);

    public abstract void setClickListener(@NonNull final NativeAdCallbacks callbacks);

    /**
     * Takes the same Bundle type as overrideClickHandling, so click data a caller builds can be
     * passed to either method.
     */
    public abstract void performClick(@NonNull final Bundle clickData);

    public abstract void destroy();

    public interface NativeAdLoadListener
    {
        void onNativeAdLoaded(@NonNull final NativeAd nativeAd);
    }

    public interface NativeAdCallbacks
    {
        void onVideoEnd();

        void onAssetClicked(@NonNull final String assetName);
    }

    /**
     * Returned by getAdChoicesInfo, which may give null; once an instance exists, its text and
     * image list are declared non-null.
     */
    public abstract static class NativeAdChoicesInfo
    {
        @NonNull
        public abstract CharSequence getText();

        @NonNull
        public abstract List<NativeAdImage> getImages();
    }

    /**
     * Image asset returned by getIcon, getImages and NativeAdChoicesInfo.getImages; the drawable
     * or the URI may each be null, while the scale is a primitive double and so always has a
     * value.
     */
    public abstract static class NativeAdImage
    {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();

        abstract public double getScale();
    }
}
