package app.ads.nativead;

import ads.AdEventListener;
import ads.AdLogo;
import ads.AdVideoController;
import ads.AdVideoControllerListener;
import ads.MediaImage;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.OnPaidEventListener;

import java.util.List;

/**
 * Text getters are nullable, so any of those assets may be absent. The list and Bundle getters
 * must never return null.
 */
public abstract class NativeAd
{
    public abstract void setImage(@NonNull final MediaImage p0);

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getPrice();

    @NonNull
    public abstract List<MediaImage> getMediaImages();

    /**
     * The deprecated legacy members are still abstract, so every subclass must implement them.
     */
    @Deprecated
    public abstract boolean isLegacyVideo();

    @Deprecated
    public abstract void destroyLegacy();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract Object getMediaContent();

    /**
     * Boxed Double, so a missing rating is null rather than 0.0.
     */
    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract String getHeadline();

    public abstract void setVideoControllerListener(@Nullable final AdVideoControllerListener p0);

    @Nullable
    public abstract String getCallToAction();

    @Deprecated
    public abstract void trackLegacyImpression();

    @Nullable
    public abstract NativeAdImage getIcon();

    public abstract boolean overrideClickHandling(@NonNull final Bundle p0);

    @NonNull
    public abstract Bundle getExtras();

    @NonNull
    public abstract List<NativeAdImage> getImages();

    public abstract void setExtras(@NonNull final Bundle p0);

    @Nullable
    public abstract AdVideoController getVideoController();

    public abstract boolean hasVideoContent();

    @Nullable
    public abstract NativeAdChoicesInfo getAdChoicesInfo();

    @Nullable
    public abstract AdLogo getLogo();

    public abstract void recordImpression();

    public abstract void setAdListener(@NonNull final AdEventListener p0);

    public abstract void setOnPaidEventListener(@Nullable final OnPaidEventListener p0);

    public abstract void setClickListener(@NonNull final NativeAdCallbacks p0);

    public abstract void performClick(@NonNull final Bundle p0);

    public abstract void destroy();

    public interface NativeAdLoadListener
    {
        void onNativeAdLoaded(@NonNull final NativeAd p0);
    }

    public interface NativeAdCallbacks
    {
        void onVideoEnd();

        void onAssetClicked(@NonNull final String p0);
    }

    /**
     * Both getters are non-null. An empty list, not null, means there are no images.
     */
    public abstract static class NativeAdChoicesInfo
    {
        @NonNull
        public abstract CharSequence getText();

        @NonNull
        public abstract List<NativeAdImage> getImages();
    }

    public abstract static class NativeAdImage
    {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();

        /**
         * Primitive double, so a scale is always returned, unlike the nullable drawable and URI.
         */
        abstract public double getScale();
    }
}
