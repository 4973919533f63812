/*
 * Holds typed references to the views of the multi-coupon layout plus one bindable coupon
 * variable, and provides static factories that produce a binding for that layout. The inflate
 * overloads inflate the layout resource, optionally into a parent, while bind attaches to a view
 * tree that has already been inflated. Each shorter overload delegates to its longer sibling,
 * adding DataBindingUtil's default component. A subclass must implement setCoupon, and getCoupon
 * only reads the field that setCoupon writes.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.dortalor.R;

public abstract class CustomFragmentMultiCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionText;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final AppCompatTextView barcodeText;

  @NonNull
  public final LinearLayout beforeUseCouponLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView couponExpirationDateText;

  @NonNull
  public final Guideline couponImageMaxWidthGuideline;

  @NonNull
  public final ImageView couponImageView;

  @NonNull
  public final CardView couponInfoCardView;

  @NonNull
  public final ConstraintLayout couponInfoImageTitleLayout;

  @NonNull
  public final TextView couponNoticeText;

  @NonNull
  public final TextView couponRemainingTimeMessageText;

  @NonNull
  public final TextView couponRemainingTimeText;

  @NonNull
  public final TextView couponTextText;

  @NonNull
  public final TextView couponTitleText;

  @NonNull
  public final Guideline guidelineImageviewEnd;

  @NonNull
  public final Guideline guidelineImageviewStart;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final ConstraintLayout qrcodeLayout;

  @NonNull
  public final TextView selectedCouponBadgeText;

  @NonNull
  public final TextView selectedCouponIndex;

  @NonNull
  public final ConstraintLayout selectedCouponLayout;

  @NonNull
  public final TextView selectedCoupons;

  @NonNull
  public final TextView supplementText;

  @NonNull
  public final MaterialButton useCouponButton;

  @Bindable
  protected CommonCoupon mCoupon;

  /**
   * Receives each view already located in the inflated tree, in this fixed parameter order. A view
   * added to the layout therefore needs a new parameter here, a matching field, and a matching
   * cast in the subclass. _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  protected CustomFragmentMultiCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attentionText, ImageView barcodeImage, LinearLayout barcodeLayout,
      AppCompatTextView barcodeText, LinearLayout beforeUseCouponLayout, ImageView closeButton,
      TextView couponExpirationDateText, Guideline couponImageMaxWidthGuideline, ImageView couponImageView,
      CardView couponInfoCardView, ConstraintLayout couponInfoImageTitleLayout,
      TextView couponNoticeText, TextView couponRemainingTimeMessageText,
      TextView couponRemainingTimeText, TextView couponTextText, TextView couponTitleText,
      Guideline guidelineImageviewEnd, Guideline guidelineImageviewStart, View lineView,
      LinearLayout linearLayout, ImageView qrcodeImage, ConstraintLayout qrcodeLayout,
      TextView selectedCouponBadgeText, TextView selectedCouponIndex,
      ConstraintLayout selectedCouponLayout, TextView selectedCoupons, TextView supplementText,
      MaterialButton useCouponButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionText = attentionText;
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.barcodeText = barcodeText;
    this.beforeUseCouponLayout = beforeUseCouponLayout;
    this.closeButton = closeButton;
    this.couponExpirationDateText = couponExpirationDateText;
    this.couponImageMaxWidthGuideline = couponImageMaxWidthGuideline;
    this.couponImageView = couponImageView;
    this.couponInfoCardView = couponInfoCardView;
    this.couponInfoImageTitleLayout = couponInfoImageTitleLayout;
    this.couponNoticeText = couponNoticeText;
    this.couponRemainingTimeMessageText = couponRemainingTimeMessageText;
    this.couponRemainingTimeText = couponRemainingTimeText;
    this.couponTextText = couponTextText;
    this.couponTitleText = couponTitleText;
    this.guidelineImageviewEnd = guidelineImageviewEnd;
    this.guidelineImageviewStart = guidelineImageviewStart;
    this.lineView = lineView;
    this.linearLayout = linearLayout;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeLayout = qrcodeLayout;
    this.selectedCouponBadgeText = selectedCouponBadgeText;
    this.selectedCouponIndex = selectedCouponIndex;
    this.selectedCouponLayout = selectedCouponLayout;
    this.selectedCoupons = selectedCoupons;
    this.supplementText = supplementText;
    this.useCouponButton = useCouponButton;
  }

  /**
   * CustomFragmentMultiCouponBindingImpl stores the coupon, marks it dirty and requests a rebind.
   * Null is accepted and clears the coupon texts on the next pass.
   */
  public abstract void setCoupon(@Nullable CommonCoupon Coupon);

  @Nullable
  public CommonCoupon getCoupon() {
    return mCoupon;
  }

  /**
   * This is the preferred entry point when inflating, because callers need not pass a component.
   * With attachToRoot true the inflated layout is added to root. Root may be null, in which case
   * no parent layout params apply.
   */
  @NonNull
  public static CustomFragmentMultiCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CustomFragmentMultiCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.custom_fragment_multi_coupon through DataBindingUtil and
    // returns its binding. The explicit type argument only fixes the return type.
    return ViewDataBinding.<CustomFragmentMultiCouponBinding>inflateInternal(inflater, R.layout.custom_fragment_multi_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFragmentMultiCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CustomFragmentMultiCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFragmentMultiCouponBinding>inflateInternal(inflater, R.layout.custom_fragment_multi_coupon, null, false, component);
  }

  /**
   * Use this when the layout is already inflated; view must be the root of
   * custom_fragment_multi_coupon.
   */
  public static CustomFragmentMultiCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CustomFragmentMultiCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type. The layout
    // id selects which binding is built for the view.
    return (CustomFragmentMultiCouponBinding)bind(component, view, R.layout.custom_fragment_multi_coupon);
  }
}
