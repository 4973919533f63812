/*
 * Connects the change-mail layout to a ChangeMailViewModel in both directions. Values of the
 * model's mailAddress and mailAddressConfirm LiveData are written into two text inputs, and text
 * typed into those inputs is written back into the same LiveData. Setting the model and LiveData
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-registers the LiveData observers and refreshes only
 * the affected inputs. Text watchers carrying the two inverse listeners are attached only on a
 * full refresh.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityChangeMailBindingImpl extends CustomActivityChangeMailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression. Slot 0 of the array filled by
        // mapBindings is the root and slots 1 and 2 are the two bound inputs, so these ids take
        // slots 3 to 9, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.custom_change_mail_mail, 5);
        sViewsWithIds.put(R.id.custom_change_mail_confirm, 6);
        sViewsWithIds.put(R.id.custom_confirm_button, 7);
        sViewsWithIds.put(R.id.custom_change_mail_progress, 8);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Input bound to model.mailAddress in both directions, taken from slot 1 of the bindings
     * array.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mailAddressEdit;
    /**
     * Input bound to model.mailAddressConfirm in both directions, taken from slot 2.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mailAddressConfirmEdit;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mailAddressEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher attached in executeBindings whenever the mail input's text
        // changes. It copies the current text into model.mailAddress and does nothing when no
        // model is set or its LiveData is null, so text typed before setModel is not stored.
        @Override
        public void onChange() {
            // Inverse of textString
            java.lang.String textStringMailAddressEditAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailAddressEdit);
            // model
            com.lv.imanara.custom.member.mail.ChangeMailViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
            // model.mailAddress != null
            boolean modelMailAddressJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMailAddress = model.getMailAddress();

                modelMailAddressJavaLangObjectNull = (modelMailAddress) != (null);
                if (modelMailAddressJavaLangObjectNull) {

                    // setValue fires the observer registered in slot 1, which marks bit 0x2 and
                    // schedules a pass that calls setText on this same input with the stored
                    // value.
                    modelMailAddress.setValue(((java.lang.String) (textStringMailAddressEditAndroidTextAttrChanged)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mailAddressConfirmEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the listener above for the confirmation input and model.mailAddressConfirm; its
        // write reaches the slot 0 observer and marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of textString
            java.lang.String textStringMailAddressConfirmEditAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailAddressConfirmEdit);
            // model
            com.lv.imanara.custom.member.mail.ChangeMailViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mailAddressConfirm
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddressConfirm = null;
            // model.mailAddressConfirm != null
            boolean modelMailAddressConfirmJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMailAddressConfirm = model.getMailAddressConfirm();

                modelMailAddressConfirmJavaLangObjectNull = (modelMailAddressConfirm) != (null);
                if (modelMailAddressConfirmJavaLangObjectNull) {

                    modelMailAddressConfirm.setValue(((java.lang.String) (textStringMailAddressConfirmEditAndroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Bit 0x1 means mailAddressConfirm changed, 0x2 means mailAddress changed, 0x4 means the model
     * was replaced and 0x8 means a full refresh. The value starts at -1 so every bit is set and
     * the binding counts as pending from construction; the constructor's invalidateAll then
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public CustomActivityChangeMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a 10-slot array holding the root, the two
        // tagged inputs and seven id-mapped views, and the private constructor picks the views out
        // of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10 , sIncludes, sViewsWithIds));
    }
    private CustomActivityChangeMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots: slot 0 for mailAddressConfirm and slot 1
        // for mailAddress, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mailAddressEdit = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mailAddressEdit.setTag(null);
        this.mailAddressConfirmEdit = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mailAddressConfirmEdit.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass, which fills the inputs from the model and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is part of every mask executeBindings
                // tests (0xd, 0xe, 0x8), so it already covers any narrower pending bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been applied by executeBindings; this
            // layout has no included child bindings to ask.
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
            // 2 leaves the binding untouched and returns false.
            setModel((com.lv.imanara.custom.member.mail.ChangeMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.mail.ChangeMailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both per-field masks, so a new model, or null, re-reads and
            // re-registers both LiveData on the next pass. With null, both observers are dropped
            // and both inputs get null text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. An unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMailAddressConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMailAddressConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddressConfirm, int fieldId) {
        // fieldId 0 stands for a change of the whole LiveData value; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Example: with only 0x1 set, 0x1 & 0xd = 0x1 but 0x1 & 0xe = 0, so only the
            // confirmation input is refreshed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelMailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 lies in 0xe but not in 0xd, so only the mail input is refreshed.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMailAddressGetValue = null;
        com.lv.imanara.custom.member.mail.ChangeMailViewModel model = mModel;
        java.lang.String modelMailAddressConfirmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddressConfirm = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;

        // 0xf is the union of all four bits. When nothing is dirty, no LiveData is read and no
        // view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                // read model.mailAddressConfirm
                if (model != null) {

                    modelMailAddressConfirm = model.getMailAddressConfirm();
                }
                    // This runs even when the LiveData is null: registering null in slot 0 drops
                    // the observer on a previous model's LiveData, so a replaced model no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, modelMailAddressConfirm);


                if (modelMailAddressConfirm != null) {
                    // read model.mailAddressConfirm.getValue()
                    modelMailAddressConfirmGetValue = modelMailAddressConfirm.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read model.mailAddress
                if (model != null) {

                    modelMailAddress = model.getMailAddress();
                }
                    // Same re-registration for slot 1 and model.mailAddress.
                    updateLiveDataRegistration(1, modelMailAddress);


                if (modelMailAddress != null) {
                    // read model.mailAddress.getValue()
                    modelMailAddressGetValue = modelMailAddress.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same mask as the read above, so the value passed here is always one just
            // read; it is null when the model or its LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailAddressEdit, modelMailAddressGetValue);
        }
        // Only invalidateAll sets 0x8, so the watchers are installed on the first pass and after
        // later invalidateAll calls, not on model or value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailAddressEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailAddressEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailAddressConfirmEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailAddressConfirmEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xd matches the block that read mailAddressConfirm, so this input is written
            // only when its value was just fetched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailAddressConfirmEdit, modelMailAddressConfirmGetValue);
        }
    }
}
