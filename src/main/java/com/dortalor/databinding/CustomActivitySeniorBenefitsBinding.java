/*
 * Holds typed references to the views of R.layout.custom_activity_senior_benefits, so callers use
 * fields instead of repeated id lookups. An instance comes from one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or from bind directly on an already inflated
 * root. bind looks up each required child by id in a fixed order. It either builds the instance
 * with all of them or throws, naming the first id it failed to find. Every field is final and set
 * once in the private constructor, so an instance never changes after creation.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.dortalor.R;

//@formatter:off
public final class CustomActivitySeniorBenefitsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object passed to bind and cast to CoordinatorLayout; it
   * stays private and is reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields below are final; each holds the child that bind found under the matching id,
   * and none is null once construction succeeds.
   */
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView customSeniorBenefitsDetail;

  @NonNull
  public final ConstraintLayout customSeniorBenefitsDetailLayout;

  @NonNull
  public final AppCompatTextView customSeniorBenefitsDetailMessage;

  @NonNull
  public final Button customSeniorBenefitsNotUseCardButton;

  @NonNull
  public final Button customSeniorBenefitsShowNextButton;

  @NonNull
  public final ImageView customSeniorBenefitsThanksDayImage;

  @NonNull
  public final ConstraintLayout customSeniorBenefitsThanksDayLayout;

  @NonNull
  public final AppCompatTextView customSeniorBenefitsThanksDayText;

  @NonNull
  public final Button customSeniorBenefitsUseCardButton;

  @NonNull
  public final ImageButton customSeniorCardSmall;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and does no lookup of its own.
   */
  private CustomActivitySeniorBenefitsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppBarLayout appbar,
      @NonNull AppCompatTextView customSeniorBenefitsDetail,
      @NonNull ConstraintLayout customSeniorBenefitsDetailLayout,
      @NonNull AppCompatTextView customSeniorBenefitsDetailMessage,
      @NonNull Button customSeniorBenefitsNotUseCardButton,
      @NonNull Button customSeniorBenefitsShowNextButton,
      @NonNull ImageView customSeniorBenefitsThanksDayImage,
      @NonNull ConstraintLayout customSeniorBenefitsThanksDayLayout,
      @NonNull AppCompatTextView customSeniorBenefitsThanksDayText,
      @NonNull Button customSeniorBenefitsUseCardButton,
      @NonNull ImageButton customSeniorCardSmall, @NonNull NestedScrollView nestedScroll,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customSeniorBenefitsDetail = customSeniorBenefitsDetail;
    this.customSeniorBenefitsDetailLayout = customSeniorBenefitsDetailLayout;
    this.customSeniorBenefitsDetailMessage = customSeniorBenefitsDetailMessage;
    this.customSeniorBenefitsNotUseCardButton = customSeniorBenefitsNotUseCardButton;
    this.customSeniorBenefitsShowNextButton = customSeniorBenefitsShowNextButton;
    this.customSeniorBenefitsThanksDayImage = customSeniorBenefitsThanksDayImage;
    this.customSeniorBenefitsThanksDayLayout = customSeniorBenefitsThanksDayLayout;
    this.customSeniorBenefitsThanksDayText = customSeniorBenefitsThanksDayText;
    this.customSeniorBenefitsUseCardButton = customSeniorBenefitsUseCardButton;
    this.customSeniorCardSmall = customSeniorCardSmall;
    this.nestedScroll = nestedScroll;
    this.toolBar = toolBar;
  }

  /**
   * Returns the narrower CoordinatorLayout type instead of the View declared by ViewBinding, so
   * callers can use CoordinatorLayout methods or pass it to setContentView without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false: the root gets no layout
   * params from a container and is not attached, so the caller must add it somewhere.
   */
  @NonNull
  public static CustomActivitySeniorBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivitySeniorBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the new layout root, and bind needs the new root; the parent
    // is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.custom_activity_senior_benefits, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the root is already inside the parent when the lookups
    // happen.
    return bind(root);
  }

  @NonNull
  public static CustomActivitySeniorBenefitsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that when a lookup fails, the throw after the
    // block can report exactly that id.
    int id;
    // Labeled block: every break jumps past the return to the throw below, with id left at the
    // failed id; the block ends normally only through the return, once all fourteen lookups
    // succeed.
    missingId: {
      id = R.id.ah_bottom_navigation;
      // ViewBindings.findChildViewById searches below the root rather than the root itself and
      // returns null when no view has the id; the type comes from the assignment target, so a view
      // of another type under this id fails with ClassCastException.
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, R.id.ah_bottom_navigation);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first is reported;
      // for example, if both appbar and tool_bar are absent, the error names appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_detail;
      AppCompatTextView customSeniorBenefitsDetail = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_detail);
      if (customSeniorBenefitsDetail == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_detail_layout;
      ConstraintLayout customSeniorBenefitsDetailLayout = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_detail_layout);
      if (customSeniorBenefitsDetailLayout == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_detail_message;
      AppCompatTextView customSeniorBenefitsDetailMessage = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_detail_message);
      if (customSeniorBenefitsDetailMessage == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_not_use_card_button;
      Button customSeniorBenefitsNotUseCardButton = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_not_use_card_button);
      if (customSeniorBenefitsNotUseCardButton == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_show_next_button;
      Button customSeniorBenefitsShowNextButton = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_show_next_button);
      if (customSeniorBenefitsShowNextButton == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_thanks_day_image;
      ImageView customSeniorBenefitsThanksDayImage = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_thanks_day_image);
      if (customSeniorBenefitsThanksDayImage == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_thanks_day_layout;
      ConstraintLayout customSeniorBenefitsThanksDayLayout = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_thanks_day_layout);
      if (customSeniorBenefitsThanksDayLayout == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_thanks_day_text;
      AppCompatTextView customSeniorBenefitsThanksDayText = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_thanks_day_text);
      if (customSeniorBenefitsThanksDayText == null) {
        break missingId;
      }

      id = R.id.custom_senior_benefits_use_card_button;
      Button customSeniorBenefitsUseCardButton = ViewBindings.findChildViewById(rootView, R.id.custom_senior_benefits_use_card_button);
      if (customSeniorBenefitsUseCardButton == null) {
        break missingId;
      }

      id = R.id.custom_senior_card_small;
      ImageButton customSeniorCardSmall = ViewBindings.findChildViewById(rootView, R.id.custom_senior_card_small);
      if (customSeniorCardSmall == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of another type fails here
      // with ClassCastException, after all child lookups have passed.
      return new CustomActivitySeniorBenefitsBinding((CoordinatorLayout) rootView, ahBottomNavigation,
          appbar, customSeniorBenefitsDetail, customSeniorBenefitsDetailLayout,
          customSeniorBenefitsDetailMessage, customSeniorBenefitsNotUseCardButton,
          customSeniorBenefitsShowNextButton, customSeniorBenefitsThanksDayImage,
          customSeniorBenefitsThanksDayLayout, customSeniorBenefitsThanksDayText,
          customSeniorBenefitsUseCardButton, customSeniorCardSmall, nestedScroll, toolBar);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example ending in id/appbar when the app bar lookup failed, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a layout out of
    // step with these fields fails at bind time rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
