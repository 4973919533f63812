/*
 * Holds typed references to the views of the custom_activity_card_register layout, plus the
 * CardRegisterViewModel bound to it. Callers get an instance from an inflate overload or from bind
 * on an already inflated view. Every path ends in a ViewDataBinding helper called with this
 * layout's resource id; the short overloads only add the default binding component. After creation
 * the caller passes a model to setModel, and getModel returns it; it is null until then. The view
 * references are fixed at construction and never reassigned.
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
 * Abstract, so inflateInternal and bind return a subclass that supplies setModel; callers use this
 * type for its view fields and the model accessors.
 */
public abstract class CustomActivityCardRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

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
  public final TextInputLayout customRegisterKana;

  @NonNull
  public final TextInputLayout customRegisterMail;

  @NonNull
  public final LinearLayout customRegisterMailLayout;

  @NonNull
  public final TextView customRegisterMedicineDmText;

  @NonNull
  public final TextInputLayout customRegisterName;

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

  @Bindable
  protected CardRegisterViewModel mModel;

  /**
   * The parameters are positional, and many share a type: thirteen are TextInputLayout, from
   * customRegisterAddress to customRegisterPrefectures. Swapping two of them still compiles but
   * stores the wrong view in each field. _bindingComponent, _root and _localFieldCount go
   * unchanged to the ViewDataBinding constructor.
   */
  protected CustomActivityCardRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      TextInputLayout customRegisterAddress, TextInputLayout customRegisterAddressEtc,
      LinearLayout customRegisterAutoLoginLayout, TextView customRegisterAutoLoginText,
      TextInputLayout customRegisterBirthday, TextInputEditText customRegisterBirthdayText,
      Button customRegisterButton, LinearLayout customRegisterCardNumberLayout,
      TextInputLayout customRegisterCity, TextInputEditText customRegisterCityText,
      LinearLayout customRegisterDmLayout, TextView customRegisterDmText,
      TextInputLayout customRegisterGender, TextInputLayout customRegisterKana,
      TextInputLayout customRegisterMail, LinearLayout customRegisterMailLayout,
      TextView customRegisterMedicineDmText, TextInputLayout customRegisterName,
      TextInputLayout customRegisterPassword, TextInputLayout customRegisterPasswordConfirm,
      LinearLayout customRegisterPasswordLayout, TextInputLayout customRegisterPhoneNumber,
      TextInputLayout customRegisterPostal, AppCompatTextView customRegisterPostalForgot,
      TextInputLayout customRegisterPrefectures, AppCompatSpinner customRegisterPrefecturesSpinner,
      TextInputEditText customRegisterPrefecturesText, ConstraintLayout customRegisterProgress,
      AppCompatSpinner customRegisterSexSpinner, TextInputEditText customRegisterSexText,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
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
    this.customRegisterKana = customRegisterKana;
    this.customRegisterMail = customRegisterMail;
    this.customRegisterMailLayout = customRegisterMailLayout;
    this.customRegisterMedicineDmText = customRegisterMedicineDmText;
    this.customRegisterName = customRegisterName;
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
   * The concrete subclass implements this and writes mModel; null is allowed, after which getModel
   * returns null.
   */
  public abstract void setModel(@Nullable CardRegisterViewModel model);

  @Nullable
  public CardRegisterViewModel getModel() {
    return mModel;
  }

  /**
   * Same as the four-argument overload, using DataBindingUtil.getDefaultComponent(). That value is
   * null unless a default component has been set for the app.
   */
  @NonNull
  public static CustomActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call that takes a root ends here. inflateInternal inflates the layout, using
   * root for layout params, and attaches the result only when attachToRoot is true; otherwise the
   * caller adds binding.getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static CustomActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityCardRegisterBinding>inflateInternal(inflater, R.layout.custom_activity_card_register, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument overload. That overload passes a null root and false, so the
   * inflated root gets no parent layout params and is not attached to any parent.
   */
  @NonNull
  public static CustomActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActivityCardRegisterBinding>inflateInternal(inflater, R.layout.custom_activity_card_register, null, false, component);
  }

  /**
   * Inflates nothing; it wraps a view already inflated from custom_activity_card_register, which
   * is why the layout id is passed on to bind.
   */
  public static CustomActivityCardRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityCardRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomActivityCardRegisterBinding)bind(component, view, R.layout.custom_activity_card_register);
  }
}
