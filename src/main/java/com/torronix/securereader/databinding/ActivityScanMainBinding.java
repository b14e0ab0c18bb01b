/*
 * Binds the views of R.layout.activity_scan_main, with a RelativeLayout root, into fifteen final
 * fields plus rootView. Both inflate overloads produce the layout and pass its root to bind. bind
 * looks up each child id in a fixed order and returns a binding only when all of them are found;
 * otherwise it throws, naming the first missing id. Nothing here sets listeners, adapters or
 * visibility.
 */
package com.torronix.securereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.securereader.R;

public final class ActivityScanMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.aiOcr. Several fields carry a Layout or Image suffix that their ids lack; for
   * example, artTemplateLayout comes from R.id.artTemLy and menuImage from R.id.menu.
   */
  @NonNull
  public final ImageView aiOcrImage;

  /**
   * artStyleQrLayout, qrTemplatesLayout and the scanAnimals, scanFood and scanPlants layouts are
   * RelativeLayouts, while the artTemplate, createHistory, scanHistory, scanOcr and scanQr layouts
   * are LinearLayouts; bind requires exactly those types.
   */
  @NonNull
  public final RelativeLayout artStyleQrLayout;

  @NonNull
  public final LinearLayout artTemplateLayout;

  @NonNull
  public final LinearLayout createHistoryLayout;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final View nativeLineTop;

  @NonNull
  public final RelativeLayout qrTemplatesLayout;

  /**
   * Bound from R.id.recyclerView, whose id matches the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout scanAnimalsLayout;

  @NonNull
  public final RelativeLayout scanFoodLayout;

  @NonNull
  public final LinearLayout scanHistoryLayout;

  @NonNull
  public final LinearLayout scanOcrLayout;

  @NonNull
  public final RelativeLayout scanPlantsLayout;

  @NonNull
  public final LinearLayout scanQrLayout;

  /**
   * Stores the references as given, with no null or type checks; bind is the path that verifies
   * them.
   */
  public ActivityScanMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiOcrImage,
      @NonNull RelativeLayout artStyleQrLayout, @NonNull LinearLayout artTemplateLayout,
      @NonNull LinearLayout createHistoryLayout, @NonNull ImageView menuImage,
      @NonNull FrameLayout nativeAdFrame, @NonNull View nativeLineTop,
      @NonNull RelativeLayout qrTemplatesLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout scanAnimalsLayout, @NonNull RelativeLayout scanFoodLayout,
      @NonNull LinearLayout scanHistoryLayout, @NonNull LinearLayout scanOcrLayout,
      @NonNull RelativeLayout scanPlantsLayout, @NonNull LinearLayout scanQrLayout) {
    this.rootView = rootView;
    this.aiOcrImage = aiOcrImage;
    this.artStyleQrLayout = artStyleQrLayout;
    this.artTemplateLayout = artTemplateLayout;
    this.createHistoryLayout = createHistoryLayout;
    this.menuImage = menuImage;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLineTop = nativeLineTop;
    this.qrTemplatesLayout = qrTemplatesLayout;
    this.recyclerView = recyclerView;
    this.scanAnimalsLayout = scanAnimalsLayout;
    this.scanFoodLayout = scanFoodLayout;
    this.scanHistoryLayout = scanHistoryLayout;
    this.scanOcrLayout = scanOcrLayout;
    this.scanPlantsLayout = scanPlantsLayout;
    this.scanQrLayout = scanQrLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_scan_main, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMainBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported below.
    int id;
    // Each id is assigned before its lookup so that, on a break, it still names the view that was
    // missing.
    missingId: {
      id = R.id.aiOcr;
      ImageView aiOcr = ViewBindings.findChildViewById(rootView, id);
      if (aiOcr == null) {
        break missingId;
      }

      id = R.id.artStyleQr;
      RelativeLayout artStyleQr = ViewBindings.findChildViewById(rootView, id);
      if (artStyleQr == null) {
        break missingId;
      }

      id = R.id.artTemLy;
      LinearLayout artTemLy = ViewBindings.findChildViewById(rootView, id);
      if (artTemLy == null) {
        break missingId;
      }

      id = R.id.createHistory;
      LinearLayout createHistory = ViewBindings.findChildViewById(rootView, id);
      if (createHistory == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeLineTop;
      View nativeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeLineTop == null) {
        break missingId;
      }

      id = R.id.qrTemplates;
      RelativeLayout qrTemplates = ViewBindings.findChildViewById(rootView, id);
      if (qrTemplates == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById returns whatever type the assignment expects, so a view with this id
      // that is not a RecyclerView throws ClassCastException here rather than being reported as
      // missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanAnimals;
      RelativeLayout scanAnimals = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimals == null) {
        break missingId;
      }

      id = R.id.scanFood;
      RelativeLayout scanFood = ViewBindings.findChildViewById(rootView, id);
      if (scanFood == null) {
        break missingId;
      }

      id = R.id.scanHistory;
      LinearLayout scanHistory = ViewBindings.findChildViewById(rootView, id);
      if (scanHistory == null) {
        break missingId;
      }

      id = R.id.scanOcr;
      LinearLayout scanOcr = ViewBindings.findChildViewById(rootView, id);
      if (scanOcr == null) {
        break missingId;
      }

      id = R.id.scanPlants;
      RelativeLayout scanPlants = ViewBindings.findChildViewById(rootView, id);
      if (scanPlants == null) {
        break missingId;
      }

      id = R.id.scanQr;
      LinearLayout scanQr = ViewBindings.findChildViewById(rootView, id);
      if (scanQr == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException. The
      // arguments must follow the constructor's parameter order, because many share a type and a
      // swap would still compile.
      return new ActivityScanMainBinding((RelativeLayout) rootView, aiOcr, artStyleQr, artTemLy,
          createHistory, menu, nativeAdFrame, nativeLineTop, qrTemplates, recyclerView, scanAnimals,
          scanFood, scanHistory, scanOcr, scanPlants, scanQr);
    }
    // For example, if the first eleven lookups succeed and R.id.scanFood is absent, id equals
    // R.id.scanFood and the message ends in package:id/scanFood form; scanHistory through scanQr
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that message, so it surfaces at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
