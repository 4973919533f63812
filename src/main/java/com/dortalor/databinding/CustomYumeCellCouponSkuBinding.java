package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Data-binding base for one row of the SKU choice list.
 */
public abstract class CustomYumeCellCouponSkuBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView skuImage;

  @NonNull
  public final TextView skuTitle;

  /**
   * The views are set once from the mapped layout and never replaced. _localFieldCount sizes the
   * slots for observed fields.
   */
  protected CustomYumeCellCouponSkuBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, LinearLayout container, ImageView skuImage, TextView skuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.container = container;
    this.skuImage = skuImage;
    this.skuTitle = skuTitle;
  }

  @NonNull
  public static CustomYumeCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the app-wide default component. The deprecated overloads let a caller pass one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent still supplies layout params, but
    // the row is not added to it.
    return ViewDataBinding.<CustomYumeCellCouponSkuBinding>inflateInternal(inflater, R.layout.custom_yume_cell_coupon_sku, root, attachToRoot, component);
  }

  @NonNull
  public static CustomYumeCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeCellCouponSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from XML are not applied until the row is added
    // somewhere.
    return ViewDataBinding.<CustomYumeCellCouponSkuBinding>inflateInternal(inflater, R.layout.custom_yume_cell_coupon_sku, null, false, component);
  }

  public static CustomYumeCellCouponSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomYumeCellCouponSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_yume_cell_coupon_sku layout for this cast to hold.
    return (CustomYumeCellCouponSkuBinding)bind(component, view, R.layout.custom_yume_cell_coupon_sku);
  }
}
