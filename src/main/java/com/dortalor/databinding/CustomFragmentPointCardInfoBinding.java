/*
 * Holds typed references to the views of the point card info layout together with one bindable
 * PointCardViewModel, and provides static factories that inflate or bind that layout. Each shorter
 * overload delegates to a deprecated longer one, adding DataBindingUtil's default component. The
 * longer ones pass R.layout.custom_fragment_point_card_info to ViewDataBinding. setModel is
 * abstract, so how the model reaches the views is defined by a subclass, while getModel just
 * returns the stored field.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.custom.member.card.PointCardViewModel;
import com.dortalor.R;

/**
 * The view fields are final and non-null because the constructor fills them once from the layout's
 * view tree.
 */
public abstract class CustomFragmentPointCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customPointCardBarcodeImage;

  @NonNull
  public final AppCompatTextView customPointCardBarcodeText;

  @NonNull
  public final ImageButton customPointCardButton;

  @NonNull
  public final ImageView customPointCardCopyCardNumber;

  @NonNull
  public final ImageView customPointCardImage;

  @NonNull
  public final ConstraintLayout customPointCardInfoLayout;

  @NonNull
  public final AppCompatTextView customPointCardLimit;

  @NonNull
  public final AppCompatTextView customPointCardLimitTitle;

  @NonNull
  public final AppCompatTextView customPointCardPoint;

  @NonNull
  public final ImageView customPointCardRankImage;

  @NonNull
  public final ImageButton customPointCardReload;

  @NonNull
  public final ImageView customPointCardSeniorImage;

  @NonNull
  public final AppCompatTextView customPointCardSuggestion;

  @NonNull
  public final AppCompatTextView customPointCardTimer;

  @NonNull
  public final LinearLayoutCompat customPointCardTimerLayout;

  @Bindable
  protected PointCardViewModel mModel;

  /**
   * Receives the views already located in the inflated tree, in this fixed order. A view added to
   * the layout needs a parameter here and a matching field. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected CustomFragmentPointCardInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView customPointCardBarcodeImage,
      AppCompatTextView customPointCardBarcodeText, ImageButton customPointCardButton,
      ImageView customPointCardCopyCardNumber, ImageView customPointCardImage,
      ConstraintLayout customPointCardInfoLayout, AppCompatTextView customPointCardLimit,
      AppCompatTextView customPointCardLimitTitle, AppCompatTextView customPointCardPoint,
      ImageView customPointCardRankImage, ImageButton customPointCardReload,
      ImageView customPointCardSeniorImage, AppCompatTextView customPointCardSuggestion,
      AppCompatTextView customPointCardTimer,
      LinearLayoutCompat customPointCardTimerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPointCardBarcodeImage = customPointCardBarcodeImage;
    this.customPointCardBarcodeText = customPointCardBarcodeText;
    this.customPointCardButton = customPointCardButton;
    this.customPointCardCopyCardNumber = customPointCardCopyCardNumber;
    this.customPointCardImage = customPointCardImage;
    this.customPointCardInfoLayout = customPointCardInfoLayout;
    this.customPointCardLimit = customPointCardLimit;
    this.customPointCardLimitTitle = customPointCardLimitTitle;
    this.customPointCardPoint = customPointCardPoint;
    this.customPointCardRankImage = customPointCardRankImage;
    this.customPointCardReload = customPointCardReload;
    this.customPointCardSeniorImage = customPointCardSeniorImage;
    this.customPointCardSuggestion = customPointCardSuggestion;
    this.customPointCardTimer = customPointCardTimer;
    this.customPointCardTimerLayout = customPointCardTimerLayout;
  }

  /**
   * A subclass decides how the model is stored and applied to the views. The signature allows
   * null.
   */
  public abstract void setModel(@Nullable PointCardViewModel Model);

  @Nullable
  public PointCardViewModel getModel() {
    return mModel;
  }

  /**
   * This is the preferred inflate entry point, because callers need not pass a component. With
   * attachToRoot true the layout is added to root, and a null root means no parent layout params
   * apply.
   */
  @NonNull
  public static CustomFragmentPointCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CustomFragmentPointCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the point card info layout through DataBindingUtil and returns its
    // binding. The type argument only fixes the return type.
    return ViewDataBinding.<CustomFragmentPointCardInfoBinding>inflateInternal(inflater, R.layout.custom_fragment_point_card_info, root, attachToRoot, component);
  }

  @NonNull
  public static CustomFragmentPointCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CustomFragmentPointCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomFragmentPointCardInfoBinding>inflateInternal(inflater, R.layout.custom_fragment_point_card_info, null, false, component);
  }

  /**
   * Use this when the point card info layout is already inflated; view must be that layout's root.
   */
  public static CustomFragmentPointCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CustomFragmentPointCardInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type. The layout
    // id selects which binding is built for the view.
    return (CustomFragmentPointCardInfoBinding)bind(component, view, R.layout.custom_fragment_point_card_info);
  }
}
