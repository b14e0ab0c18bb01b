/*
 * Binds the adapter_templates layout, a FrameLayout root with one SquareView child under
 * R.id.image. The inflate overloads create the tree and call bind. bind returns the binding if
 * that child is found and otherwise throws with the id's resource name.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.SquareView;

/** Views of R.layout.adapter_templates. */
public final class AdapterTemplatesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SquareView image;

  public AdapterTemplatesBinding(@NonNull FrameLayout rootView, @NonNull SquareView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Attaching happens through
    // addView, so the returned root is the FrameLayout.
    View root = inflater.inflate(R.layout.adapter_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      SquareView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new AdapterTemplatesBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
