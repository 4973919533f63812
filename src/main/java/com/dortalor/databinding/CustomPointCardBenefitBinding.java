/*
 * Holds typed references to the views of the custom_point_card_benefit layout, in two parallel
 * groups (athlete and health). Each group has a card base, a button, an image, a fixed-aspect
 * image frame, a linear layout, a text and a title. Both inflate overloads build the view tree
 * from the layout and hand its root to bind. bind looks up each view by ID under that root and
 * throws on the first one it cannot find. Only bind calls the private constructor, so a returned
 * instance has every field filled.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;

/**
 * Instances are immutable: the root and the fourteen child views are final fields, each set once
 * in the constructor.
 */
public final class CustomPointCardBenefitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView customPointCardAthleteBase;

  @NonNull
  public final ConstraintLayout customPointCardAthleteButton;

  @NonNull
  public final AppCompatImageView customPointCardAthleteImage;

  @NonNull
  public final FixedAspectRateFrameLayout customPointCardAthleteImageLayout;

  @NonNull
  public final LinearLayout customPointCardAthleteLayout;

  @NonNull
  public final AppCompatTextView customPointCardAthleteText;

  @NonNull
  public final AppCompatTextView customPointCardAthleteTitle;

  @NonNull
  public final CardView customPointCardHealthBase;

  @NonNull
  public final ConstraintLayout customPointCardHealthButton;

  @NonNull
  public final AppCompatImageView customPointCardHealthImage;

  @NonNull
  public final FixedAspectRateFrameLayout customPointCardHealthImageLayout;

  @NonNull
  public final LinearLayout customPointCardHealthLayout;

  @NonNull
  public final AppCompatTextView customPointCardHealthText;

  @NonNull
  public final AppCompatTextView customPointCardHealthTitle;

  /**
   * The parameter order must match the argument order in bind's final call, because most arguments
   * share a type and a swap would still compile.
   */
  private CustomPointCardBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView customPointCardAthleteBase,
      @NonNull ConstraintLayout customPointCardAthleteButton,
      @NonNull AppCompatImageView customPointCardAthleteImage,
      @NonNull FixedAspectRateFrameLayout customPointCardAthleteImageLayout,
      @NonNull LinearLayout customPointCardAthleteLayout,
      @NonNull AppCompatTextView customPointCardAthleteText,
      @NonNull AppCompatTextView customPointCardAthleteTitle,
      @NonNull CardView customPointCardHealthBase,
      @NonNull ConstraintLayout customPointCardHealthButton,
      @NonNull AppCompatImageView customPointCardHealthImage,
      @NonNull FixedAspectRateFrameLayout customPointCardHealthImageLayout,
      @NonNull LinearLayout customPointCardHealthLayout,
      @NonNull AppCompatTextView customPointCardHealthText,
      @NonNull AppCompatTextView customPointCardHealthTitle) {
    this.rootView = rootView;
    this.customPointCardAthleteBase = customPointCardAthleteBase;
    this.customPointCardAthleteButton = customPointCardAthleteButton;
    this.customPointCardAthleteImage = customPointCardAthleteImage;
    this.customPointCardAthleteImageLayout = customPointCardAthleteImageLayout;
    this.customPointCardAthleteLayout = customPointCardAthleteLayout;
    this.customPointCardAthleteText = customPointCardAthleteText;
    this.customPointCardAthleteTitle = customPointCardAthleteTitle;
    this.customPointCardHealthBase = customPointCardHealthBase;
    this.customPointCardHealthButton = customPointCardHealthButton;
    this.customPointCardHealthImage = customPointCardHealthImage;
    this.customPointCardHealthImageLayout = customPointCardHealthImageLayout;
    this.customPointCardHealthLayout = customPointCardHealthLayout;
    this.customPointCardHealthText = customPointCardHealthText;
    this.customPointCardHealthTitle = customPointCardHealthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPointCardBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller has to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPointCardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params, so the
    // attach step is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_point_card_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was just attached, so both paths give the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static CustomPointCardBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out of it, skips the return and falls through to the
    // throw below. At that point id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.custom_point_card_athlete_base;
      // Searches the views under rootView for this ID and returns null when none matches, which is
      // what the checks below test.
      CardView customPointCardAthleteBase = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardAthleteBase == null) {
        break missingId;
      }

      id = R.id.custom_point_card_athlete_button;
      ConstraintLayout customPointCardAthleteButton = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardAthleteButton == null) {
        break missingId;
      }

      id = R.id.custom_point_card_athlete_image;
      AppCompatImageView customPointCardAthleteImage = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardAthleteImage == null) {
        break missingId;
      }

      id = R.id.custom_point_card_athlete_image_layout;
      FixedAspectRateFrameLayout customPointCardAthleteImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardAthleteImageLayout == null) {
        break missingId;
      }

      id = R.id.custom_point_card_athlete_layout;
      LinearLayout customPointCardAthleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardAthleteLayout == null) {
        break missingId;
      }

      id = R.id.custom_point_card_athlete_text;
      AppCompatTextView customPointCardAthleteText = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardAthleteText == null) {
        break missingId;
      }

      id = R.id.custom_point_card_athlete_title;
      AppCompatTextView customPointCardAthleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardAthleteTitle == null) {
        break missingId;
      }

      // The health lookups mirror the athlete ones. The order decides only which missing ID is
      // reported when several are absent.
      id = R.id.custom_point_card_health_base;
      CardView customPointCardHealthBase = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardHealthBase == null) {
        break missingId;
      }

      id = R.id.custom_point_card_health_button;
      ConstraintLayout customPointCardHealthButton = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardHealthButton == null) {
        break missingId;
      }

      id = R.id.custom_point_card_health_image;
      AppCompatImageView customPointCardHealthImage = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardHealthImage == null) {
        break missingId;
      }

      id = R.id.custom_point_card_health_image_layout;
      FixedAspectRateFrameLayout customPointCardHealthImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardHealthImageLayout == null) {
        break missingId;
      }

      id = R.id.custom_point_card_health_layout;
      LinearLayout customPointCardHealthLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardHealthLayout == null) {
        break missingId;
      }

      id = R.id.custom_point_card_health_text;
      AppCompatTextView customPointCardHealthText = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardHealthText == null) {
        break missingId;
      }

      id = R.id.custom_point_card_health_title;
      AppCompatTextView customPointCardHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (customPointCardHealthTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomPointCardBenefitBinding((ConstraintLayout) rootView, customPointCardAthleteBase,
          customPointCardAthleteButton, customPointCardAthleteImage,
          customPointCardAthleteImageLayout, customPointCardAthleteLayout,
          customPointCardAthleteText, customPointCardAthleteTitle, customPointCardHealthBase,
          customPointCardHealthButton, customPointCardHealthImage, customPointCardHealthImageLayout,
          customPointCardHealthLayout, customPointCardHealthText, customPointCardHealthTitle);
    }
    // Turns the numeric ID into its resource name (package:type/entry) for the message. For
    // example, a layout without the health title reports a name ending in
    // id/custom_point_card_health_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of returning null, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
