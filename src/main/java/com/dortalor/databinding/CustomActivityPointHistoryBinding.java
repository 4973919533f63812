/*
 * Gives typed access to the views of the point history screen: a RecyclerView, a
 * SwipeRefreshLayout, a text view, two ConstraintLayouts, a toolbar, an app bar and the bottom
 * navigation. inflate builds R.layout.custom_activity_point_history and passes its root to bind.
 * bind resolves all eight required children by id before calling the private constructor. If any
 * child is missing, bind throws a NullPointerException carrying the resource name, so no instance
 * exists with a null field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public final class CustomActivityPointHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView customPointHistoryEmpty;

  @NonNull
  public final ConstraintLayout customPointHistoryProgress;

  @NonNull
  public final RecyclerView customPointHistoryRecycler;

  @NonNull
  public final SwipeRefreshLayout customPointHistoryRefresh;

  @NonNull
  public final ConstraintLayout customPointHistorySection;

  /**
   * This is the androidx.appcompat Toolbar, not the platform class. The element at tool_bar must
   * match it for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  private CustomActivityPointHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull AppCompatTextView customPointHistoryEmpty,
      @NonNull ConstraintLayout customPointHistoryProgress,
      @NonNull RecyclerView customPointHistoryRecycler,
      @NonNull SwipeRefreshLayout customPointHistoryRefresh,
      @NonNull ConstraintLayout customPointHistorySection, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customPointHistoryEmpty = customPointHistoryEmpty;
    this.customPointHistoryProgress = customPointHistoryProgress;
    this.customPointHistoryRecycler = customPointHistoryRecycler;
    this.customPointHistoryRefresh = customPointHistoryRefresh;
    this.customPointHistorySection = customPointHistorySection;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be made from it. The attach step below is
    // separate and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_activity_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type at assignment. A view of a different class at one of
   * these ids therefore fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static CustomActivityPointHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the constructor, and id then holds the first lookup that returned null.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.custom_point_history_empty;
      AppCompatTextView customPointHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.custom_point_history_progress;
      ConstraintLayout customPointHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryProgress == null) {
        break missingId;
      }

      id = R.id.custom_point_history_recycler;
      RecyclerView customPointHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.custom_point_history_refresh;
      SwipeRefreshLayout customPointHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.custom_point_history_section;
      ConstraintLayout customPointHistorySection = ViewBindings.findChildViewById(rootView, id);
      if (customPointHistorySection == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed.
      return new CustomActivityPointHistoryBinding((CoordinatorLayout) rootView, ahBottomNavigation,
          appbar, customPointHistoryEmpty, customPointHistoryProgress, customPointHistoryRecycler,
          customPointHistoryRefresh, customPointHistorySection, toolBar);
    }
    // Converts the failing numeric id to its resource name, so a missing tool_bar, for example, is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
