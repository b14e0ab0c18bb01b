/*
 * Binds the activity_menu layout, whose root is a StatusBarLayout. inflate reads the layout and
 * passes its root to bind. bind finds feed, leftArrow, policy, sharing and terms by ID and stores
 * them with the root in final fields. Any view missing from the layout makes bind throw a
 * NullPointerException naming it.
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

/** Views of R.layout.activity_menu. */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * bind casts the root to StatusBarLayout, so the layout must use that element at its top.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final TextView feed;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView sharing;

  @NonNull
  public final TextView terms;

  public ActivityMenuBinding(@NonNull StatusBarLayout rootView, @NonNull TextView feed,
      @NonNull ImageView leftArrow, @NonNull TextView policy, @NonNull TextView sharing,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.feed = feed;
    this.leftArrow = leftArrow;
    this.policy = policy;
    this.sharing = sharing;
    this.terms = terms;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, which applies the parent's layout params and
    // returns the layout root itself. The root is added manually afterwards, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so break leaves it on the first missing view. For a layout
    // lacking both policy and terms, only policy is reported.
    missingId: {
      id = R.id.feed;
      TextView feed = ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.sharing;
      TextView sharing = ViewBindings.findChildViewById(rootView, id);
      if (sharing == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast can still throw
      // ClassCastException if the top element is not a StatusBarLayout.
      return new ActivityMenuBinding((StatusBarLayout) rootView, feed, leftArrow, policy, sharing, terms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
