package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lv.imanara.custom.member.card.PointCardViewModel;
import com.dortalor.R;

/**
 * Data-binding class for the point card popup. It holds a close button, a progress bar, and a
 * TabLayout with a ViewPager2 for the card pages, bound to a PointCardViewModel.
 */
public abstract class CustomPopupPointCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeBtnPointCard;

  @NonNull
  public final ProgressBar customPointCardProgress;

  @NonNull
  public final TabLayout tabPointCard;

  @NonNull
  public final ViewPager2 vpPointCard;

  /**
   * Written only through setModel in the subclass, so that a change also schedules a rebind.
   */
  @Bindable
  protected PointCardViewModel mModel;

  /**
   * The view arguments come from the subclass's mapped bindings array, in this order.
   */
  protected CustomPopupPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeBtnPointCard, ProgressBar customPointCardProgress, TabLayout tabPointCard,
      ViewPager2 vpPointCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtnPointCard = closeBtnPointCard;
    this.customPointCardProgress = customPointCardProgress;
    this.tabPointCard = tabPointCard;
    this.vpPointCard = vpPointCard;
  }

  public abstract void setModel(@Nullable PointCardViewModel model);

  @Nullable
  public PointCardViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomPopupPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The root viewGroup view to attach if attachToRoot is true.
   * @param attachToRoot True to attach the inflated view to the root.
   * @param component The DataBindingComponent to use with data binding.
   * @return The inflated binding object.
   */
  @NonNull
  @Deprecated
  public static CustomPopupPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only when attachToRoot is true.
    return ViewDataBinding.<CustomPopupPointCardBinding>inflateInternal(inflater, R.layout.custom_popup_point_card, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPopupPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param component The DataBindingComponent to use with data binding.
   * @return The inflated binding object.
   */
  @NonNull
  @Deprecated
  public static CustomPopupPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is unattached and has no resolved layout params.
    return ViewDataBinding.<CustomPopupPointCardBinding>inflateInternal(inflater, R.layout.custom_popup_point_card, null, false, component);
  }

  @NonNull
  public static CustomPopupPointCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The view elements in layout file.
   * @param component The DataBindingComponent to use with data binding.
   * @return The binding object.
   */
  @NonNull
  @Deprecated
  public static CustomPopupPointCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses any binding already tagged on view. The cast fails if view was inflated from another
    // layout.
    return (CustomPopupPointCardBinding)bind(component, view, R.layout.custom_popup_point_card);
  }
}
