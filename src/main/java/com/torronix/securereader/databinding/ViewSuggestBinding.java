/*
 * Binds the view_suggest layout, a LinearLayout root holding six SquareView cells and one
 * TextView, to typed fields. inflate builds the tree and hands the root to bind. bind resolves the
 * views in the order img1 to img6, then own_code, and stops at the first missing one. Callers
 * reach the views through the final fields.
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
import com.torronix.securereader.views.SquareView;

public final class ViewSuggestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from their layout ids: image1 to image6 are found under img1 to img6.
   */
  @NonNull
  public final SquareView image1;

  @NonNull
  public final SquareView image2;

  @NonNull
  public final SquareView image3;

  @NonNull
  public final SquareView image4;

  @NonNull
  public final SquareView image5;

  @NonNull
  public final SquareView image6;

  /**
   * Found under the layout id own_code.
   */
  @NonNull
  public final TextView ownCode;

  public ViewSuggestBinding(@NonNull LinearLayout rootView, @NonNull SquareView image1,
      @NonNull SquareView image2, @NonNull SquareView image3, @NonNull SquareView image4,
      @NonNull SquareView image5, @NonNull SquareView image6, @NonNull TextView ownCode) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.ownCode = ownCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id at the first view not found;
    // for example, when img4 is missing the later ids are never tried and the error names img4.
    missingId: {
      id = R.id.img1;
      SquareView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      SquareView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      SquareView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img4;
      SquareView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.img5;
      SquareView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.img6;
      SquareView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.own_code;
      TextView ownCode = ViewBindings.findChildViewById(rootView, id);
      if (ownCode == null) {
        break missingId;
      }

      // Cast requires the layout root to be a LinearLayout; the arguments follow constructor
      // order, image1 to image6 and then ownCode.
      return new ViewSuggestBinding((LinearLayout) rootView, image1, image2, image3, image4, image5,
          image6, ownCode);
    }
    // Builds the "package:id/entry" name of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
