/*
 * Maps the adapter_style layout onto typed fields: the LinearLayout root, a RelativeLayout
 * background, an ImageView and a TextView. It matches the scan-style binding except that the
 * background child must be a RelativeLayout. Both inflate overloads end in bind, which checks
 * every required child and throws if one is absent.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

/** Views of R.layout.adapter_style. */
public final class AdapterStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public AdapterStyleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout background,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as from the one-argument inflate, the layout gets no parent-derived layout
    // params, and attachToParent must stay false.
    View root = inflater.inflate(R.layout.adapter_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // The lookup under R.id.bg is typed by this assignment, so a view of another class under
      // that id fails here with ClassCastException.
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root itself is cast to LinearLayout.
      return new AdapterStyleBinding((LinearLayout) rootView, background, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
