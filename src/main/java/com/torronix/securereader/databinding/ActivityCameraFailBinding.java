/*
 * Binds the activity_camera_fail layout to typed fields. Both inflate overloads expand the layout
 * and pass its root to bind. bind looks up five child views by ID and wraps them, with the root,
 * in a new instance. A missing view or a root that is not a StatusBarLayout stops construction
 * with an exception. So every instance made by bind holds all six views.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

public final class ActivityCameraFailBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final View nativeLineBottom;

  @NonNull
  public final View nativeLineTop;

  @NonNull
  public final ScrollView reportLayout;

  public ActivityCameraFailBinding(@NonNull StatusBarLayout rootView, @NonNull ImageView leftArrow,
      @NonNull FrameLayout nativeAdFrame, @NonNull View nativeLineBottom,
      @NonNull View nativeLineTop, @NonNull ScrollView reportLayout) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineBottom = nativeLineBottom;
    this.nativeLineTop = nativeLineTop;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root element's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching is requested, then adds the view by hand below. With
    // attachToRoot true, inflate would return the parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_camera_fail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // ID. Only full success returns from inside it.
    missingId: {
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

      id = R.id.nativeLineBottom;
      View nativeLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineBottom == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      ScrollView reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a StatusBarLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityCameraFailBinding((StatusBarLayout) rootView, leftArrow, nativeAdFrame,
          nativeLineBottom, nativeLineTop, reportLayout);
    }
    // getResourceName gives the form package:id/entry, so a missing leftArrow is reported as its
    // package followed by id/leftArrow. Lookups stop at the first miss, so only that one ID is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers catching that type see missing
    // views the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
