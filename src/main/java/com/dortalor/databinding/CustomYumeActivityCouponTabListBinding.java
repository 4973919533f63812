/*
 * Declares the typed view fields of a tabbed coupon screen, with a tab strip, a ViewPager
 * container, a toolbar, a progress overlay and bottom navigation, along with static entry points
 * to create or attach its data binding. Each inflate variant passes the tabbed coupon layout id to
 * inflateInternal. When no component is given, DataBindingUtil's default component is used. bind
 * wraps a view that is already inflated and casts the result to this type.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.dortalor.R;

public abstract class CustomYumeActivityCouponTabListBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount goes to the base binding to set its number of observed slots. The view
   * arguments are stored unchanged in the final fields.
   */
  protected CustomYumeActivityCouponTabListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, ViewPager container,
      ConstraintLayout customProgress, CoordinatorLayout mainContent, TabLayout tabs,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.container = container;
    this.customProgress = customProgress;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomYumeActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the deprecated overload with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal creates both the view hierarchy and the binding for the tabbed coupon
    // layout. The parent and attachToParent arguments are passed through unchanged.
    return ViewDataBinding.<CustomYumeActivityCouponTabListBinding>inflateInternal(inflater, R.layout.custom_yume_activity_coupon_tab_list, parent, attachToParent, component);
  }

  @NonNull
  public static CustomYumeActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeActivityCouponTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false returns a detached root.
    return ViewDataBinding.<CustomYumeActivityCouponTabListBinding>inflateInternal(inflater, R.layout.custom_yume_activity_coupon_tab_list, null, false, component);
  }

  public static CustomYumeActivityCouponTabListBinding bind(@NonNull View view) {
    // Supplies the default component, as the non-deprecated inflate methods do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomYumeActivityCouponTabListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the tabbed coupon layout and casts it. The view should come from
    // that layout.
    return (CustomYumeActivityCouponTabListBinding)bind(component, view, R.layout.custom_yume_activity_coupon_tab_list);
  }
}
