/*
 * Binds the views of R.layout.activity_ocr_report into one object of final fields, with the
 * StatusBarLayout root kept as rootView. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one that is absent. The constructor only stores the references it is given and checks nothing,
 * so the fields are set once and never change.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

public final class ActivityOcrReportBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  /**
   * Bound from R.id.copy. Field names here need not match the layout ids: errorReportText comes
   * from R.id.errorReport, ocrReportText from R.id.ocrReport and shareButton from R.id.share.
   */
  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorReportText;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final View nativeLineTop;

  @NonNull
  public final TextView ocrReportText;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout shareButton;

  public ActivityOcrReportBinding(@NonNull StatusBarLayout rootView, @NonNull LinearLayout copyButton,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorReportText,
      @NonNull ImageView leftArrow, @NonNull FrameLayout nativeAdFrame,
      @NonNull View nativeLineTop, @NonNull TextView ocrReportText,
      @NonNull LinearLayout reportLayout, @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.errorLayout = errorLayout;
    this.errorReportText = errorReportText;
    this.leftArrow = leftArrow;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineTop = nativeLineTop;
    this.ocrReportText = ocrReportText;
    this.reportLayout = reportLayout;
    this.shareButton = shareButton;
  }

  /**
   * Returns the root view that bind received and cast, not a new lookup.
   */
  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOcrReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching is done separately below, with false here, because inflating with true would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_ocr_report, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrReportBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; success returns from inside the block.
    missingId: {
      id = R.id.copy;
      // findChildViewById returns whatever type the assignment expects, so a view with this id
      // that is not a LinearLayout throws ClassCastException here rather than taking the
      // missing-view path.
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorReport;
      TextView errorReport = ViewBindings.findChildViewById(rootView, id);
      if (errorReport == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
        break missingId;
      }

      id = R.id.ocrReport;
      TextView ocrReport = ViewBindings.findChildViewById(rootView, id);
      if (ocrReport == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The layout root must itself be a StatusBarLayout, or
      // this cast throws ClassCastException.
      return new ActivityOcrReportBinding((StatusBarLayout) rootView, copy, errorLayout, errorReport,
          leftArrow, nativeAdFrame, nativeLineTop, ocrReport, reportLayout, share);
    }
    // getResourceName gives the id in package:type/entry form, so a layout lacking errorLayout
    // yields the message text followed by a name ending in :id/errorLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the views after it are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
