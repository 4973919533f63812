/*
 * Declares the data binding class for the product barcode scan layout. It holds the app bar,
 * toolbar, camera preview and graphic overlay as public final fields set by the constructor.
 * Instances come from the static inflate and bind methods, which hand the layout id to
 * ViewDataBinding so the data binding library builds the concrete binding. The overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lv.imanara.module.codereader.CameraSourcePreview;
import com.lv.imanara.module.codereader.GraphicOverlay;
import com.dortalor.R;

public abstract class CustomActivityScanProductBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * CustomActivityScanProductBarcodeBindingImpl passes 0.
   */
  protected CustomActivityScanProductBarcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, GraphicOverlay graphicOverlay,
      CameraSourcePreview preview, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivityScanProductBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomActivityScanProductBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root when
    // attachToParent is true.
    return ViewDataBinding.<CustomActivityScanProductBarcodeBinding>inflateInternal(inflater, R.layout.custom_activity_scan_product_barcode, root, attachToParent, component);
  }

  @NonNull
  public static CustomActivityScanProductBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomActivityScanProductBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<CustomActivityScanProductBarcodeBinding>inflateInternal(inflater, R.layout.custom_activity_scan_product_barcode, null, false, component);
  }

  /**
   * Expects a view inflated from custom_activity_scan_product_barcode.
   */
  public static CustomActivityScanProductBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityScanProductBarcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returned this type for that layout id.
    return (CustomActivityScanProductBarcodeBinding)bind(component, view, R.layout.custom_activity_scan_product_barcode);
  }
}
