/*
 * Binds the activity_templates layout, whose StatusBarLayout root holds an ImageView leftArrow and
 * a RecyclerView. inflate reads the layout and passes its root to bind. bind finds both views by
 * ID and stores them with the root in final fields. If either is missing, bind throws a
 * NullPointerException naming it.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

/** Views of R.layout.activity_templates. */
public final class ActivityTemplatesBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityTemplatesBinding(@NonNull StatusBarLayout rootView, @NonNull ImageView leftArrow,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, styled by the parent's layout params,
    // and it is added to the parent separately. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so break reports leftArrow if it is absent and recyclerView
    // only when leftArrow was found.
    missingId: {
      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs after both lookups and throws ClassCastException if the top element is
      // not a StatusBarLayout.
      return new ActivityTemplatesBinding((StatusBarLayout) rootView, leftArrow, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
