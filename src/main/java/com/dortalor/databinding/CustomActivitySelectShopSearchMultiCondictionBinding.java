/*
 * Exposes the six views of the custom_activity_select_shop_search_multi_condiction layout as
 * typed, non-null fields, and offers static ways to get a binding for that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind. So the concrete instance returned is chosen by the data binding library
 * from the layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

/**
 * Callers depend only on these view fields; the constructor fills each reference once and it is
 * never reassigned.
 */
public abstract class CustomActivitySelectShopSearchMultiCondictionBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button decisionButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The caller must already have resolved every view and must pass them in this parameter order.
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   */
  protected CustomActivitySelectShopSearchMultiCondictionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      Button decisionButton, ListView list, Space spacer, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.decisionButton = decisionButton;
    this.list = list;
    this.spacer = spacer;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomActivitySelectShopSearchMultiCondictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree; with attachToRoot true the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivitySelectShopSearchMultiCondictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActivitySelectShopSearchMultiCondictionBinding>inflateInternal(inflater, R.layout.custom_activity_select_shop_search_multi_condiction, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivitySelectShopSearchMultiCondictionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivitySelectShopSearchMultiCondictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and a false attach flag, so the returned tree is detached and has no
    // parent layout params until the caller adds it.
    return ViewDataBinding.<CustomActivitySelectShopSearchMultiCondictionBinding>inflateInternal(inflater, R.layout.custom_activity_select_shop_search_multi_condiction, null, false, component);
  }

  public static CustomActivitySelectShopSearchMultiCondictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivitySelectShopSearchMultiCondictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a custom_activity_select_shop_search_multi_condiction layout for
    // the cast to this type to hold.
    return (CustomActivitySelectShopSearchMultiCondictionBinding)bind(component, view, R.layout.custom_activity_select_shop_search_multi_condiction);
  }
}
