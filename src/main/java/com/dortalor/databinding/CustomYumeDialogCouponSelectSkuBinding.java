package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

/**
 * Data-binding base for the SKU choice dialog.
 */
public abstract class CustomYumeDialogCouponSelectSkuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button skuButton;

  /**
   * The three views are fixed at construction. closeButton, recycler and skuButton are never null
   * once the dialog layout is mapped.
   */
  protected CustomYumeDialogCouponSelectSkuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, RecyclerView recycler, Button skuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recycler = recycler;
    this.skuButton = skuButton;
  }

  @NonNull
  public static CustomYumeDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default component. The deprecated overloads accept an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<CustomYumeDialogCouponSelectSkuBinding>inflateInternal(inflater, R.layout.custom_yume_dialog_coupon_select_sku, root, attachToRoot, component);
  }

  @NonNull
  public static CustomYumeDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeDialogCouponSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, XML layout params on the root LinearLayout are not applied at inflation.
    return ViewDataBinding.<CustomYumeDialogCouponSelectSkuBinding>inflateInternal(inflater, R.layout.custom_yume_dialog_coupon_select_sku, null, false, component);
  }

  public static CustomYumeDialogCouponSelectSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomYumeDialogCouponSelectSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_yume_dialog_coupon_select_sku layout.
    return (CustomYumeDialogCouponSelectSkuBinding)bind(component, view, R.layout.custom_yume_dialog_coupon_select_sku);
  }
}
