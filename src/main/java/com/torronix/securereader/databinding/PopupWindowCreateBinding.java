/*
 * Gives typed access to the popup_window_create layout: a LinearLayout root with the aiCreate and
 * close ImageViews, an IndicatorView and a ViewPager. inflate creates the tree and calls bind,
 * which resolves the four children in a fixed order. bind builds the binding only if every child
 * is present. A missing child raises a NullPointerException naming its resource id.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.IndicatorView;

/** Views of R.layout.popup_window_create. */
public final class PopupWindowCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Read from R.id.ai_create.
   */
  @NonNull
  public final ImageView aiCreate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Read from R.id.viewPaper; the id and field names differ.
   */
  @NonNull
  public final ViewPager viewPager;

  public PopupWindowCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiCreate,
      @NonNull ImageView close, @NonNull IndicatorView indicatorView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.aiCreate = aiCreate;
    this.close = close;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching, when requested, is the separate
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCreateBinding bind(@NonNull View rootView) {
    int id;
    // Order is ai_create, close, indicatorView, viewPaper. With close and viewPaper both absent,
    // for example, the message names R.id.close.
    missingId: {
      id = R.id.ai_create;
      ImageView aiCreate = ViewBindings.findChildViewById(rootView, id);
      if (aiCreate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewPaper;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PopupWindowCreateBinding((LinearLayout) rootView, aiCreate, close, indicatorView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
