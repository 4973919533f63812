/*
 * Turns the fragment_coupon_detail layout into a typed holder of its views, so callers reach each
 * child through a final field instead of repeated findViewById calls. Control flows from inflate
 * to bind to the private constructor: inflate builds the view tree, bind looks up all 29 child
 * views by ID, and the constructor only stores the results. An instance exists only when every
 * lookup succeeded, so no field is ever null; otherwise bind throws, naming the first ID in its
 * fixed lookup order that was absent. getRoot hands back the top LinearLayout for the caller to
 * attach or display.
 */
package com.seldedex.ma2.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.coupon.R;
import com.seldedex.ma2.view.NautilusLoadingView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout; all state is set once in the constructor and never changes afterwards.
 */
public final class FragmentCouponDetailBinding implements ViewBinding {
  /**
   * Not found by ID: it is the view handed to bind, cast to LinearLayout, and is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child view with the matching ID, and its declared class must
   * fit the layout's view, since bind assigns each lookup to a typed local and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final LinearLayoutCompat aboveTitle;

  @NonNull
  public final MaterialButton buttonCouponCode;

  @NonNull
  public final MaterialButton buttonUse;

  @NonNull
  public final CheckBox checkboxFavorite;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout containerBarcode;

  @NonNull
  public final FrameLayout containerUse;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under coupon_detail_expired
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView couponDetailExpired;

  @NonNull
  public final LinearLayoutCompat fragmentCouponDetailCouponCode;

  @NonNull
  public final LinearLayoutCompat fragmentCouponDetailNotice;

  /**
   * Declared as plain View, so any view class under this ID binds without a cast failure.
   */
  @NonNull
  public final View fragmentCouponDetailNoticeHr;

  @NonNull
  public final TextView fragmentCouponDetailNoticeTitle;

  @NonNull
  public final ImageView imageViewBarcode;

  @NonNull
  public final ImageView imageViewCoupon;

  @NonNull
  public final ImageView imageViewCouponOverlayPrize;

  @NonNull
  public final ImageView imageViewOverlay;

  /**
   * Typed with the project's NautilusLoadingView, so the layout's view with ID loading_view must
   * be that class or a subclass.
   */
  @NonNull
  public final NautilusLoadingView loadingView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textViewBarcode;

  @NonNull
  public final TextView textViewCouponText;

  @NonNull
  public final TextView textViewCouponUsableText;

  @NonNull
  public final TextView textViewEndDatetime;

  @NonNull
  public final TextView textViewEndDatetimeBarcode;

  @NonNull
  public final TextView textViewNoticeText;

  @NonNull
  public final TextView textViewTitle;

  /**
   * R.id.toolbar is one module-wide constant shared with other layouts that use the same ID; bind
   * only searches within this root, so it picks up this layout's toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View viewBarcodeShadow;

  @NonNull
  public final FrameLayout viewCouponOverlayPrize;

  @NonNull
  public final FrameLayout viewOverlay;

  /**
   * Private so only bind can build an instance, which is what guarantees all 29 arguments were
   * found and non-null; the parameter order must match the argument list in bind, because many
   * parameters share a type and a swap would still compile.
   */
  private FragmentCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat aboveTitle, @NonNull MaterialButton buttonCouponCode,
      @NonNull MaterialButton buttonUse, @NonNull CheckBox checkboxFavorite,
      @NonNull ConstraintLayout constraint, @NonNull LinearLayout containerBarcode,
      @NonNull FrameLayout containerUse, @NonNull AppCompatTextView couponDetailExpired,
      @NonNull LinearLayoutCompat fragmentCouponDetailCouponCode,
      @NonNull LinearLayoutCompat fragmentCouponDetailNotice,
      @NonNull View fragmentCouponDetailNoticeHr,
      @NonNull TextView fragmentCouponDetailNoticeTitle, @NonNull ImageView imageViewBarcode,
      @NonNull ImageView imageViewCoupon, @NonNull ImageView imageViewCouponOverlayPrize,
      @NonNull ImageView imageViewOverlay, @NonNull NautilusLoadingView loadingView,
      @NonNull ScrollView scroll, @NonNull TextView textViewBarcode,
      @NonNull TextView textViewCouponText, @NonNull TextView textViewCouponUsableText,
      @NonNull TextView textViewEndDatetime, @NonNull TextView textViewEndDatetimeBarcode,
      @NonNull TextView textViewNoticeText, @NonNull TextView textViewTitle,
      @NonNull MaterialToolbar toolbar, @NonNull View viewBarcodeShadow,
      @NonNull FrameLayout viewCouponOverlayPrize, @NonNull FrameLayout viewOverlay) {
    this.rootView = rootView;
    this.aboveTitle = aboveTitle;
    this.buttonCouponCode = buttonCouponCode;
    this.buttonUse = buttonUse;
    this.checkboxFavorite = checkboxFavorite;
    this.constraint = constraint;
    this.containerBarcode = containerBarcode;
    this.containerUse = containerUse;
    this.couponDetailExpired = couponDetailExpired;
    this.fragmentCouponDetailCouponCode = fragmentCouponDetailCouponCode;
    this.fragmentCouponDetailNotice = fragmentCouponDetailNotice;
    this.fragmentCouponDetailNoticeHr = fragmentCouponDetailNoticeHr;
    this.fragmentCouponDetailNoticeTitle = fragmentCouponDetailNoticeTitle;
    this.imageViewBarcode = imageViewBarcode;
    this.imageViewCoupon = imageViewCoupon;
    this.imageViewCouponOverlayPrize = imageViewCouponOverlayPrize;
    this.imageViewOverlay = imageViewOverlay;
    this.loadingView = loadingView;
    this.scroll = scroll;
    this.textViewBarcode = textViewBarcode;
    this.textViewCouponText = textViewCouponText;
    this.textViewCouponUsableText = textViewCouponUsableText;
    this.textViewEndDatetime = textViewEndDatetime;
    this.textViewEndDatetimeBarcode = textViewEndDatetimeBarcode;
    this.textViewNoticeText = textViewNoticeText;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewBarcodeShadow = viewBarcodeShadow;
    this.viewCouponOverlayPrize = viewCouponOverlayPrize;
    this.viewOverlay = viewOverlay;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; the covariant return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation with no parent, so the root's layout_ attributes are not
   * turned into layout params and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_coupon_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps bind working on the layout root; because adding
      // happens before binding, a failed bind still leaves the root attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, such as one inflated elsewhere;
   * rootView must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentCouponDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single exit for failures: every null check breaks out of it,
    // skipping the constructor call and falling through to the throw below with id still set to
    // the failed lookup.
    missingId: {
      // Setting id before each lookup is what lets the error name the right view; for example, if
      // above_title and button_coupon_code are found but button_use is missing, id holds
      // R.id.button_use when the break fires.
      id = R.id.above_title;
      // findChildViewById returns null when no view in rootView's tree carries the ID; its generic
      // result takes the local's type here, which is where a wrong view class would fail.
      LinearLayoutCompat aboveTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboveTitle == null) {
        break missingId;
      }

      id = R.id.button_coupon_code;
      MaterialButton buttonCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCouponCode == null) {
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

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.container_barcode;
      LinearLayout containerBarcode = ViewBindings.findChildViewById(rootView, id);
      if (containerBarcode == null) {
        break missingId;
      }

      id = R.id.container_use;
      FrameLayout containerUse = ViewBindings.findChildViewById(rootView, id);
      if (containerUse == null) {
        break missingId;
      }

      id = R.id.coupon_detail_expired;
      AppCompatTextView couponDetailExpired = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailExpired == null) {
        break missingId;
      }

      id = R.id.fragment_coupon_detail_coupon_code;
      LinearLayoutCompat fragmentCouponDetailCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCouponDetailCouponCode == null) {
        break missingId;
      }

      id = R.id.fragment_coupon_detail_notice;
      LinearLayoutCompat fragmentCouponDetailNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCouponDetailNotice == null) {
        break missingId;
      }

      id = R.id.fragment_coupon_detail_notice_hr;
      View fragmentCouponDetailNoticeHr = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCouponDetailNoticeHr == null) {
        break missingId;
      }

      id = R.id.fragment_coupon_detail_notice_title;
      TextView fragmentCouponDetailNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCouponDetailNoticeTitle == null) {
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

      id = R.id.loading_view;
      NautilusLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_view_barcode;
      TextView textViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewBarcode == null) {
        break missingId;
      }

      id = R.id.text_view_coupon_text;
      TextView textViewCouponText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponText == null) {
        break missingId;
      }

      id = R.id.text_view_coupon_usable_text;
      TextView textViewCouponUsableText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponUsableText == null) {
        break missingId;
      }

      id = R.id.text_view_end_datetime;
      TextView textViewEndDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDatetime == null) {
        break missingId;
      }

      id = R.id.text_view_end_datetime_barcode;
      TextView textViewEndDatetimeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDatetimeBarcode == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_barcode_shadow;
      View viewBarcodeShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeShadow == null) {
        break missingId;
      }

      id = R.id.view_coupon_overlay_prize;
      FrameLayout viewCouponOverlayPrize = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponOverlayPrize == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      FrameLayout viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentCouponDetailBinding((LinearLayout) rootView, aboveTitle, buttonCouponCode,
          buttonUse, checkboxFavorite, constraint, containerBarcode, containerUse,
          couponDetailExpired, fragmentCouponDetailCouponCode, fragmentCouponDetailNotice,
          fragmentCouponDetailNoticeHr, fragmentCouponDetailNoticeTitle, imageViewBarcode,
          imageViewCoupon, imageViewCouponOverlayPrize, imageViewOverlay, loadingView, scroll,
          textViewBarcode, textViewCouponText, textViewCouponUsableText, textViewEndDatetime,
          textViewEndDatetimeBarcode, textViewNoticeText, textViewTitle, toolbar, viewBarcodeShadow,
          viewCouponOverlayPrize, viewOverlay);
    }
    // getResourceName turns the integer ID back into its full package:type/entry name, ending in
    // id/button_use for the case above, so the message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException; nothing here catches it, so
    // it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
