package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;
import com.lv.imanara.core.base.logic.InductionAddFavoritesData;

/**
 * Data-binding base for one nearby shop row; shopData may be null.
 */
public abstract class NearestShopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final LinearLayout nearestShopLayout;

  @NonNull
  public final TextView nearestShopName;

  /**
   * mShopData holds the last value given to setShopData. It is null until one is set.
   */
  @Bindable
  protected InductionAddFavoritesData mShopData;

  /**
   * The four views are fixed at construction. Only mShopData changes over the binding's life.
   */
  protected NearestShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView distance, ImageView distanceIcon, LinearLayout nearestShopLayout, TextView nearestShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.nearestShopLayout = nearestShopLayout;
    this.nearestShopName = nearestShopName;
  }

  /**
   * Subclasses store the value and schedule a rebind. A null value is allowed and must be handled
   * by the layout's expressions.
   */
  public abstract void setShopData(@Nullable InductionAddFavoritesData shopData);

  @Nullable
  public InductionAddFavoritesData getShopData() {
    // This returns the stored reference as is, so it can be null.
    return mShopData;
  }

  @NonNull
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default component. The deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<NearestShopItemBinding>inflateInternal(inflater, R.layout.nearest_shop_item, root, attachToRoot, component);
  }

  @NonNull
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's XML layout params are not applied until it is added to a list.
    return ViewDataBinding.<NearestShopItemBinding>inflateInternal(inflater, R.layout.nearest_shop_item, null, false, component);
  }

  public static NearestShopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearestShopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a nearest_shop_item layout.
    return (NearestShopItemBinding)bind(component, view, R.layout.nearest_shop_item);
  }
}
