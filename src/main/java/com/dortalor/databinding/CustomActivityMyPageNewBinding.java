/*
 * Declares a data-binding holder for the newer my-page layout: typed final references to its child
 * views plus a bindable MyPageViewModel slot. The static inflate and bind overloads pass
 * R.layout.custom_activity_my_page_new to ViewDataBinding, which inflates or walks the layout and
 * returns the binding the data binding runtime maps to it. Overloads without a component argument
 * fall back to DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take
 * one. setModel has no body here, and getModel only reads the protected mModel field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.lv.imanara.custom.member.mypage.MyPageViewModel;
import com.dortalor.R;

/**
 * Abstract because setModel is declared without a body; callers get a concrete subclass back from
 * inflate and bind.
 */
public abstract class CustomActivityMyPageNewBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView customMyPageBarcodeImage;

  @NonNull
  public final AppCompatTextView customMyPageBarcodeText;

  @NonNull
  public final View customMyPageBorderTop;

  @NonNull
  public final CardView customMyPageCard;

  @NonNull
  public final ConstraintLayout customMyPageCosmeticLedger;

  @NonNull
  public final ImageView customMyPageCosmeticLedgerArrow;

  @NonNull
  public final AppCompatTextView customMyPageCosmeticLedgerExplain;

  @NonNull
  public final ImageButton customMyPageCosmeticLedgerImage;

  @NonNull
  public final View customMyPageCosmeticLedgerLine;

  @NonNull
  public final AppCompatTextView customMyPageCosmeticLedgerTitle;

  @NonNull
  public final ConstraintLayout customMyPageFavoriteShopLayout;

  @NonNull
  public final AppCompatTextView customMyPageFavoriteShopTitle;

  @NonNull
  public final CardView customMyPageKaoMile;

  @NonNull
  public final AppCompatImageButton customMyPageKaoMileImage;

  @NonNull
  public final FixedAspectRateFrameLayout customMyPageKaoMileImageLayout;

  @NonNull
  public final AppCompatTextView customMyPageKaoMilePointPoint;

  @NonNull
  public final AppCompatTextView customMyPageKaoMilePointTitle;

  @NonNull
  public final AppCompatTextView customMyPageKaoMileTitle;

  @NonNull
  public final AppCompatTextView customMyPageNextRank;

  @NonNull
  public final AppCompatTextView customMyPageNextRankTitle;

  @NonNull
  public final AppCompatTextView customMyPageNextRankYen;

  @NonNull
  public final AppCompatTextView customMyPagePointHistoryLink;

  @NonNull
  public final ConstraintLayout customMyPagePointKaoMileLayout;

  @NonNull
  public final ConstraintLayout customMyPagePointLayout;

  @NonNull
  public final AppCompatTextView customMyPagePointLimit;

  @NonNull
  public final AppCompatTextView customMyPagePointLimitTitle;

  @NonNull
  public final AppCompatTextView customMyPagePointName;

  @NonNull
  public final AppCompatTextView customMyPagePointNameSama;

  @NonNull
  public final AppCompatTextView customMyPagePointPoint;

  @NonNull
  public final AppCompatTextView customMyPagePointRank;

  @NonNull
  public final ConstraintLayout customMyPagePointTop;

  @NonNull
  public final ConstraintLayout customMyPageProgress;

  @NonNull
  public final AppCompatImageButton customMyPageUnileverImage;

  @NonNull
  public final FixedAspectRateFrameLayout customMyPageUnileverImageLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Only the list reference is held; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView recommendCouponList;

  @NonNull
  public final ConstraintLayout recommendCouponListLayout;

  @NonNull
  public final AppCompatTextView recommendCouponListLink;

  @NonNull
  public final AppCompatTextView recommendCouponListTitle;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected MyPageViewModel mModel;

  /**
   * Protected and called with the views found in the layout. _bindingComponent carries the binding
   * adapters to use, and _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  protected CustomActivityMyPageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      ImageView customMyPageBarcodeImage, AppCompatTextView customMyPageBarcodeText,
      View customMyPageBorderTop, CardView customMyPageCard,
      ConstraintLayout customMyPageCosmeticLedger, ImageView customMyPageCosmeticLedgerArrow,
      AppCompatTextView customMyPageCosmeticLedgerExplain,
      ImageButton customMyPageCosmeticLedgerImage, View customMyPageCosmeticLedgerLine,
      AppCompatTextView customMyPageCosmeticLedgerTitle,
      ConstraintLayout customMyPageFavoriteShopLayout, AppCompatTextView customMyPageFavoriteShopTitle,
      CardView customMyPageKaoMile, AppCompatImageButton customMyPageKaoMileImage,
      FixedAspectRateFrameLayout customMyPageKaoMileImageLayout,
      AppCompatTextView customMyPageKaoMilePointPoint, AppCompatTextView customMyPageKaoMilePointTitle,
      AppCompatTextView customMyPageKaoMileTitle, AppCompatTextView customMyPageNextRank,
      AppCompatTextView customMyPageNextRankTitle, AppCompatTextView customMyPageNextRankYen,
      AppCompatTextView customMyPagePointHistoryLink,
      ConstraintLayout customMyPagePointKaoMileLayout, ConstraintLayout customMyPagePointLayout,
      AppCompatTextView customMyPagePointLimit, AppCompatTextView customMyPagePointLimitTitle,
      AppCompatTextView customMyPagePointName, AppCompatTextView customMyPagePointNameSama,
      AppCompatTextView customMyPagePointPoint, AppCompatTextView customMyPagePointRank,
      ConstraintLayout customMyPagePointTop, ConstraintLayout customMyPageProgress,
      AppCompatImageButton customMyPageUnileverImage,
      FixedAspectRateFrameLayout customMyPageUnileverImageLayout, NestedScrollView nestedScroll,
      RecyclerView recommendCouponList, ConstraintLayout recommendCouponListLayout,
      AppCompatTextView recommendCouponListLink, AppCompatTextView recommendCouponListTitle,
      Toolbar toolBar) {
    // The base class must receive the root, component and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once in a final field, so these references stay fixed for the life of
    // the binding.
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customMyPageBarcodeImage = customMyPageBarcodeImage;
    this.customMyPageBarcodeText = customMyPageBarcodeText;
    this.customMyPageBorderTop = customMyPageBorderTop;
    this.customMyPageCard = customMyPageCard;
    this.customMyPageCosmeticLedger = customMyPageCosmeticLedger;
    this.customMyPageCosmeticLedgerArrow = customMyPageCosmeticLedgerArrow;
    this.customMyPageCosmeticLedgerExplain = customMyPageCosmeticLedgerExplain;
    this.customMyPageCosmeticLedgerImage = customMyPageCosmeticLedgerImage;
    this.customMyPageCosmeticLedgerLine = customMyPageCosmeticLedgerLine;
    this.customMyPageCosmeticLedgerTitle = customMyPageCosmeticLedgerTitle;
    this.customMyPageFavoriteShopLayout = customMyPageFavoriteShopLayout;
    this.customMyPageFavoriteShopTitle = customMyPageFavoriteShopTitle;
    this.customMyPageKaoMile = customMyPageKaoMile;
    this.customMyPageKaoMileImage = customMyPageKaoMileImage;
    this.customMyPageKaoMileImageLayout = customMyPageKaoMileImageLayout;
    this.customMyPageKaoMilePointPoint = customMyPageKaoMilePointPoint;
    this.customMyPageKaoMilePointTitle = customMyPageKaoMilePointTitle;
    this.customMyPageKaoMileTitle = customMyPageKaoMileTitle;
    this.customMyPageNextRank = customMyPageNextRank;
    this.customMyPageNextRankTitle = customMyPageNextRankTitle;
    this.customMyPageNextRankYen = customMyPageNextRankYen;
    this.customMyPagePointHistoryLink = customMyPagePointHistoryLink;
    this.customMyPagePointKaoMileLayout = customMyPagePointKaoMileLayout;
    this.customMyPagePointLayout = customMyPagePointLayout;
    this.customMyPagePointLimit = customMyPagePointLimit;
    this.customMyPagePointLimitTitle = customMyPagePointLimitTitle;
    this.customMyPagePointName = customMyPagePointName;
    this.customMyPagePointNameSama = customMyPagePointNameSama;
    this.customMyPagePointPoint = customMyPagePointPoint;
    this.customMyPagePointRank = customMyPagePointRank;
    this.customMyPagePointTop = customMyPagePointTop;
    this.customMyPageProgress = customMyPageProgress;
    this.customMyPageUnileverImage = customMyPageUnileverImage;
    this.customMyPageUnileverImageLayout = customMyPageUnileverImageLayout;
    this.nestedScroll = nestedScroll;
    this.recommendCouponList = recommendCouponList;
    this.recommendCouponListLayout = recommendCouponListLayout;
    this.recommendCouponListLink = recommendCouponListLink;
    this.recommendCouponListTitle = recommendCouponListTitle;
    this.toolBar = toolBar;
  }

  public abstract void setModel(@Nullable MyPageViewModel model);

  @Nullable
  public MyPageViewModel getModel() {
    // Returns null unless a model has been stored in mModel.
    return mModel;
  }

  @NonNull
  public static CustomActivityMyPageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the non-deprecated three-argument inflate
   * forwards here with the default component.
   */
  @NonNull
  @Deprecated
  public static CustomActivityMyPageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the new my-page layout into root, attaching it if asked, and
    // returns the binding the runtime maps to that layout.
    return ViewDataBinding.<CustomActivityMyPageNewBinding>inflateInternal(inflater, R.layout.custom_activity_my_page_new, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityMyPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, just as with null and false in the three-argument
    // form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityMyPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the inflated root is not added anywhere, so the
    // caller must place it.
    return ViewDataBinding.<CustomActivityMyPageNewBinding>inflateInternal(inflater, R.layout.custom_activity_my_page_new, null, false, component);
  }

  @NonNull
  public static CustomActivityMyPageNewBinding bind(@NonNull View view) {
    // Binds a view hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityMyPageNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind, which takes component, view and layout ID in
    // that order, and casts the result down to this type.
    return (CustomActivityMyPageNewBinding)bind(component, view, R.layout.custom_activity_my_page_new);
  }
}
