/*
 * Gives typed access to the views of the activity_url layout: a StatusBarLayout root holding
 * leftArrow and webView. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by id and either returns a binding or throws, naming the first
 * missing id.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

/** Views of R.layout.activity_url. */
public final class ActivityUrlBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final WebView webView;

  public ActivityUrlBinding(@NonNull StatusBarLayout rootView, @NonNull ImageView leftArrow,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.webView = webView;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while the
    // method still gets the layout's own root. The one-argument inflate passes a null parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw below. id keeps the last id tried, so if
    // leftArrow is found and webView is not, the message names R.id.webView.
    missingId: {
      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to StatusBarLayout, so a root of any other type fails with
      // ClassCastException.
      return new ActivityUrlBinding((StatusBarLayout) rootView, leftArrow, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
