/*
 * Binds the home_native_1 layout, whose root is a NativeAdView from the Google Mobile Ads SDK, and
 * exposes ten child views for a native ad's text, icon, media, price, rating and tag. Callers
 * inflate through either inflate overload or call bind on an existing tree. bind returns a binding
 * only when all ten children exist and otherwise throws naming the first missing ID. Nothing here
 * fills the views with ad content or registers them with the NativeAdView; the binding only
 * locates them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class HomeNative1Binding implements ViewBinding {

    /**
     * Typed as NativeAdView rather than a plain layout, so getRoot hands callers the ad container
     * itself.
     */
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

    public HomeNative1Binding(@NonNull NativeAdView rootView,
                              @NonNull TextView adAdvertiser,
                              @NonNull ImageView adAppIcon,
                              @NonNull TextView adBody,
                              @NonNull TextView adCallToAction,
                              @NonNull TextView adHeadline,
                              @NonNull MediaView adMedia,
                              @NonNull TextView adPrice,
                              @NonNull RatingBar adStars,
                              @NonNull TextView adStore,
                              @NonNull TextView adTag) {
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
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeNative1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNative1Binding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the NativeAdView itself, which
        // bind casts; returning parent instead would fail that cast. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_native_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNative1Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block wraps ten nested lookups; leaving it at any level lands on the throw,
        // with id holding the last ID assigned. Example: if ad_price is absent, id was set to
        // R.id.ad_price just before its lookup, so the message ends with id/ad_price and ad_stars,
        // ad_store and adTag are never searched.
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
                                        // adStars is a framework RatingBar; a view with this ID of
                                        // another class would throw ClassCastException on
                                        // assignment rather than count as missing.
                                        RatingBar adStars = ViewBindings.findChildViewById(rootView, R.id.ad_stars);
                                        if (adStars != null) {
                                            id = R.id.ad_store;
                                            TextView adStore = ViewBindings.findChildViewById(rootView, R.id.ad_store);
                                            if (adStore != null) {

                                                id = R.id.adTag;
                                                TextView adTag = ViewBindings.findChildViewById(rootView, R.id.adTag);
                                                if (adTag != null) {
                                                    // Argument order matches the field order, ten
                                                    // children after the root; the cast fails with
                                                    // ClassCastException if the root is not a
                                                    // NativeAdView.
                                                    return new HomeNative1Binding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore, adTag);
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
        // getResourceName turns the numeric ID into the package:type/entry form, so the message
        // names the layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
