/*
 * Holds typed references to the views of the activity_create layout, so callers reach them without
 * their own id lookups. The inflate methods build the view tree from that layout and pass its root
 * to bind. bind looks up 25 required children by id in a fixed order, stops at the first one
 * absent, and otherwise passes them all with the root to the constructor. The finished object
 * keeps every view in a public final field and returns the root through getRoot. Each instance
 * refers only to the tree it was built from; nothing is shared between instances.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;
import com.torronix.securereader.views.CodeView;
import com.torronix.securereader.views.StatusBarLayout;

/**
 * All fields are final and set once, so a binding stays tied to one view tree; inflating again
 * gives a new instance with new views.
 */
public final class ActivityCreateBinding implements ViewBinding {
  /**
   * Typed as StatusBarLayout rather than View, so getRoot can return the narrower type; bind casts
   * the root to fill it.
   */
  @NonNull
  public final StatusBarLayout rootView;

  @NonNull
  public final CodeView code;

  /**
   * color1 to color5 are five separate ImageViews, each under its own id; bind fails if any one of
   * them is absent.
   */
  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final TextView create;

  /**
   * Nine EditText fields follow, from edCity to edTx, each matched to one id; all nine are
   * required, like every other field here.
   */
  @NonNull
  public final EditText edCity;

  @NonNull
  public final EditText edDianhua;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edMessage;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPostal;

  @NonNull
  public final EditText edStreet;

  @NonNull
  public final EditText edTx;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final FrameLayout nativeAdFrame;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View nativeLineBottom;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument as given, with no null checks; only bind enforces that every view is
   * present, so code calling this constructor directly must pass non-null views itself.
   */
  public ActivityCreateBinding(@NonNull StatusBarLayout rootView, @NonNull CodeView code,
      @NonNull ImageView color1, @NonNull ImageView color2, @NonNull ImageView color3,
      @NonNull ImageView color4, @NonNull ImageView color5, @NonNull TextView create,
      @NonNull EditText edCity, @NonNull EditText edDianhua, @NonNull EditText edEmail,
      @NonNull EditText edMessage, @NonNull EditText edName, @NonNull EditText edPhone,
      @NonNull EditText edPostal, @NonNull EditText edStreet, @NonNull EditText edTx,
      @NonNull LinearLayout horizontalLayout, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutMessage,
      @NonNull LinearLayout layoutTitle, @NonNull ImageView leftArrow,
      @NonNull FrameLayout nativeAdFrame, @NonNull View nativeLineBottom, @NonNull TextView title) {
    this.rootView = rootView;
    this.code = code;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.create = create;
    this.edCity = edCity;
    this.edDianhua = edDianhua;
    this.edEmail = edEmail;
    this.edMessage = edMessage;
    this.edName = edName;
    this.edPhone = edPhone;
    this.edPostal = edPostal;
    this.edStreet = edStreet;
    this.edTx = edTx;
    this.horizontalLayout = horizontalLayout;
    this.layoutAddress = layoutAddress;
    this.layoutContact = layoutContact;
    this.layoutMessage = layoutMessage;
    this.layoutTitle = layoutTitle;
    this.leftArrow = leftArrow;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineBottom = nativeLineBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public StatusBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root rather
    // than parent, which bind needs; parent still supplies layout params for that root, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the first missing view,
    // which the error message then names.
    int id;
    // A labeled block used as a forward jump: any break skips the constructor call and lands on
    // the error path after the block, and the only normal exit is the return inside it.
    missingId: {
      id = R.id.code;
      // The result type is inferred from the variable, so a view found under this id but of
      // another class throws ClassCastException on this assignment, not the missing-view error.
      CodeView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both color2 and ed_email are absent, only color2 is
      // reported and later ids are never checked.
      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.ed_city;
      EditText edCity = ViewBindings.findChildViewById(rootView, id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.ed_dianhua;
      EditText edDianhua = ViewBindings.findChildViewById(rootView, id);
      if (edDianhua == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_message;
      EditText edMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMessage == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_postal;
      EditText edPostal = ViewBindings.findChildViewById(rootView, id);
      if (edPostal == null) {
        break missingId;
      }

      id = R.id.ed_street;
      EditText edStreet = ViewBindings.findChildViewById(rootView, id);
      if (edStreet == null) {
        break missingId;
      }

      id = R.id.ed_tx;
      EditText edTx = ViewBindings.findChildViewById(rootView, id);
      if (edTx == null) {
        break missingId;
      }

      id = R.id.horizontalLayout;
      LinearLayout horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root type is first checked here. Every lookup above has already succeeded, so a layout
      // whose root is not a StatusBarLayout fails only at this point.
      return new ActivityCreateBinding((StatusBarLayout) rootView, code, color1, color2, color3, color4,
          color5, create, edCity, edDianhua, edEmail, edMessage, edName, edPhone, edPostal, edStreet,
          edTx, horizontalLayout, layoutAddress, layoutContact, layoutMessage, layoutTitle, leftArrow,
          nativeAdFrame, nativeLineBottom, title);
    }
    // getResourceName turns the int id into its full name for the message, of the form
    // com.torronix.securereader:id/ed_city; it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller catching other exception types does not
    // catch a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
