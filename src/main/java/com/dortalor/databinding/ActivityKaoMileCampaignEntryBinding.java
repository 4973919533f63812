/*
 * Declares the data-binding class for the activity_kao_mile_campaign_entry layout: public final
 * fields for its five views, plus a bindable MileEntryViewModel slot. Every factory method routes
 * through ViewDataBinding, either inflateInternal or bind. Each uses the default binding component
 * unless a caller passes one to a deprecated overload. setModel is abstract, so a concrete
 * subclass supplies how the model is stored and applied, while getModel just reads the field back.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.custom.kaomile.view.MileEntryViewModel;
import com.dortalor.R;

public abstract class ActivityKaoMileCampaignEntryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final Button kaoMileCampaignEntryButton;

  @NonNull
  public final RecyclerView kaoMileCampaignList;

  @NonNull
  public final ConstraintLayout kaoMileConfirmCampaignLayout;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected MileEntryViewModel mModel;

  protected ActivityKaoMileCampaignEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout customProgress, Button kaoMileCampaignEntryButton,
      RecyclerView kaoMileCampaignList, ConstraintLayout kaoMileConfirmCampaignLayout,
      Toolbar toolBar) {
    // The component, root and local field count are handed to ViewDataBinding, and this class
    // keeps only the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.customProgress = customProgress;
    this.kaoMileCampaignEntryButton = kaoMileCampaignEntryButton;
    this.kaoMileCampaignList = kaoMileCampaignList;
    this.kaoMileConfirmCampaignLayout = kaoMileConfirmCampaignLayout;
    this.toolBar = toolBar;
  }

  public abstract void setModel(@Nullable MileEntryViewModel model);

  @Nullable
  public MileEntryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityKaoMileCampaignEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point that fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKaoMileCampaignEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it when attachToRoot is true, and
    // returns the matching binding typed as this class.
    return ViewDataBinding.<ActivityKaoMileCampaignEntryBinding>inflateInternal(inflater, R.layout.activity_kao_mile_campaign_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKaoMileCampaignEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKaoMileCampaignEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view is left detached.
    return ViewDataBinding.<ActivityKaoMileCampaignEntryBinding>inflateInternal(inflater, R.layout.activity_kao_mile_campaign_entry, null, false, component);
  }

  @NonNull
  public static ActivityKaoMileCampaignEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKaoMileCampaignEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id. The cast assumes the view was
    // inflated from this layout.
    return (ActivityKaoMileCampaignEntryBinding)bind(component, view, R.layout.activity_kao_mile_campaign_entry);
  }
}
