/*
 * Binds the home_native layout: a NativeAdView root holding ten ad-part child views plus a
 * ConstraintLayout named content, all kept as final fields. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to parent, then call bind, which resolves all
 * eleven children in a fixed order. A binding is returned only when every child is found;
 * otherwise bind throws naming the first missing ID. content is the one member HomeNative1Binding
 * does not have.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class HomeNativeBinding implements ViewBinding {

    public final @NonNull NativeAdView rootView;

    public final @NonNull TextView adAdvertiser;
    public final @NonNull ImageView adAppIcon;
    public final @NonNull TextView adBody;
    public final @NonNull TextView adCallToAction;

    public final @NonNull TextView adHeadline;
    public final @NonNull MediaView adMedia;

    public final @NonNull TextView adPrice;
    public final @NonNull RatingBar adStars;
    public final @NonNull TextView adStore;

    public final @NonNull TextView adTag;

    /**
     * findChildViewById searches the descendants of the root's children, so content need not be a
     * direct child of the root, but the root's own ID does not count.
     */
    public final @NonNull ConstraintLayout content;

    public HomeNativeBinding(@NonNull NativeAdView rootView,
                             @NonNull TextView adAdvertiser,
                             @NonNull ImageView adAppIcon,
                             @NonNull TextView adBody,
                             @NonNull TextView adCallToAction,
                             @NonNull TextView adHeadline,
                             @NonNull MediaView adMedia,
                             @NonNull TextView adPrice,
                             @NonNull RatingBar adStars,
                             @NonNull TextView adStore,
                             @NonNull TextView adTag,
                             @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adTag = adTag;
        this.content = content;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        // Returns the NativeAdView stored by the constructor, the same object bind received.
        return rootView;
    }

    @NonNull
    public static HomeNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNativeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent supply LayoutParams while
        // still returning the NativeAdView root; returning parent instead would break the cast in
        // bind.
        View root = inflater.inflate(R.layout.home_native, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNativeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup and the nested ifs exit on the first null, so the
        // exception names the first missing child in order from ad_advertiser through content;
        // e.g. a layout with every ad view but no content reports id/content.
        missingId:
        {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, R.id.ad_advertiser);
            if (adAdvertiser != null) {
                id = R.id.ad_app_icon;
                ImageView adAppIcon = ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
                if (adAppIcon != null) {
                    id = R.id.ad_body;
                    TextView adBody = ViewBindings.findChildViewById(rootView, R.id.ad_body);
                    if (adBody != null) {
                        id = R.id.ad_call_to_action;
                        TextView adCallToAction = ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
                        if (adCallToAction != null) {
                            id = R.id.ad_headline;
                            TextView adHeadline = ViewBindings.findChildViewById(rootView, R.id.ad_headline);
                            if (adHeadline != null) {
                                id = R.id.ad_media;
                                MediaView adMedia = ViewBindings.findChildViewById(rootView, R.id.ad_media);
                                if (adMedia != null) {
                                    id = R.id.ad_price;
                                    TextView adPrice = ViewBindings.findChildViewById(rootView, R.id.ad_price);
                                    if (adPrice != null) {
                                        id = R.id.ad_stars;
                                        RatingBar adStars = ViewBindings.findChildViewById(rootView, R.id.ad_stars);
                                        if (adStars != null) {
                                            id = R.id.ad_store;
                                            TextView adStore = ViewBindings.findChildViewById(rootView, R.id.ad_store);
                                            if (adStore != null) {

                                                // The ad views are checked before content, so if
                                                // both adTag and content are missing, only adTag is
                                                // reported.
                                                id = R.id.adTag;
                                                TextView adTag = ViewBindings.findChildViewById(rootView, R.id.adTag);
                                                if (adTag != null) {

                                                    id = R.id.content;
                                                    ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
                                                    if (content != null) {

                                                        // The cast assumes the root is a NativeAdView; any
                                                        // other root type throws ClassCastException rather
                                                        // than the missing-view exception.
                                                        return new HomeNativeBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore, adTag, content);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the only place the missing ID appears; the exception carries no separate
        // field for it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
