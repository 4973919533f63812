/*
 * Exposes typed handles for the seven views of the multi-coupon layout, with no model variable.
 * The inflate overloads pass R.layout.custom_activity_multi_coupon to
 * ViewDataBinding.inflateInternal, with DataBindingUtil's default component unless one is
 * supplied. The bind overloads wrap a view that is already inflated. A subclass such as
 * CustomActivityMultiCouponBindingImpl casts the views and hands them to the protected
 * constructor, which stores each in its final field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.dortalor.R;

public abstract class CustomActivityMultiCouponBinding extends ViewDataBinding {
  /**
   * Each public final view field is assigned once in the constructor and marked NonNull, so
   * callers reach the view directly without findViewById.
   */
  @NonNull
  public final MaterialButton allCouponClearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout couponInfoDialogLayout;

  @NonNull
  public final ImageView leftArrowImageView;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive already cast by the subclass. _localFieldCount goes to ViewDataBinding, and the
   * multi-coupon subclass passes 0 since it observes nothing.
   */
  protected CustomActivityMultiCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton allCouponClearButton, ImageButton closeButton,
      ConstraintLayout couponInfoDialogLayout, ImageView leftArrowImageView,
      ConstraintLayout progressBarLayout, ImageView rightArrowImageView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCouponClearButton = allCouponClearButton;
    this.closeButton = closeButton;
    this.couponInfoDialogLayout = couponInfoDialogLayout;
    this.leftArrowImageView = leftArrowImageView;
    this.progressBarLayout = progressBarLayout;
    this.rightArrowImageView = rightArrowImageView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CustomActivityMultiCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityMultiCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Accepts an explicit component. Inflation with a parent ends here, and the parentless
    // overloads end in the variant below.
    return ViewDataBinding.<CustomActivityMultiCouponBinding>inflateInternal(inflater, R.layout.custom_activity_multi_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityMultiCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityMultiCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attachToRoot to false.
    return ViewDataBinding.<CustomActivityMultiCouponBinding>inflateInternal(inflater, R.layout.custom_activity_multi_coupon, null, false, component);
  }

  public static CustomActivityMultiCouponBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityMultiCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the view is bound as custom_activity_multi_coupon, then casts the
    // result to this type.
    return (CustomActivityMultiCouponBinding)bind(component, view, R.layout.custom_activity_multi_coupon);
  }
}
