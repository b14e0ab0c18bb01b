/*
 * Binds the activity_ocr_classify layout, whose root is a StatusBarLayout. The root holds nine
 * required children: TextViews, two ImageViews, a FrameLayout and a plain View. inflate reads the
 * layout and hands its root to bind. bind finds every child by ID in a fixed order and builds the
 * instance from them. A layout missing any of them is rejected with a NullPointerException that
 * names the first absent ID.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

/** Views of R.layout.activity_ocr_classify. */
public final class ActivityOcrClassifyBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element has to be a
   * StatusBarLayout.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout nativeAdFrame;

  /**
   * Declared as a plain View, so the layout may use any widget type for this ID.
   */
  @NonNull
  public final View nativeLineTop;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView title;

  /**
   * Stores the references as given without checking them; bind is the path that ensures none is
   * null.
   */
  public ActivityOcrClassifyBinding(@NonNull StatusBarLayout rootView, @NonNull TextView description,
      @NonNull ImageView leftArrow, @NonNull TextView name, @NonNull FrameLayout nativeAdFrame,
      @NonNull View nativeLineTop, @NonNull TextView percent, @NonNull ImageView photo,
      @NonNull TextView search, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.leftArrow = leftArrow;
    this.name = name;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineTop = nativeLineTop;
    this.percent = percent;
    this.photo = photo;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout root, not the parent, comes back from inflate while still
    // taking the parent's layout params. It is then added manually, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocr_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so on break the ID left there belongs to
    // the view that was missing. With description absent, the remaining eight are not searched and
    // description is reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      // Any View subclass with the nativeLineTop ID satisfies this lookup, matching the field's
      // plain View type.
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The root cast is the last check and throws
      // ClassCastException for a non-StatusBarLayout root.
      return new ActivityOcrClassifyBinding((StatusBarLayout) rootView, description, leftArrow, name,
          nativeAdFrame, nativeLineTop, percent, photo, search, title);
    }
    // The exception message carries the full resource name, for example one ending in
    // ":id/percent" when the percent view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
