/*
 * Declares the data-binding class for R.layout.custom_activity_update_member: public final fields
 * for its views and a bindable CardRegisterViewModel slot, mModel. The class is abstract; a
 * concrete subclass supplies setModel. Instances come from the static inflate and bind methods,
 * which go through ViewDataBinding and cast the result to this type. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one. getModel returns whatever mModel holds, which is null before anything
 * is stored in it.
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

//@formatter:off
public abstract class CustomActivityUpdateMemberBinding extends ViewDataBinding {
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
  public final Button customRegisterPostalForgot;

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
   * Protected, so only subclasses build an instance; the binding component, layout root and
   * _localFieldCount go unchanged to ViewDataBinding before the view references are stored.
   */
  protected CustomActivityUpdateMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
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
      TextInputLayout customRegisterPostal, Button customRegisterPostalForgot,
      TextInputLayout customRegisterPrefectures,
      AppCompatSpinner customRegisterPrefecturesSpinner,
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

  public abstract void setModel(@Nullable CardRegisterViewModel model);

  /**
   * Reads mModel directly, so it reflects the last value stored there and is null before any.
   */
  @Nullable
  public CardRegisterViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot straight through to the
   * inflation.
   */
  @NonNull
  public static CustomActivityUpdateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityUpdateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id with the given parent and attach flag and returns the
    // binding created for it; the explicit type argument returns it as this type, with no cast
    // needed at the call site.
    return ViewDataBinding.<CustomActivityUpdateMemberBinding>inflateInternal(inflater, R.layout.custom_activity_update_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static CustomActivityUpdateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityUpdateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the new root is
    // neither attached nor given layout params from a container.
    return ViewDataBinding.<CustomActivityUpdateMemberBinding>inflateInternal(inflater, R.layout.custom_activity_update_member, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.custom_activity_update_member, using the default
   * component.
   */
  @NonNull
  public static CustomActivityUpdateMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityUpdateMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given layout id; the cast to this type
    // expects view to be the root of that layout.
    return (CustomActivityUpdateMemberBinding)bind(component, view, R.layout.custom_activity_update_member);
  }
}
