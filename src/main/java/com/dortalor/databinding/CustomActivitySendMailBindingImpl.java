/*
 * Keeps the send-mail form and a SendMailViewModel in sync in both directions. Forward: five
 * LiveData fields of the model are observed (mail address, confirmation address, two consent flags
 * and canRegister). A change sets one bit in mDirtyFlags through onFieldChange, and
 * executeBindings later pushes only the affected values into the text fields, checkboxes and
 * button. Backward: four InverseBindingListeners copy user edits from the two text fields and two
 * checkboxes into the matching MutableLiveData. Bit 0x20 marks a new model and bit 0x40 a full
 * refresh. Every update mask contains both bits, so either one refreshes all bound values; only
 * 0x40 also attaches the listeners.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lv.imanara.custom.member.common.BooleanBinderKt;
import com.lv.imanara.custom.member.mail.SendMailViewModel;
import com.dortalor.R;

public class CustomActivitySendMailBindingImpl extends CustomActivitySendMailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 16 are views found by id. Slots 0 to 5 hold the root and the five views with
     * binding expressions, which mapping finds by their binding tags rather than through this
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.nested_scroll, 8);
        sViewsWithIds.put(R.id.custom_confirm_mail, 9);
        sViewsWithIds.put(R.id.custom_confirm_mail_confirm, 10);
        sViewsWithIds.put(R.id.custom_confirm_domain_message, 11);
        sViewsWithIds.put(R.id.custom_confirm_terms_button, 12);
        sViewsWithIds.put(R.id.custom_confirm_policy_button, 13);
        sViewsWithIds.put(R.id.text_mail_not_receive, 14);
        sViewsWithIds.put(R.id.custom_confirm_progress, 15);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Kept only here, not among the base class's public fields; it is bound in both directions to
     * model.mailAddress.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mailAddressView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mailAddressViewTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mailAddress.getValue()
            String modelMailAddressGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailAddressView);
            // model
            SendMailViewModel model = mModel;
            // model.mailAddress.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // If the model or its mailAddress LiveData is null, the edit is dropped. Otherwise the
            // text becomes the LiveData value, which sets bit 0x8, and a later pass writes it back
            // with TextViewBindingAdapter.setText. That call skips unchanged text, so the round
            // trip does not loop.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelMailAddress = model.getMailAddress();

                modelJavaLangObjectNull = (modelMailAddress) != (null);
                if (modelJavaLangObjectNull) {




                    modelMailAddress.setValue(((java.lang.String) modelMailAddressGetValue));
                }
            }
        }
    };
    /**
     * Runs from the checked-change hook installed during a full refresh. It copies isChecked()
     * into model.consentFlag only when both the model and the flag are non-null.
     */
    private androidx.databinding.InverseBindingListener customConfirmCheckboxCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of modelConsentFlag
            boolean customConfirmCheckboxChecked = customConfirmCheckbox.isChecked();
            // model
            SendMailViewModel model = mModel;
            // model.consentFlag.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelConsentFlag = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelConsentFlag = model.getConsentFlag();

                modelJavaLangObjectNull = (modelConsentFlag) != (null);
                if (modelJavaLangObjectNull) {




                    // The new value notifies the observer on local field 1, so the checkbox is
                    // later set to the same state; CompoundButtonBindingAdapter.setChecked ignores
                    // an unchanged state.
                    modelConsentFlag.setValue(((boolean) customConfirmCheckboxChecked));
                }
            }
        }
    };
    /**
     * Same pattern for the privacy checkbox and model.consentPrivacyFlag, which is local field 2.
     */
    private androidx.databinding.InverseBindingListener customPolicyConfirmCheckboxCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of modelConsentPrivacyFlag
            boolean customPolicyConfirmCheckboxChecked = customPolicyConfirmCheckbox.isChecked();
            // model
            SendMailViewModel model = mModel;
            // model.consentPrivacyFlag.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelConsentPrivacyFlag = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelConsentPrivacyFlag = model.getConsentPrivacyFlag();

                modelJavaLangObjectNull = (modelConsentPrivacyFlag) != (null);
                if (modelJavaLangObjectNull) {




                    modelConsentPrivacyFlag.setValue(((boolean) customPolicyConfirmCheckboxChecked));
                }
            }
        }
    };
    /**
     * Same pattern for the confirmation text field and model.mailAddressConfirm, which is local
     * field 0. getTextString reads the field's text as a String.
     */
    private androidx.databinding.InverseBindingListener customConfirmMailConfirmTextTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mailAddressConfirm.getValue()
            String modelMailAddressConfirmGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customConfirmMailConfirmText);
            // model
            SendMailViewModel model = mModel;
            // model.mailAddressConfirm.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddressConfirm = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelMailAddressConfirm = model.getMailAddressConfirm();

                modelJavaLangObjectNull = (modelMailAddressConfirm) != (null);
                if (modelJavaLangObjectNull) {




                    modelMailAddressConfirm.setValue(((java.lang.String) modelMailAddressConfirmGetValue));
                }
            }
        }
    };

    public CustomActivitySendMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, five bound views and eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CustomActivitySendMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, ids 0 to 4, one for each observed LiveData. These ids match the cases
        // in onFieldChange and the first argument of each updateLiveDataRegistration call.
        super(bindingComponent, root, 5
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Mapping has already found these views, so their binding tags are no longer needed and
        // are cleared.
        this.customConfirmButton.setTag(null);
        this.customConfirmCheckbox.setTag(null);
        this.customConfirmMailConfirmText.setTag(null);
        this.customPolicyConfirmCheckbox.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mailAddressView = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mailAddressView.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x40, replacing the all-ones initial value. The first
        // executeBindings therefore reads every model field and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone is enough because every read and write mask in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for model and is also the id used in notifyPropertyChanged. Any
        // other id is rejected by returning false.
        if (2 == variableId) {
            setModel((SendMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SendMailViewModel Model) {
        // The field is written before bit 0x20 is set, so a pass that sees the bit reads the new
        // model. 0x20 makes every read block fetch its LiveData from the new model and
        // re-register. The old model's LiveData are then no longer observed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration, and each case sets
        // the matching dirty bit. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMailAddressConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelConsentFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelConsentPrivacyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelMailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelCanRegister((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMailAddressConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddressConfirm, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is bit 0x1 set and true returned,
        // which lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The next four handlers follow the same rule with bits 0x2, 0x4, 0x8 and 0x10, for
     * consentFlag, consentPrivacyFlag, mailAddress and canRegister.
     */
    private boolean onChangeModelConsentFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelConsentFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConsentPrivacyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelConsentPrivacyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCanRegister(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelCanRegister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentValue for model.canRegister.getValue()
        java.lang.Boolean modelCanRegisterGetValue = null;
        // field currentValue for model.mailAddressConfirm.getValue()
        java.lang.String modelMailAddressConfirmGetValue = null;
        // field currentValue for model.consentPrivacyFlag.getValue()
        java.lang.Boolean modelConsentPrivacyFlagGetValue = null;
        // field currentValue for model.mailAddressConfirm
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddressConfirm = null;
        // field currentValue for model.mailAddress
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
        // field currentValue for model.consentFlag.getValue()
        java.lang.Boolean modelConsentFlagGetValue = null;
        // field currentValue for model.consentFlag
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelConsentFlag = null;
        // field currentValue for model
        SendMailViewModel model = mModel;
        // field currentValue for model.consentPrivacyFlag
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelConsentPrivacyFlag = null;
        // field currentValue for model.mailAddress.getValue()
        java.lang.String modelMailAddressGetValue = null;
        // field currentValue for model.canRegister
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelCanRegister = null;
        // field currentValue for model.consentFlag.getValue() != null
        boolean modelConsentFlagGetValueJavaLangObjectNull = false;
        // field currentValue for model.consentFlag.getValue()
        boolean modelConsentFlagGetValue1 = false;
        // field currentValue for model.consentFlag != null
        boolean modelConsentFlagJavaLangObjectNull = false;
        // field currentValue for model.consentPrivacyFlag.getValue()
        boolean modelConsentPrivacyFlagGetValue1 = false;
        // field currentValue for model.consentPrivacyFlag != null
        boolean modelConsentPrivacyFlagJavaLangObjectNull = false;
        // field currentValue for model.consentPrivacyFlag.getValue() != null
        boolean modelConsentPrivacyFlagGetValueJavaLangObjectNull = false;
        // field currentValue for model.canRegister != null
        boolean modelCanRegisterJavaLangObjectNull = false;

        // 0x7f covers all seven bits. Each inner block re-reads one LiveData when its own bit, the
        // model bit 0x20 or the full-refresh bit 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {



                // 0x70 = canRegister 0x10 | model 0x20 | full 0x40. Example: after setModel only
                // 0x20 is set, so this block and every other read block runs; a mailAddress change
                // (0x8) runs only the 0x68 block.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (model != null) {
                        // read model.canRegister
                        modelCanRegister = model.getCanRegister();
                    }
                    // Registers the current LiveData under local field 4, replacing any earlier
                    // one. With a null model the LiveData is null, and local field 4 then observes
                    // nothing.
                    updateLiveDataRegistration(4, modelCanRegister);


                    // read model.canRegister != null
                    modelCanRegisterJavaLangObjectNull = (modelCanRegister) != (null);
                    if (modelCanRegisterJavaLangObjectNull) {

                        // read model.canRegister.getValue()
                        modelCanRegisterGetValue = modelCanRegister.getValue();
                    }
                }
                // 0x62 = consentFlag 0x2 | 0x20 | 0x40. A null LiveData or a null value leaves
                // modelConsentFlagGetValue1 false, so the checkbox ends up unchecked.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (model != null) {
                        // read model.consentFlag
                        modelConsentFlag = model.getConsentFlag();
                    }
                    updateLiveDataRegistration(1, modelConsentFlag);


                    // read model.consentFlag != null
                    modelConsentFlagJavaLangObjectNull = (modelConsentFlag) != (null);
                    if (modelConsentFlagJavaLangObjectNull) {

                        // read model.consentFlag.getValue()
                        modelConsentFlagGetValue = modelConsentFlag.getValue();

                        // read model.consentFlag.getValue() != null
                        modelConsentFlagGetValueJavaLangObjectNull = (modelConsentFlagGetValue) != (null);
                        // The null check avoids unboxing a null Boolean, and false remains the
                        // fallback.
                        if (modelConsentFlagGetValueJavaLangObjectNull) {

                            // read model.consentFlag.getValue()
                            modelConsentFlagGetValue1 = modelConsentFlagGetValue;
                        }
                    }
                }
                // 0x64 = consentPrivacyFlag 0x4 | 0x20 | 0x40. It is handled like consentFlag,
                // with false as the fallback.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (model != null) {
                        // read model.consentPrivacyFlag
                        modelConsentPrivacyFlag = model.getConsentPrivacyFlag();
                    }
                    updateLiveDataRegistration(2, modelConsentPrivacyFlag);


                    // read model.consentPrivacyFlag != null
                    modelConsentPrivacyFlagJavaLangObjectNull = (modelConsentPrivacyFlag) != (null);
                    if (modelConsentPrivacyFlagJavaLangObjectNull) {

                        // read model.consentPrivacyFlag.getValue()
                        modelConsentPrivacyFlagGetValue = modelConsentPrivacyFlag.getValue();

                        // read model.consentPrivacyFlag.getValue() != null
                        modelConsentPrivacyFlagGetValueJavaLangObjectNull = (modelConsentPrivacyFlagGetValue) != (null);
                        if (modelConsentPrivacyFlagGetValueJavaLangObjectNull) {

                            // read model.consentPrivacyFlag.getValue()
                            modelConsentPrivacyFlagGetValue1 = modelConsentPrivacyFlagGetValue;
                        }
                    }
                }
                // 0x68 = mailAddress 0x8 | 0x20 | 0x40. A null model or null LiveData leaves the
                // text value null.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (model != null) {
                        // read model.mailAddress
                        modelMailAddress = model.getMailAddress();
                    }
                    updateLiveDataRegistration(3, modelMailAddress);


                    if ((dirtyFlags & 0x68L) != 0) {
                        if (modelMailAddress != null) {
                            // read model.mailAddress.getValue()
                            modelMailAddressGetValue = modelMailAddress.getValue();
                        }
                    }
                }
                // 0x61 = mailAddressConfirm 0x1 | 0x20 | 0x40. It follows the same null rule as
                // mailAddress.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.mailAddressConfirm
                        modelMailAddressConfirm = model.getMailAddressConfirm();
                    }
                    updateLiveDataRegistration(0, modelMailAddressConfirm);


                    if ((dirtyFlags & 0x61L) != 0) {
                        if (modelMailAddressConfirm != null) {
                            // read model.mailAddressConfirm.getValue()
                            modelMailAddressConfirmGetValue = modelMailAddressConfirm.getValue();
                        }
                    }
                }
        }
        // All writes happen after all reads, and each write uses the same mask as its read block.
        // The canRegister Boolean goes to BooleanBinderKt.setEnabled unconverted, so it may be
        // null.
        if ((dirtyFlags & 0x70L) != 0) {

            BooleanBinderKt.setEnabled(this.customConfirmButton, modelCanRegisterGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customConfirmCheckbox, modelConsentFlagGetValue1);
        }
        // Only a full refresh installs the listeners: on the first pass after construction and
        // after each invalidateAll, not on model changes. The null arguments add no other user
        // callbacks, so the InverseBindingListener is the only hook attached.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.customConfirmCheckbox, null, customConfirmCheckboxCheckedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customConfirmMailConfirmText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customConfirmMailConfirmTextTextListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.customPolicyConfirmCheckbox, null, customPolicyConfirmCheckboxCheckedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailAddressView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailAddressViewTextListener);
        }
        // Example: a new mailAddressConfirm value sets only 0x1. 0x1 & 0x61 = 0x1, so this write
        // runs, while 0x1 & 0x68 = 0 skips the mailAddress write.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customConfirmMailConfirmText, modelMailAddressConfirmGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customPolicyConfirmCheckbox, modelConsentPrivacyFlagGetValue1);
        }
        // Runs for a mailAddress change, a new model or a full refresh. A null value comes from a
        // missing model or missing LiveData.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailAddressView, modelMailAddressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mailAddressConfirm
        flag 1 (0x2L): model.consentFlag
        flag 2 (0x4L): model.consentPrivacyFlag
        flag 3 (0x8L): model.mailAddress
        flag 4 (0x10L): model.canRegister
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
