/*
 * Holds typed references to the views of the custom_activity_change_mail layout and the
 * ChangeMailViewModel bound to it. Instances come from the inflate overloads or from bind, each
 * ending in a ViewDataBinding helper with this layout's id. A model is supplied through setModel
 * and read back through getModel, which returns null before that.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.imanara.custom.member.mail.ChangeMailViewModel;
import com.dortalor.R;

/**
 * Abstract: the object returned by inflateInternal or bind is a subclass that implements setModel.
 */
public abstract class CustomActivityChangeMailBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputLayout customChangeMailConfirm;

  @NonNull
  public final TextInputLayout customChangeMailMail;

  @NonNull
  public final ConstraintLayout customChangeMailProgress;

  @NonNull
  public final Button customConfirmButton;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Bindable model property that this class never assigns; only the subclass's setModel writes it.
   */
  @Bindable
  protected ChangeMailViewModel mModel;

  /**
   * customChangeMailConfirm comes before customChangeMailMail, and both are TextInputLayout.
   * Passing them in the other order compiles but swaps the two fields.
   */
  protected CustomActivityChangeMailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AHBottomNavigation ahBottomNavigation, AppBarLayout appbar,
      TextInputLayout customChangeMailConfirm, TextInputLayout customChangeMailMail,
      ConstraintLayout customChangeMailProgress, Button customConfirmButton, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ahBottomNavigation = ahBottomNavigation;
    this.appbar = appbar;
    this.customChangeMailConfirm = customChangeMailConfirm;
    this.customChangeMailMail = customChangeMailMail;
    this.customChangeMailProgress = customChangeMailProgress;
    this.customConfirmButton = customConfirmButton;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by the subclass; null is accepted and becomes what getModel returns.
   */
  public abstract void setModel(@Nullable ChangeMailViewModel model);

  @Nullable
  public ChangeMailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CustomActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the inflated view is not added to root, and the caller must add
   * binding.getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static CustomActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomActivityChangeMailBinding>inflateInternal(inflater, R.layout.custom_activity_change_mail, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view is created detached and without parent layout params.
   */
  @NonNull
  public static CustomActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomActivityChangeMailBinding>inflateInternal(inflater, R.layout.custom_activity_change_mail, null, false, component);
  }

  /**
   * Inflates nothing; it binds a view already inflated from custom_activity_change_mail.
   */
  public static CustomActivityChangeMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomActivityChangeMailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomActivityChangeMailBinding)bind(component, view, R.layout.custom_activity_change_mail);
  }
}
