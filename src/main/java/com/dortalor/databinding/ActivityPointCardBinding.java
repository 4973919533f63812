/*
 * Wraps the activity_point_card layout, whose FrameLayout root holds a bottom navigation bar, a
 * ViewPager, a CoordinatorLayout, a TabLayout and a Toolbar. The one-argument inflate passes no
 * parent and no attach. The three-argument inflate inflates the layout, optionally adds it to
 * parent, and hands the root to bind. bind checks the five children in a fixed order and either
 * returns a binding with every field non-null or throws a NullPointerException carrying the
 * missing id's resource name.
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

public final class ActivityPointCardBinding implements ViewBinding {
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

  private ActivityPointCardBinding(@NonNull FrameLayout rootView,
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
  public static ActivityPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done explicitly below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: ah_bottom_navigation, container, main_content, tabs, tool_bar.
    // If both container and tabs are missing, the break happens at container, so only container is
    // reported.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, R.id.ah_bottom_navigation);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast requires a FrameLayout root,
      // which getRoot() later returns.
      return new ActivityPointCardBinding((FrameLayout) rootView, ahBottomNavigation, container,
          mainContent, tabs, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
