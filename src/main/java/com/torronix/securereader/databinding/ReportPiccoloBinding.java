/*
 * Binds the report_piccolo layout, whose root is a LinearLayout holding five PiccoloLayout
 * children, to typed final fields. Both inflate overloads inflate the layout detached, optionally
 * add it to the parent, then pass the root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find, so a returned binding always has every field
 * set.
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
import com.lm.piccolo.view.PiccoloLayout;

public final class ReportPiccoloBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PiccoloLayout action;

  @NonNull
  public final PiccoloLayout body;

  @NonNull
  public final PiccoloLayout icon;

  @NonNull
  public final PiccoloLayout media;

  @NonNull
  public final PiccoloLayout title;

  public ReportPiccoloBinding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout action,
      @NonNull PiccoloLayout body, @NonNull PiccoloLayout icon, @NonNull PiccoloLayout media,
      @NonNull PiccoloLayout title) {
    this.rootView = rootView;
    this.action = action;
    this.body = body;
    this.icon = icon;
    this.media = media;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPiccoloBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPiccoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; the add is done explicitly below so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.report_piccolo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPiccoloBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first missing view, which the code after the block turns into the error message.
    missingId: {
      id = R.id.action;
      PiccoloLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.body;
      PiccoloLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      PiccoloLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media;
      PiccoloLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.title;
      PiccoloLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ReportPiccoloBinding((LinearLayout) rootView, action, body, icon, media, title);
    }
    // getResourceName returns the full "package:id/entry" form, so the message names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
