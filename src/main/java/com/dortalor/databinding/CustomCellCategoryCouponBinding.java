/*
 * Gives typed access to the four named views of the custom_cell_category_coupon layout through the
 * data binding library. Each inflate or bind overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin passes
 * R.layout.custom_cell_category_coupon to ViewDataBinding's inflateInternal or bind and casts the
 * result to this type. The view fields are final and are set once, by the constructor, which a
 * subclass calls with views it has already found.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;

public abstract class CustomCellCategoryCouponBinding extends ViewDataBinding {

  /** The custom common coupon image. */
  @NonNull
  public final AppCompatImageView customCommonCouponImage;

  /** The custom coupon base. */
  @NonNull
  public final ConstraintLayout customCouponBase;

  /** The custom coupon image layout. */
  @NonNull
  public final FixedAspectRateFrameLayout customCouponImageLayout;

  /** The custom coupon title. */
  @NonNull
  public final AppCompatTextView customCouponTitle;


  /**
   * Stores each view exactly as passed, with no null or type checks here; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected CustomCellCategoryCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView customCommonCouponImage, ConstraintLayout customCouponBase,
      FixedAspectRateFrameLayout customCouponImageLayout, AppCompatTextView customCouponTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCommonCouponImage = customCommonCouponImage;
    this.customCouponBase = customCouponBase;
    this.customCouponImageLayout = customCouponImageLayout;
    this.customCouponTitle = customCouponTitle;
  }

  @NonNull
  public static CustomCellCategoryCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so they keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCategoryCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCellCategoryCouponBinding>inflateInternal(inflater, R.layout.custom_cell_category_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellCategoryCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCategoryCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomCellCategoryCouponBinding>inflateInternal(inflater, R.layout.custom_cell_category_coupon, null, false, component);
  }

  @NonNull
  public static CustomCellCategoryCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCategoryCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from custom_cell_category_coupon, so the binding made
    // for that layout id is of this type.
    return (CustomCellCategoryCouponBinding)bind(component, view, R.layout.custom_cell_category_coupon);
  }
}
