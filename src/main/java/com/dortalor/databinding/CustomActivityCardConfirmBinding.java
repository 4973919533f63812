/*
 * Declares the data-binding class for the custom_activity_card_confirm layout. It exposes
 * seventeen view fields, including text input layouts, two edit texts, a switch, three buttons and
 * a progress ConstraintLayout, and it carries a CardConfirmViewModel. The class is abstract: the
 * concrete subclass that ViewDataBinding's inflateInternal and bind produce implements setModel.
 * The static inflate and bind overloads differ only in whether the default binding component or a
 * caller-given one is passed on.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lv.imanara.custom.member.confirm.CardConfirmViewModel;
import com.dortalor.R;

public abstract class CustomActivityCardConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputLayout customConfirmBirthday;

  @NonNull
  public final Button customConfirmButton;

  @NonNull
  public final TextView customConfirmDomainMessage;

  @NonNull
  public final Button customConfirmForgot;

  @NonNull
  public final TextInputLayout customConfirmMail;

  @NonNull
  public final TextInputLayout customConfirmMailConfirm;

  @NonNull
  public final TextInputLayout customConfirmName;

  @NonNull
  public final TextInputEditText customConfirmNameMei;

  @NonNull
  public final TextInputEditText customConfirmNameSei;

  @NonNull
  public final TextInputLayout customConfirmPointCid;

  @NonNull
  public final ConstraintLayout customConfirmProgress;

  @NonNull
  public final Switch customConfirmSwitch;

  @NonNull
  public final Button customConfirmTermsButton;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected CardConfirmViewModel mModel;

  /**
   * The root view and _localFieldCount go to ViewDataBinding. The remaining arguments fill the
   * final view fields one to one.
   */
  protected CustomActivityCardConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      TextInputLayout customConfirmBirthday, Button customConfirmButton,
      TextView customConfirmDomainMessage, Button customConfirmForgot,
      TextInputLayout customConfirmMail, TextInputLayout customConfirmMailConfirm,
      TextInputLayout customConfirmName, TextInputEditText customConfirmNameMei,
      TextInputEditText customConfirmNameSei, TextInputLayout customConfirmPointCid,
      ConstraintLayout customConfirmProgress, Switch customConfirmSwitch,
      Button customConfirmTermsButton, NestedScrollView nestedScroll, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customConfirmBirthday = customConfirmBirthday;
    this.customConfirmButton = customConfirmButton;
    this.customConfirmDomainMessage = customConfirmDomainMessage;
    this.customConfirmForgot = customConfirmForgot;
    this.customConfirmMail = customConfirmMail;
    this.customConfirmMailConfirm = customConfirmMailConfirm;
    this.customConfirmName = customConfirmName;
    this.customConfirmNameMei = customConfirmNameMei;
    this.customConfirmNameSei = customConfirmNameSei;
    this.customConfirmPointCid = customConfirmPointCid;
    this.customConfirmProgress = customConfirmProgress;
    this.customConfirmSwitch = customConfirmSwitch;
    this.customConfirmTermsButton = customConfirmTermsButton;
    this.nestedScroll = nestedScroll;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by the concrete subclass. It accepts null, and after that call getModel returns
   * null.
   */
  public abstract void setModel(@Nullable CardConfirmViewModel model);

  @Nullable
  public CardConfirmViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomActivityCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This call supplies DataBindingUtil's default component. As with the other overloads,
    // attachToRoot true needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The result is typed by the explicit generic
    // argument on inflateInternal.
    return ViewDataBinding.<CustomActivityCardConfirmBinding>inflateInternal(inflater, R.layout.custom_activity_card_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached, with the default component, by going through the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActivityCardConfirmBinding>inflateInternal(inflater, R.layout.custom_activity_card_confirm, null, false, component);
  }

  /**
   * Use this on a view whose layout was already inflated, for example through setContentView. The
   * default component is passed on.
   */
  public static CustomActivityCardConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityCardConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id. Its result is cast to this class.
    return (CustomActivityCardConfirmBinding)bind(component, view, R.layout.custom_activity_card_confirm);
  }
}
