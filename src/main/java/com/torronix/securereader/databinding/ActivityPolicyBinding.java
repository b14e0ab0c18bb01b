/*
 * Binds the four TextViews of R.layout.activity_policy, under a ConstraintLayout root, into final
 * fields. inflate builds the layout and passes its root to bind. bind looks up feature, go,
 * picture and privacy in that order and throws on the first one that is missing.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each TextView field is bound from an id without the Text suffix; for example, featureText
   * comes from R.id.feature and privacyText from R.id.privacy.
   */
  @NonNull
  public final TextView featureText;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView pictureText;

  @NonNull
  public final TextView privacyText;

  public ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView featureText,
      @NonNull TextView goText, @NonNull TextView pictureText, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.featureText = featureText;
    this.goText = goText;
    this.pictureText = pictureText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.feature;
      TextView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.picture;
      TextView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException
      // before any binding is returned.
      return new ActivityPolicyBinding((ConstraintLayout) rootView, feature, go, picture, privacy);
    }
    // If, for example, R.id.go is absent, id still holds R.id.go here, and the exception message
    // ends with its name in package:id/go form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
