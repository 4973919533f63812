/*
 * Binds the views of the custom_activity_coupon_card layout to typed fields, so callers reach them
 * without doing their own id lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that is already inflated. bind looks up all ten required children and
 * runs the private constructor only when every lookup succeeds. The root must be a FrameLayout,
 * since bind casts it to one, and getRoot returns that same view.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.lv.imanara.custom.common.CustomViewPager;
import com.dortalor.R;

/**
 * Each field is final and is set once in the constructor, and no method reassigns it afterward.
 */
public final class CustomActivityCouponCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final CustomViewPager container;

  @NonNull
  public final ConstraintLayout customCouponListProgress;

  @NonNull
  public final ImageButton customCouponListRakuten;

  @NonNull
  public final Space customCouponListRakutenSpace;

  @NonNull
  public final TextView customCouponListSelectedCouponBadge;

  @NonNull
  public final ImageButton customCouponListSelectedCouponButton;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  private CustomActivityCouponCardBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull CustomViewPager container,
      @NonNull ConstraintLayout customCouponListProgress, @NonNull ImageButton customCouponListRakuten,
      @NonNull Space customCouponListRakutenSpace,
      @NonNull TextView customCouponListSelectedCouponBadge,
      @NonNull ImageButton customCouponListSelectedCouponButton,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.container = container;
    this.customCouponListProgress = customCouponListProgress;
    this.customCouponListRakuten = customCouponListRakuten;
    this.customCouponListRakutenSpace = customCouponListRakutenSpace;
    this.customCouponListSelectedCouponBadge = customCouponListSelectedCouponBadge;
    this.customCouponListSelectedCouponButton = customCouponListSelectedCouponButton;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to supply LayoutParams, and the inflated view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterward, so that root is the
    // inflated layout itself and not the parent, which is what bind needs; a non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.custom_activity_coupon_card, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityCouponCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Labeled block: any missing view breaks out to the code after the block with id still holding
    // the failed lookup, while a complete set returns from inside and never reaches the throw. For
    // example, if only the toolbar is absent, the nine earlier lookups succeed, id ends as
    // R.id.tool_bar, and the exception names that resource.
    missingId: {
      id = R.id.ah_bottom_navigation;
      // The order of these checks decides which id is reported when several views are missing: the
      // first one in this sequence wins.
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      CustomViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_progress;
      ConstraintLayout customCouponListProgress = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListProgress == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_rakuten;
      ImageButton customCouponListRakuten = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListRakuten == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_rakuten_space;
      Space customCouponListRakutenSpace = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListRakutenSpace == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_selected_coupon_badge;
      TextView customCouponListSelectedCouponBadge = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListSelectedCouponBadge == null) {
        break missingId;
      }

      id = R.id.custom_coupon_list_selected_coupon_button;
      ImageButton customCouponListSelectedCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (customCouponListSelectedCouponButton == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a FrameLayout.
      return new CustomActivityCouponCardBinding((FrameLayout) rootView, ahBottomNavigation,
          container, customCouponListProgress, customCouponListRakuten, customCouponListRakutenSpace,
          customCouponListSelectedCouponBadge, customCouponListSelectedCouponButton, mainContent,
          tabs, toolBar);
    }
    // getResourceName turns the int id back into its package:type/name form for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
