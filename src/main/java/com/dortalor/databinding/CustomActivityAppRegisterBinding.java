/*
 * Binds the custom_activity_app_register layout. Its CoordinatorLayout root holds thirteen
 * looked-up views: an app bar, a toolbar, a nested scroll view, a constraint layout, five texts,
 * an image, two buttons and a bottom navigation bar. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds each child by id and either returns a holder with all thirteen
 * views or throws naming the first one absent. Every field is final and set once in the private
 * constructor, so a binding that exists has no null views.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class CustomActivityAppRegisterBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the inflated root to CoordinatorLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The bottom navigation view comes from the com.aurelhubert library rather than the platform or
   * AndroidX, so it is looked up with that library's own type.
   */
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView customAppRegisterBottomText;

  @NonNull
  public final TextView customAppRegisterFaq;

  @NonNull
  public final Button customAppRegisterHaveCardButton;

  @NonNull
  public final TextView customAppRegisterMiddleText;

  @NonNull
  public final Button customAppRegisterNotHaveCardButton;

  @NonNull
  public final TextView customAppRegisterNotHaveCardText;

  @NonNull
  public final TextView customAppRegisterTopText;

  @NonNull
  public final ImageView customImgPointCardSmall;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private CustomActivityAppRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView customAppRegisterBottomText, @NonNull TextView customAppRegisterFaq,
      @NonNull Button customAppRegisterHaveCardButton,
      @NonNull TextView customAppRegisterMiddleText,
      @NonNull Button customAppRegisterNotHaveCardButton,
      @NonNull TextView customAppRegisterNotHaveCardText,
      @NonNull TextView customAppRegisterTopText, @NonNull ImageView customImgPointCardSmall,
      @NonNull NestedScrollView nestedScroll, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.constraintLayout = constraintLayout;
    this.customAppRegisterBottomText = customAppRegisterBottomText;
    this.customAppRegisterFaq = customAppRegisterFaq;
    this.customAppRegisterHaveCardButton = customAppRegisterHaveCardButton;
    this.customAppRegisterMiddleText = customAppRegisterMiddleText;
    this.customAppRegisterNotHaveCardButton = customAppRegisterNotHaveCardButton;
    this.customAppRegisterNotHaveCardText = customAppRegisterNotHaveCardText;
    this.customAppRegisterTopText = customAppRegisterTopText;
    this.customImgPointCardSmall = customImgPointCardSmall;
    this.nestedScroll = nestedScroll;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityAppRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, so the root is inflated detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityAppRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_activity_app_register, parent, false);
    if (attachToParent) {
      // The root is attached by hand only when asked, and this needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityAppRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this
      // sequence is reported. For example, if both appbar and tool_bar are absent, the message
      // names appbar.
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.custom_app_register_bottom_text;
      TextView customAppRegisterBottomText = ViewBindings.findChildViewById(rootView, id);
      if (customAppRegisterBottomText == null) {
        break missingId;
      }

      id = R.id.custom_app_register_faq;
      TextView customAppRegisterFaq = ViewBindings.findChildViewById(rootView, id);
      if (customAppRegisterFaq == null) {
        break missingId;
      }

      id = R.id.custom_app_register_have_card_button;
      Button customAppRegisterHaveCardButton = ViewBindings.findChildViewById(rootView, id);
      if (customAppRegisterHaveCardButton == null) {
        break missingId;
      }

      id = R.id.custom_app_register_middle_text;
      TextView customAppRegisterMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (customAppRegisterMiddleText == null) {
        break missingId;
      }

      id = R.id.custom_app_register_not_have_card_button;
      Button customAppRegisterNotHaveCardButton = ViewBindings.findChildViewById(rootView, id);
      if (customAppRegisterNotHaveCardButton == null) {
        break missingId;
      }

      id = R.id.custom_app_register_not_have_card_text;
      TextView customAppRegisterNotHaveCardText = ViewBindings.findChildViewById(rootView, id);
      if (customAppRegisterNotHaveCardText == null) {
        break missingId;
      }

      id = R.id.custom_app_register_top_text;
      TextView customAppRegisterTopText = ViewBindings.findChildViewById(rootView, id);
      if (customAppRegisterTopText == null) {
        break missingId;
      }

      id = R.id.custom_img_point_card_small;
      ImageView customImgPointCardSmall = ViewBindings.findChildViewById(rootView, id);
      if (customImgPointCardSmall == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means all thirteen views were
      // found.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new CustomActivityAppRegisterBinding((CoordinatorLayout) rootView, ahBottomNavigation,
          appbar, constraintLayout, customAppRegisterBottomText, customAppRegisterFaq,
          customAppRegisterHaveCardButton, customAppRegisterMiddleText,
          customAppRegisterNotHaveCardButton, customAppRegisterNotHaveCardText,
          customAppRegisterTopText, customImgPointCardSmall, nestedScroll, toolBar);
    }
    // id still holds the failed lookup. getResourceName turns it into a package:type/entry string
    // such as ...:id/nested_scroll, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
