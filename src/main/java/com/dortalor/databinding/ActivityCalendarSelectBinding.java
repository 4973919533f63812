/*
 * Keeps the FrameLayout root of a layout together with its required bottom navigation bar and
 * Toolbar. Both views must exist under the root. bind checks the bottom navigation first, so if
 * both are absent the error names ah_bottom_navigation. inflate never attaches during inflation
 * and then defers to bind.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortalor.R;

public final class ActivityCalendarSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final Toolbar toolBar;

  private ActivityCalendarSelectBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater derive layout params from it, even though the
    // view is not attached yet.
    View root = inflater.inflate(R.layout.activity_calendar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSelectBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and reports it below.
    int id;
    missingId: {
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, R.id.ah_bottom_navigation);
      if (ahBottomNavigation == null) {
        id = R.id.ah_bottom_navigation;
        break missingId;
      }

      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }

      return new ActivityCalendarSelectBinding((FrameLayout) rootView, ahBottomNavigation,
          toolBar);
    }
    // Reached only after a break. id then holds the first missing view's resource ID, which is
    // turned into its name for the exception text.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
