/*
 * Gives typed access to the views of the activity_create_history layout. Data goes from inflate,
 * which builds the tree, to bind, which finds 15 children by id and hands them with the root to
 * the constructor; getRoot then returns that root. A ListView and a ScrollView are both bound,
 * along with two ad frames and three line views. All of them are required, so a layout without any
 * one of them cannot be bound.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;
import com.torronix.securereader.views.SuggestView;

public final class ActivityCreateHistoryBinding implements ViewBinding {
  /**
   * Narrowed to StatusBarLayout so getRoot returns that type; bind fills it by casting the root it
   * was given.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView deleteTx;

  @NonNull
  public final TextView emptyCreate;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyTip;

  /**
   * Bound as a ScrollView, so the view under emptyView must be that class or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView emptyView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ListView listView;

  /**
   * nativeAdFrame and nativeAdFrame1 are two distinct FrameLayouts with separate ids; both must
   * exist for bind to succeed.
   */
  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final FrameLayout nativeAdFrame1;

  /**
   * The three line fields are plain Views, so any view class under their ids is accepted.
   */
  @NonNull
  public final View nativeLineBottom;

  @NonNull
  public final View nativeLineBottom1;

  @NonNull
  public final View nativeLineTop;

  @NonNull
  public final SuggestView suggest;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given, without checks; the non-null guarantee comes only from bind.
   */
  public ActivityCreateHistoryBinding(@NonNull StatusBarLayout rootView, @NonNull ImageView deleteImg,
      @NonNull TextView deleteTx, @NonNull TextView emptyCreate, @NonNull ImageView emptyImg,
      @NonNull TextView emptyTip, @NonNull ScrollView emptyView, @NonNull ImageView leftArrow,
      @NonNull ListView listView, @NonNull FrameLayout nativeAdFrame,
      @NonNull FrameLayout nativeAdFrame1, @NonNull View nativeLineBottom,
      @NonNull View nativeLineBottom1, @NonNull View nativeLineTop, @NonNull SuggestView suggest,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.deleteTx = deleteTx;
    this.emptyCreate = emptyCreate;
    this.emptyImg = emptyImg;
    this.emptyTip = emptyTip;
    this.emptyView = emptyView;
    this.leftArrow = leftArrow;
    this.listView = listView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdFrame1 = nativeAdFrame1;
    this.nativeLineBottom = nativeLineBottom;
    this.nativeLineBottom1 = nativeLineBottom1;
    this.nativeLineTop = nativeLineTop;
    this.suggest = suggest;
    this.title = title;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is returned detached and does not get the layout
    // params that a parent would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; attaching, if asked, is
    // done separately by addView.
    View root = inflater.inflate(R.layout.activity_create_history, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id holding the failing lookup's id; the return inside is
    // the only way out on success.
    missingId: {
      id = R.id.deleteImg;
      // The type comes from the variable, so a view with this id but a different class throws
      // ClassCastException here rather than the missing-view error.
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.deleteTx;
      TextView deleteTx = ViewBindings.findChildViewById(rootView, id);
      if (deleteTx == null) {
        break missingId;
      }

      id = R.id.empty_create;
      TextView emptyCreate = ViewBindings.findChildViewById(rootView, id);
      if (emptyCreate == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame1;
      FrameLayout nativeAdFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame1 == null) {
        break missingId;
      }

      id = R.id.nativeLineBottom;
      View nativeLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineBottom == null) {
        break missingId;
      }

      id = R.id.nativeLineBottom1;
      View nativeLineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineBottom1 == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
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

      // Casts the root to StatusBarLayout only after all lookups pass. Any other root type throws
      // ClassCastException here.
      return new ActivityCreateHistoryBinding((StatusBarLayout) rootView, deleteImg, deleteTx, emptyCreate,
          emptyImg, emptyTip, emptyView, leftArrow, listView, nativeAdFrame, nativeAdFrame1,
          nativeLineBottom, nativeLineBottom1, nativeLineTop, suggest, title);
    }
    // Converts the failing id into its resource name, of the form
    // com.torronix.securereader:id/listView, for the message; an id unknown to these resources
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a checked exception, so callers are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
