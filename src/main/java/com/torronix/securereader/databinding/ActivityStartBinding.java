/*
 * Binds the activity_start layout, whose LinearLayout root holds a single required LoadingView.
 * inflate reads the layout and passes its root to bind. bind looks up loadingView, throws if it is
 * absent, and otherwise wraps it and the root in a new instance.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.LoadingView;

/** Views of R.layout.activity_start. */
public final class ActivityStartBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  public ActivityStartBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached, so the layout root comes back for
    // bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports loadingView.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ActivityStartBinding((LinearLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
