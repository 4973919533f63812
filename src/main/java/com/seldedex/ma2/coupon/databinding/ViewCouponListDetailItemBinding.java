/*
 * Binds the coupon list detail cell layout, whose root is a CardView, to typed fields for
 * twenty-eight of its child views so callers can read them without their own lookups. inflate
 * creates the layout and passes the new root to bind, and bind alone serves a view that already
 * holds this layout. bind looks up every child in a fixed order and constructs the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first id it could
 * not find. Fields are final and public, so callers read the views directly and the binding never
 * refreshes them after construction.
 */
package com.seldedex.ma2.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.coupon.R;

public final class ViewCouponListDetailItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as CardView rather
   * than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * buttonBarcode and buttonUse are MaterialButton, so the lookups of their ids require that class
   * or a subclass; this class sets no listeners on them, leaving that to the caller.
   */
  @NonNull
  public final MaterialButton buttonBarcode;

  /**
   * Several children, this one included, are typed as plain View, so bind accepts any view class
   * under their ids and callers get only the View API on them.
   */
  @NonNull
  public final View buttonUpperDivider;

  @NonNull
  public final MaterialButton buttonUse;

  @NonNull
  public final CheckBox checkboxFavorite;

  @NonNull
  public final FrameLayout checkboxFavoriteWrapper;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout containerAvailable;

  @NonNull
  public final LinearLayout containerBarcode;

  @NonNull
  public final View containerBarcodeUpperDivider;

  @NonNull
  public final LinearLayout containerUseEndDatetime;

  @NonNull
  public final View containerUseEndDatetimeUpperDivider;

  /**
   * Typed as AppCompatTextView, so the lookup in bind requires that class or a subclass; a view
   * under this id that is not an AppCompatTextView fails the cast.
   */
  @NonNull
  public final AppCompatTextView couponListDetailItemExpired;

  /**
   * The Guideline is a ConstraintLayout helper view; it is bound like every other child, so bind
   * throws when it is absent from the layout.
   */
  @NonNull
  public final Guideline guidVerticalCenter;

  @NonNull
  public final ImageView imageViewBarcode;

  @NonNull
  public final ImageView imageViewCoupon;

  @NonNull
  public final ImageView imageViewCouponOverlayPrize;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final TextView textViewBarcode;

  @NonNull
  public final TextView textViewEndDatetime;

  @NonNull
  public final TextView textViewNoticeText;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUseEndDatetime;

  @NonNull
  public final TextView textViewUseEndDatetimeBarcode;

  @NonNull
  public final TextView textViewUseEndDatetimeText;

  @NonNull
  public final TextView textViewWithoutBarcode;

  @NonNull
  public final View viewCouponImageRightDivider;

  @NonNull
  public final FrameLayout viewOverlay;

  @NonNull
  public final View viewWithoutBarcodeUpperDivider;

  /**
   * Arguments are positional and many share a type, so the call in bind must keep this exact
   * order; swapping two TextView arguments would still type-check but wire each field to the wrong
   * view.
   */
  private ViewCouponListDetailItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonBarcode, @NonNull View buttonUpperDivider,
      @NonNull MaterialButton buttonUse, @NonNull CheckBox checkboxFavorite,
      @NonNull FrameLayout checkboxFavoriteWrapper, @NonNull ConstraintLayout constraint,
      @NonNull LinearLayout containerAvailable, @NonNull LinearLayout containerBarcode,
      @NonNull View containerBarcodeUpperDivider, @NonNull LinearLayout containerUseEndDatetime,
      @NonNull View containerUseEndDatetimeUpperDivider,
      @NonNull AppCompatTextView couponListDetailItemExpired,
      @NonNull Guideline guidVerticalCenter, @NonNull ImageView imageViewBarcode,
      @NonNull ImageView imageViewCoupon, @NonNull ImageView imageViewCouponOverlayPrize,
      @NonNull ImageView imageViewOverlay, @NonNull TextView textViewBarcode,
      @NonNull TextView textViewEndDatetime, @NonNull TextView textViewNoticeText,
      @NonNull TextView textViewTitle, @NonNull TextView textViewUseEndDatetime,
      @NonNull TextView textViewUseEndDatetimeBarcode, @NonNull TextView textViewUseEndDatetimeText,
      @NonNull TextView textViewWithoutBarcode, @NonNull View viewCouponImageRightDivider,
      @NonNull FrameLayout viewOverlay, @NonNull View viewWithoutBarcodeUpperDivider) {
    this.rootView = rootView;
    this.buttonBarcode = buttonBarcode;
    this.buttonUpperDivider = buttonUpperDivider;
    this.buttonUse = buttonUse;
    this.checkboxFavorite = checkboxFavorite;
    this.checkboxFavoriteWrapper = checkboxFavoriteWrapper;
    this.constraint = constraint;
    this.containerAvailable = containerAvailable;
    this.containerBarcode = containerBarcode;
    this.containerBarcodeUpperDivider = containerBarcodeUpperDivider;
    this.containerUseEndDatetime = containerUseEndDatetime;
    this.containerUseEndDatetimeUpperDivider = containerUseEndDatetimeUpperDivider;
    this.couponListDetailItemExpired = couponListDetailItemExpired;
    this.guidVerticalCenter = guidVerticalCenter;
    this.imageViewBarcode = imageViewBarcode;
    this.imageViewCoupon = imageViewCoupon;
    this.imageViewCouponOverlayPrize = imageViewCouponOverlayPrize;
    this.imageViewOverlay = imageViewOverlay;
    this.textViewBarcode = textViewBarcode;
    this.textViewEndDatetime = textViewEndDatetime;
    this.textViewNoticeText = textViewNoticeText;
    this.textViewTitle = textViewTitle;
    this.textViewUseEndDatetime = textViewUseEndDatetime;
    this.textViewUseEndDatetimeBarcode = textViewUseEndDatetimeBarcode;
    this.textViewUseEndDatetimeText = textViewUseEndDatetimeText;
    this.textViewWithoutBarcode = textViewWithoutBarcode;
    this.viewCouponImageRightDivider = viewCouponImageRightDivider;
    this.viewOverlay = viewOverlay;
    this.viewWithoutBarcodeUpperDivider = viewWithoutBarcodeUpperDivider;
  }

  /**
   * Returns the same CardView that bind was given, not a fresh lookup.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached
   * for the caller to add.
   */
  @NonNull
  public static ViewCouponListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates view_coupon_list_detail_item with attachToRoot false and then binds the returned
   * view, so bind always receives the layout's own root rather than the parent.
   */
  @NonNull
  public static ViewCouponListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout attributes resolve against
    // the parent without adding the root yet.
    View root = inflater.inflate(R.layout.view_coupon_list_detail_item, parent, false);
    // Attaching happens before bind runs; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponListDetailItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block and skips construction, and the lookups
    // run in field order; with button_barcode and button_upper_divider found but button_use
    // absent, the exception names button_use and no later id is checked.
    missingId: {
      id = R.id.button_barcode;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but a different class throws ClassCastException rather than taking the break.
      MaterialButton buttonBarcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarcode == null) {
        break missingId;
      }

      id = R.id.button_upper_divider;
      View buttonUpperDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpperDivider == null) {
        break missingId;
      }

      id = R.id.button_use;
      MaterialButton buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      id = R.id.checkbox_favorite;
      CheckBox checkboxFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFavorite == null) {
        break missingId;
      }

      id = R.id.checkbox_favorite_wrapper;
      FrameLayout checkboxFavoriteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFavoriteWrapper == null) {
        break missingId;
      }

      id = R.id.constraint;
      // findChildViewById searches below rootView and skips the root itself, so the
      // ConstraintLayout with id constraint must be a descendant of the CardView.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.container_available;
      LinearLayout containerAvailable = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailable == null) {
        break missingId;
      }

      id = R.id.container_barcode;
      LinearLayout containerBarcode = ViewBindings.findChildViewById(rootView, id);
      if (containerBarcode == null) {
        break missingId;
      }

      id = R.id.container_barcode_upper_divider;
      View containerBarcodeUpperDivider = ViewBindings.findChildViewById(rootView, id);
      if (containerBarcodeUpperDivider == null) {
        break missingId;
      }

      id = R.id.container_use_end_datetime;
      LinearLayout containerUseEndDatetime = ViewBindings.findChildViewById(rootView, id);
      if (containerUseEndDatetime == null) {
        break missingId;
      }

      id = R.id.container_use_end_datetime_upper_divider;
      View containerUseEndDatetimeUpperDivider = ViewBindings.findChildViewById(rootView, id);
      if (containerUseEndDatetimeUpperDivider == null) {
        break missingId;
      }

      id = R.id.coupon_list_detail_item_expired;
      AppCompatTextView couponListDetailItemExpired = ViewBindings.findChildViewById(rootView, id);
      if (couponListDetailItemExpired == null) {
        break missingId;
      }

      id = R.id.guid_vertical_center;
      Guideline guidVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidVerticalCenter == null) {
        break missingId;
      }

      id = R.id.image_view_barcode;
      ImageView imageViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBarcode == null) {
        break missingId;
      }

      id = R.id.image_view_coupon;
      ImageView imageViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoupon == null) {
        break missingId;
      }

      id = R.id.image_view_coupon_overlay_prize;
      ImageView imageViewCouponOverlayPrize = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCouponOverlayPrize == null) {
        break missingId;
      }

      id = R.id.image_view_overlay;
      ImageView imageViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOverlay == null) {
        break missingId;
      }

      id = R.id.text_view_barcode;
      TextView textViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewBarcode == null) {
        break missingId;
      }

      id = R.id.text_view_end_datetime;
      TextView textViewEndDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDatetime == null) {
        break missingId;
      }

      id = R.id.text_view_notice_text;
      TextView textViewNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoticeText == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_use_end_datetime;
      TextView textViewUseEndDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewUseEndDatetime == null) {
        break missingId;
      }

      id = R.id.text_view_use_end_datetime_barcode;
      TextView textViewUseEndDatetimeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewUseEndDatetimeBarcode == null) {
        break missingId;
      }

      id = R.id.text_view_use_end_datetime_text;
      TextView textViewUseEndDatetimeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewUseEndDatetimeText == null) {
        break missingId;
      }

      id = R.id.text_view_without_barcode;
      TextView textViewWithoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewWithoutBarcode == null) {
        break missingId;
      }

      id = R.id.view_coupon_image_right_divider;
      View viewCouponImageRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponImageRightDivider == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      FrameLayout viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.view_without_barcode_upper_divider;
      View viewWithoutBarcodeUpperDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewWithoutBarcodeUpperDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the root cast is deferred until here,
      // so a root that is not a CardView throws ClassCastException only after all its children
      // have been found.
      return new ViewCouponListDetailItemBinding((CardView) rootView, buttonBarcode,
          buttonUpperDivider, buttonUse, checkboxFavorite, checkboxFavoriteWrapper, constraint,
          containerAvailable, containerBarcode, containerBarcodeUpperDivider,
          containerUseEndDatetime, containerUseEndDatetimeUpperDivider,
          couponListDetailItemExpired, guidVerticalCenter, imageViewBarcode, imageViewCoupon,
          imageViewCouponOverlayPrize, imageViewOverlay, textViewBarcode, textViewEndDatetime,
          textViewNoticeText, textViewTitle, textViewUseEndDatetime, textViewUseEndDatetimeBarcode,
          textViewUseEndDatetimeText, textViewWithoutBarcode, viewCouponImageRightDivider,
          viewOverlay, viewWithoutBarcodeUpperDivider);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // carries a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException with this message, and no partly bound
    // instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
