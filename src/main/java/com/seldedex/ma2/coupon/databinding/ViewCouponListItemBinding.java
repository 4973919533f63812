/*
 * Binds the coupon list cell layout, whose root is a CardView, to typed fields for eleven child
 * views so callers reach them without their own lookups. inflate builds the layout and hands the
 * new root to bind, and bind alone serves a view that already holds this layout. bind checks every
 * child in a fixed order and constructs the binding only when all are found; otherwise it throws,
 * naming the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.coupon.R;

public final class ViewCouponListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayoutCompat, so the view under cell_footer must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayoutCompat cellFooter;

  @NonNull
  public final CheckBox checkboxFavorite;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FrameLayout containerTitle;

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

  /**
   * Arguments are positional and several share a type, so the call in bind must keep this order;
   * two swapped ImageView arguments would compile but bind each field to the other view.
   */
  private ViewCouponListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat cellFooter, @NonNull CheckBox checkboxFavorite,
      @NonNull ConstraintLayout constraint, @NonNull FrameLayout containerTitle,
      @NonNull ImageView imageViewCoupon, @NonNull ImageView imageViewCouponOverlayPrize,
      @NonNull ImageView imageViewOverlay, @NonNull TextView textViewEndDatetime,
      @NonNull TextView textViewTitle, @NonNull View viewImageDivider,
      @NonNull FrameLayout viewOverlay) {
    this.rootView = rootView;
    this.cellFooter = cellFooter;
    this.checkboxFavorite = checkboxFavorite;
    this.constraint = constraint;
    this.containerTitle = containerTitle;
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
   * Inflates with no parent, so no layout params come from a parent and the root stays detached
   * for the caller to add.
   */
  @NonNull
  public static ViewCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, and adding to it is done by addView;
   * attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ViewCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it still names the missing view.
    int id;
    // Any null lookup leaves this labeled block and skips construction; with cell_footer found but
    // checkbox_favorite absent, the exception names checkbox_favorite and no later ids are tried.
    missingId: {
      id = R.id.cell_footer;
      LinearLayoutCompat cellFooter = ViewBindings.findChildViewById(rootView, id);
      if (cellFooter == null) {
        break missingId;
      }

      id = R.id.checkbox_favorite;
      CheckBox checkboxFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFavorite == null) {
        break missingId;
      }

      id = R.id.constraint;
      // findChildViewById searches below rootView and skips the root itself, so constraint has to
      // be a descendant of the CardView, not the root.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.container_title;
      FrameLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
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

      // Runs only after all eleven lookups succeed; a root that is not a CardView then throws
      // ClassCastException at this cast.
      return new ViewCouponListItemBinding((CardView) rootView, cellFooter, checkboxFavorite,
          constraint, containerTitle, imageViewCoupon, imageViewCouponOverlayPrize,
          imageViewOverlay, textViewEndDatetime, textViewTitle, viewImageDivider, viewOverlay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
