/*
 * Binds the activity_main layout, whose root is a FrameLayout. The root holds ten required child
 * views, among them a CameraX PreviewView, a GraphicOverlay and several TextViews. inflate reads
 * the layout and passes its root to bind. bind resolves the children by ID one after another and
 * throws on the first one missing. The instance holds these references in final fields and never
 * looks them up again.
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

import com.kathline.barcode.GraphicOverlay;
import com.torronix.securereader.R;

/** Views of R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to it; a layout with another root
   * element fails there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView scanTip;

  @NonNull
  public final TextView tipClose;

  @NonNull
  public final LinearLayout tipLy;

  @NonNull
  public final TextView torch;

  @NonNull
  public final TextView tryIt;

  /**
   * Only stores what it is given. It checks nothing, so a caller that skips bind must supply the
   * views itself.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull TextView album,
      @NonNull ImageView back, @NonNull GraphicOverlay graphicOverlay,
      @NonNull FrameLayout nativeAdFrame, @NonNull PreviewView previewView,
      @NonNull TextView scanTip, @NonNull TextView tipClose, @NonNull LinearLayout tipLy,
      @NonNull TextView torch, @NonNull TextView tryIt) {
    this.rootView = rootView;
    this.album = album;
    this.back = back;
    this.graphicOverlay = graphicOverlay;
    this.nativeAdFrame = nativeAdFrame;
    this.previewView = previewView;
    this.scanTip = scanTip;
    this.tipClose = tipClose;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false returns the layout root with layout params taken
    // from the parent. The root is then added by hand so bind still receives it. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, with id left pointing at that view.
    // If tipClose were absent, the message would name tipClose even when tipLy, torch or tryIt
    // were also absent.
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

      // The resource ID here is graphic_overlay while the field is graphicOverlay, so searching
      // the layout for the field name will not find it.
      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanTip;
      TextView scanTip = ViewBindings.findChildViewById(rootView, id);
      if (scanTip == null) {
        break missingId;
      }

      id = R.id.tipClose;
      TextView tipClose = ViewBindings.findChildViewById(rootView, id);
      if (tipClose == null) {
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

      // The cast is unchecked until runtime: a root that is not a FrameLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityMainBinding((FrameLayout) rootView, album, back, graphicOverlay,
          nativeAdFrame, previewView, scanTip, tipClose, tipLy, torch, tryIt);
    }
    // Turns the numeric ID into its package:type/entry name so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
