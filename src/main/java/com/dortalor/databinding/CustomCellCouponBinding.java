/*
 * Exposes the twenty-three named views of the custom_cell_coupon layout through the data binding
 * library as typed final fields. Callers obtain an instance through inflate or bind. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads, which hand R.layout.custom_cell_coupon to ViewDataBinding and cast the
 * result to this type. Only the constructor sets the fields, which a subclass calls after finding
 * the views, so they keep the same views for the life of the binding.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;

/**
 * Abstract, so instances come from a subclass that supplies the views; the public final fields let
 * callers read each view without a lookup.
 */
public abstract class CustomCellCouponBinding extends ViewDataBinding {

  /** The common coupon expire date. */
  @NonNull
  public final TextView commonCouponExpireDate;

  /** The common coupon remaining layout. */
  @NonNull
  public final LinearLayout commonCouponRemainingLayout;

  /** The custom button border. */
  @NonNull
  public final View customButtonBorder;

  /** The custom code border. */
  @NonNull
  public final View customCodeBorder;

  /** The custom common coupon image. */
  @NonNull
  public final AppCompatImageView customCommonCouponImage;

  /** The custom coupon arrow. */
  @NonNull
  public final ImageView customCouponArrow;

  /** The custom coupon base. */
  @NonNull
  public final ConstraintLayout customCouponBase;

  /** The custom coupon button. */
  @NonNull
  public final AppCompatButton customCouponButton;

  /** The custom coupon close. */
  @NonNull
  public final AppCompatTextView customCouponClose;

  /** The custom coupon code. */
  @NonNull
  public final AppCompatImageView customCouponCode;

  /** The custom coupon code base. */
  @NonNull
  public final FixedAspectRateFrameLayout customCouponCodeBase;

  /** The custom coupon code text. */
  @NonNull
  public final AppCompatTextView customCouponCodeText;

  /** The custom coupon code warning text. */
  @NonNull
  public final AppCompatTextView customCouponCodeWarningText;

  /** The custom coupon exchange button. */
  @NonNull
  public final Button customCouponExchangeButton;

  /** The custom coupon exchange button area. */
  @NonNull
  public final LinearLayout customCouponExchangeButtonArea;

  /** The custom coupon exchange button description. */
  @NonNull
  public final TextView customCouponExchangeButtonDescription;

  /** The custom coupon favorite checkbox. */
  @NonNull
  public final CheckBox customCouponFavoriteCheckbox;

  /** The custom coupon favorite checkbox layout. */
  @NonNull
  public final FrameLayout customCouponFavoriteCheckboxLayout;

  /** The custom coupon image layout. */
  @NonNull
  public final FixedAspectRateFrameLayout customCouponImageLayout;

  /** The custom coupon select checkbox. */
  @NonNull
  public final CheckBox customCouponSelectCheckbox;

  /** The custom coupon select checkbox layout. */
  @NonNull
  public final FrameLayout customCouponSelectCheckboxLayout;

  /** The custom coupon title. */
  @NonNull
  public final AppCompatTextView customCouponTitle;

  /** The exchange after image view. */
  @NonNull
  public final FrameLayout exchangeAfterImageView;


  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, and a
   * subclass must pass views in exactly this order. Several neighbours share a type, such as the
   * two View borders, the two CheckBox views and the three FrameLayout views, so a swap still
   * compiles and binds the wrong view to a field.
   */
  protected CustomCellCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonCouponExpireDate, LinearLayout commonCouponRemainingLayout,
      View customButtonBorder, View customCodeBorder, AppCompatImageView customCommonCouponImage,
      ImageView customCouponArrow, ConstraintLayout customCouponBase,
      AppCompatButton customCouponButton, AppCompatTextView customCouponClose,
      AppCompatImageView customCouponCode, FixedAspectRateFrameLayout customCouponCodeBase,
      AppCompatTextView customCouponCodeText, AppCompatTextView customCouponCodeWarningText,
      Button customCouponExchangeButton, LinearLayout customCouponExchangeButtonArea,
      TextView customCouponExchangeButtonDescription, CheckBox customCouponFavoriteCheckbox,
      FrameLayout customCouponFavoriteCheckboxLayout,
      FixedAspectRateFrameLayout customCouponImageLayout, CheckBox customCouponSelectCheckbox,
      FrameLayout customCouponSelectCheckboxLayout, AppCompatTextView customCouponTitle,
      FrameLayout exchangeAfterImageView) {
    // Views are stored without null or type checks; the @NonNull markers are not enforced here.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonCouponExpireDate = commonCouponExpireDate;
    this.commonCouponRemainingLayout = commonCouponRemainingLayout;
    this.customButtonBorder = customButtonBorder;
    this.customCodeBorder = customCodeBorder;
    this.customCommonCouponImage = customCommonCouponImage;
    this.customCouponArrow = customCouponArrow;
    this.customCouponBase = customCouponBase;
    this.customCouponButton = customCouponButton;
    this.customCouponClose = customCouponClose;
    this.customCouponCode = customCouponCode;
    this.customCouponCodeBase = customCouponCodeBase;
    this.customCouponCodeText = customCouponCodeText;
    this.customCouponCodeWarningText = customCouponCodeWarningText;
    this.customCouponExchangeButton = customCouponExchangeButton;
    this.customCouponExchangeButtonArea = customCouponExchangeButtonArea;
    this.customCouponExchangeButtonDescription = customCouponExchangeButtonDescription;
    this.customCouponFavoriteCheckbox = customCouponFavoriteCheckbox;
    this.customCouponFavoriteCheckboxLayout = customCouponFavoriteCheckboxLayout;
    this.customCouponImageLayout = customCouponImageLayout;
    this.customCouponSelectCheckbox = customCouponSelectCheckbox;
    this.customCouponSelectCheckboxLayout = customCouponSelectCheckboxLayout;
    this.customCouponTitle = customCouponTitle;
    this.exchangeAfterImageView = exchangeAfterImageView;
  }

  @NonNull
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, and the cast to this type relies on that id being
    // R.layout.custom_cell_coupon.
    return ViewDataBinding.<CustomCellCouponBinding>inflateInternal(inflater, R.layout.custom_cell_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, with the component
    // given explicitly.
    return ViewDataBinding.<CustomCellCouponBinding>inflateInternal(inflater, R.layout.custom_cell_coupon, null, false, component);
  }

  @NonNull
  public static CustomCellCouponBinding bind(@NonNull View view) {
    // bind wraps a view that already exists, such as one inflated elsewhere from the same layout,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from custom_cell_coupon; the cast assumes ViewDataBinding.bind returns
    // the binding for that layout id.
    return (CustomCellCouponBinding)bind(component, view, R.layout.custom_cell_coupon);
  }
}
