/*
 * Declares the data-binding base for the kao_activity_mile_confirm layout: forty-six final view
 * fields, a MileViewModel property and static factories. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the component overloads.
 * Those either inflate the layout through ViewDataBinding.inflateInternal or bind an existing view
 * through ViewDataBinding.bind, both keyed by the layout's resource id. The class is abstract, so
 * each factory returns a subclass instance, and that subclass supplies setModel. getModel only
 * reads the mModel field, which stays null until something assigns it.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.lv.imanara.kao.mile.confirm.MileViewModel;
import com.dortalor.R;

/**
 * Callers work through this type and its public fields. Only subclasses can create instances,
 * through the protected constructor, and bind casts what the runtime returns to this type.
 */
public abstract class KaoActivityMileConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView kaoMileConfirmCampaignLabel;

  @NonNull
  public final ConstraintLayout kaoMileConfirmCampaignLayout;

  /**
   * A RecyclerView field. This class only exposes it and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView kaoMileConfirmCampaignList;

  @NonNull
  public final ConstraintLayout kaoMileConfirmMile;

  @NonNull
  public final Button kaoMileConfirmMileHistoryButton;

  /**
   * Each field ending in 2 is set from its own constructor argument, independent of the field
   * without the suffix.
   */
  @NonNull
  public final Button kaoMileConfirmMileHistoryButton2;

  @NonNull
  public final ImageView kaoMileConfirmMileHowTo;

  @NonNull
  public final LinearLayout kaoMileConfirmMileHowToContainer;

  @NonNull
  public final LinearLayout kaoMileConfirmMileLastYearLayout;

  @NonNull
  public final ConstraintLayout kaoMileConfirmMileLayout;

  @NonNull
  public final ConstraintLayout kaoMileConfirmMileLayout2;

  @NonNull
  public final TextView kaoMileConfirmMileMessage;

  @NonNull
  public final LinearLayout kaoMileConfirmMileNumberLayout;

  @NonNull
  public final LinearLayout kaoMileConfirmMileNumberLayout2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileNumberText;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileNumberText2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileNumberTitle;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileNumberTitle2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileNumberValue;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileNumberValue2;

  @NonNull
  public final LinearLayout kaoMileConfirmMilePointLayout;

  @NonNull
  public final LinearLayout kaoMileConfirmMilePointLayout2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMilePointText;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMilePointText2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMilePointTitle;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMilePointTitle2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMilePointValue;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMilePointValue2;

  @NonNull
  public final LinearLayout kaoMileConfirmMileRankLayout;

  @NonNull
  public final LinearLayout kaoMileConfirmMileRankLayout2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileRankText;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileRankText2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileRankTitle;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileRankTitle2;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileTerm;

  @NonNull
  public final AppCompatTextView kaoMileConfirmMileTerm2;

  @NonNull
  public final ConstraintLayout kaoMileConfirmProgress;

  @NonNull
  public final ConstraintLayout kaoMileConfirmRankupMileLayout;

  @NonNull
  public final AppCompatTextView kaoMileConfirmRankupMileNumberValue;

  @NonNull
  public final AppCompatTextView kaoMileConfirmRankupMileText;

  @NonNull
  public final AppCompatTextView kaoMileConfirmRankupMileText1;

  @NonNull
  public final AppCompatTextView kaoMileConfirmRankupMileTitle1;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Typed as the AppCompat Toolbar rather than android.widget.Toolbar, so it is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected MileViewModel mModel;

  protected KaoActivityMileConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      AppCompatTextView kaoMileConfirmCampaignLabel, ConstraintLayout kaoMileConfirmCampaignLayout,
      RecyclerView kaoMileConfirmCampaignList, ConstraintLayout kaoMileConfirmMile,
      Button kaoMileConfirmMileHistoryButton, Button kaoMileConfirmMileHistoryButton2,
      ImageView kaoMileConfirmMileHowTo, LinearLayout kaoMileConfirmMileHowToContainer,
      LinearLayout kaoMileConfirmMileLastYearLayout, ConstraintLayout kaoMileConfirmMileLayout,
      ConstraintLayout kaoMileConfirmMileLayout2, TextView kaoMileConfirmMileMessage,
      LinearLayout kaoMileConfirmMileNumberLayout, LinearLayout kaoMileConfirmMileNumberLayout2,
      AppCompatTextView kaoMileConfirmMileNumberText,
      AppCompatTextView kaoMileConfirmMileNumberText2,
      AppCompatTextView kaoMileConfirmMileNumberTitle,
      AppCompatTextView kaoMileConfirmMileNumberTitle2,
      AppCompatTextView kaoMileConfirmMileNumberValue,
      AppCompatTextView kaoMileConfirmMileNumberValue2, LinearLayout kaoMileConfirmMilePointLayout,
      LinearLayout kaoMileConfirmMilePointLayout2, AppCompatTextView kaoMileConfirmMilePointText,
      AppCompatTextView kaoMileConfirmMilePointText2,
      AppCompatTextView kaoMileConfirmMilePointTitle,
      AppCompatTextView kaoMileConfirmMilePointTitle2,
      AppCompatTextView kaoMileConfirmMilePointValue,
      AppCompatTextView kaoMileConfirmMilePointValue2, LinearLayout kaoMileConfirmMileRankLayout,
      LinearLayout kaoMileConfirmMileRankLayout2, AppCompatTextView kaoMileConfirmMileRankText,
      AppCompatTextView kaoMileConfirmMileRankText2, AppCompatTextView kaoMileConfirmMileRankTitle,
      AppCompatTextView kaoMileConfirmMileRankTitle2, AppCompatTextView kaoMileConfirmMileTerm,
      AppCompatTextView kaoMileConfirmMileTerm2, ConstraintLayout kaoMileConfirmProgress,
      ConstraintLayout kaoMileConfirmRankupMileLayout,
      AppCompatTextView kaoMileConfirmRankupMileNumberValue,
      AppCompatTextView kaoMileConfirmRankupMileText,
      AppCompatTextView kaoMileConfirmRankupMileText1,
      AppCompatTextView kaoMileConfirmRankupMileTitle1, NestedScrollView nestedScroll,
      Toolbar toolBar) {
    // Java requires the superclass call first. ViewDataBinding keeps the component, the root view
    // and the local field count for its own bookkeeping before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.kaoMileConfirmCampaignLabel = kaoMileConfirmCampaignLabel;
    this.kaoMileConfirmCampaignLayout = kaoMileConfirmCampaignLayout;
    this.kaoMileConfirmCampaignList = kaoMileConfirmCampaignList;
    this.kaoMileConfirmMile = kaoMileConfirmMile;
    this.kaoMileConfirmMileHistoryButton = kaoMileConfirmMileHistoryButton;
    this.kaoMileConfirmMileHistoryButton2 = kaoMileConfirmMileHistoryButton2;
    this.kaoMileConfirmMileHowTo = kaoMileConfirmMileHowTo;
    this.kaoMileConfirmMileHowToContainer = kaoMileConfirmMileHowToContainer;
    this.kaoMileConfirmMileLastYearLayout = kaoMileConfirmMileLastYearLayout;
    this.kaoMileConfirmMileLayout = kaoMileConfirmMileLayout;
    this.kaoMileConfirmMileLayout2 = kaoMileConfirmMileLayout2;
    this.kaoMileConfirmMileMessage = kaoMileConfirmMileMessage;
    this.kaoMileConfirmMileNumberLayout = kaoMileConfirmMileNumberLayout;
    this.kaoMileConfirmMileNumberLayout2 = kaoMileConfirmMileNumberLayout2;
    this.kaoMileConfirmMileNumberText = kaoMileConfirmMileNumberText;
    this.kaoMileConfirmMileNumberText2 = kaoMileConfirmMileNumberText2;
    this.kaoMileConfirmMileNumberTitle = kaoMileConfirmMileNumberTitle;
    this.kaoMileConfirmMileNumberTitle2 = kaoMileConfirmMileNumberTitle2;
    this.kaoMileConfirmMileNumberValue = kaoMileConfirmMileNumberValue;
    this.kaoMileConfirmMileNumberValue2 = kaoMileConfirmMileNumberValue2;
    this.kaoMileConfirmMilePointLayout = kaoMileConfirmMilePointLayout;
    this.kaoMileConfirmMilePointLayout2 = kaoMileConfirmMilePointLayout2;
    this.kaoMileConfirmMilePointText = kaoMileConfirmMilePointText;
    this.kaoMileConfirmMilePointText2 = kaoMileConfirmMilePointText2;
    this.kaoMileConfirmMilePointTitle = kaoMileConfirmMilePointTitle;
    this.kaoMileConfirmMilePointTitle2 = kaoMileConfirmMilePointTitle2;
    this.kaoMileConfirmMilePointValue = kaoMileConfirmMilePointValue;
    this.kaoMileConfirmMilePointValue2 = kaoMileConfirmMilePointValue2;
    this.kaoMileConfirmMileRankLayout = kaoMileConfirmMileRankLayout;
    this.kaoMileConfirmMileRankLayout2 = kaoMileConfirmMileRankLayout2;
    this.kaoMileConfirmMileRankText = kaoMileConfirmMileRankText;
    this.kaoMileConfirmMileRankText2 = kaoMileConfirmMileRankText2;
    this.kaoMileConfirmMileRankTitle = kaoMileConfirmMileRankTitle;
    this.kaoMileConfirmMileRankTitle2 = kaoMileConfirmMileRankTitle2;
    this.kaoMileConfirmMileTerm = kaoMileConfirmMileTerm;
    this.kaoMileConfirmMileTerm2 = kaoMileConfirmMileTerm2;
    this.kaoMileConfirmProgress = kaoMileConfirmProgress;
    this.kaoMileConfirmRankupMileLayout = kaoMileConfirmRankupMileLayout;
    this.kaoMileConfirmRankupMileNumberValue = kaoMileConfirmRankupMileNumberValue;
    this.kaoMileConfirmRankupMileText = kaoMileConfirmRankupMileText;
    this.kaoMileConfirmRankupMileText1 = kaoMileConfirmRankupMileText1;
    this.kaoMileConfirmRankupMileTitle1 = kaoMileConfirmRankupMileTitle1;
    this.nestedScroll = nestedScroll;
    this.toolBar = toolBar;
  }

  /**
   * Abstract, so the concrete binding decides how storing a model refreshes the bound views. The
   * annotation allows passing null.
   */
  public abstract void setModel(@Nullable MileViewModel model);

  @Nullable
  public MileViewModel getModel() {
    // Reads mModel directly and returns null if it has never been assigned.
    return mModel;
  }

  @NonNull
  public static KaoActivityMileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the deprecated overload, so
    // both paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KaoActivityMileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and builds the binding for its root. root
    // and attachToRoot are passed through unchanged, so with attachToRoot true the inflated tree
    // is added to root.
    return ViewDataBinding.<KaoActivityMileConfirmBinding>inflateInternal(inflater, R.layout.kao_activity_mile_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static KaoActivityMileConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the component overload, which inflates with no
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KaoActivityMileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree whose root has no parent layout
    // params, and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<KaoActivityMileConfirmBinding>inflateInternal(inflater, R.layout.kao_activity_mile_confirm, null, false, component);
  }

  @NonNull
  public static KaoActivityMileConfirmBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KaoActivityMileConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id around the given view. The
    // explicit cast throws ClassCastException if what it returns is not this type.
    return (KaoActivityMileConfirmBinding)bind(component, view, R.layout.kao_activity_mile_confirm);
  }
}
