/*
 * Declares the typed view fields of a coupon list screen, together with static entry points that
 * create or attach a data binding for that layout. Every inflate variant ends in inflateInternal
 * with the coupon list layout id. When no component is given, DataBindingUtil's default component
 * is supplied. bind wraps a view that has already been inflated.
 * CustomYumeActivityCouponListBindingImpl fills the fields from the mapped views.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

/**
 * The fields are final and assigned once in the constructor. They cover the toolbar, header, list,
 * empty state, progress overlay and bottom navigation.
 */
public abstract class CustomYumeActivityCouponListBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final AppCompatTextView emptyEmptyText;

  @NonNull
  public final ConstraintLayout headerDescription;

  @NonNull
  public final AppCompatTextView headerDescriptionText;

  @NonNull
  public final ConstraintLayout listEmpty;

  @NonNull
  public final AppCompatTextView listEmptyTitle;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView sectionImage;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount sets the number of observed slots in the base binding. The subclass passes 0
   * because this layout observes nothing.
   */
  protected CustomYumeActivityCouponListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, ConstraintLayout customProgress,
      AppCompatTextView emptyEmptyText, ConstraintLayout headerDescription,
      AppCompatTextView headerDescriptionText, ConstraintLayout listEmpty,
      AppCompatTextView listEmptyTitle, CoordinatorLayout mainContent, RecyclerView recycler,
      AppCompatImageView sectionImage, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.customProgress = customProgress;
    this.emptyEmptyText = emptyEmptyText;
    this.headerDescription = headerDescription;
    this.headerDescriptionText = headerDescriptionText;
    this.listEmpty = listEmpty;
    this.listEmptyTitle = listEmptyTitle;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.sectionImage = sectionImage;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CustomYumeActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the coupon list layout and returns the binding created for it. The
    // type argument makes the result this class.
    return ViewDataBinding.<CustomYumeActivityCouponListBinding>inflateInternal(inflater, R.layout.custom_yume_activity_coupon_list, parent, attachToParent, component);
  }

  @NonNull
  public static CustomYumeActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is not attached anywhere.
    return ViewDataBinding.<CustomYumeActivityCouponListBinding>inflateInternal(inflater, R.layout.custom_yume_activity_coupon_list, null, false, component);
  }

  /**
   * Uses the default component, matching the non-deprecated inflate methods.
   */
  public static CustomYumeActivityCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomYumeActivityCouponListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from the coupon list layout, because the result is cast to this binding
    // type.
    return (CustomYumeActivityCouponListBinding)bind(component, view, R.layout.custom_yume_activity_coupon_list);
  }
}
