/*
 * Wraps the inflated my-page screen in typed references to its child views. inflate builds the
 * hierarchy from R.layout.custom_activity_my_page and passes the root to bind. bind finds each
 * required child by ID in a fixed order, wraps the four included menu cells in their own
 * CustomCellMenuBinding, and only then calls the private constructor. The first absent ID stops
 * the chain and throws a NullPointerException that names that resource, so an instance never holds
 * a missing view.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

public final class CustomActivityMyPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to this type, so the layout's root must be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the binding of an included cell rather than a View, so the cell's inner views and its
   * root are reached through this object.
   */
  @NonNull
  public final CustomCellMenuBinding customMyPageEdit;

  @NonNull
  public final CustomCellMenuBinding customMyPageList;

  @NonNull
  public final View customMyPageListBorder;

  @NonNull
  public final CustomCellMenuBinding customMyPageMail;

  @NonNull
  public final CustomCellMenuBinding customMyPagePassword;

  @NonNull
  public final ConstraintLayout customMyPageProgress;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so bind is the only way to build one, and it does so only after every lookup has
   * succeeded.
   */
  private CustomActivityMyPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull CustomCellMenuBinding customMyPageEdit, @NonNull CustomCellMenuBinding customMyPageList,
      @NonNull View customMyPageListBorder, @NonNull CustomCellMenuBinding customMyPageMail,
      @NonNull CustomCellMenuBinding customMyPagePassword,
      @NonNull ConstraintLayout customMyPageProgress, @NonNull NestedScrollView nestedScroll,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customMyPageEdit = customMyPageEdit;
    this.customMyPageList = customMyPageList;
    this.customMyPageListBorder = customMyPageListBorder;
    this.customMyPageMail = customMyPageMail;
    this.customMyPagePassword = customMyPagePassword;
    this.customMyPageProgress = customMyPageProgress;
    this.nestedScroll = nestedScroll;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, and the root's layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // itself instead of the parent, which is then added by hand; passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_activity_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityMyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below with id still set to the ID that failed.
    missingId: {
      id = R.id.ah_bottom_navigation;
      // The child's type is taken from the assignment target, so a view of a different class under
      // this ID fails with a ClassCastException rather than returning null.
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.custom_my_page_edit;
      View customMyPageEdit = ViewBindings.findChildViewById(rootView, id);
      if (customMyPageEdit == null) {
        break missingId;
      }
      // The cell is bound right after its lookup, so anything CustomCellMenuBinding.bind throws
      // surfaces before the remaining outer IDs are checked.
      CustomCellMenuBinding binding_customMyPageEdit = CustomCellMenuBinding.bind(customMyPageEdit);

      id = R.id.custom_my_page_list;
      View customMyPageList = ViewBindings.findChildViewById(rootView, id);
      if (customMyPageList == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customMyPageList = CustomCellMenuBinding.bind(customMyPageList);

      id = R.id.custom_my_page_list_border;
      View customMyPageListBorder = ViewBindings.findChildViewById(rootView, id);
      if (customMyPageListBorder == null) {
        break missingId;
      }

      id = R.id.custom_my_page_mail;
      View customMyPageMail = ViewBindings.findChildViewById(rootView, id);
      if (customMyPageMail == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customMyPageMail = CustomCellMenuBinding.bind(customMyPageMail);

      id = R.id.custom_my_page_password;
      View customMyPagePassword = ViewBindings.findChildViewById(rootView, id);
      if (customMyPagePassword == null) {
        break missingId;
      }
      CustomCellMenuBinding binding_customMyPagePassword = CustomCellMenuBinding.bind(customMyPagePassword);

      id = R.id.custom_my_page_progress;
      ConstraintLayout customMyPageProgress = ViewBindings.findChildViewById(rootView, id);
      if (customMyPageProgress == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new CustomActivityMyPageBinding((CoordinatorLayout) rootView, ahBottomNavigation,
          appbar, binding_customMyPageEdit, binding_customMyPageList, customMyPageListBorder,
          binding_customMyPageMail, binding_customMyPagePassword, customMyPageProgress,
          nestedScroll, toolBar);
    }
    // If the navigation view is found but appbar is not, id still holds R.id.appbar, and the
    // message ends with that resource's full name in package:id/appbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
