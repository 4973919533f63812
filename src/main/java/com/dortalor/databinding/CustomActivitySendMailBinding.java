/*
 * Declares the typed view fields of the custom_activity_send_mail layout, a nullable
 * SendMailViewModel variable, and the static entry points that inflate or bind that layout. The
 * concrete binding implements the abstract setModel to store the model and schedule a rebind;
 * getModel only returns the last stored value. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the layout id, and both bind overloads reach
 * ViewDataBinding.bind. The forms without a component substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.imanara.custom.member.mail.SendMailViewModel;
import com.dortalor.R;

/**
 * The fifteen view fields are fixed at construction; afterwards only mModel changes.
 */
public abstract class CustomActivitySendMailBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button customConfirmButton;

  @NonNull
  public final AppCompatCheckBox customConfirmCheckbox;

  @NonNull
  public final TextView customConfirmDomainMessage;

  @NonNull
  public final TextInputLayout customConfirmMail;

  @NonNull
  public final TextInputLayout customConfirmMailConfirm;

  @NonNull
  public final TextInputEditText customConfirmMailConfirmText;

  @NonNull
  public final Button customConfirmPolicyButton;

  @NonNull
  public final ConstraintLayout customConfirmProgress;

  @NonNull
  public final Button customConfirmTermsButton;

  @NonNull
  public final AppCompatCheckBox customPolicyConfirmCheckbox;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView textMailNotReceive;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected SendMailViewModel mModel;

  /**
   * Views arrive already resolved from the layout, in this order. _localFieldCount is the number
   * of observable fields the subclass watches.
   */
  protected CustomActivitySendMailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      Button customConfirmButton, AppCompatCheckBox customConfirmCheckbox,
      TextView customConfirmDomainMessage, TextInputLayout customConfirmMail,
      TextInputLayout customConfirmMailConfirm, TextInputEditText customConfirmMailConfirmText,
      Button customConfirmPolicyButton, ConstraintLayout customConfirmProgress,
      Button customConfirmTermsButton, AppCompatCheckBox customPolicyConfirmCheckbox,
      NestedScrollView nestedScroll, AppCompatTextView textMailNotReceive, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customConfirmButton = customConfirmButton;
    this.customConfirmCheckbox = customConfirmCheckbox;
    this.customConfirmDomainMessage = customConfirmDomainMessage;
    this.customConfirmMail = customConfirmMail;
    this.customConfirmMailConfirm = customConfirmMailConfirm;
    this.customConfirmMailConfirmText = customConfirmMailConfirmText;
    this.customConfirmPolicyButton = customConfirmPolicyButton;
    this.customConfirmProgress = customConfirmProgress;
    this.customConfirmTermsButton = customConfirmTermsButton;
    this.customPolicyConfirmCheckbox = customPolicyConfirmCheckbox;
    this.nestedScroll = nestedScroll;
    this.textMailNotReceive = textMailNotReceive;
    this.toolBar = toolBar;
  }

  /**
   * An implementation must store model in mModel and request a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable SendMailViewModel model);

  @Nullable
  public SendMailViewModel getModel() {
    // Returns the stored reference itself, or null before the first setModel.
    return mModel;
  }

  @NonNull
  public static CustomActivitySendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivitySendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivitySendMailBinding>inflateInternal(inflater, R.layout.custom_activity_send_mail, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivitySendMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivitySendMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give a detached tree with no parent layout params.
    return ViewDataBinding.<CustomActivitySendMailBinding>inflateInternal(inflater, R.layout.custom_activity_send_mail, null, false, component);
  }

  public static CustomActivitySendMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivitySendMailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a custom_activity_send_mail layout for the cast to succeed.
    return (CustomActivitySendMailBinding)bind(component, view, R.layout.custom_activity_send_mail);
  }
}
