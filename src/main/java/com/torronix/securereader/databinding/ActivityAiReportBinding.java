/*
 * Gives typed access to the root of activity_ai_report and eleven required views inside it.
 * inflate() always inflates with attachToParent false and adds the root itself only when asked;
 * both overloads then go through bind(), which checks the ids in order and stops at the first
 * absent one, putting its resource name in the exception.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.MyGridView;
import com.torronix.securereader.views.StatusBarLayout;

/** Views of R.layout.activity_ai_report. */
public final class ActivityAiReportBinding implements ViewBinding {
  @NonNull
  public final StatusBarLayout rootView;

  /**
   * Found under the lower-case id gridview, which differs from the field name.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView imageUrl;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final FrameLayout nativeAdFrame;

  /**
   * This field and nativeLineTop are typed as plain View, so bind() accepts any view class for
   * those two ids.
   */
  @NonNull
  public final View nativeLineBottom;

  @NonNull
  public final View nativeLineTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView satisfiedQrStyle;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tryAgain;

  public ActivityAiReportBinding(@NonNull StatusBarLayout rootView, @NonNull MyGridView gridView,
      @NonNull ImageView imageUrl, @NonNull ImageView leftArrow,
      @NonNull FrameLayout nativeAdFrame, @NonNull View nativeLineBottom,
      @NonNull View nativeLineTop, @NonNull ProgressBar progressBar,
      @NonNull TextView satisfiedQrStyle, @NonNull TextView save, @NonNull TextView share,
      @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageUrl = imageUrl;
    this.leftArrow = leftArrow;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineBottom = nativeLineBottom;
    this.nativeLineTop = nativeLineTop;
    this.progressBar = progressBar;
    this.satisfiedQrStyle = satisfiedQrStyle;
    this.save = save;
    this.share = share;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_report, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which one failed; for example, if only
    // tryAgain is absent, every earlier lookup succeeds and id ends as R.id.tryAgain.
    int id;
    missingId: {
      id = R.id.gridview;
      // Only the root's descendants are searched, so an id placed on the root view itself would
      // count as missing.
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imageUrl;
      ImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.id.leftArrow;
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.satisfied_qr_style;
      TextView satisfiedQrStyle = ViewBindings.findChildViewById(rootView, id);
      if (satisfiedQrStyle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The lookups do not check the root's type; a root that is not a StatusBarLayout throws
      // ClassCastException here.
      return new ActivityAiReportBinding((StatusBarLayout) rootView, gridView, imageUrl, leftArrow,
          nativeAdFrame, nativeLineBottom, nativeLineTop, progressBar, satisfiedQrStyle, save,
          share, tryAgain);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name appended to the fixed text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
