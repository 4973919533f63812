/*
 * Declares the data-binding holder for the mile-campaign cell layout: four typed view references
 * plus static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the custom_cell_mile_campaign layout ID, and bind ends in
 * ViewDataBinding's layout-keyed bind. So the concrete subclass instance is created by the
 * data-binding runtime, not by a constructor call here. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;

public abstract class CustomCellMileCampaignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customCellMileCampaignBase;

  @NonNull
  public final AppCompatImageView customCellMileCampaignEntryStatusImage;

  @NonNull
  public final AppCompatImageView customCellMileCampaignImage;

  @NonNull
  public final FixedAspectRateFrameLayout customCellMileCampaignImageLayout;

  /**
   * Receives child views that a subclass has already resolved; _localFieldCount is handed to the
   * runtime as the number of observable fields the subclass tracks.
   */
  protected CustomCellMileCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout customCellMileCampaignBase,
      AppCompatImageView customCellMileCampaignEntryStatusImage,
      AppCompatImageView customCellMileCampaignImage,
      FixedAspectRateFrameLayout customCellMileCampaignImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCellMileCampaignBase = customCellMileCampaignBase;
    this.customCellMileCampaignEntryStatusImage = customCellMileCampaignEntryStatusImage;
    this.customCellMileCampaignImage = customCellMileCampaignImage;
    this.customCellMileCampaignImageLayout = customCellMileCampaignImageLayout;
  }

  @NonNull
  public static CustomCellMileCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CustomCellMileCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the data-binding runtime, which inflates the layout for this ID and creates the
    // binding object for it.
    return ViewDataBinding.<CustomCellMileCampaignBinding>inflateInternal(inflater, R.layout.custom_cell_mile_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellMileCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CustomCellMileCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout params.
    return ViewDataBinding.<CustomCellMileCampaignBinding>inflateInternal(inflater, R.layout.custom_cell_mile_campaign, null, false, component);
  }

  @NonNull
  public static CustomCellMileCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CustomCellMileCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view's hierarchy through the runtime's lookup by layout ID; the cast is needed
    // because that bind returns the base ViewDataBinding type.
    return (CustomCellMileCampaignBinding)bind(component, view, R.layout.custom_cell_mile_campaign);
  }
}
