/*
 * Binds the view_code layout, a RelativeLayout root with two ImageView children, to typed fields.
 * inflate builds the view tree and bind finds code_bg and then code_bit by id, throwing if either
 * is absent.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

public final class ViewCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView codeBg;

  @NonNull
  public final ImageView codeBit;

  public ViewCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView codeBg,
      @NonNull ImageView codeBit) {
    this.rootView = rootView;
    this.codeBg = codeBg;
    this.codeBit = codeBit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the view is added below only when requested; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break leaves it holding the id of the missing
    // view, e.g. code_bit when code_bg was found and code_bit was not.
    missingId: {
      id = R.id.code_bg;
      ImageView codeBg = ViewBindings.findChildViewById(rootView, id);
      if (codeBg == null) {
        break missingId;
      }

      id = R.id.code_bit;
      ImageView codeBit = ViewBindings.findChildViewById(rootView, id);
      if (codeBit == null) {
        break missingId;
      }

      // Cast requires the layout root to be a RelativeLayout.
      return new ViewCodeBinding((RelativeLayout) rootView, codeBg, codeBit);
    }
    // The message carries the resource name rather than the raw int, so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
