/*
 * Builds an immutable set of native ad request options. A NativeAdOptionsBuilder collects values
 * in mutable public fields that start from defaults. Its build method passes the builder to the
 * constructor, which copies each field through the builder's static getters into final fields. The
 * int constants name the values for image orientation, media aspect ratio and ad-choices
 * placement. Each build call takes a fresh snapshot, so later builder changes do not affect
 * options already built, though the AdVideoOptions reference is shared with the builder.
 */
package app.ads.nativead;

import ads.AdVideoOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativeAdOptions
{
    /**
     * The three constant groups reuse small ints, and both unknown values are 4, so a value only
     * has meaning within its own group; a setter given a constant from another group still stores
     * it.
     */
    public static final int IMAGE_ORIENTATION_LANDSCAPE = 2;
    public static final int IMAGE_ORIENTATION_PORTRAIT = 1;
    public static final int IMAGE_ORIENTATION_SQUARE = 3;
    public static final int IMAGE_ORIENTATION_DEFAULT = 0;
    public static final int IMAGE_ORIENTATION_UNKNOWN = 4;
    public static final int MEDIA_ASPECT_RATIO_UNKNOWN = 4;
    public static final int MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int MEDIA_ASPECT_RATIO_EXTRA = 8;
    public static final int AD_CHOICES_TOP_RIGHT = 1;
    public static final int AD_CHOICES_BOTTOM_LEFT = 3;
    public static final int AD_CHOICES_TOP_LEFT = 0;
    public static final int AD_CHOICES_BOTTOM_RIGHT = 2;
    /**
     * These fields are public and final, so reading them directly gives the same result as the
     * getters below.
     */
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int mediaAspectRatio;
    public final AdVideoOptions videoOptions;
    public final boolean startMuted;
    public final boolean mediaAspectRatioCustom;
    public final int adChoicesPlacement;

    public boolean getRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    /**
     * getStartMuted, getMediaAspectRatioCustom and getAdChoicesPlacement are final while the other
     * getters are not, but the class itself is final, so no getter can be overridden.
     */
    public final boolean getStartMuted() {
        return this.startMuted;
    }

    public boolean getReturnUrlsForImageAssets() {
        return this.returnUrlsForImageAssets;
    }


    /**
     * Returns null unless setVideoOptions was called on the builder, because the builder leaves
     * videoOptions unset by default.
     */
    public @Nullable AdVideoOptions getVideoOptions() {
        return this.videoOptions;
    }

    public final boolean getMediaAspectRatioCustom() {
        return this.mediaAspectRatioCustom;
    }

    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    public int getImageOrientation() {
        return this.imageOrientation;
    }

    public final int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    // The marker parameter is unused; the builder passes null.
    public NativeAdOptions(final NativeAdOptionsBuilder nativeAdOptionsBuilder, final NullMarker nullMarker) {

        // A null builder throws NullPointerException on this first read, before any field is set.
        this.returnUrlsForImageAssets = NativeAdOptionsBuilder.getReturnUrlsForImageAssets(nativeAdOptionsBuilder);
        this.imageOrientation = NativeAdOptionsBuilder.getImageOrientation(nativeAdOptionsBuilder);
        this.requestMultipleImages = NativeAdOptionsBuilder.getRequestMultipleImages(nativeAdOptionsBuilder);
        this.mediaAspectRatio = NativeAdOptionsBuilder.getMediaAspectRatio(nativeAdOptionsBuilder);
        this.videoOptions = NativeAdOptionsBuilder.getVideoOptions(nativeAdOptionsBuilder);
        this.startMuted = NativeAdOptionsBuilder.getStartMuted(nativeAdOptionsBuilder);
        this.mediaAspectRatioCustom = NativeAdOptionsBuilder.getMediaAspectRatioCustom(nativeAdOptionsBuilder);
        this.adChoicesPlacement = NativeAdOptionsBuilder.getAdChoicesPlacement(nativeAdOptionsBuilder);
    }

    /**
     * These annotations have no members and no meta-annotations, so they only label parameters and
     * any int is accepted.
     */
    public @interface ImageOrientation {
    }

    public @interface AdChoicesPlacement {
    }

    public @interface MediaAspectRatio {
    }


    public static final class NativeAdOptionsBuilder
    {
        public boolean returnUrlsForImageAssets;
        public int imageOrientation;
        public boolean requestMultipleImages;
        public int mediaAspectRatio;
        public AdVideoOptions videoOptions;
        public boolean startMuted;
        public boolean mediaAspectRatioCustom;
        public int adChoicesPlacement;

        /**
         * The defaults map to the constants above: orientation 0 is IMAGE_ORIENTATION_DEFAULT,
         * aspect ratio 1 is MEDIA_ASPECT_RATIO_ANY and placement 0 is AD_CHOICES_TOP_LEFT;
         * videoOptions is left null.
         */
        public NativeAdOptionsBuilder() {
            this.returnUrlsForImageAssets = false;
            this.imageOrientation = 0;
            this.requestMultipleImages = false;
            this.mediaAspectRatio = 1;
            this.startMuted = false;
            this.mediaAspectRatioCustom = false;
            this.adChoicesPlacement = 0;
        }

        /**
         * Each setter returns this so calls can chain; for example, new
         * NativeAdOptionsBuilder().setStartMuted(true).build() gives startMuted true and keeps
         * every other default.
         */
        @NonNull
        public NativeAdOptionsBuilder setImageOrientation(@ImageOrientation final int imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setVideoOptions(@NonNull final AdVideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setStartMuted(final boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setMediaAspectRatio(@MediaAspectRatio final int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setReturnUrlsForImageAssets(final boolean returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        @NonNull
        public NativeAdOptions build() {
            // The constructor copies this builder's current values, so the same builder can build
            // again after further setter calls.
            return new NativeAdOptions(this, null);
        }

        /**
         * This is the only setter for mediaAspectRatioCustom, so setting the placement always sets
         * that flag too; setAdChoicesPlacement(AD_CHOICES_BOTTOM_RIGHT, true) yields placement 2
         * and a custom flag of true.
         */
        @NonNull
        public NativeAdOptionsBuilder setAdChoicesPlacement(@AdChoicesPlacement final int adChoicesPlacement, final boolean mediaAspectRatioCustom) {
            this.mediaAspectRatioCustom = mediaAspectRatioCustom;
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        @NonNull
        public NativeAdOptionsBuilder setRequestMultipleImages(final boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        /**
         * The NativeAdOptions constructor uses these static readers to copy each builder field;
         * they read the public fields directly.
         */
        public static AdVideoOptions getVideoOptions(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.videoOptions;
        }
        public static boolean getReturnUrlsForImageAssets(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.returnUrlsForImageAssets;
        }

        public static boolean getStartMuted(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.startMuted;
        }
        public static int getMediaAspectRatio(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.mediaAspectRatio;
        }

        public static int getImageOrientation(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.imageOrientation;
        }

        public static boolean getRequestMultipleImages(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.requestMultipleImages;
        }

        public static int getAdChoicesPlacement(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.adChoicesPlacement;
        }

        public static boolean getMediaAspectRatioCustom(final NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.mediaAspectRatioCustom;
        }

    }
}
