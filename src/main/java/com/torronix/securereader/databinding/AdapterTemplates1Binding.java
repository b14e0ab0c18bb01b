/*
 * Binds the adapter_templates_1 layout: a LinearLayout root holding a FrameLayout and two plain
 * Views, nativeLineTop and nativeLineBottom. inflate passes its result to bind, which finds each
 * child by id in a fixed order. bind builds the binding only when all three exist; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

/** Views of R.layout.adapter_templates_1. */
public final class AdapterTemplates1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.frameLayout.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * Typed only as View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View nativeLineBottom;

  @NonNull
  public final View nativeLineTop;

  public AdapterTemplates1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull View nativeLineBottom, @NonNull View nativeLineTop) {
    this.rootView = rootView;
    this.frame = frame;
    this.nativeLineBottom = nativeLineBottom;
    this.nativeLineTop = nativeLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplates1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplates1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_templates_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplates1Binding bind(@NonNull View rootView) {
    int id;
    // Order is frameLayout, nativeLineBottom, nativeLineTop. If both lines are absent, only
    // R.id.nativeLineBottom is reported, because the first break ends the block.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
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

      return new AdapterTemplates1Binding((LinearLayout) rootView, frame, nativeLineBottom,
          nativeLineTop);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
