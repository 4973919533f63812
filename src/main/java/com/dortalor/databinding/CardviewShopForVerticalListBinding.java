/*
 * Binds the views of the vertical-list shop card layout into one object of typed final fields, so
 * callers reach each child without repeated lookups. Both inflate overloads inflate
 * R.layout.cardview_shop_for_vertical_list and pass the result to bind, which is also the entry
 * point for a view that is already inflated. bind looks up every required child in a fixed order
 * and either builds the instance or throws on the first one absent, so a constructed binding never
 * holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.core.model.view.component.RoundImageView;
import com.dortalor.R;

public final class CardviewShopForVerticalListBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is the same object as cardview.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView businessHours;

  @NonNull
  public final TextView businessName;

  /**
   * Not looked up by id: bind casts the root itself to FrameLayout, so this field and rootView
   * reference one view.
   */
  @NonNull
  public final FrameLayout cardview;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponLimit;

  @NonNull
  public final ImageView couponLimitIcon;

  @NonNull
  public final ImageView customYumeIcon;

  @NonNull
  public final FrameLayout customYumeIconLayout;

  @NonNull
  public final TextView discountWord;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  /**
   * Typed as RoundImageView, so the view found for R.id.img must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView img;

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
   * Only bind calls this, after every lookup has succeeded; the views are stored as given with no
   * further checks.
   */
  private CardviewShopForVerticalListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView businessHours, @NonNull TextView businessName,
      @NonNull FrameLayout cardview, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponLimit, @NonNull ImageView couponLimitIcon,
      @NonNull ImageView customYumeIcon, @NonNull FrameLayout customYumeIconLayout,
      @NonNull TextView discountWord, @NonNull TextView distance, @NonNull ImageView distanceIcon,
      @NonNull RoundImageView img, @NonNull FrameLayout imgBase, @NonNull TextView limitTime,
      @NonNull ImageView limitTimeIcon, @NonNull TextView shopAddress,
      @NonNull LinearLayout shopLayout, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.businessHours = businessHours;
    this.businessName = businessName;
    this.cardview = cardview;
    this.couponLayout = couponLayout;
    this.couponLimit = couponLimit;
    this.couponLimitIcon = couponLimitIcon;
    this.customYumeIcon = customYumeIcon;
    this.customYumeIconLayout = customYumeIconLayout;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is inflated unattached and the root's XML layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static CardviewShopForVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewShopForVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view; attaching
    // separately below means bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.cardview_shop_for_vertical_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewShopForVerticalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that lookup; the block is left only through a break.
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

      // A root that is not a FrameLayout makes bind throw ClassCastException here instead of the
      // missing-view error.
      FrameLayout cardview = (FrameLayout) rootView;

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

      id = R.id.custom_yume_icon;
      ImageView customYumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (customYumeIcon == null) {
        break missingId;
      }

      id = R.id.custom_yume_icon_layout;
      FrameLayout customYumeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (customYumeIconLayout == null) {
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
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seventeen lookups returned non-null; the root is passed both as
      // rootView and as cardview.
      return new CardviewShopForVerticalListBinding((FrameLayout) rootView, businessHours,
          businessName, cardview, couponLayout, couponLimit, couponLimitIcon, customYumeIcon,
          customYumeIconLayout, discountWord, distance, distanceIcon, img, imgBase, limitTime,
          limitTimeIcon, shopAddress, shopLayout, shopName);
    }
    // id holds only the first failing lookup: if coupon_limit is absent, later ids such as
    // shop_name are never checked, and the name resolves in package:type/entry form ending in
    // id/coupon_limit.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class surfaces here, at bind time, rather than at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
