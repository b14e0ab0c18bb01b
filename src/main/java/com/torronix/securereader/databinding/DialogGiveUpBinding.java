/*
 * Binds the dialog_give_up layout: a LinearLayout root with two TextViews, noButton and yesButton.
 * Both inflate overloads route through bind. bind looks up the no view before the yes view and
 * throws for the first one it cannot find.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

/** Views of R.layout.dialog_give_up. */
public final class DialogGiveUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Taken from R.id.no.
   */
  @NonNull
  public final TextView noButton;

  /**
   * Taken from R.id.yes.
   */
  @NonNull
  public final TextView yesButton;

  public DialogGiveUpBinding(@NonNull LinearLayout rootView, @NonNull TextView noButton,
      @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_give_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveUpBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the message names R.id.no, since that lookup runs first and
    // breaks out before yes is tried.
    missingId: {
      id = R.id.no;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Only reached after both lookups return non-null; the root is cast to LinearLayout.
      return new DialogGiveUpBinding((LinearLayout) rootView, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
