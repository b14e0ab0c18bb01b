/*
 * Gives typed access to the three child views of the activity_create_ai_loading layout and to its
 * StatusBarLayout root. Both inflate overloads read the layout and pass its root to bind. bind
 * finds banner, giveUp and loadingView by ID and stores them in final fields. A missing view or a
 * root of another type makes bind throw at once, instead of failing later when the view is used.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.LoadingView1;
import com.torronix.securereader.views.StatusBarLayout;
import com.youth.banner.Banner;

/** Views of R.layout.activity_create_ai_loading. */
public final class ActivityCreateAiLoadingBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView giveUp;

  @NonNull
  public final LoadingView1 loadingView;

  public ActivityCreateAiLoadingBinding(@NonNull StatusBarLayout rootView, @NonNull Banner banner,
      @NonNull TextView giveUp, @NonNull LoadingView1 loadingView) {
    this.rootView = rootView;
    this.banner = banner;
    this.giveUp = giveUp;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params while
    // still returning the layout's own root, which bind needs. Adding it by hand afterwards keeps
    // that root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_ai_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAiLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out reports the first missing view. If banner
    // is absent, the message names the banner ID and giveUp and loadingView are never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.giveUp;
      TextView giveUp = ViewBindings.findChildViewById(rootView, id);
      if (giveUp == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView1 loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ActivityCreateAiLoadingBinding((StatusBarLayout) rootView, banner, giveUp, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
