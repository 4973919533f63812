/*
 * Provides typed view references for the scan screen, with two included layouts exposed as their
 * own bindings. bind resolves the bottom navigation, app bar, button and toolbar directly. For
 * content_barcode_capture and custom_scan_image, it finds the include root and delegates to
 * ContentBarcodeCaptureBinding.bind and CustomScanImageBinding.bind. Any missing view ends bind
 * with a NullPointerException naming its id. inflate only builds R.layout.custom_activity_scan and
 * passes the root to bind.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public final class CustomActivityScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nested binding over the content_barcode_capture include; its child views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final ContentBarcodeCaptureBinding contentBarcodeCapture;

  @NonNull
  public final Button customScanButton;

  /**
   * Nested binding over the custom_scan_image include, built from the view found at that id.
   */
  @NonNull
  public final CustomScanImageBinding customScanImage;

  @NonNull
  public final Toolbar toolBar;

  private CustomActivityScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull ContentBarcodeCaptureBinding contentBarcodeCapture,
      @NonNull Button customScanButton, @NonNull CustomScanImageBinding customScanImage,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.contentBarcodeCapture = contentBarcodeCapture;
    this.customScanButton = customScanButton;
    this.customScanImage = customScanImage;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup and skips the return.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_barcode_capture;
      View contentBarcodeCapture = ViewBindings.findChildViewById(rootView, id);
      if (contentBarcodeCapture == null) {
        break missingId;
      }
      // The include's own bind runs between lookups, so a view missing inside it throws from there
      // before custom_scan_button is checked.
      ContentBarcodeCaptureBinding contentBarcodeCaptureBinding = ContentBarcodeCaptureBinding.bind(contentBarcodeCapture);

      id = R.id.custom_scan_button;
      Button customScanButton = ViewBindings.findChildViewById(rootView, id);
      if (customScanButton == null) {
        break missingId;
      }

      id = R.id.custom_scan_image;
      View customScanImage = ViewBindings.findChildViewById(rootView, id);
      if (customScanImage == null) {
        break missingId;
      }
      CustomScanImageBinding customScanImageBinding = CustomScanImageBinding.bind(customScanImage);

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and rootView must be a CoordinatorLayout for
      // the cast.
      return new CustomActivityScanBinding((CoordinatorLayout) rootView, ahBottomNavigation,
          appbar, contentBarcodeCaptureBinding, customScanButton, customScanImageBinding, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
