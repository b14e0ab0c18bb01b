/*
 * Binds the popup_window_pattern layout: a LinearLayout root with a GridView under R.id.typeList.
 * The inflate overloads build the tree and pass it to bind. bind wraps the root and grid, or
 * throws naming the id if the grid is absent.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

/** Views of R.layout.popup_window_pattern. */
public final class PopupWindowPatternBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same id name as in the type popup binding, but here the view must be a GridView.
   */
  @NonNull
  public final GridView typeList;

  public PopupWindowPatternBinding(@NonNull LinearLayout rootView, @NonNull GridView typeList) {
    this.rootView = rootView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the returned root is the layout's, not parent.
    View root = inflater.inflate(R.layout.popup_window_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPatternBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.typeList;
      // A view under typeList that is not a GridView fails this assignment with
      // ClassCastException.
      GridView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      return new PopupWindowPatternBinding((LinearLayout) rootView, typeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
