/*
 * Holds the HTML base app bar layout's root LinearLayout and four required child views: the bottom
 * navigation, coordinator, progress container and toolbar. inflate inflates the layout detached,
 * optionally adds it to parent, and hands the root to bind. bind looks up each child in a fixed
 * order and, at the first one missing, leaves the block and throws NullPointerException naming
 * that view's resource.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public final class AppBarBaseHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout customProgress;

  @NonNull
  public final Toolbar toolBar;

  private AppBarBaseHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout customProgress, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.coordinator = coordinator;
    this.customProgress = customProgress;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBaseHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBaseHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout rather than parent; the one-argument
    // overload passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.app_bar_base_html, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBaseHtmlBinding bind(@NonNull View rootView) {
    // id holds the required view last looked up; it is reported if that view is missing.
    int id;
    // Each id is assigned before its lookup, so when a break leaves this block, id names exactly
    // the view that was missing and the later lookups are skipped.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.custom_progress;
      ConstraintLayout customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // All four views were found; the cast requires the root to be a LinearLayout.
      return new AppBarBaseHtmlBinding((LinearLayout) rootView, ahBottomNavigation, coordinator,
          customProgress, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
