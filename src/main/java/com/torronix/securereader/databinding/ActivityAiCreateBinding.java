/*
 * Holds typed references to the views of activity_ai_create, found once by bind(). Both inflate()
 * overloads end in bind(), which looks up each required id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root is not looked up; it is cast
 * to StatusBarLayout, so the layout's top element must be that type.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.StatusBarLayout;

/** Views of R.layout.activity_ai_create. */
public final class ActivityAiCreateBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot(); it is the only field not found by id.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView create;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView moreDown;

  @NonNull
  public final TextView moreUp;

  @NonNull
  public final TextView pattern;

  @NonNull
  public final LinearLayout patternLayout;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView qrw;

  @NonNull
  public final TextView qrwJia;

  @NonNull
  public final TextView qrwJian;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView stepJia;

  @NonNull
  public final TextView stepJian;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeLayout;

  public ActivityAiCreateBinding(@NonNull StatusBarLayout rootView, @NonNull EditText content,
      @NonNull TextView create, @NonNull LinearLayout layoutMore, @NonNull ImageView leftArrow,
      @NonNull TextView moreDown, @NonNull TextView moreUp, @NonNull TextView pattern,
      @NonNull LinearLayout patternLayout, @NonNull TextView prompt, @NonNull TextView qrw,
      @NonNull TextView qrwJia, @NonNull TextView qrwJian, @NonNull RecyclerView recyclerView,
      @NonNull TextView step, @NonNull TextView stepJia, @NonNull TextView stepJian,
      @NonNull TextView type, @NonNull LinearLayout typeLayout) {
    this.rootView = rootView;
    this.content = content;
    this.create = create;
    this.layoutMore = layoutMore;
    this.leftArrow = leftArrow;
    this.moreDown = moreDown;
    this.moreUp = moreUp;
    this.pattern = pattern;
    this.patternLayout = patternLayout;
    this.prompt = prompt;
    this.qrw = qrw;
    this.qrwJia = qrwJia;
    this.qrwJian = qrwJian;
    this.recyclerView = recyclerView;
    this.step = step;
    this.stepJia = stepJia;
    this.stepJian = stepJian;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    // Declared as StatusBarLayout, narrower than the View in ViewBinding, so callers get the
    // concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent while the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found. For
    // example, if content and create exist but layoutMore does not, the break happens with id
    // equal to R.id.layoutMore.
    int id;
    // Any missing view breaks out of this labelled block to the error path; reaching the return
    // inside means all eighteen views were found.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and the typed assignment throws ClassCastException if the view with this id is not an
      // EditText.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case; both name the same view.
      id = R.id.more_down;
      TextView moreDown = ViewBindings.findChildViewById(rootView, id);
      if (moreDown == null) {
        break missingId;
      }

      id = R.id.more_up;
      TextView moreUp = ViewBindings.findChildViewById(rootView, id);
      if (moreUp == null) {
        break missingId;
      }

      id = R.id.pattern;
      TextView pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      id = R.id.patternLayout;
      LinearLayout patternLayout = ViewBindings.findChildViewById(rootView, id);
      if (patternLayout == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.qrw;
      TextView qrw = ViewBindings.findChildViewById(rootView, id);
      if (qrw == null) {
        break missingId;
      }

      id = R.id.qrw_jia;
      TextView qrwJia = ViewBindings.findChildViewById(rootView, id);
      if (qrwJia == null) {
        break missingId;
      }

      id = R.id.qrw_jian;
      TextView qrwJian = ViewBindings.findChildViewById(rootView, id);
      if (qrwJian == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_jia;
      TextView stepJia = ViewBindings.findChildViewById(rootView, id);
      if (stepJia == null) {
        break missingId;
      }

      id = R.id.step_jian;
      TextView stepJian = ViewBindings.findChildViewById(rootView, id);
      if (stepJian == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The cast is not covered by the lookups above; a root of another type throws
      // ClassCastException here.
      return new ActivityAiCreateBinding((StatusBarLayout) rootView, content, create, layoutMore,
          leftArrow, moreDown, moreUp, pattern, patternLayout, prompt, qrw, qrwJia, qrwJian,
          recyclerView, step, stepJia, stepJian, type, typeLayout);
    }
    // getResourceName turns the last id tried into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids fails here, at bind time, rather than when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
