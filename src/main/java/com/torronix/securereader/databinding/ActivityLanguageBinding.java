/*
 * Binds the activity_language layout: inflate reads the layout and hands its root to bind. bind
 * finds the leftArrow, listView, nativeAdFrame, nativeLineTop and save views by ID, in that order,
 * and keeps them with the StatusBarLayout root in final fields. The instance does no lookups after
 * construction, so the fields stay tied to the views found at bind time.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

/** Views of R.layout.activity_language. */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to StatusBarLayout, so the layout's top element must be that type
   * or a ClassCastException follows.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final View nativeLineTop;

  @NonNull
  public final TextView save;

  /**
   * Performs no lookup or null check of its own; the NonNull annotations only document what bind
   * guarantees by the time it calls this.
   */
  public ActivityLanguageBinding(@NonNull StatusBarLayout rootView, @NonNull ImageView leftArrow,
      @NonNull ListView listView, @NonNull FrameLayout nativeAdFrame, @NonNull View nativeLineTop,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.listView = listView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineTop = nativeLineTop;
    this.save = save;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets it supply layout params, while the returned
    // view is the layout root that bind expects. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null. The id variable then
    // still holds that lookup's ID, and the code after the block reports it.
    missingId: {
      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      // Looked up as a plain View, so any widget type carrying this ID passes the check.
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((StatusBarLayout) rootView, leftArrow, listView, nativeAdFrame,
          nativeLineTop, save);
    }
    // getResourceName yields the full package:type/entry form; a missing save view gives a message
    // ending in ":id/save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
