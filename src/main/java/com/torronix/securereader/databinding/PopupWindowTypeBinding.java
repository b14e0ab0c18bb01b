/*
 * Binds the popup_window_type layout: a LinearLayout root holding a ListView under R.id.typeList.
 * inflate creates the tree, optionally attaches it, and calls bind. bind returns the binding, or
 * throws a NullPointerException with the id's resource name when the list is absent.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

/** Views of R.layout.popup_window_type. */
public final class PopupWindowTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Shares the typeList id with the pattern popup binding, but this layout must put a ListView
   * there.
   */
  @NonNull
  public final ListView typeList;

  public PopupWindowTypeBinding(@NonNull LinearLayout rootView, @NonNull ListView typeList) {
    this.rootView = rootView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lends layout params. A null parent, as from the one-argument
    // overload, works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.popup_window_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.typeList;
      ListView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      return new PopupWindowTypeBinding((LinearLayout) rootView, typeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
