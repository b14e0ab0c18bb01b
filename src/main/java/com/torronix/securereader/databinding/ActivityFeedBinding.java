/*
 * Wraps the view tree of the activity_feed layout. inflate creates the tree, bind checks for the
 * children in the order edittext, leftArrow, submit and builds the binding, and getRoot hands back
 * the root.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

/**
 * Binds the three views of activity_feed: edittext, leftArrow and submit. All three are required,
 * and the root must be a StatusBarLayout.
 */
public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView submit;

  /**
   * Stores the views as given, without null checks; bind is what ensures each is present.
   */
  public ActivityFeedBinding(@NonNull StatusBarLayout rootView, @NonNull EditText edittext,
      @NonNull ImageView leftArrow, @NonNull TextView submit) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.leftArrow = leftArrow;
    this.submit = submit;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; a non-null parent only supplies
    // its layout params here.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; for
    // example, a tree without submit reports submit, after edittext and leftArrow are found.
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a StatusBarLayout.
      return new ActivityFeedBinding((StatusBarLayout) rootView, edittext, leftArrow, submit);
    }
    // Turns the failing id into its resource name for the message; this throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
