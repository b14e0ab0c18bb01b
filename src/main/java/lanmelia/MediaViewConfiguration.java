package lanmelia;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import ads.AdIcon;
import formats.NativeAd;

/**
 * Holds the assets and settings of a mapped native ad.
 */
public abstract class MediaViewConfiguration {
    public View mediaView;

    public View rootView;

    public String headline;

    public String callToAction;

    public AdIcon icon;

    public String body;

    /**
     * Raw List type, though setImages and getImages use List<NativeAd.Image>; other element types
     * can still be assigned directly.
     */
    public List images;

    public String advertiser;

    /**
     * Boxed Double that stays null until setStarRating is called; unboxing that null throws
     * NullPointerException.
     */
    public Double starRating;

    public String store;

    public String price;

    public NativeAd.Image primaryImage;

    /**
     * Defaults to 0f until setMediaContentAspectRatio is called.
     */
    public float mediaContentAspectRatio;

    public boolean videoContent;

    /**
     * The only field given a starting value, so getExtras returns an empty Bundle before setExtras
     * is called.
     */
    public Bundle extras = new Bundle();

    public Object mappedAd;

    public boolean overrideImpressionRecording;

    public boolean overrideClickHandling;

    /**
     * Sets the headline for the native ad.
     *
     * @param headline The headline for the native ad.
     */
    public final void setHeadline(@NonNull String headline) {
        this.headline = headline;
    }

    /**
     * Returns the headline for the native ad.
     */
    @NonNull
    public final String getHeadline() {
        return headline;
    }

    /**
     * Sets the call to action for the native ad.
     *
     * @param callToAction The call to action for the native ad.
     */
    public final void setCallToAction(@NonNull String callToAction) {
        this.callToAction = callToAction;
    }

    /**
     * Returns the call to action.
     */
    @NonNull
    public final String getCallToAction() {
        return callToAction;
    }

    /**
     * Sets the icon.
     *
     * @param icon The icon.
     */
    public final void setIcon(@NonNull AdIcon icon) {
        this.icon = icon;
    }

    /**
     * Returns the icon.
     */
    @NonNull
    public final AdIcon getIcon() {
        return icon;
    }

    /**
     * Sets the body for the native ad.
     *
     * @param body The body for the native ad.
     */
    public final void setBody(@NonNull String body) {
        this.body = body;
    }

    /**
     * Returns the body.
     */
    @NonNull
    public final String getBody() {
        return body;
    }

    /**
     * Sets the list of image assets.
     *
     * @param images The image assets.
     */
    public final void setImages(@NonNull List<NativeAd.Image> images) {
        // Keeps the caller's list itself, so later changes to that list show through getImages.
        this.images = images;
    }

    /**
     * Returns the list of image assets.
     */
    @NonNull
    public final List<NativeAd.Image> getImages() {
        return images;
    }

    /**
     * Sets the media view.
     */
    public void setMediaView(@NonNull View mediaView) {
        // Not final, unlike most setters here, so a subclass may override it along with
        // getMediaView.
        this.mediaView = mediaView;
    }

    /**
     * Returns the media view.
     */
    @NonNull
    public View getMediaView() {
        return mediaView;
    }

    /**
     * Sets the advertiser for the native ad.
     *
     * @param advertiser The advertiser for the native ad.
     */
    public final void setAdvertiser(@NonNull String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Returns the advertiser.
     */
    @NonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    /**
     * Sets the star rating for the native ad.
     *
     * @param starRating The star rating for the native ad.
     */
    public final void setStarRating(@NonNull Double starRating) {
        this.starRating = starRating;
    }

    /**
     * Returns the star rating.
     */
    @NonNull
    public final Double getStarRating() {
        return starRating;
    }

    /**
     * Sets the store for the native ad.
     *
     * @param store The store for the native ad.
     */
    public final void setStore(@NonNull String store) {
        this.store = store;
    }

    /**
     * Returns the store.
     */
    @NonNull
    public final String getStore() {
        return store;
    }

    /**
     * Sets the price for the native ad.
     *
     * @param price The price for the native ad.
     */
    public final void setPrice(@NonNull String price) {
        this.price = price;
    }

    /**
     * Returns the price.
     */
    @NonNull
    public final String getPrice() {
        return price;
    }

    /**
     * Sets the primary image.
     */
    public final void setPrimaryImage(@NonNull NativeAd.Image primaryImage) {
        this.primaryImage = primaryImage;
    }

    /**
     * Returns the primary image.
     */
    @NonNull
    public final NativeAd.Image getPrimaryImage() {
        return primaryImage;
    }

    /**
     * Sets the aspect ratio of the media content.
     */
    public void setMediaContentAspectRatio(float mediaContentAspectRatio) {
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }

    /**
     * Returns the aspect ratio of the media content.
     */
    public float getMediaContentAspectRatio() {
        return this.mediaContentAspectRatio;
    }

    /**
     * Sets whether the ad has video content.
     */
    public final void setVideoContent(boolean videoContent) {
        this.videoContent = videoContent;
    }

    /**
     * Returns {@code true} if the ad has video content.
     */
    public final boolean isVideoContent() {
        return videoContent;
    }

    /**
     * Sets the extras {@link Bundle} belonging to the native ad.
     *
     * @param extras The extras belonging to the native ad.
     */
    public final void setExtras(@NonNull Bundle extras) {
        // Replaces the initial empty Bundle; the given one is kept by reference, not copied.
        this.extras = extras;
    }

    /**
     * Returns the extras belonging to the native ad.
     */
    @NonNull
    public final Bundle getExtras() {
        return extras;
    }

    /**
     * Sets the mapped ad object.
     *
     * @param mappedAd An object.
     */
    public final void setMappedAd(@NonNull Object mappedAd) {
        this.mappedAd = mappedAd;
    }

    /**
     * Returns the mapped ad object.
     */
    @NonNull
    public final Object getMappedAd() {
        return mappedAd;
    }

    /**
     * Sets whether impression recording is overridden.
     *
     * @param overrideImpressionRecording boolean indicating if impression should be overridden
     */
    public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        // Overridable, as is its getter, while the click-handling pair is final.
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    /**
     * Returns whether impression recording is overridden.
     */
    public boolean isOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    /**
     * Sets whether click handling is overridden.
     *
     * @param overrideClickHandling boolean indicating if clicking should be overridden
     */
    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    /**
     * Returns whether click handling is overridden.
     */
    public final boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    /**
     * Returns 0 unless overridden.
     */
    public float getDefaultAspectRatio() {
        // Fixed at 0 and not tied to mediaContentAspectRatio; setting that field changes neither
        // this nor getRequiredAspectRatio.
        return 0f;
    }

    /**
     * Returns 0 unless overridden.
     */
    public float getRequiredAspectRatio() {
        return 0f;
    }

    /**
     * Sets the root {@link View} of the ad.
     */
    public void setRootView(@NonNull View rootView) {
        // Overridable, but getRootView is final and reads the field, so an override that skips
        // super leaves getRootView returning the old value.
        this.rootView = rootView;
    }

    /**
     * Returns the root {@link View} of the ad.
     */
    @NonNull
    public final View getRootView() {
        return rootView;
    }

    /**
     * Does nothing unless overridden.
     */
    public void trackViews(
            @NonNull View containerView,
            @NonNull Map<String, View> clickableAssetViews,
            @NonNull Map<String, View> nonClickableAssetViews) {}


    /**
     * Does nothing unless overridden.
     */
    public void trackView(@NonNull View view) {}

    /**
     * Does nothing unless overridden.
     */
    public void untrackView(@NonNull View view) {}

    /**
     * Does nothing unless overridden.
     */
    public void clear() {}
}
