/*
 * Declares the typed handle for the coupon-list layout, which holds the root CoordinatorLayout,
 * the RecyclerView and the section image, and offers static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource, and both
 * bind overloads end in ViewDataBinding's bind, so the object returned is whatever subclass is
 * registered for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;

public abstract class CustomYumeFragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView sectionImage;

  /**
   * Hands the binding component, root view and number of observed local fields to ViewDataBinding,
   * then keeps the three views in final fields so callers reach them without further lookups.
   */
  protected CustomYumeFragmentCouponListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout mainContent, RecyclerView recycler,
      AppCompatImageView sectionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.sectionImage = sectionImage;
  }

  @NonNull
  public static CustomYumeFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomYumeFragmentCouponListBinding>inflateInternal(inflater, R.layout.custom_yume_fragment_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static CustomYumeFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy itself.
    return ViewDataBinding.<CustomYumeFragmentCouponListBinding>inflateInternal(inflater, R.layout.custom_yume_fragment_coupon_list, null, false, component);
  }

  public static CustomYumeFragmentCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomYumeFragmentCouponListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind looks up the binding by this
    // layout's resource id.
    return (CustomYumeFragmentCouponListBinding)bind(component, view, R.layout.custom_yume_fragment_coupon_list);
  }
}
