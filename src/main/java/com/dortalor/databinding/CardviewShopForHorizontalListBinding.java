/*
 * Holds one shop card for a horizontal list: a LinearLayout root, sixteen required child views and
 * two optional ones. inflate inflates the card detached, attaches it to parent on request and
 * passes it to bind. bind checks the required views in declaration order and throws
 * NullPointerException naming the first missing one. The two optional separator views are looked
 * up without a check and may stay null. The result exposes each view as a final public field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

/**
 * Every field is final and assigned once in the private constructor; getRoot returns the same
 * LinearLayout each time.
 */
public final class CardviewShopForHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHours;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final CardView cardview;

  /**
   * Unlike the other fields, this one is nullable: bind stores null when the layout has no
   * cardview_shop_border_last view.
   */
  @Nullable
  public final View cardviewShopBorderLast;

  /**
   * This field is also nullable; it is null when no cardview_shop_separator child is found.
   */
  @Nullable
  public final View cardviewShopSeparator;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponLimit;

  @NonNull
  public final ImageView couponLimitIcon;

  @NonNull
  public final TextView discountWord;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgBase;

  @NonNull
  public final TextView limitTime;

  @NonNull
  public final ImageView limitTimeIcon;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final TextView shopName;

  /**
   * Parameter order matches the fields and the call in bind; the two nullable View arguments are
   * the only ones that may be null.
   */
  private CardviewShopForHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessHours, @NonNull TextView businessName, @NonNull CardView cardview,
      @Nullable View cardviewShopBorderLast, @Nullable View cardviewShopSeparator,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponLimit,
      @NonNull ImageView couponLimitIcon, @NonNull TextView discountWord,
      @NonNull TextView distance, @NonNull ImageView distanceIcon, @NonNull ImageView img,
      @NonNull FrameLayout imgBase, @NonNull TextView limitTime, @NonNull ImageView limitTimeIcon,
      @NonNull TextView shopAddress, @NonNull LinearLayout shopLayout,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.businessHours = businessHours;
    this.businessName = businessName;
    this.cardview = cardview;
    this.cardviewShopBorderLast = cardviewShopBorderLast;
    this.cardviewShopSeparator = cardviewShopSeparator;
    this.couponLayout = couponLayout;
    this.couponLimit = couponLimit;
    this.couponLimitIcon = couponLimitIcon;
    this.discountWord = discountWord;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.img = img;
    this.imgBase = imgBase;
    this.limitTime = limitTime;
    this.limitTimeIcon = limitTimeIcon;
    this.shopAddress = shopAddress;
    this.shopLayout = shopLayout;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewShopForHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument overload: with no parent, the card is returned unattached and takes no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewShopForHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached so the returned view is its own LinearLayout root; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.cardview_shop_for_horizontal_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewShopForHorizontalListBinding bind(@NonNull View rootView) {
    // id holds the required view last looked up; it is reported if that view is missing.
    int id;
    // Lookups run in declaration order, and id is set before each required one, so a break reports
    // the first missing required view. For example, if coupon_limit is absent, the message names
    // it and coupon_limit_icon onward are never searched.
    missingId: {
      id = R.id.businessHours;
      TextView businessHours = ViewBindings.findChildViewById(rootView, id);
      if (businessHours == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // Optional views: these may be absent from the layout.
      View cardviewShopBorderLast = ViewBindings.findChildViewById(rootView,
          R.id.cardview_shop_border_last);

      // Neither optional lookup assigns id or breaks, so a missing optional view can never reach
      // the error path; id still holds R.id.cardview until the next required lookup.
      View cardviewShopSeparator = ViewBindings.findChildViewById(rootView,
          R.id.cardview_shop_separator);

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_limit;
      TextView couponLimit = ViewBindings.findChildViewById(rootView, id);
      if (couponLimit == null) {
        break missingId;
      }

      id = R.id.coupon_limit_icon;
      ImageView couponLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitIcon == null) {
        break missingId;
      }

      id = R.id.discount_word;
      TextView discountWord = ViewBindings.findChildViewById(rootView, id);
      if (discountWord == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_icon;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_base;
      FrameLayout imgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgBase == null) {
        break missingId;
      }

      id = R.id.limit_time;
      TextView limitTime = ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
        break missingId;
      }

      id = R.id.limit_time_icon;
      ImageView limitTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeIcon == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // Reached only when all sixteen required views exist; the two optional ones may be null
      // here, and the root must be a LinearLayout for the cast.
      return new CardviewShopForHorizontalListBinding((LinearLayout) rootView, businessHours,
          businessName, cardview, cardviewShopBorderLast, cardviewShopSeparator, couponLayout,
          couponLimit, couponLimitIcon, discountWord, distance, distanceIcon, img, imgBase,
          limitTime, limitTimeIcon, shopAddress, shopLayout, shopName);
    }
    // This line is reached only through a break, and id is then the required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
