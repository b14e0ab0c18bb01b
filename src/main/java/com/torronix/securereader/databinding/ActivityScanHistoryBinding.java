/*
 * Binds the views of R.layout.activity_scan_history, whose root is a StatusBarLayout, into final
 * fields for callers to use. inflate builds the layout, adds it to a parent if asked, and then
 * calls bind. bind looks up fifteen child views in a fixed order. It either returns a fully
 * populated binding or throws, naming the first id it could not find. Nothing here sets
 * visibility, adapters or listeners, so every listed view must exist in the layout whether or not
 * it is shown.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;
import com.torronix.securereader.views.SuggestView;

public final class ActivityScanHistoryBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  /**
   * Bound from R.id.deleteImg. deleteText likewise comes from R.id.deleteTx, and emptyImage,
   * emptyScanText and emptyTipText come from the snake_case ids empty_img, empty_scan and
   * empty_tip.
   */
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyScanText;

  @NonNull
  public final TextView emptyTipText;

  @NonNull
  public final ScrollView emptyView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout nativeAdFrame;

  /**
   * nativeAdFrame1 and nativeLineBottom1 are separate views with their own ids,
   * R.id.nativeAdFrame1 and R.id.nativeLineBottom1, and are required just like the unnumbered
   * ones.
   */
  @NonNull
  public final FrameLayout nativeAdFrame1;

  @NonNull
  public final View nativeLineBottom;

  @NonNull
  public final View nativeLineBottom1;

  @NonNull
  public final View nativeLineTop;

  /**
   * Typed as the app's SuggestView, so the view at R.id.suggest must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SuggestView suggestView;

  /**
   * Bound from R.id.title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Stores the references exactly as given, with no null or type checks; bind is the path that
   * verifies them.
   */
  public ActivityScanHistoryBinding(@NonNull StatusBarLayout rootView, @NonNull ImageView deleteImage,
      @NonNull TextView deleteText, @NonNull ImageView emptyImage, @NonNull TextView emptyScanText,
      @NonNull TextView emptyTipText, @NonNull ScrollView emptyView, @NonNull ImageView leftArrow,
      @NonNull ListView listView, @NonNull FrameLayout nativeAdFrame,
      @NonNull FrameLayout nativeAdFrame1, @NonNull View nativeLineBottom,
      @NonNull View nativeLineBottom1, @NonNull View nativeLineTop,
      @NonNull SuggestView suggestView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.deleteText = deleteText;
    this.emptyImage = emptyImage;
    this.emptyScanText = emptyScanText;
    this.emptyTipText = emptyTipText;
    this.emptyView = emptyView;
    this.leftArrow = leftArrow;
    this.listView = listView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdFrame1 = nativeAdFrame1;
    this.nativeLineBottom = nativeLineBottom;
    this.nativeLineBottom1 = nativeLineBottom1;
    this.nativeLineTop = nativeLineTop;
    this.suggestView = suggestView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. false keeps the return value as the layout root, which
    // bind needs, since inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_scan_history, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanHistoryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Lookups run in field order and stop at the first null; the fifteen checks cover every field
    // except rootView, which is the view passed in.
    missingId: {
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.deleteTx;
      TextView deleteTx = ViewBindings.findChildViewById(rootView, id);
      if (deleteTx == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_scan;
      TextView emptyScan = ViewBindings.findChildViewById(rootView, id);
      if (emptyScan == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.listView;
      // findChildViewById returns whatever type the assignment expects, so a view under this id
      // that is not a ListView throws ClassCastException here instead of reaching the missing-id
      // message.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame1;
      FrameLayout nativeAdFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame1 == null) {
        break missingId;
      }

      id = R.id.nativeLineBottom;
      View nativeLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineBottom == null) {
        break missingId;
      }

      id = R.id.nativeLineBottom1;
      View nativeLineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineBottom1 == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
        break missingId;
      }

      id = R.id.suggest;
      SuggestView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a StatusBarLayout for this cast to succeed.
      return new ActivityScanHistoryBinding((StatusBarLayout) rootView, deleteImg, deleteTx, emptyImg,
          emptyScan, emptyTip, emptyView, leftArrow, listView, nativeAdFrame, nativeAdFrame1,
          nativeLineBottom, nativeLineBottom1, nativeLineTop, suggest, title);
    }
    // Reached only through a break, so id names the missing view. For a layout lacking
    // R.id.suggest, the message ends with that id's name in package:id/suggest form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, even if several are absent, because lookup
    // stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
