/*
 * Exposes typed handles for the views of the login layout and holds the LoginViewModel it is bound
 * to. The inflate overloads pass R.layout.custom_activity_login to
 * ViewDataBinding.inflateInternal, with DataBindingUtil's default component unless a component is
 * given. The bind overloads do the same for a view that is already inflated. A subclass such as
 * CustomActivityLoginBindingImpl fills the final fields through the protected constructor and
 * implements setModel. getModel then returns whatever setModel last stored.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import com.lv.imanara.custom.member.login.LoginViewModel;
import com.dortalor.R;

public abstract class CustomActivityLoginBinding extends ViewDataBinding {
  /**
   * Each public final view field is assigned once in the constructor and marked NonNull, so
   * callers can reach the view directly without findViewById.
   */
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatCheckBox customLoginAutoLogin;

  @NonNull
  public final Button customLoginLoginButton;

  @NonNull
  public final AppCompatTextView customLoginLoginForgotButton;

  @NonNull
  public final TextInputLayout customLoginLoginId;

  @NonNull
  public final TextInputEditText customLoginLoginIdEditText;

  @NonNull
  public final TextInputLayout customLoginPassword;

  @NonNull
  public final TextInputEditText customLoginPasswordEditText;

  @NonNull
  public final AppCompatTextView customLoginPasswordForgotButton;

  @NonNull
  public final ConstraintLayout customLoginProgress;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected LoginViewModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks; the
   * login subclass passes 3. Views arrive already cast to their field types by the subclass.
   */
  protected CustomActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation ahBottomNavigation, AppBarLayout appbar, AppCompatCheckBox customLoginAutoLogin,
      Button customLoginLoginButton, AppCompatTextView customLoginLoginForgotButton,
      TextInputLayout customLoginLoginId, TextInputEditText customLoginLoginIdEditText,
      TextInputLayout customLoginPassword, TextInputEditText customLoginPasswordEditText,
      AppCompatTextView customLoginPasswordForgotButton, ConstraintLayout customLoginProgress,
      NestedScrollView nestedScroll, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customLoginAutoLogin = customLoginAutoLogin;
    this.customLoginLoginButton = customLoginLoginButton;
    this.customLoginLoginForgotButton = customLoginLoginForgotButton;
    this.customLoginLoginId = customLoginLoginId;
    this.customLoginLoginIdEditText = customLoginLoginIdEditText;
    this.customLoginPassword = customLoginPassword;
    this.customLoginPasswordEditText = customLoginPasswordEditText;
    this.customLoginPasswordForgotButton = customLoginPasswordForgotButton;
    this.customLoginProgress = customLoginProgress;
    this.nestedScroll = nestedScroll;
    this.toolBar = toolBar;
  }

  /**
   * The subclass stores the model, marks it dirty, notifies property id 2 and schedules a rebind.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    // Returns null when no model has been set, or after setModel(null).
    return mModel;
  }

  @NonNull
  public static CustomActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default on DataBindingUtil. root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the parentless variant. The explicit component is
    // handed to inflateInternal with this layout id.
    return ViewDataBinding.<CustomActivityLoginBinding>inflateInternal(inflater, R.layout.custom_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static CustomActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new view tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attachToRoot to false.
    return ViewDataBinding.<CustomActivityLoginBinding>inflateInternal(inflater, R.layout.custom_activity_login, null, false, component);
  }

  public static CustomActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so ViewDataBinding binds the view as custom_activity_login; the
    // result is cast to this type.
    return (CustomActivityLoginBinding)bind(component, view, R.layout.custom_activity_login);
  }
}
