/*
 * Gives typed access to the views of the activity_create_report layout. inflate builds the tree
 * from that layout and passes its root to bind, which finds 11 required children by id and gives
 * them with the root to the constructor. getRoot returns that root as a StatusBarLayout. The first
 * child missing from the tree ends binding with an exception naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.CodeView;
import com.torronix.securereader.views.StatusBarLayout;
import com.torronix.securereader.views.SuggestView;

public final class ActivityCreateReportBinding implements ViewBinding {
  /**
   * Narrowed to StatusBarLayout so getRoot can return that type; set by the cast in bind.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final CodeView code;

  /**
   * Here emptyView is a ConstraintLayout, so this layout's view under that id must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final View nativeLineBottom;

  @NonNull
  public final View nativeLineTop;

  /**
   * save and share are bound as LinearLayouts, so each id must belong to a LinearLayout or one of
   * its subclasses.
   */
  @NonNull
  public final LinearLayout save;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SuggestView suggest;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeImg;

  /**
   * Assigns the views without checks; only bind guarantees that each is present.
   */
  public ActivityCreateReportBinding(@NonNull StatusBarLayout rootView, @NonNull CodeView code,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView leftArrow,
      @NonNull FrameLayout nativeAdFrame, @NonNull View nativeLineBottom,
      @NonNull View nativeLineTop, @NonNull LinearLayout save, @NonNull LinearLayout share,
      @NonNull SuggestView suggest, @NonNull TextView title, @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.code = code;
    this.emptyView = emptyView;
    this.leftArrow = leftArrow;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineBottom = nativeLineBottom;
    this.nativeLineTop = nativeLineTop;
    this.save = save;
    this.share = share;
    this.suggest = suggest;
    this.title = title;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_create_report, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break it names the first view not found.
    missingId: {
      id = R.id.code;
      CodeView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The leftArrow field is filled from the id left_arrow in this layout, so a rename of that
      // id must be matched here.
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeLineBottom;
      View nativeLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineBottom == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.suggest;
      SuggestView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // The cast to StatusBarLayout happens only once every child has been found. Any other root type
      // throws ClassCastException.
      return new ActivityCreateReportBinding((StatusBarLayout) rootView, code, emptyView, leftArrow,
          nativeAdFrame, nativeLineBottom, nativeLineTop, save, share, suggest, title, typeImg);
    }
    // getResourceName gives the full name of the failing id, such as
    // com.torronix.securereader:id/save, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
