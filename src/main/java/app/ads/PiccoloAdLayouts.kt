/*
 * Builds ad views for several screens and places them in a caller's container. Each populate
 * method inflates one layout whose root is a NativeAdView, looks up its child views by id and
 * assigns them as asset views. It then fills the headline, body and call to action, plus the
 * media, the icon or both depending on the variant, registers the ad, and swaps the result into a
 * FrameLayout. The show methods do the same swap with a newly built custom view instead of an ad.
 * Every method leaves the FrameLayout visible with exactly one child, so repeated calls on one
 * container replace its content. These are view operations and belong on the main thread.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.torronix.securereader.R
import com.torronix.securereader.utils.ReaderUtils
import com.torronix.securereader.views.CreatePiccoloView
import com.torronix.securereader.views.HomePiccoloView
import com.torronix.securereader.views.HomePiccoloView1
import com.torronix.securereader.views.ReportPiccoloView
import com.torronix.securereader.views.ReportPiccoloView1
import com.google.android.gms.ads.nativead.MediaView
import app.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holds no state; every method lives in the companion object, so callers invoke them as
 * PiccoloAdLayouts.populateHomeNativeAd(...) and so on, without creating an instance.
 */
class PiccoloAdLayouts {
    companion object {

        /**
         * Binds [nativeAd] into the home_native layout and shows it in [rootView].
         *
         * @param nativeAd The ad to populate in the XML ad view.
         * @param rootView The parent containing layout for the XML ad view.
         */
        fun populateHomeNativeAd(
            context: Context,
            nativeAd: NativeAd,
            rootView: FrameLayout,
        ) {
            // With a null parent, inflate drops the layout params that the XML root declares.
            // addView later gives the root FrameLayout's default params, which are MATCH_PARENT
            // for width and height. The cast requires the layout's root element to be a
            // NativeAdView; otherwise the call throws ClassCastException before anything is added
            // to rootView.
            val nativeAdViewLayout = LayoutInflater.from(context).inflate(R.layout.home_native, null) as NativeAdView

            // Each asset view is looked up by id inside the inflated tree and stored on the
            // matching NativeAdView property. If an id is absent from this layout, that property
            // stays null and the later safe calls skip it. The headline is the exception: its
            // non-null cast below requires ad_headline to exist as a TextView.
            nativeAdViewLayout.mediaView = nativeAdViewLayout.findViewById<MediaView>(R.id.ad_media)
            nativeAdViewLayout.headlineView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_headline)
            nativeAdViewLayout.bodyView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_body)
            nativeAdViewLayout.callToActionView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_call_to_action)
            nativeAdViewLayout.iconView = nativeAdViewLayout.findViewById<ImageView>(R.id.ad_app_icon)
            nativeAdViewLayout.priceView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_price)
            nativeAdViewLayout.starRatingView = nativeAdViewLayout.findViewById<RatingBar>(R.id.ad_stars)
            nativeAdViewLayout.storeView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_store)
            nativeAdViewLayout.advertiserView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_advertiser)

            // Because of the safe call, nothing is bound when the layout has no ad_media view;
            // otherwise the media view receives the ad's mediaContent before the ad is registered.
            nativeAdViewLayout.mediaView?.setMediaContent(nativeAd.mediaContent)

            (nativeAdViewLayout.headlineView as TextView).text = nativeAd.headline
            // Caps the headline width at the screen width in pixels minus a fixed allowance given
            // in dp and converted by ReaderUtils.dpToPx. For example, if dpToPx(195f) returned 390
            // on a 1080-pixel-wide screen, maxWidth would be 1080 − 390 = 690. The report layouts
            // subtract dpToPx(180f) and the create layout dpToPx(175f) instead.
            val maxTextWidth =
                    context.resources.displayMetrics.widthPixels - ReaderUtils.dpToPx(195f)
            (nativeAdViewLayout.headlineView as TextView).maxWidth = maxTextWidth

            // INVISIBLE hides the body but keeps its measured space, so neighbouring views stay
            // put whether or not an ad has body text. Its text is written only when the body is
            // non-null. The call to action below follows the same rule.
            if (nativeAd.body == null) {
                nativeAdViewLayout.bodyView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.bodyView?.visibility = View.VISIBLE
                (nativeAdViewLayout.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                nativeAdViewLayout.callToActionView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.callToActionView?.visibility = View.VISIBLE
                (nativeAdViewLayout.callToActionView as TextView).text = nativeAd.callToAction
            }

            // Comes after every asset view has been assigned and filled, so the ad is registered
            // with the view tree in its final state.
            nativeAdViewLayout.setNativeAd(nativeAd)

            // Clearing the container first means a second call on the same container replaces the
            // previous ad instead of stacking a second one. Setting it visible makes the ad show
            // even if the container was hidden earlier.
            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(nativeAdViewLayout)
        }

        /**
         * Binds [nativeAd] into the home_native_1 layout, which has no media view,
         * and shows it in [rootView].
         *
         * @param nativeAd The ad to populate in the XML ad view.
         * @param rootView The parent containing layout for the XML ad view.
         */
        fun populateHomeNativeAd1(
            context: Context,
            nativeAd: NativeAd,
            rootView: FrameLayout,
        ) {
            // Same sequence as populateHomeNativeAd but with home_native_1. No media view is
            // assigned or fed here; the icon is bound instead.
            val nativeAdViewLayout = LayoutInflater.from(context).inflate(R.layout.home_native_1, null) as NativeAdView

            nativeAdViewLayout.headlineView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_headline)
            nativeAdViewLayout.bodyView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_body)
            nativeAdViewLayout.callToActionView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_call_to_action)
            nativeAdViewLayout.iconView = nativeAdViewLayout.findViewById<ImageView>(R.id.ad_app_icon)
            nativeAdViewLayout.priceView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_price)
            nativeAdViewLayout.starRatingView = nativeAdViewLayout.findViewById<RatingBar>(R.id.ad_stars)
            nativeAdViewLayout.storeView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_store)
            nativeAdViewLayout.advertiserView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_advertiser)

            // A missing icon uses GONE rather than the INVISIBLE used for body and call to action.
            // GONE removes the view from layout, so neighbouring views can take its space. When an
            // icon exists, its drawable is set before the view is made visible.
            if (nativeAd.icon == null) {
                nativeAdViewLayout.iconView?.visibility = View.GONE
            } else {
                (nativeAdViewLayout.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable)
                nativeAdViewLayout.iconView?.visibility = View.VISIBLE
            }

            (nativeAdViewLayout.headlineView as TextView).text = nativeAd.headline
            // Uses the same 195f allowance as home_native, so both home layouts give the headline
            // the same maximum width on a given screen.
            val maxTextWidth =
                context.resources.displayMetrics.widthPixels - ReaderUtils.dpToPx(195f)
            (nativeAdViewLayout.headlineView as TextView).maxWidth = maxTextWidth

            if (nativeAd.body == null) {
                nativeAdViewLayout.bodyView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.bodyView?.visibility = View.VISIBLE
                (nativeAdViewLayout.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                nativeAdViewLayout.callToActionView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.callToActionView?.visibility = View.VISIBLE
                (nativeAdViewLayout.callToActionView as TextView).text = nativeAd.callToAction
            }

            nativeAdViewLayout.setNativeAd(nativeAd)

            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(nativeAdViewLayout)
        }

        /**
         * Binds [nativeAd] into the report_native layout and shows it in [rootView].
         *
         * @param nativeAd The ad to populate in the XML ad view.
         * @param rootView  The parent containing layout for the XML ad view.
         */
        fun populateReportNativeAd(
            context: Context,
            nativeAd: NativeAd,
            rootView: FrameLayout,
        ) {
            // The report layout binds both the media view and the icon and uses a smaller 180f
            // allowance for the headline cap. Apart from that, it follows the same order as the
            // home variants.
            val nativeAdViewLayout = LayoutInflater.from(context).inflate(R.layout.report_native, null) as NativeAdView

            nativeAdViewLayout.mediaView = nativeAdViewLayout.findViewById<MediaView>(R.id.ad_media)
            nativeAdViewLayout.headlineView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_headline)
            nativeAdViewLayout.bodyView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_body)
            nativeAdViewLayout.callToActionView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_call_to_action)
            nativeAdViewLayout.iconView = nativeAdViewLayout.findViewById<ImageView>(R.id.ad_app_icon)
            nativeAdViewLayout.priceView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_price)
            nativeAdViewLayout.starRatingView = nativeAdViewLayout.findViewById<RatingBar>(R.id.ad_stars)
            nativeAdViewLayout.storeView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_store)
            nativeAdViewLayout.advertiserView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_advertiser)

            // Media is bound before the icon and text, matching the order in populateHomeNativeAd;
            // none of these steps depends on another, and all finish before setNativeAd.
            nativeAdViewLayout.mediaView?.setMediaContent(nativeAd.mediaContent)

            if (nativeAd.icon == null) {
                nativeAdViewLayout.iconView?.visibility = View.GONE
            } else {
                (nativeAdViewLayout.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable)
                nativeAdViewLayout.iconView?.visibility = View.VISIBLE
            }

            (nativeAdViewLayout.headlineView as TextView).text = nativeAd.headline
            // For example, if dpToPx(180f) returned 360 on a 1080-pixel-wide screen, the headline
            // could grow to 720 pixels, 30 more than the home layouts allow in the same case.
            val maxTextWidth =
                context.resources.displayMetrics.widthPixels - ReaderUtils.dpToPx(180f)
            (nativeAdViewLayout.headlineView as TextView).maxWidth = maxTextWidth

            if (nativeAd.body == null) {
                nativeAdViewLayout.bodyView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.bodyView?.visibility = View.VISIBLE
                (nativeAdViewLayout.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                nativeAdViewLayout.callToActionView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.callToActionView?.visibility = View.VISIBLE
                (nativeAdViewLayout.callToActionView as TextView).text = nativeAd.callToAction
            }

            nativeAdViewLayout.setNativeAd(nativeAd)

            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(nativeAdViewLayout)
        }

        /**
         * Binds [nativeAd] into the report_native_1 layout and shows it in [rootView].
         *
         * @param nativeAd The ad to populate in the XML ad view.
         * @param rootView  The parent containing layout for the XML ad view.
         */
        fun populateReportNativeAd1(
            context: Context,
            nativeAd: NativeAd,
            rootView: FrameLayout,
        ) {
            // Apart from inflating report_native_1, the steps match populateReportNativeAd line
            // for line, so any difference in what the user sees comes from the layout XML.
            val nativeAdViewLayout =
                LayoutInflater.from(context).inflate(R.layout.report_native_1, null) as NativeAdView

            nativeAdViewLayout.mediaView = nativeAdViewLayout.findViewById<MediaView>(R.id.ad_media)
            nativeAdViewLayout.headlineView =
                nativeAdViewLayout.findViewById<TextView>(R.id.ad_headline)
            nativeAdViewLayout.bodyView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_body)
            nativeAdViewLayout.callToActionView =
                nativeAdViewLayout.findViewById<TextView>(R.id.ad_call_to_action)
            nativeAdViewLayout.iconView = nativeAdViewLayout.findViewById<ImageView>(R.id.ad_app_icon)
            nativeAdViewLayout.priceView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_price)
            nativeAdViewLayout.starRatingView =
                nativeAdViewLayout.findViewById<RatingBar>(R.id.ad_stars)
            nativeAdViewLayout.storeView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_store)
            nativeAdViewLayout.advertiserView =
                nativeAdViewLayout.findViewById<TextView>(R.id.ad_advertiser)

            nativeAdViewLayout.mediaView?.setMediaContent(nativeAd.mediaContent)

            if (nativeAd.icon == null) {
                nativeAdViewLayout.iconView?.visibility = View.GONE
            } else {
                (nativeAdViewLayout.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable)
                nativeAdViewLayout.iconView?.visibility = View.VISIBLE
            }

            (nativeAdViewLayout.headlineView as TextView).text = nativeAd.headline
            // Same 180f allowance as report_native, so the two report layouts cap the headline
            // identically.
            val maxTextWidth =
                context.resources.displayMetrics.widthPixels - ReaderUtils.dpToPx(180f)
            (nativeAdViewLayout.headlineView as TextView).maxWidth = maxTextWidth

            if (nativeAd.body == null) {
                nativeAdViewLayout.bodyView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.bodyView?.visibility = View.VISIBLE
                (nativeAdViewLayout.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                nativeAdViewLayout.callToActionView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.callToActionView?.visibility = View.VISIBLE
                (nativeAdViewLayout.callToActionView as TextView).text = nativeAd.callToAction
            }

            nativeAdViewLayout.setNativeAd(nativeAd)

            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(nativeAdViewLayout)
        }

        /**
         * Binds [nativeAd] into the create_native layout, which has no media view,
         * and shows it in [rootView].
         */
        fun populateCreateNativeAd(
            context: Context,
            nativeAd: NativeAd,
            rootView: FrameLayout,
        ) {
            // The create layout has no media view. It binds the icon the same way as home_native_1
            // and uses a 175f allowance for the headline.
            val nativeAdViewLayout = LayoutInflater.from(context).inflate(R.layout.create_native, null) as NativeAdView

            nativeAdViewLayout.headlineView =
                nativeAdViewLayout.findViewById<TextView>(R.id.ad_headline)
            nativeAdViewLayout.bodyView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_body)
            nativeAdViewLayout.callToActionView =
                nativeAdViewLayout.findViewById<TextView>(R.id.ad_call_to_action)
            nativeAdViewLayout.iconView = nativeAdViewLayout.findViewById<ImageView>(R.id.ad_app_icon)
            nativeAdViewLayout.priceView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_price)
            nativeAdViewLayout.starRatingView =
                nativeAdViewLayout.findViewById<RatingBar>(R.id.ad_stars)
            nativeAdViewLayout.storeView = nativeAdViewLayout.findViewById<TextView>(R.id.ad_store)
            nativeAdViewLayout.advertiserView =
                nativeAdViewLayout.findViewById<TextView>(R.id.ad_advertiser)

            if (nativeAd.icon == null) {
                nativeAdViewLayout.iconView?.visibility = View.GONE
            } else {
                (nativeAdViewLayout.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable)
                nativeAdViewLayout.iconView?.visibility = View.VISIBLE
            }

            (nativeAdViewLayout.headlineView as TextView).text = nativeAd.headline
            // For example, if dpToPx(175f) returned 350 on a 1080-pixel-wide screen, maxWidth
            // would be 730.
            val maxTextWidth =
                context.resources.displayMetrics.widthPixels - ReaderUtils.dpToPx(175f)
            (nativeAdViewLayout.headlineView as TextView).maxWidth = maxTextWidth

            if (nativeAd.body == null) {
                nativeAdViewLayout.bodyView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.bodyView?.visibility = View.VISIBLE
                (nativeAdViewLayout.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                nativeAdViewLayout.callToActionView?.visibility = View.INVISIBLE
            } else {
                nativeAdViewLayout.callToActionView?.visibility = View.VISIBLE
                (nativeAdViewLayout.callToActionView as TextView).text = nativeAd.callToAction
            }

            // Registration again follows all asset binding, as in the other populate methods.
            nativeAdViewLayout.setNativeAd(nativeAd)

            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(nativeAdViewLayout)
        }

        /**
         * Uses the same clear, show and add sequence as the populate methods. Whichever of them is
         * called last on a container decides what that container shows. A new CreatePiccoloView is
         * built from context on every call.
         */
        fun showCreatePiccoloView(
            context: Context,
            rootView: FrameLayout,
        ) {
            // Emptying the container first ensures it ends with only the new view, whatever it
            // held before.
            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(CreatePiccoloView(context))
        }

        /**
         * Replaces the container's content with a new ReportPiccoloView; nothing from an earlier
         * call is reused.
         */
        fun showReportPiccoloView(
            context: Context,
            rootView: FrameLayout,
        ) {
            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(ReportPiccoloView(context))
        }

        /**
         * Replaces the container's content with a new HomePiccoloView built from the given
         * context.
         */
        fun showHomePiccoloView(
            context: Context,
            rootView: FrameLayout
        ) {
            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(HomePiccoloView(context))
        }

        /**
         * Same as showHomePiccoloView but constructs a HomePiccoloView1.
         */
        fun showHomePiccoloView1(
            context: Context,
            rootView: FrameLayout
        ) {
            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(HomePiccoloView1(context))
        }

        /**
         * Same swap sequence, constructing a ReportPiccoloView1; like the other show methods it
         * takes no ad and only needs a context and the target container.
         */
        fun showReportPiccoloView1(
            context: Context,
            rootView: FrameLayout
        ) {
            rootView.removeAllViews()
            rootView.visibility = View.VISIBLE
            rootView.addView(ReportPiccoloView1(context))
        }
    }
}
