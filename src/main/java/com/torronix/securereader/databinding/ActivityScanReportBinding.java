/*
 * Binds the activity_scan_report layout, whose root is a StatusBarLayout. The root holds seven
 * required children: five TextViews and two ImageViews. inflate reads the layout and passes its
 * root to bind. bind finds content, copy, leftArrow, search, share, type and typeImg by ID in that
 * order. It stores them with the root in final fields, and the first view it cannot find stops
 * binding with a NullPointerException.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

/** Views of R.layout.activity_scan_report. */
public final class ActivityScanReportBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout must have a StatusBarLayout at its top.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView typeImg;

  /**
   * Performs no checks; the views must come from a successful lookup such as bind for the NonNull
   * annotations to hold.
   */
  public ActivityScanReportBinding(@NonNull StatusBarLayout rootView, @NonNull TextView content,
      @NonNull TextView copy, @NonNull ImageView leftArrow, @NonNull TextView search,
      @NonNull TextView share, @NonNull TextView type, @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.content = content;
    this.copy = copy;
    this.leftArrow = leftArrow;
    this.search = search;
    this.share = share;
    this.type = type;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, and the returned layout root is added
    // afterwards. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_scan_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanReportBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the ID whose lookup returned null. With share missing, content
    // through search are found, share is reported, and type and typeImg are never looked up.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The XML ID is type_img, while the field is typeImg.
      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The cast to StatusBarLayout may still throw
      // ClassCastException for another root type.
      return new ActivityScanReportBinding((StatusBarLayout) rootView, content, copy, leftArrow, search,
          share, type, typeImg);
    }
    // Builds the message from the resource name, for example one ending in ":id/copy" when the
    // copy view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
