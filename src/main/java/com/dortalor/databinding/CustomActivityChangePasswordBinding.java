/*
 * Declares the view references and the bindable ChangePasswordViewModel for the change-password
 * layout, plus static factories that produce a binding for it. Every inflate overload ends in
 * inflateInternal with the custom_activity_change_password layout, and every bind overload binds
 * an existing view against that same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setModel and hands the
 * views to the constructor, which stores them in the public final fields.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CustomActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigation ahBottomNavigation;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout customChangePasswordConfirm;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText customChangePasswordConfirmText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout customChangePasswordNew;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText customChangePasswordNewText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout customChangePasswordPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText customChangePasswordPasswordText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout customChangePasswordProgress;
    @NonNull
    public final android.widget.Button customConfirmButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    /**
     * The subclass shown in this document assigns it only inside setModel, which also marks it
     * dirty and notifies listeners; callers read it through getModel.
     */
    @Bindable
    protected com.lv.imanara.custom.member.password.ChangePasswordViewModel mModel;

    /**
     * localFieldCount is the number of observable slots the superclass tracks; the subclass passes
     * 3, one per password LiveData. The views arrive already cast by the subclass.
     */
    protected CustomActivityChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
        , com.aurelhubert.ahbottomnavigation.AHBottomNavigation ahBottomNavigation
        , com.google.android.material.appbar.AppBarLayout appbar
        , com.google.android.material.textfield.TextInputLayout customChangePasswordConfirm
        , com.google.android.material.textfield.TextInputEditText customChangePasswordConfirmText
        , com.google.android.material.textfield.TextInputLayout customChangePasswordNew
        , com.google.android.material.textfield.TextInputEditText customChangePasswordNewText
        , com.google.android.material.textfield.TextInputLayout customChangePasswordPassword
        , com.google.android.material.textfield.TextInputEditText customChangePasswordPasswordText
        , androidx.constraintlayout.widget.ConstraintLayout customChangePasswordProgress
        , android.widget.Button customConfirmButton
        , androidx.core.widget.NestedScrollView nestedScroll
        , androidx.appcompat.widget.Toolbar toolBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ahBottomNavigation = ahBottomNavigation;
        this.appbar = appbar;
        this.customChangePasswordConfirm = customChangePasswordConfirm;
        this.customChangePasswordConfirmText = customChangePasswordConfirmText;
        this.customChangePasswordNew = customChangePasswordNew;
        this.customChangePasswordNewText = customChangePasswordNewText;
        this.customChangePasswordPassword = customChangePasswordPassword;
        this.customChangePasswordPasswordText = customChangePasswordPasswordText;
        this.customChangePasswordProgress = customChangePasswordProgress;
        this.customConfirmButton = customConfirmButton;
        this.nestedScroll = nestedScroll;
        this.toolBar = toolBar;
    }
    /**
     * Implementations store the model and schedule a rebind; null is accepted and leaves the
     * inputs with null text after the next pass.
     */
    abstract public void setModel(@Nullable com.lv.imanara.custom.member.password.ChangePasswordViewModel ChangePasswordViewModel);

    @Nullable
    public com.lv.imanara.custom.member.password.ChangePasswordViewModel getModel() {
        return mModel;
    }



    @NonNull
    @Deprecated
    public static CustomActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CustomActivityChangePasswordBinding>inflateInternal(inflater, com.dortalor.R.layout.custom_activity_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CustomActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned binding's root is unattached.
        return ViewDataBinding.<CustomActivityChangePasswordBinding>inflateInternal(inflater, com.dortalor.R.layout.custom_activity_change_password, null, false, bindingComponent);
    }

    @NonNull
    public static CustomActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, which is null unless
        // one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same delegation for the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static CustomActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding to build for the view; the result
        // is cast to this type.
        return (CustomActivityChangePasswordBinding)bind(bindingComponent, view, com.dortalor.R.layout.custom_activity_change_password);
    }

    @Nullable
    public static CustomActivityChangePasswordBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
