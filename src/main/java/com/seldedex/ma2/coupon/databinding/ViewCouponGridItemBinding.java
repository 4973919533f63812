/*
 * Binds a coupon grid cell layout, whose root is a CardView, to typed fields for its eight child
 * views so callers skip their own id lookups. inflate creates the layout and passes the new root
 * to bind, while bind alone serves a view that already holds this layout. bind looks up each child
 * in a fixed order and builds the instance only when all are found; otherwise it throws, naming
 * the first missing id.
 */
package com.seldedex.ma2.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.coupon.R;

public final class ViewCouponGridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkboxFavorite;

  @NonNull
  public final ImageView imageViewCoupon;

  @NonNull
  public final ImageView imageViewCouponOverlayPrize;

  @NonNull
  public final ImageView imageViewOverlay;

  @NonNull
  public final TextView textViewEndDatetime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewImageDivider;

  @NonNull
  public final FrameLayout viewOverlay;

  private ViewCouponGridItemBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkboxFavorite, @NonNull ImageView imageViewCoupon,
      @NonNull ImageView imageViewCouponOverlayPrize, @NonNull ImageView imageViewOverlay,
      @NonNull TextView textViewEndDatetime, @NonNull TextView textViewTitle,
      @NonNull View viewImageDivider, @NonNull FrameLayout viewOverlay) {
    this.rootView = rootView;
    this.checkboxFavorite = checkboxFavorite;
    this.imageViewCoupon = imageViewCoupon;
    this.imageViewCouponOverlayPrize = imageViewCouponOverlayPrize;
    this.imageViewOverlay = imageViewOverlay;
    this.textViewEndDatetime = textViewEndDatetime;
    this.textViewTitle = textViewTitle;
    this.viewImageDivider = viewImageDivider;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewCouponGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout attributes resolve against it, but
   * attaching is left to addView below; attachToParent true with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ViewCouponGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coupon_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponGridItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips construction; with
    // checkbox_favorite found but image_view_coupon absent, the message names image_view_coupon.
    missingId: {
      id = R.id.checkbox_favorite;
      // Assigning the lookup result casts it to the field type, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      CheckBox checkboxFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFavorite == null) {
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

      id = R.id.text_view_end_datetime;
      TextView textViewEndDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDatetime == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_image_divider;
      View viewImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewImageDivider == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      FrameLayout viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a CardView throws
      // ClassCastException here.
      return new ViewCouponGridItemBinding((CardView) rootView, checkboxFavorite, imageViewCoupon,
          imageViewCouponOverlayPrize, imageViewOverlay, textViewEndDatetime, textViewTitle,
          viewImageDivider, viewOverlay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
