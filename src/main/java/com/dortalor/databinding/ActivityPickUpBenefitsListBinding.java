/*
 * Holds typed references to the views of the activity_pick_up_benefits_list layout: a FrameLayout
 * root holding a bottom navigation bar, a CoordinatorLayout, a RecyclerView and a Toolbar. Both
 * inflate overloads end in bind, which looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find. A caller inflates once, hands
 * getRoot() to the activity, and then reaches the child views through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public final class ActivityPickUpBenefitsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolBar;

  private ActivityPickUpBenefitsListBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView recycler, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpBenefitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpBenefitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. Adding, when asked, happens on the next line instead. That is why
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_up_benefits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpBenefitsListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. For example, if tool_bar is absent, the first three lookups succeed and the
    // exception names tool_bar.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, R.id.ah_bottom_navigation);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ActivityPickUpBenefitsListBinding((FrameLayout) rootView, ahBottomNavigation,
          mainContent, recycler, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
