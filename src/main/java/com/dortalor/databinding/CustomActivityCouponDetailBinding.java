/*
 * Holds typed references to the views of the custom_activity_coupon_detail layout under the data
 * binding library, where a CouponViewModel can be attached as the layout's model variable. The
 * class is abstract. Its public inflate and bind factories hand the work to ViewDataBinding
 * helpers, which return an instance of this type built through the protected constructor with
 * every view. setModel has no body here, and getModel only reads mModel, which stays null until
 * something assigns it. The non-deprecated factories all pass DataBindingUtil's default component,
 * so the only way to pass a specific component is through the deprecated overloads.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.lv.imanara.custom.coupon.CouponViewModel;
import com.dortalor.R;

/**
 * Every view field is final and set once in the constructor; mModel is the only state that can
 * change after construction.
 */
public abstract class CustomActivityCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView commonCouponExpireDate;

  @NonNull
  public final LinearLayout commonCouponRemainingLayout;

  @NonNull
  public final AppCompatImageView customCommonDetailCouponImage;

  @NonNull
  public final ConstraintLayout customCommonDetailCouponImageArea;

  @NonNull
  public final AppCompatTextView customCouponClose;

  @NonNull
  public final AppCompatImageView customCouponCode;

  @NonNull
  public final FixedAspectRateFrameLayout customCouponCodeBase;

  @NonNull
  public final View customCouponCodeLine;

  @NonNull
  public final AppCompatTextView customCouponCodeText;

  @NonNull
  public final ConstraintLayout customCouponDetailBottomArea;

  @NonNull
  public final AppCompatButton customCouponDetailButton;

  @NonNull
  public final TextView customCouponDetailButtonDescription;

  @NonNull
  public final ConstraintLayout customCouponDetailCodeArea;

  @NonNull
  public final MaterialButton customCouponDetailExchangeButton;

  @NonNull
  public final ConstraintLayout customCouponDetailExchangeButtonArea;

  @NonNull
  public final ConstraintLayout customCouponDetailProgress;

  @NonNull
  public final MaterialButton customCouponDetailSelectButton;

  @NonNull
  public final TextView customCouponDetailSelectedCouponBadge;

  @NonNull
  public final ImageButton customCouponDetailSelectedCouponButton;

  @NonNull
  public final AppCompatTextView customCouponDetailTitle;

  @NonNull
  public final AppCompatTextView customCouponExplain;

  @NonNull
  public final AppCompatTextView customCouponText;

  @NonNull
  public final ImageView exchangeAfterImageView;

  @NonNull
  public final FrameLayout filterView;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected CouponViewModel mModel;

  protected CustomActivityCouponDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      TextView commonCouponExpireDate, LinearLayout commonCouponRemainingLayout,
      AppCompatImageView customCommonDetailCouponImage,
      ConstraintLayout customCommonDetailCouponImageArea,
      AppCompatTextView customCouponClose, AppCompatImageView customCouponCode,
      FixedAspectRateFrameLayout customCouponCodeBase, View customCouponCodeLine,
      AppCompatTextView customCouponCodeText, ConstraintLayout customCouponDetailBottomArea,
      AppCompatButton customCouponDetailButton, TextView customCouponDetailButtonDescription,
      ConstraintLayout customCouponDetailCodeArea,
      MaterialButton customCouponDetailExchangeButton,
      ConstraintLayout customCouponDetailExchangeButtonArea,
      ConstraintLayout customCouponDetailProgress, MaterialButton customCouponDetailSelectButton,
      TextView customCouponDetailSelectedCouponBadge,
      ImageButton customCouponDetailSelectedCouponButton,
      AppCompatTextView customCouponDetailTitle, AppCompatTextView customCouponExplain,
      AppCompatTextView customCouponText, ImageView exchangeAfterImageView,
      FrameLayout filterView, View line, NestedScrollView nestedScroll, Space space,
      Toolbar toolBar) {
    // The component, root and local field count go to ViewDataBinding, which keeps them; this
    // class stores only the individual views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.commonCouponExpireDate = commonCouponExpireDate;
    this.commonCouponRemainingLayout = commonCouponRemainingLayout;
    this.customCommonDetailCouponImage = customCommonDetailCouponImage;
    this.customCommonDetailCouponImageArea = customCommonDetailCouponImageArea;
    this.customCouponClose = customCouponClose;
    this.customCouponCode = customCouponCode;
    this.customCouponCodeBase = customCouponCodeBase;
    this.customCouponCodeLine = customCouponCodeLine;
    this.customCouponCodeText = customCouponCodeText;
    this.customCouponDetailBottomArea = customCouponDetailBottomArea;
    this.customCouponDetailButton = customCouponDetailButton;
    this.customCouponDetailButtonDescription = customCouponDetailButtonDescription;
    this.customCouponDetailCodeArea = customCouponDetailCodeArea;
    this.customCouponDetailExchangeButton = customCouponDetailExchangeButton;
    this.customCouponDetailExchangeButtonArea = customCouponDetailExchangeButtonArea;
    this.customCouponDetailProgress = customCouponDetailProgress;
    this.customCouponDetailSelectButton = customCouponDetailSelectButton;
    this.customCouponDetailSelectedCouponBadge = customCouponDetailSelectedCouponBadge;
    this.customCouponDetailSelectedCouponButton = customCouponDetailSelectedCouponButton;
    this.customCouponDetailTitle = customCouponDetailTitle;
    this.customCouponExplain = customCouponExplain;
    this.customCouponText = customCouponText;
    this.exchangeAfterImageView = exchangeAfterImageView;
    this.filterView = filterView;
    this.line = line;
    this.nestedScroll = nestedScroll;
    this.space = space;
    this.toolBar = toolBar;
  }

  /**
   * Declared here so that code holding this abstract type can set the model without knowing the
   * concrete class; null is accepted, as marked.
   */
  public abstract void setModel(@Nullable CouponViewModel model);

  @Nullable
  public CouponViewModel getModel() {
    // Reads the protected field directly, so it returns whatever was last stored in mModel, or
    // null if nothing was.
    return mModel;
  }

  @NonNull
  public static CustomActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component, which is null unless the app has set one, then
    // uses the deprecated overload that takes the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by this layout id and binds in the same step; with attachToRoot
    // true the view is added to root, so root must then be non-null.
    return ViewDataBinding.<CustomActivityCouponDetailBinding>inflateInternal(inflater, R.layout.custom_activity_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form goes through the two-argument overload, which inflates with a null root
    // and attachToRoot false, leaving the view detached and without parent LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActivityCouponDetailBinding>inflateInternal(inflater, R.layout.custom_activity_coupon_detail, null, false, component);
  }

  @NonNull
  public static CustomActivityCouponDetailBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, this again supplies the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCouponDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unqualified bind resolves to ViewDataBinding's inherited static method, because only
    // that method takes the arguments in the order component, view, layout id; the result is then
    // cast down to this type.
    return (CustomActivityCouponDetailBinding)bind(component, view, R.layout.custom_activity_coupon_detail);
  }
}
