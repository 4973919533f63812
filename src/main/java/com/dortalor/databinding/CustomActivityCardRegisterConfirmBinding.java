/*
 * Holds typed references to the views of the custom_activity_card_register_confirm layout and the
 * CardRegisterViewModel bound to it. That is the same model type the card register binding uses,
 * so one model class can feed both screens. The view set mostly matches the register screen but
 * adds customEditButton and has no kana or name fields. Instances come from the inflate overloads
 * or from bind. Each ends in a ViewDataBinding helper with this layout's id, the short ones adding
 * the default component. setModel stores the model, which getModel returns and which is null
 * before the first call.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.imanara.custom.member.register.CardRegisterViewModel;
import com.dortalor.R;

/**
 * Abstract: the instance returned by inflateInternal or bind is a subclass that implements
 * setModel.
 */
public abstract class CustomActivityCardRegisterConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * customEditButton is a view that the register layout's binding does not have. Code moved
   * between the two screens must not expect the register screen to contain it.
   */
  @NonNull
  public final Button customEditButton;

  @NonNull
  public final TextInputLayout customRegisterAddress;

  @NonNull
  public final TextInputLayout customRegisterAddressEtc;

  @NonNull
  public final LinearLayout customRegisterAutoLoginLayout;

  @NonNull
  public final TextView customRegisterAutoLoginText;

  @NonNull
  public final TextInputLayout customRegisterBirthday;

  @NonNull
  public final TextInputEditText customRegisterBirthdayText;

  @NonNull
  public final Button customRegisterButton;

  @NonNull
  public final LinearLayout customRegisterCardNumberLayout;

  @NonNull
  public final TextInputLayout customRegisterCity;

  @NonNull
  public final TextInputEditText customRegisterCityText;

  @NonNull
  public final LinearLayout customRegisterDmLayout;

  @NonNull
  public final TextView customRegisterDmText;

  @NonNull
  public final TextInputLayout customRegisterGender;

  @NonNull
  public final TextInputLayout customRegisterMail;

  @NonNull
  public final LinearLayout customRegisterMailLayout;

  @NonNull
  public final TextView customRegisterMedicineDmText;

  @NonNull
  public final TextInputLayout customRegisterPassword;

  @NonNull
  public final TextInputLayout customRegisterPasswordConfirm;

  @NonNull
  public final LinearLayout customRegisterPasswordLayout;

  @NonNull
  public final TextInputLayout customRegisterPhoneNumber;

  @NonNull
  public final TextInputLayout customRegisterPostal;

  @NonNull
  public final AppCompatTextView customRegisterPostalForgot;

  @NonNull
  public final TextInputLayout customRegisterPrefectures;

  @NonNull
  public final AppCompatSpinner customRegisterPrefecturesSpinner;

  @NonNull
  public final TextInputEditText customRegisterPrefecturesText;

  @NonNull
  public final ConstraintLayout customRegisterProgress;

  @NonNull
  public final AppCompatSpinner customRegisterSexSpinner;

  @NonNull
  public final TextInputEditText customRegisterSexText;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Bindable model property, not assigned in this class; it stays null until setModel is called on
   * the subclass.
   */
  @Bindable
  protected CardRegisterViewModel mModel;

  /**
   * The parameters are positional. customEditButton and customRegisterButton are both Button, and
   * eleven parameters are TextInputLayout. Swapping two of the same type compiles but wires the
   * wrong views, for example making the edit and register buttons trade places. The first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected CustomActivityCardRegisterConfirmBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AHBottomNavigation ahBottomNavigation,
      AppBarLayout appbar, Button customEditButton, TextInputLayout customRegisterAddress,
      TextInputLayout customRegisterAddressEtc, LinearLayout customRegisterAutoLoginLayout,
      TextView customRegisterAutoLoginText, TextInputLayout customRegisterBirthday,
      TextInputEditText customRegisterBirthdayText, Button customRegisterButton,
      LinearLayout customRegisterCardNumberLayout, TextInputLayout customRegisterCity,
      TextInputEditText customRegisterCityText, LinearLayout customRegisterDmLayout,
      TextView customRegisterDmText, TextInputLayout customRegisterGender,
      TextInputLayout customRegisterMail, LinearLayout customRegisterMailLayout,
      TextView customRegisterMedicineDmText, TextInputLayout customRegisterPassword,
      TextInputLayout customRegisterPasswordConfirm,
      LinearLayout customRegisterPasswordLayout, TextInputLayout customRegisterPhoneNumber,
      TextInputLayout customRegisterPostal, AppCompatTextView customRegisterPostalForgot,
      TextInputLayout customRegisterPrefectures,
      AppCompatSpinner customRegisterPrefecturesSpinner,
      TextInputEditText customRegisterPrefecturesText, ConstraintLayout customRegisterProgress,
      AppCompatSpinner customRegisterSexSpinner, TextInputEditText customRegisterSexText,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customEditButton = customEditButton;
    this.customRegisterAddress = customRegisterAddress;
    this.customRegisterAddressEtc = customRegisterAddressEtc;
    this.customRegisterAutoLoginLayout = customRegisterAutoLoginLayout;
    this.customRegisterAutoLoginText = customRegisterAutoLoginText;
    this.customRegisterBirthday = customRegisterBirthday;
    this.customRegisterBirthdayText = customRegisterBirthdayText;
    this.customRegisterButton = customRegisterButton;
    this.customRegisterCardNumberLayout = customRegisterCardNumberLayout;
    this.customRegisterCity = customRegisterCity;
    this.customRegisterCityText = customRegisterCityText;
    this.customRegisterDmLayout = customRegisterDmLayout;
    this.customRegisterDmText = customRegisterDmText;
    this.customRegisterGender = customRegisterGender;
    this.customRegisterMail = customRegisterMail;
    this.customRegisterMailLayout = customRegisterMailLayout;
    this.customRegisterMedicineDmText = customRegisterMedicineDmText;
    this.customRegisterPassword = customRegisterPassword;
    this.customRegisterPasswordConfirm = customRegisterPasswordConfirm;
    this.customRegisterPasswordLayout = customRegisterPasswordLayout;
    this.customRegisterPhoneNumber = customRegisterPhoneNumber;
    this.customRegisterPostal = customRegisterPostal;
    this.customRegisterPostalForgot = customRegisterPostalForgot;
    this.customRegisterPrefectures = customRegisterPrefectures;
    this.customRegisterPrefecturesSpinner = customRegisterPrefecturesSpinner;
    this.customRegisterPrefecturesText = customRegisterPrefecturesText;
    this.customRegisterProgress = customRegisterProgress;
    this.customRegisterSexSpinner = customRegisterSexSpinner;
    this.customRegisterSexText = customRegisterSexText;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by the subclass, which writes mModel; a null model is permitted and is then what
   * getModel returns.
   */
  public abstract void setModel(@Nullable CardRegisterViewModel model);

  @Nullable
  public CardRegisterViewModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless an app-wide default component
   * was set.
   */
  @NonNull
  public static CustomActivityCardRegisterConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates custom_activity_card_register_confirm; with attachToRoot false, root only supplies
   * layout params and the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static CustomActivityCardRegisterConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActivityCardRegisterConfirmBinding>inflateInternal(inflater, R.layout.custom_activity_card_register_confirm, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument overload. That overload passes a null root and false, so the
   * inflated view is detached and gets no parent layout params.
   */
  @NonNull
  public static CustomActivityCardRegisterConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCardRegisterConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityCardRegisterConfirmBinding>inflateInternal(inflater, R.layout.custom_activity_card_register_confirm, null, false, component);
  }

  /**
   * Inflates nothing; it binds a view already inflated from the confirm layout, so that view
   * should be the layout's root.
   */
  public static CustomActivityCardRegisterConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityCardRegisterConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomActivityCardRegisterConfirmBinding)bind(component, view, R.layout.custom_activity_card_register_confirm);
  }
}
