/*
 * Gives typed fields for the views of the custom_activity_how_to_use_select_coupon layout, on top
 * of the data binding runtime's ViewDataBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The shorter overloads supply DataBindingUtil.getDefaultComponent() as the
 * component. The class is abstract, so the factories return whatever instance the runtime creates
 * for this layout.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

import za.co.riggaroo.materialhelptutorial.view.CirclePageIndicator;

public abstract class CustomActivityHowToUseSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  /**
   * A ConstraintLayout held in a field named root. It is separate from the _root view passed to
   * super, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button skipTextview;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Passes the binding component, the top view and _localFieldCount to ViewDataBinding, then
   * stores each view reference as given.
   */
  protected CustomActivityHowToUseSelectCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button doneButton, LinearLayout indicatorLayout,
      ImageButton nextButton, CirclePageIndicator pageIndicator, ConstraintLayout root,
      Button skipTextview, Toolbar toolBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.doneButton = doneButton;
    this.indicatorLayout = indicatorLayout;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.root = root;
    this.skipTextview = skipTextview;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is true, the runtime adds the inflated layout to root; this non-deprecated
   * form always uses the default component.
   */
  @NonNull
  public static CustomActivityHowToUseSelectCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityHowToUseSelectCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActivityHowToUseSelectCouponBinding>inflateInternal(inflater, R.layout.custom_activity_how_to_use_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityHowToUseSelectCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityHowToUseSelectCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityHowToUseSelectCouponBinding>inflateInternal(inflater, R.layout.custom_activity_how_to_use_select_coupon, null, false, component);
  }

  public static CustomActivityHowToUseSelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityHowToUseSelectCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning a binding for this layout id; the component
    // argument may be null.
    return (CustomActivityHowToUseSelectCouponBinding)bind(component, view, R.layout.custom_activity_how_to_use_select_coupon);
  }
}
