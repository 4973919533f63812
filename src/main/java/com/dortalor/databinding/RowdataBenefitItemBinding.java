/*
 * Wraps the views of the rowdata_benefit_item layout so callers get typed references instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves fifteen child views by id and passes them, with the root, to the private
 * constructor. Because construction happens only at the end of bind, every instance holds all
 * fifteen views, and a layout lacking any of them fails with an exception instead of yielding a
 * partial binding. Instances share no state; each call produces a new object tied to one view
 * tree.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;
import com.dortalor.R;

/**
 * Implements ViewBinding so generic code can reach the row's top-level view through getRoot alone.
 */
public final class RowdataBenefitItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed as LinearLayout because bind casts the given root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitImage;

  @NonNull
  public final FixedAspectRateFrameLayout benefitImageFrame;

  @NonNull
  public final ImageView benefitIndividualIcon;

  @NonNull
  public final CardView benefitItemCard;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final View customCodeBorder;

  @NonNull
  public final AppCompatButton detailButton;

  /**
   * The no-benefit views are looked up alongside the benefit views, so the layout must contain
   * both sets at once for bind to succeed.
   */
  @NonNull
  public final ImageView noBenefitImage;

  @NonNull
  public final LinearLayout noBenefitItem;

  @NonNull
  public final TextView noBenefitText;

  @NonNull
  public final TextView noBenefitTitle;

  @NonNull
  public final AppCompatButton noDetailBtn;

  @NonNull
  public final TextView releaseDay;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null promise on
   * every public field.
   */
  private RowdataBenefitItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView benefitImage,
      @NonNull FixedAspectRateFrameLayout benefitImageFrame,
      @NonNull ImageView benefitIndividualIcon, @NonNull CardView benefitItemCard,
      @NonNull TextView benefitText, @NonNull TextView benefitTitle,
      @NonNull TextView companyName, @NonNull View customCodeBorder,
      @NonNull AppCompatButton detailButton, @NonNull ImageView noBenefitImage,
      @NonNull LinearLayout noBenefitItem, @NonNull TextView noBenefitText,
      @NonNull TextView noBenefitTitle, @NonNull AppCompatButton noDetailBtn,
      @NonNull TextView releaseDay) {
    this.rootView = rootView;
    this.benefitImage = benefitImage;
    this.benefitImageFrame = benefitImageFrame;
    this.benefitIndividualIcon = benefitIndividualIcon;
    this.benefitItemCard = benefitItemCard;
    this.benefitText = benefitText;
    this.benefitTitle = benefitTitle;
    this.companyName = companyName;
    this.customCodeBorder = customCodeBorder;
    this.detailButton = detailButton;
    this.noBenefitImage = noBenefitImage;
    this.noBenefitItem = noBenefitItem;
    this.noBenefitText = noBenefitText;
    this.noBenefitTitle = noBenefitTitle;
    this.noDetailBtn = noDetailBtn;
    this.releaseDay = releaseDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowdataBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterward lets the parent still supply layout
    // parameters during inflation, while attachment is governed by attachToParent alone.
    View root = inflater.inflate(R.layout.rowdata_benefit_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views under rootView in a fixed order and stops at the first one not found; rootView
   * must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static RowdataBenefitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every break leaves this block and skips the return, so control lands on the throw with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.benefit_image;
      // findChildViewById searches rootView's child views, not rootView itself, and yields null
      // when no view has the id.
      ImageView benefitImage = ViewBindings.findChildViewById(rootView, id);
      if (benefitImage == null) {
        break missingId;
      }

      id = R.id.benefit_image_frame;
      FixedAspectRateFrameLayout benefitImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (benefitImageFrame == null) {
        break missingId;
      }

      id = R.id.benefit_individual_icon;
      ImageView benefitIndividualIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIndividualIcon == null) {
        break missingId;
      }

      id = R.id.benefit_item_card;
      CardView benefitItemCard = ViewBindings.findChildViewById(rootView, id);
      if (benefitItemCard == null) {
        break missingId;
      }

      id = R.id.benefit_text;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.custom_code_border;
      View customCodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (customCodeBorder == null) {
        break missingId;
      }

      id = R.id.detail_button;
      AppCompatButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.no_benefit_image;
      ImageView noBenefitImage = ViewBindings.findChildViewById(rootView, id);
      if (noBenefitImage == null) {
        break missingId;
      }

      id = R.id.no_benefit_item;
      LinearLayout noBenefitItem = ViewBindings.findChildViewById(rootView, id);
      if (noBenefitItem == null) {
        break missingId;
      }

      id = R.id.no_benefit_text;
      TextView noBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (noBenefitText == null) {
        break missingId;
      }

      id = R.id.no_benefit_title;
      TextView noBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (noBenefitTitle == null) {
        break missingId;
      }

      id = R.id.no_detail_btn;
      AppCompatButton noDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (noDetailBtn == null) {
        break missingId;
      }

      id = R.id.release_day;
      TextView releaseDay = ViewBindings.findChildViewById(rootView, id);
      if (releaseDay == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new RowdataBenefitItemBinding((LinearLayout) rootView, benefitImage, benefitImageFrame,
          benefitIndividualIcon, benefitItemCard, benefitText, benefitTitle, companyName,
          customCodeBorder, detailButton, noBenefitImage, noBenefitItem, noBenefitText,
          noBenefitTitle, noDetailBtn, releaseDay);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for example,
    // if only benefit_image_frame is absent, the first lookup passes, id is left at
    // R.id.benefit_image_frame, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
