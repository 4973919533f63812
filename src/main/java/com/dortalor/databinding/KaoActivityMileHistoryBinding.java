/*
 * Binds a screen layout's views to typed fields so callers can reach them without searching by ID.
 * The two-argument inflate builds the view tree from the layout resource without attaching it,
 * adds the root to the parent only on request, and then passes the root to bind. bind finds eight
 * child views by ID in a fixed order and builds the instance only when every one is found. The
 * first view it cannot find ends the search, and its ID is reported by resource name. The root
 * must be a CoordinatorLayout, because bind casts it to that type.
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

/**
 * Instances are made only by bind, directly or through inflate, so every public field holds a view
 * that existed under the root at bind time.
 */
public final class KaoActivityMileHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView kaoMileHistoryEmpty;

  @NonNull
  public final ConstraintLayout kaoMileHistoryProgress;

  @NonNull
  public final RecyclerView kaoMileHistoryRecycler;

  @NonNull
  public final SwipeRefreshLayout kaoMileHistoryRefresh;

  @NonNull
  public final ConstraintLayout kaoMileHistorySection;

  @NonNull
  public final Toolbar toolBar;

  private KaoActivityMileHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull AppCompatTextView kaoMileHistoryEmpty,
      @NonNull ConstraintLayout kaoMileHistoryProgress,
      @NonNull RecyclerView kaoMileHistoryRecycler,
      @NonNull SwipeRefreshLayout kaoMileHistoryRefresh,
      @NonNull ConstraintLayout kaoMileHistorySection, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.kaoMileHistoryEmpty = kaoMileHistoryEmpty;
    this.kaoMileHistoryProgress = kaoMileHistoryProgress;
    this.kaoMileHistoryRecycler = kaoMileHistoryRecycler;
    this.kaoMileHistoryRefresh = kaoMileHistoryRefresh;
    this.kaoMileHistorySection = kaoMileHistorySection;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoActivityMileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached, with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoActivityMileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent.
    // Attachment is done separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.kao_activity_mile_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoActivityMileHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception. At
    // that point id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.ah_bottom_navigation;
      // findChildViewById searches under rootView. It returns null when no view has this ID, and
      // that null triggers the break.
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.kao_mile_history_empty;
      AppCompatTextView kaoMileHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.kao_mile_history_progress;
      ConstraintLayout kaoMileHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistoryProgress == null) {
        break missingId;
      }

      id = R.id.kao_mile_history_recycler;
      RecyclerView kaoMileHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.kao_mile_history_refresh;
      SwipeRefreshLayout kaoMileHistoryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.kao_mile_history_section;
      ConstraintLayout kaoMileHistorySection = ViewBindings.findChildViewById(rootView, id);
      if (kaoMileHistorySection == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. If the root is not a
      // CoordinatorLayout, the cast throws ClassCastException.
      return new KaoActivityMileHistoryBinding((CoordinatorLayout) rootView, ahBottomNavigation,
          appbar, kaoMileHistoryEmpty, kaoMileHistoryProgress, kaoMileHistoryRecycler,
          kaoMileHistoryRefresh, kaoMileHistorySection, toolBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
