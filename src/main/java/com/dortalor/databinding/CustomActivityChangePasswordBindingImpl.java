/*
 * Binds the change-password layout to a ChangePasswordViewModel in both directions for three text
 * inputs. model.newPassword, model.passwordConfirm and model.password are shown in their inputs,
 * and typing in an input writes its text back to the matching LiveData. Changes are recorded as
 * bits in mDirtyFlags: 0x1, 0x2 and 0x4 for the three LiveData slots, 0x8 for a new model and 0x10
 * for a full refresh. executeBindings takes the bits under the lock, re-reads and re-observes only
 * the affected LiveData and updates only their inputs. Text watchers are attached only when the
 * full-refresh bit is present.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityChangePasswordBindingImpl extends CustomActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 3 are the new-password, confirmation and
        // current-password inputs, so these id-mapped views take slots 4 to 12 of the 13-slot
        // array, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.nested_scroll, 6);
        sViewsWithIds.put(R.id.custom_change_password_new, 7);
        sViewsWithIds.put(R.id.custom_change_password_confirm, 8);
        sViewsWithIds.put(R.id.custom_change_password_password, 9);
        sViewsWithIds.put(R.id.custom_confirm_button, 10);
        sViewsWithIds.put(R.id.custom_change_password_progress, 11);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener customChangePasswordConfirmTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the watcher attached to the confirmation input. It copies the input's current
        // text into model.passwordConfirm and drops the text when no model is set or that LiveData
        // is null.
        @Override
        public void onChange() {
            // Inverse of textString
            java.lang.String textStringCustomChangePasswordConfirmTextAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customChangePasswordConfirmText);
            // model
            com.lv.imanara.custom.member.password.ChangePasswordViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.passwordConfirm
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordConfirm = null;
            // model.passwordConfirm != null
            boolean modelPasswordConfirmJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPasswordConfirm = model.getPasswordConfirm();

                modelPasswordConfirmJavaLangObjectNull = (modelPasswordConfirm) != (null);
                if (modelPasswordConfirmJavaLangObjectNull) {

                    // The observer in slot 1 then marks bit 0x2 and schedules a pass that calls
                    // setText on this same input with the stored value.
                    modelPasswordConfirm.setValue(((java.lang.String) (textStringCustomChangePasswordConfirmTextAndroidTextAttrChanged)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener customChangePasswordNewTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the listener above for the new-password input and model.newPassword; its write
        // arrives through slot 0 as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of textString
            java.lang.String textStringCustomChangePasswordNewTextAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customChangePasswordNewText);
            // model
            com.lv.imanara.custom.member.password.ChangePasswordViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.newPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNewPassword = null;
            // model.newPassword != null
            boolean modelNewPasswordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNewPassword = model.getNewPassword();

                modelNewPasswordJavaLangObjectNull = (modelNewPassword) != (null);
                if (modelNewPasswordJavaLangObjectNull) {

                    modelNewPassword.setValue(((java.lang.String) (textStringCustomChangePasswordNewTextAndroidTextAttrChanged)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener customChangePasswordPasswordTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors it again for the current-password input and model.password; its write arrives
        // through slot 2 as bit 0x4.
        @Override
        public void onChange() {
            // Inverse of textString
            java.lang.String textStringCustomChangePasswordPasswordTextAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customChangePasswordPasswordText);
            // model
            com.lv.imanara.custom.member.password.ChangePasswordViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.getPassword();

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {

                    modelPassword.setValue(((java.lang.String) (textStringCustomChangePasswordPasswordTextAndroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public CustomActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: the root at 0, the three tagged inputs at 1 to 3 and the
        // nine id-mapped views at 4 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13 , sIncludes, sViewsWithIds));
    }
    private CustomActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one observed-field slot per password LiveData. Array positions and observer
        // slots follow different orders: bindings[1] is the new-password input, [2] the
        // confirmation and [3] the current password, while observer slots are 0 for newPassword, 1
        // for passwordConfirm and 2 for password.
        super(bindingComponent, root, 3
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The inputs are reachable through the superclass fields only after super returns, so
        // clearing their tags has to follow that call.
        this.customChangePasswordConfirmText.setTag(null);
        this.customChangePasswordNewText.setTag(null);
        this.customChangePasswordPasswordText.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass, which fills all three inputs and attaches their text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x10 is part of every mask executeBindings
                // tests (0x1f, 0x19, 0x1a, 0x1c, 0x10), so it drives every refresh at once.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied bit counts as pending; there are no included child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is the "model" variable
        if (2 == variableId) {
            // A value of another type makes this cast throw ClassCastException; any id other than
            // 2 leaves the binding unchanged and returns false.
            setModel((com.lv.imanara.custom.member.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.password.ChangePasswordViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 lies in all three per-field masks, so a new model, or null, re-reads and
            // re-registers all three LiveData on the next pass. With null, each slot is
            // unregistered and each input gets null text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPasswordConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNewPassword, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; other ids are ignored here and in the
        // two handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Example: with only 0x1 set, 0x1 & 0x19 = 0x1 while 0x1 & 0x1a and 0x1 & 0x1c are 0,
            // so only the new-password input is refreshed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelPasswordConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPasswordConfirm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Among the per-field masks, bit 0x2 lies only in 0x1a, so only the confirmation input
            // is refreshed.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 lies only in 0x1c, so only the current-password input is refreshed.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving while this pass
            // runs sets new bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNewPasswordGetValue = null;
        java.lang.String modelPasswordConfirmGetValue = null;
        com.lv.imanara.custom.member.password.ChangePasswordViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNewPassword = null;
        java.lang.String modelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordConfirm = null;

        // 0x1f is the union of all five bits; when nothing is dirty, no LiveData is read and no
        // input is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read model.newPassword
                    modelNewPassword = null;
                // read model.newPassword
                if (model != null) {

                    modelNewPassword = model.getNewPassword();
                }
                    // Registering even a null LiveData replaces this slot's previous registration,
                    // so the LiveData of a replaced model stops triggering rebinds.
                    updateLiveDataRegistration(0, modelNewPassword);


                if (modelNewPassword != null) {
                    // read model.newPassword.getValue()
                    modelNewPasswordGetValue = modelNewPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read model.passwordConfirm
                    modelPasswordConfirm = null;
                // read model.passwordConfirm
                if (model != null) {

                    modelPasswordConfirm = model.getPasswordConfirm();
                }
                    // Same re-registration for slot 1 and model.passwordConfirm.
                    updateLiveDataRegistration(1, modelPasswordConfirm);


                if (modelPasswordConfirm != null) {
                    // read model.passwordConfirm.getValue()
                    modelPasswordConfirmGetValue = modelPasswordConfirm.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read model.password
                    modelPassword = null;
                // read model.password
                if (model != null) {

                    modelPassword = model.getPassword();
                }
                    // Same re-registration for slot 2 and model.password.
                    updateLiveDataRegistration(2, modelPassword);


                if (modelPassword != null) {
                    // read model.password.getValue()
                    modelPasswordGetValue = modelPassword.getValue();
                }
            }
        }
        // Uses the same mask that chose to read passwordConfirm, so the input is written only with
        // a value fetched in this pass and is not blanked when another field changes.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customChangePasswordConfirmText, modelPasswordConfirmGetValue);
        }
        // Only invalidateAll sets 0x10, so the three watchers are attached on the first pass and
        // after later invalidateAll calls, never on a plain value or model change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customChangePasswordConfirmText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customChangePasswordConfirmTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customChangePasswordNewText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customChangePasswordNewTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customChangePasswordPasswordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customChangePasswordPasswordTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 matches the block that read newPassword, so the value is null only when
            // the model or its LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customChangePasswordNewText, modelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Mask 0x1c matches the block that read password, giving the same guarantee for the
            // current-password input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customChangePasswordPasswordText, modelPasswordGetValue);
        }
    }
}
