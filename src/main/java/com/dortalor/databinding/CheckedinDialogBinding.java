package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Data-binding base for the check-in result dialog.
 */
public abstract class CheckedinDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkedInCouponButton;

  @NonNull
  public final TextView checkedInMessage;

  @NonNull
  public final AppCompatButton checkedInRallyButton;

  @NonNull
  public final AppCompatButton checkedInStampButton;

  /**
   * Three arguments share the AppCompatButton type, so their order here decides which button each
   * field holds; a swap would still compile.
   */
  protected CheckedinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton checkedInCouponButton, TextView checkedInMessage, AppCompatButton checkedInRallyButton, AppCompatButton checkedInStampButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedInCouponButton = checkedInCouponButton;
    this.checkedInMessage = checkedInMessage;
    this.checkedInRallyButton = checkedInRallyButton;
    this.checkedInStampButton = checkedInStampButton;
  }

  @NonNull
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false keeps root only as the source of layout
    // parameters.
    return ViewDataBinding.<CheckedinDialogBinding>inflateInternal(inflater, R.layout.checkedin_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckedinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Dialogs usually inflate without a parent; then the root's XML layout parameters are ignored.
    return ViewDataBinding.<CheckedinDialogBinding>inflateInternal(inflater, R.layout.checkedin_dialog, null, false, component);
  }

  public static CheckedinDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckedinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of checkedin_dialog for this cast to hold.
    return (CheckedinDialogBinding)bind(component, view, R.layout.checkedin_dialog);
  }
}
