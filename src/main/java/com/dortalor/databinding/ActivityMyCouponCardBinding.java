/*
 * Binds the coupon and card screen's layout. Its FrameLayout root must contain a bottom navigation
 * bar, a ViewPager container, a CoordinatorLayout main content, a tab strip and a toolbar. The
 * inflate overloads build the tree and pass it to bind. bind looks each view up by id in a fixed
 * order and returns the binding only if all five exist; otherwise it throws with the first missing
 * id.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.dortalor.R;

public final class ActivityMyCouponCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  private ActivityMyCouponCardBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull ViewPager container,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.container = container;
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
  public static ActivityMyCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only through addView below, so attachToParent set to true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_my_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponCardBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // both tabs and tool_bar absent, the message names tabs.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new ActivityMyCouponCardBinding((FrameLayout) rootView, ahBottomNavigation, container,
          mainContent, tabs, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
