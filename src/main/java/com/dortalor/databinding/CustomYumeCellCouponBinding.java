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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Data-binding base for one coupon cell of the reserved coupon list; it declares no variables.
 */
public abstract class CustomYumeCellCouponBinding extends ViewDataBinding {
  @NonNull
  public final View accentuation;

  @NonNull
  public final View couponBorder;

  @NonNull
  public final Button couponButton;

  @NonNull
  public final Button couponButtonAssistance;

  @NonNull
  public final Button couponButtonAssistanceBorderless;

  @NonNull
  public final TextView couponCatchCopy;

  @NonNull
  public final LinearLayout couponDiscountCategory;

  @NonNull
  public final TextView couponDiscountLabel;

  @NonNull
  public final TextView couponDiscountPrefix;

  @NonNull
  public final TextView couponDiscountSuffix;

  @NonNull
  public final TextView couponDiscountTitle;

  @NonNull
  public final LinearLayout couponExpiration;

  @NonNull
  public final TextView couponExpirationDate;

  @NonNull
  public final TextView couponExpirationRemainingNumber;

  @NonNull
  public final TextView couponExpirationTitle;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView couponInvalidAttention;

  @NonNull
  public final TextView couponMakerSpec;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponNameInvalid;

  @NonNull
  public final LinearLayout couponOverQuantity;

  @NonNull
  public final TextView couponOverQuantityText;

  @NonNull
  public final TextView couponSku;

  @NonNull
  public final View cover;

  @NonNull
  public final LinearLayout supplementalLayout;

  @NonNull
  public final TextView supplementalText;

  /**
   * Takes 26 views in alphabetical field order, 15 of them TextViews and 3 Buttons; swapping two
   * arguments of one type still compiles but binds the wrong view, so callers must keep this
   * order.
   */
  protected CustomYumeCellCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, View accentuation, View couponBorder, Button couponButton, Button couponButtonAssistance, Button couponButtonAssistanceBorderless, TextView couponCatchCopy, LinearLayout couponDiscountCategory, TextView couponDiscountLabel, TextView couponDiscountPrefix, TextView couponDiscountSuffix, TextView couponDiscountTitle, LinearLayout couponExpiration, TextView couponExpirationDate, TextView couponExpirationRemainingNumber, TextView couponExpirationTitle, ImageView couponImage, TextView couponInvalidAttention, TextView couponMakerSpec, TextView couponName, TextView couponNameInvalid, LinearLayout couponOverQuantity, TextView couponOverQuantityText, TextView couponSku, View cover, LinearLayout supplementalLayout, TextView supplementalText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set only here, so each keeps the same view for the life of the binding.
    this.accentuation = accentuation;
    this.couponBorder = couponBorder;
    this.couponButton = couponButton;
    this.couponButtonAssistance = couponButtonAssistance;
    this.couponButtonAssistanceBorderless = couponButtonAssistanceBorderless;
    this.couponCatchCopy = couponCatchCopy;
    this.couponDiscountCategory = couponDiscountCategory;
    this.couponDiscountLabel = couponDiscountLabel;
    this.couponDiscountPrefix = couponDiscountPrefix;
    this.couponDiscountSuffix = couponDiscountSuffix;
    this.couponDiscountTitle = couponDiscountTitle;
    this.couponExpiration = couponExpiration;
    this.couponExpirationDate = couponExpirationDate;
    this.couponExpirationRemainingNumber = couponExpirationRemainingNumber;
    this.couponExpirationTitle = couponExpirationTitle;
    this.couponImage = couponImage;
    this.couponInvalidAttention = couponInvalidAttention;
    this.couponMakerSpec = couponMakerSpec;
    this.couponName = couponName;
    this.couponNameInvalid = couponNameInvalid;
    this.couponOverQuantity = couponOverQuantity;
    this.couponOverQuantityText = couponOverQuantityText;
    this.couponSku = couponSku;
    this.cover = cover;
    this.supplementalLayout = supplementalLayout;
    this.supplementalText = supplementalText;
  }

  @NonNull
  public static CustomYumeCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a list adapter pass the parent with attachToRoot false; the list attaches the cell itself
    // and the parent still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the cell to root at once; false leaves attaching to the caller.
    return ViewDataBinding.<CustomYumeCellCouponBinding>inflateInternal(inflater, R.layout.custom_yume_cell_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CustomYumeCellCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomYumeCellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the cell's XML layout parameters are not applied, so its width and height may
    // differ from the layout.
    return ViewDataBinding.<CustomYumeCellCouponBinding>inflateInternal(inflater, R.layout.custom_yume_cell_coupon, null, false, component);
  }

  public static CustomYumeCellCouponBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null; the component-taking overloads
    // are deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomYumeCellCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_yume_cell_coupon, for example a recycled cell, or the
    // cast does not hold.
    return (CustomYumeCellCouponBinding)bind(component, view, R.layout.custom_yume_cell_coupon);
  }
}
