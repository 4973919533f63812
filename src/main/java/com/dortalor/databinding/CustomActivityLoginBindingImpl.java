/*
 * Keeps the login form and a LoginViewModel in two-way sync: model.autoLogin drives the checkbox,
 * and model.loginId and model.password drive the two text fields. setModel stores the model and
 * sets its dirty bit. executeBindings then snapshots the bits, re-registers observers on whichever
 * LiveData are affected and pushes their current values into the views. Three
 * InverseBindingListener fields, attached on the first full pass, copy user edits back into the
 * matching LiveData. All pending work is one long bitmask guarded by synchronized(this), with bit
 * meanings listed at the end.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.custom.member.login.LoginViewModel;
import com.dortalor.R;

public class CustomActivityLoginBindingImpl extends CustomActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are missing from this table. The root and the three views with binding
        // expressions are found by mapBindings through their binding tags, which is why the
        // constructor clears exactly those four tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.nested_scroll, 6);
        sViewsWithIds.put(R.id.custom_login_login_id, 7);
        sViewsWithIds.put(R.id.custom_login_password, 8);
        sViewsWithIds.put(R.id.custom_login_login_forgot_button, 9);
        sViewsWithIds.put(R.id.custom_login_password_forgot_button, 10);
        sViewsWithIds.put(R.id.custom_login_login_button, 11);
        sViewsWithIds.put(R.id.custom_login_progress, 12);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 13);
    }
    /**
     * The root CoordinatorLayout, kept privately because the superclass has no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Runs when the checkbox's checked state changes. The new state is written to model.autoLogin
     * only when both the model and that LiveData are non-null; otherwise the change is dropped.
     */
    private androidx.databinding.InverseBindingListener customLoginAutoLoginandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.autoLogin.getValue()
            //         is model.autoLogin.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = customLoginAutoLogin.isChecked();
            // model
            LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.autoLogin
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAutoLoginJavaLangObjectNull = null;
            // model.autoLogin != null
            boolean modelAutoLoginJavaLangObjectNull1 = false;



            // If mModel is null, for example before setModel, nothing is written and the checkbox
            // keeps the user's state.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAutoLoginJavaLangObjectNull = model.getAutoLogin();

                modelAutoLoginJavaLangObjectNull1 = (modelAutoLoginJavaLangObjectNull) != (null);
                if (modelAutoLoginJavaLangObjectNull1) {




                    // This write notifies the slot 0 observer, which sets bit 0x1 and makes the
                    // next pass call setChecked with the same value; the round trip stops there
                    // because the box already holds that state.
                    modelAutoLoginJavaLangObjectNull.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the login id field. The edit text's current string is written into
     * model.loginId when the model and that LiveData exist.
     */
    private androidx.databinding.InverseBindingListener customLoginLoginIdEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.loginId.getValue()
            //         is model.loginId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customLoginLoginIdEditText);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            LoginViewModel model = mModel;
            // model.loginId != null
            boolean modelLoginIdJavaLangObjectNull = false;
            // model.loginId
            androidx.lifecycle.MutableLiveData<java.lang.String> modelLoginId1 = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelLoginId1 = model.getLoginId();

                modelLoginIdJavaLangObjectNull = (modelLoginId1) != (null);
                if (modelLoginIdJavaLangObjectNull) {




                    // The write notifies slot 2, which sets bit 0x4, so the next pass calls
                    // setText with the string the field already holds.
                    modelLoginId1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the password field, writing into model.password, which this binding watches
     * through slot 1.
     */
    private androidx.databinding.InverseBindingListener customLoginPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            //         is model.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customLoginPasswordEditText);
            // model
            LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword1 = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPassword1 = model.getPassword();

                modelPasswordJavaLangObjectNull = (modelPassword1) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    // Writing here sets bit 0x2 through the slot 1 observer, which leads to one
                    // more setText of the same value.
                    modelPassword1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CustomActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the three tagged views and the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CustomActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: slot 0 is autoLogin, 1 is password and 2 is loginId. These indices are
        // shared by updateLiveDataRegistration, onFieldChange and the inverse listeners' feedback.
        super(bindingComponent, root, 3
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.customLoginAutoLogin.setTag(null);
        this.customLoginLoginIdEditText.setTag(null);
        this.customLoginPasswordEditText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, which is part of every mask in executeBindings, so the first pass reads
        // all three values, even as nulls, and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It alone triggers listener setup, and it also
                // satisfies the 0x19, 0x1a and 0x1c tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for the model, the same id setModel notifies. Any other id leaves
        // variableSet false.
        if (2 == variableId) {
            setModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LoginViewModel Model) {
        // Stored before the bit is set, so the scheduled pass reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x8 belongs to masks 0x19, 0x1a and 0x1c, so a new model causes all three LiveData
            // to be fetched and re-registered. For example, 0x8 & 0x1a = 0x8, so the password
            // branch runs, while 0x8 & 0x10 = 0, so the listeners are not added again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // before the next pass share one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAutoLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelLoginId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAutoLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAutoLogin, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only under masks 0x1f and 0x19, so only the checkbox is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only under 0x1f and 0x1a, so only the password field is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoginId(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLoginId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls only under 0x1f and 0x1c, so only the login id field is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelAutoLoginGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAutoLogin = null;
        java.lang.String modelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        java.lang.String modelLoginIdGetValue = null;
        LoginViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLoginId = null;

        // 0x1f is the union of all five bits, so this skips all reads when nothing relevant is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: after only a password change the flags are 0x2. Then 0x2 & 0x19 and 0x2
            // & 0x1c are both 0, so only the 0x1a branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.autoLogin
                        modelAutoLogin = model.getAutoLogin();
                    }
                    // Runs even when modelAutoLogin is null, so slot 0 drops its observer on a
                    // previous model's LiveData and tracks only the current one.
                    updateLiveDataRegistration(0, modelAutoLogin);


                    // A null model or LiveData leaves the value null, and null reaches the view
                    // below.
                    if (modelAutoLogin != null) {
                        // read model.autoLogin.getValue()
                        modelAutoLoginGetValue = modelAutoLogin.getValue();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.getPassword();
                    }
                    // Re-points slot 1 at the current password LiveData, or clears it when there
                    // is none.
                    updateLiveDataRegistration(1, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.getValue()
                        modelPasswordGetValue = modelPassword.getValue();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.loginId
                        modelLoginId = model.getLoginId();
                    }
                    // Re-points slot 2 at the current loginId LiveData, or clears it when there is
                    // none.
                    updateLiveDataRegistration(2, modelLoginId);


                    if (modelLoginId != null) {
                        // read model.loginId.getValue()
                        modelLoginIdGetValue = modelLoginId.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing model or unset value shows
            // an unchecked box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customLoginAutoLogin, ViewDataBinding.safeUnbox(modelAutoLoginGetValue));
        }
        // Only bit 0x10 reaches this branch, so the three listeners are attached after
        // construction or invalidateAll, but not after a plain setModel.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.customLoginAutoLogin, (android.widget.CompoundButton.OnCheckedChangeListener)null, customLoginAutoLoginandroidCheckedAttrChanged);
            // Only the inverse listener is passed, with the before, on and after text callbacks
            // null, so every text change is written back to model.loginId.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customLoginLoginIdEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customLoginLoginIdEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customLoginPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customLoginPasswordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs for bit 0x4, 0x8 or 0x10. A null value from a missing model or LiveData is
            // passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customLoginLoginIdEditText, modelLoginIdGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for bit 0x2, 0x8 or 0x10, with the same null handling as the login id field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customLoginPasswordEditText, modelPasswordGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.autoLogin
        flag 1 (0x2L): model.password
        flag 2 (0x4L): model.loginId
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
