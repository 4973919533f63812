/*
 * Gives typed access to five required views inside a FrameLayout-rooted layout: bottom navigation,
 * a ViewPager, a CoordinatorLayout, tabs and a Toolbar. Every instance is created by bind, reached
 * either directly or through inflate. bind builds one only when all five lookups succeed;
 * otherwise it throws a NullPointerException naming the first absent view.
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

public final class ActivityCouponCardBinding implements ViewBinding {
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

  private ActivityCouponCardBinding(@NonNull FrameLayout rootView,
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
  public static ActivityCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the inflated root itself rather than the parent.
    // addView does the attaching afterwards when asked.
    View root = inflater.inflate(R.layout.activity_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponCardBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it below.
    int id;
    // The check order decides which view is reported. If only tabs and tool_bar were missing, the
    // message would carry the name of tabs, because that lookup comes first.
    missingId: {
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, R.id.ah_bottom_navigation);
      if (ahBottomNavigation == null) {
        id = R.id.ah_bottom_navigation;
        break missingId;
      }

      ViewPager container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, R.id.main_content);
      if (mainContent == null) {
        id = R.id.main_content;
        break missingId;
      }

      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }

      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }

      // The cast relies on the layout root being a FrameLayout. Any other root type would fail
      // with ClassCastException after all lookups had passed.
      return new ActivityCouponCardBinding((FrameLayout) rootView, ahBottomNavigation, container,
          mainContent, tabs, toolBar);
    }
    // The numeric ID is converted to its resource name so the message identifies the view
    // readably.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
