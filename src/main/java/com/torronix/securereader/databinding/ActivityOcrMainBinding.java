/*
 * Binds the activity_ocr_main layout, whose root is a FrameLayout. The root holds fifteen required
 * child views, among them a CameraX PreviewView, TextViews, ImageViews and two LinearLayouts.
 * inflate reads the layout and passes its root to bind. bind looks up the children by ID and
 * stores them in final fields. For four of the fields the resource ID differs from the field name,
 * so the XML must be matched against the IDs used in bind, not against the field names.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

/** Views of R.layout.activity_ocr_main. */
public final class ActivityOcrMainBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; another root element type fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView downImage;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final LinearLayout languageLy;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView sampleLabel;

  @NonNull
  public final TextView sampleTitle;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView tipClose;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final LinearLayout tipLy;

  @NonNull
  public final TextView torch;

  @NonNull
  public final TextView tryIt;

  /**
   * Parameters follow the field order exactly. Since several share the TextView or ImageView type,
   * swapping two of them compiles but binds the wrong views.
   */
  public ActivityOcrMainBinding(@NonNull FrameLayout rootView, @NonNull TextView album,
      @NonNull ImageView back, @NonNull ImageView downImage, @NonNull TextView language,
      @NonNull TextView languageLabel, @NonNull LinearLayout languageLy,
      @NonNull PreviewView previewView, @NonNull TextView sampleLabel,
      @NonNull TextView sampleTitle, @NonNull TextView takePhoto, @NonNull TextView tipClose,
      @NonNull ImageView tipImage, @NonNull LinearLayout tipLy, @NonNull TextView torch,
      @NonNull TextView tryIt) {
    this.rootView = rootView;
    this.album = album;
    this.back = back;
    this.downImage = downImage;
    this.language = language;
    this.languageLabel = languageLabel;
    this.languageLy = languageLy;
    this.previewView = previewView;
    this.sampleLabel = sampleLabel;
    this.sampleTitle = sampleTitle;
    this.takePhoto = takePhoto;
    this.tipClose = tipClose;
    this.tipImage = tipImage;
    this.tipLy = tipLy;
    this.torch = torch;
    this.tryIt = tryIt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but attach false, so the returned view is the layout root with the
    // parent's layout params. That root is then added by hand, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrMainBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so on break it names the first missing view. If
    // both language and torch were absent, only language would be reported.
    missingId: {
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The XML ID is down, but the field is downImage.
      id = R.id.down;
      ImageView downImage = ViewBindings.findChildViewById(rootView, id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The XML ID is tx_language, but the field is languageLabel, distinct from the language view
      // above.
      id = R.id.tx_language;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.languageLy;
      LinearLayout languageLy = ViewBindings.findChildViewById(rootView, id);
      if (languageLy == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The XML ID is sample, but the field is sampleLabel.
      id = R.id.sample;
      TextView sampleLabel = ViewBindings.findChildViewById(rootView, id);
      if (sampleLabel == null) {
        break missingId;
      }

      id = R.id.sampleTitle;
      TextView sampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (sampleTitle == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tipClose;
      TextView tipClose = ViewBindings.findChildViewById(rootView, id);
      if (tipClose == null) {
        break missingId;
      }

      // The XML ID is image, but the field is tipImage; a layout change renaming image breaks this
      // lookup.
      id = R.id.image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tipLy;
      LinearLayout tipLy = ViewBindings.findChildViewById(rootView, id);
      if (tipLy == null) {
        break missingId;
      }

      id = R.id.torch;
      TextView torch = ViewBindings.findChildViewById(rootView, id);
      if (torch == null) {
        break missingId;
      }

      id = R.id.tryIt;
      TextView tryIt = ViewBindings.findChildViewById(rootView, id);
      if (tryIt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, followed by the unchecked root cast to
      // FrameLayout.
      return new ActivityOcrMainBinding((FrameLayout) rootView, album, back, downImage, language,
          languageLabel, languageLy, previewView, sampleLabel, sampleTitle, takePhoto, tipClose,
          tipImage, tipLy, torch, tryIt);
    }
    // getResourceName gives the package:type/entry form, so a missing tx_language shows
    // ":id/tx_language" rather than the field name languageLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
