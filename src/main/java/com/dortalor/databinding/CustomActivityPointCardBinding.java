/*
 * Holds typed references to every view of the point card screen layout that has an id or a binding
 * expression, plus the PointCardViewModel variable that drives it, and offers static factories
 * that inflate or bind that layout. The constructor only stores each view or nested binding it is
 * given, so the concrete subclass decides where every reference comes from. setModel is left
 * abstract so the subclass can store the model and schedule a rebind. Every inflate overload ends
 * in inflateInternal with R.layout.custom_activity_point_card, and both bind overloads go through
 * the base bind with the same layout id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lv.imanara.custom.member.card.PointCardViewModel;
import com.dortalor.R;

@SuppressWarnings("unchecked")
public abstract class CustomActivityPointCardBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.aurelhubert.ahbottomnavigation.AHBottomNavigation ahBottomNavigation;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;
  /**
   * Nullable, unlike most references here, because the subclass passes null when the inflated
   * hierarchy has no view for this include; check it before use.
   */
  @Nullable
  public final com.dortalor.databinding.CustomBannerBinding banner;
  @NonNull
  public final android.widget.FrameLayout containerBanner;
  @NonNull
  public final android.widget.ImageView customBadgePointCardKaoMile;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView customBannerTitle;
  /**
   * Nullable for the same reason as banner: it is bound only when its view is found in the
   * inflated hierarchy.
   */
  @Nullable
  public final com.dortalor.databinding.CustomPointCardBenefitBinding customPointCardBenefit;
  @NonNull
  public final android.widget.Button customPointCardEtcButton;
  @NonNull
  public final android.widget.ImageButton customPointCardKaoMile;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout customPointCardProgress;
  @NonNull
  public final android.widget.ImageButton customPointCardRakuten;
  @NonNull
  public final androidx.legacy.widget.Space customPointCardRakutenSpace;
  /**
   * A nested binding rather than a view; the subclass forwards the model, the lifecycle owner,
   * invalidation and pending-binding checks to it.
   */
  @NonNull
  public final com.dortalor.databinding.CustomPointCardToolBinding customPointCardTool;
  @NonNull
  public final android.widget.ImageButton customPointCardYumeCoupon;
  @NonNull
  public final android.widget.LinearLayout lorlevikArea1;
  @NonNull
  public final android.widget.LinearLayout lorlevikArea2;
  @NonNull
  public final android.widget.LinearLayout lorlevikArea3;
  @NonNull
  public final android.widget.LinearLayout lorlevikArea4;
  @NonNull
  public final android.widget.LinearLayout lorlevikArea5;
  @NonNull
  public final android.widget.LinearLayout lorlevikArea6;
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScroll;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendCouponList;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recommendCouponListLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recommendCouponListLink;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recommendCouponListTitle;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabPointCard;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topicsBenefitList;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topicsBenefitListLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView topicsBenefitListLink;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView topicsBenefitListTitle;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpPointCard;
  /**
   * Last value given to setModel, read by getModel and by the subclass's binding pass; it stays
   * null until setModel runs. setModel notifies property listeners with id 2.
   */
  @Bindable
  protected PointCardViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observed slots to expect (the subclass passes
   * 5). Each argument is stored unchanged, so the argument order must match the subclass's call
   * exactly. Swapping two arguments of the same type, such as two LinearLayout areas, would still
   * compile but point fields at the wrong views.
   */
  protected CustomActivityPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation, AppBarLayout appbar, CustomBannerBinding banner,
      FrameLayout containerBanner, ImageView customBadgePointCardKaoMile,
      AppCompatTextView customBannerTitle, CustomPointCardBenefitBinding customPointCardBenefit,
      Button customPointCardEtcButton, ImageButton customPointCardKaoMile,
      ConstraintLayout customPointCardProgress, ImageButton customPointCardRakuten,
      Space customPointCardRakutenSpace, CustomPointCardToolBinding customPointCardTool,
      ImageButton customPointCardYumeCoupon, LinearLayout lorlevikArea1, LinearLayout lorlevikArea2,
      LinearLayout lorlevikArea3, LinearLayout lorlevikArea4, LinearLayout lorlevikArea5,
      LinearLayout lorlevikArea6, NestedScrollView nestedScroll, RecyclerView recommendCouponList,
      ConstraintLayout recommendCouponListLayout, AppCompatTextView recommendCouponListLink,
      AppCompatTextView recommendCouponListTitle, TabLayout tabPointCard, Toolbar toolBar,
      RecyclerView topicsBenefitList, ConstraintLayout topicsBenefitListLayout,
      AppCompatTextView topicsBenefitListLink, AppCompatTextView topicsBenefitListTitle,
      ViewPager2 vpPointCard) {
    // The language requires this call first, so the base class is set up with the component, root
    // and slot count before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.banner = banner;
    this.containerBanner = containerBanner;
    this.customBadgePointCardKaoMile = customBadgePointCardKaoMile;
    this.customBannerTitle = customBannerTitle;
    this.customPointCardBenefit = customPointCardBenefit;
    this.customPointCardEtcButton = customPointCardEtcButton;
    this.customPointCardKaoMile = customPointCardKaoMile;
    this.customPointCardProgress = customPointCardProgress;
    this.customPointCardRakuten = customPointCardRakuten;
    this.customPointCardRakutenSpace = customPointCardRakutenSpace;
    this.customPointCardTool = customPointCardTool;
    this.customPointCardYumeCoupon = customPointCardYumeCoupon;
    this.lorlevikArea1 = lorlevikArea1;
    this.lorlevikArea2 = lorlevikArea2;
    this.lorlevikArea3 = lorlevikArea3;
    this.lorlevikArea4 = lorlevikArea4;
    this.lorlevikArea5 = lorlevikArea5;
    this.lorlevikArea6 = lorlevikArea6;
    this.nestedScroll = nestedScroll;
    this.recommendCouponList = recommendCouponList;
    this.recommendCouponListLayout = recommendCouponListLayout;
    this.recommendCouponListLink = recommendCouponListLink;
    this.recommendCouponListTitle = recommendCouponListTitle;
    this.tabPointCard = tabPointCard;
    this.toolBar = toolBar;
    this.topicsBenefitList = topicsBenefitList;
    this.topicsBenefitListLayout = topicsBenefitListLayout;
    this.topicsBenefitListLink = topicsBenefitListLink;
    this.topicsBenefitListTitle = topicsBenefitListTitle;
    this.vpPointCard = vpPointCard;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies listeners and requests a rebind.
   * Null is accepted: the bound flags then read as false and the color as 0.
   */
  public abstract void setModel(@Nullable PointCardViewModel model);

  /**
   * Returns whatever setModel stored last, or null before the first call.
   */
  @Nullable
  public PointCardViewModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component, so any binding adapters registered there apply.
   * attachToRoot follows LayoutInflater rules: with true and a non-null root, the new view is
   * added to root.
   */
  @NonNull
  public static CustomActivityPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class inflates the layout and returns the binding matched to it. component may be
   * null when no custom component is in use.
   */
  @NonNull
  @Deprecated
  public static CustomActivityPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityPointCardBinding>inflateInternal(inflater, R.layout.custom_activity_point_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params of the root element are not resolved against any
   * container.
   */
  @NonNull
  public static CustomActivityPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<CustomActivityPointCardBinding>inflateInternal(inflater, R.layout.custom_activity_point_card, null, false, component);
  }

  /**
   * For a view already inflated from this layout by other means; wraps it using the default
   * component.
   */
  public static CustomActivityPointCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityPointCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the result is
    // cast to this type.
    return (CustomActivityPointCardBinding)bind(component, view, R.layout.custom_activity_point_card);
  }
}
