/*
 * Keeps the card-confirmation screen's inputs in step with a CardConfirmViewModel through
 * LiveData, in both directions. A 22-slot view array from the inflated layout feeds the
 * constructor, which keeps the views and schedules a full first bind. A 64-bit dirty mask, shared
 * under this object's lock, records which of eight observed LiveData fields, the model reference
 * or a full refresh need work; executeBindings takes and clears that mask, then reads values and
 * pushes them to the views. Going the other way, text watchers and a checked-change listener
 * attached on the full refresh hand user edits back to the matching MutableLiveData, whose change
 * sets a dirty bit again.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lv.imanara.custom.member.common.BooleanBinderKt;

/**
 * Views reached from expressions sit in bindings slots 0 to 8, and the rest are found by id in
 * slots 9 to 21; the eight observed LiveData fields use local field ids 0 to 7, and each id
 * matches dirty bit 1 shifted left by that id.
 */
public class CustomActivityCardConfirmBindingImpl extends CustomActivityCardConfirmBinding {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot in the bindings array, so mapBindings can place views
     * that carry no binding tag; slots 9 to 21 are used here, so ids and slots must stay unique
     * and below 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortalor.R.id.appbar, 9);
        sViewsWithIds.put(com.dortalor.R.id.tool_bar, 10);
        sViewsWithIds.put(com.dortalor.R.id.nested_scroll, 11);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_point_cid, 12);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_name, 13);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_birthday, 14);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_mail, 15);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_mail_confirm, 16);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_domain_message, 17);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_terms_button, 18);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_forgot, 19);
        sViewsWithIds.put(com.dortalor.R.id.custom_confirm_progress, 20);
        sViewsWithIds.put(com.dortalor.R.id.ah_bottom_navigation, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    /**
     * These four edit texts are not passed to the superclass constructor, so this class keeps its
     * own references to them for setText and for attaching watchers.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText pointCidInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText birthdayInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mailInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mailConfirmInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener customConfirmNameMeiandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher after the name field changes: it copies the current text into
        // model.nameMei, and the edit is silently dropped when no model is set or the model
        // returns a null LiveData.
        @Override
        public void onChange() {
            // Inverse of model.nameMei.getValue()
            //         is model.nameMei.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customConfirmNameMei);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.nameMei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameMei = null;
            // model
            com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;
            // model.nameMei != null
            boolean modelNameMeiJavaLangObjectNull = false;



            // mModel is read once into a local, so a concurrent setModel cannot swap the model
            // between the null check and the getter call.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNameMei = model.getNameMei();

                modelNameMeiJavaLangObjectNull = (modelNameMei) != (null);
                if (modelNameMeiJavaLangObjectNull) {




                    // setValue rather than postValue, so this must run on the main thread; the
                    // LiveData observer then sets dirty bit 0x2 and the new value is written back
                    // through setText.
                    modelNameMei.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener customConfirmNameSeiandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the nameMei listener, but for the field backed by model.nameSei;
        // dirty bit 0x40 follows the write.
        @Override
        public void onChange() {
            // Inverse of model.nameSei.getValue()
            //         is model.nameSei.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customConfirmNameSei);
            // model.nameSei != null
            boolean modelNameSeiJavaLangObjectNull = false;
            // model.nameSei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameSei = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNameSei = model.getNameSei();

                modelNameSeiJavaLangObjectNull = (modelNameSei) != (null);
                if (modelNameSeiJavaLangObjectNull) {




                    modelNameSei.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener customConfirmSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on the switch's checked change; isChecked gives a primitive that is boxed into the
        // Boolean stored in model.consentFlag, so the stored value is never null from this path.
        @Override
        public void onChange() {
            // Inverse of model.consentFlag.getValue()
            //         is model.consentFlag.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = customConfirmSwitch.isChecked();
            // model.consentFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelConsentFlag = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;
            // model.consentFlag != null
            boolean modelConsentFlagJavaLangObjectNull = false;



            // Without a model or a consentFlag LiveData the toggle still moves on screen but
            // nothing is recorded.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelConsentFlag = model.getConsentFlag();

                modelConsentFlagJavaLangObjectNull = (modelConsentFlag) != (null);
                if (modelConsentFlagJavaLangObjectNull) {




                    modelConsentFlag.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener pointCidInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the point ID field's text into model.pointCid; the resulting LiveData change sets
        // dirty bit 0x10.
        @Override
        public void onChange() {
            // Inverse of model.pointCid.getValue()
            //         is model.pointCid.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pointCidInput);
            // model.pointCid
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPointCid = null;
            // model.pointCid != null
            boolean modelPointCidJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPointCid = model.getPointCid();

                modelPointCidJavaLangObjectNull = (modelPointCid) != (null);
                if (modelPointCidJavaLangObjectNull) {




                    modelPointCid.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener birthdayInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the birthday field's text into model.birthday as a plain string, with no parsing
        // or checking here; dirty bit 0x80 follows.
        @Override
        public void onChange() {
            // Inverse of model.birthday.getValue()
            //         is model.birthday.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdayInput);
            // model.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> modelBirthday = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;
            // model.birthday != null
            boolean modelBirthdayJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelBirthday = model.getBirthday();

                modelBirthdayJavaLangObjectNull = (modelBirthday) != (null);
                if (modelBirthdayJavaLangObjectNull) {




                    modelBirthday.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the mail field's text into model.mailAddress, which then marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of model.mailAddress.getValue()
            //         is model.mailAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailInput);
            // model.mailAddress != null
            boolean modelMailAddressJavaLangObjectNull = false;
            // model.mailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMailAddress = model.getMailAddress();

                modelMailAddressJavaLangObjectNull = (modelMailAddress) != (null);
                if (modelMailAddressJavaLangObjectNull) {




                    modelMailAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mailConfirmInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the mail confirmation field's text into model.mailAddressConfirm, which then
        // marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of model.mailAddressConfirm.getValue()
            //         is model.mailAddressConfirm.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailConfirmInput);
            // model.mailAddressConfirm
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddressConfirm = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mailAddressConfirm != null
            boolean modelMailAddressConfirmJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMailAddressConfirm = model.getMailAddressConfirm();

                modelMailAddressConfirmJavaLangObjectNull = (modelMailAddressConfirm) != (null);
                if (modelMailAddressConfirmJavaLangObjectNull) {




                    modelMailAddressConfirm.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * Bit layout: 0x1 to 0x80 are the eight LiveData fields by local id, 0x100 is a new model
     * reference and 0x200 is a full refresh that also attaches the listeners. It starts at -1, all
     * bits set, though the constructor's invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * The number 22 is the size of the bindings array, one slot past the highest index used, 21.
     */
    public CustomActivityCardConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the count of observable local fields, which must match the cases handled
     * in onFieldChange and the ids given to updateLiveDataRegistration.
     */
    private CustomActivityCardConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Button) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses and keeps them from being treated as binding roots again.
        this.customConfirmButton.setTag(null);
        this.customConfirmNameMei.setTag(null);
        this.customConfirmNameSei.setTag(null);
        this.customConfirmSwitch.setTag(null);
        this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.pointCidInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.pointCidInput.setTag(null);
        this.birthdayInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.birthdayInput.setTag(null);
        this.mailInput = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mailInput.setTag(null);
        this.mailConfirmInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mailConfirmInput.setTag(null);
        // Ties this binding object to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, which fills every
        // view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty mask is written from LiveData callbacks, setModel and invalidateAll, and is
        // taken in executeBindings, so every access holds this object's lock.
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because every condition in
                // executeBindings includes 0x200, so this single bit triggers every read and every
                // view update.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any bit left in the mask, whether one field, the model or a full refresh, means
     * executeBindings has not yet consumed it.
     */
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
        // Variable id 2 is the only one this binding knows; any other id leaves the variable unset
        // and returns false so the caller can tell it was ignored.
        boolean variableSet = true;
        // 2: id of the "model" variable
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.member.confirm.CardConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, marks bit 0x100 so all eight LiveData fields are fetched again and
     * re-registered, then tells observers of this binding and schedules a rebind.
     */
    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.confirm.CardConfirmViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 does not include 0x200, so changing the model refreshes values but does
            // not attach the listeners again; they read mModel at call time and so follow the new
            // model anyway.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Invoked when an observed LiveData changes; localFieldId picks which one by the slot it was
     * registered under in executeBindings, and a true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMailAddressConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNameMei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCanRegister((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelPointCid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelConsentFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelNameSei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 7 is not a field of this binding, so no bit is set and no rebind
        // follows.
        return false;
    }
    /**
     * A fieldId of 0 stands for a change to the whole object, which is how a LiveData value update
     * arrives, so only that case marks bit 0x1.
     */
    private boolean onChangeModelMailAddressConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddressConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for the nameMei LiveData under the same fieldId rule.
     */
    private boolean onChangeModelNameMei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameMei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for the mailAddress LiveData.
     */
    private boolean onChangeModelMailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for canRegister, a MediatorLiveData that only drives the confirm button and
     * has no inverse listener.
     */
    private boolean onChangeModelCanRegister(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelCanRegister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the pointCid LiveData.
     */
    private boolean onChangeModelPointCid(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPointCid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for the consentFlag LiveData.
     */
    private boolean onChangeModelConsentFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelConsentFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for the nameSei LiveData.
     */
    private boolean onChangeModelNameSei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameSei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 for the birthday LiveData.
     */
    private boolean onChangeModelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each LiveData whose bit, the model bit or the refresh bit is set, then writes only the
     * views whose inputs changed. For example, typing in the mail field sets only 0x4, so only the
     * 0x304 read block and the mailInput setText run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step means a change that arrives while
        // views are being updated sets a fresh bit and gets its own later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMailAddressConfirmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddressConfirm = null;
        java.lang.String modelNameMeiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameMei = null;
        java.lang.String modelMailAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
        java.lang.Boolean modelCanRegisterGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelCanRegister = null;
        java.lang.String modelPointCidGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPointCid = null;
        java.lang.Boolean modelConsentFlagGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelConsentFlag = null;
        java.lang.String modelNameSeiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameSei = null;
        java.lang.String modelBirthdayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBirthday = null;
        // A null model leaves every value below null and registers null LiveData, so views are
        // cleared and old observers are dropped.
        com.lv.imanara.custom.member.confirm.CardConfirmViewModel model = mModel;

        // 0x3ff covers all ten defined bits, so the whole read phase is skipped when none is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one field bit plus 0x100 and 0x200, so a field is reread when it
            // changed itself, when the model was replaced or on a full refresh.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.mailAddressConfirm
                        modelMailAddressConfirm = model.getMailAddressConfirm();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or removes it when the
                    // value is null, so changes from a replaced model's old LiveData stop reaching
                    // onFieldChange.
                    updateLiveDataRegistration(0, modelMailAddressConfirm);


                    // Even a registered LiveData can hold null until a value is first set, so the
                    // value read here may stay null.
                    if (modelMailAddressConfirm != null) {
                        // read model.mailAddressConfirm.getValue()
                        modelMailAddressConfirmGetValue = modelMailAddressConfirm.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.nameMei
                        modelNameMei = model.getNameMei();
                    }
                    updateLiveDataRegistration(1, modelNameMei);


                    if (modelNameMei != null) {
                        // read model.nameMei.getValue()
                        modelNameMeiGetValue = modelNameMei.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.mailAddress
                        modelMailAddress = model.getMailAddress();
                    }
                    updateLiveDataRegistration(2, modelMailAddress);


                    if (modelMailAddress != null) {
                        // read model.mailAddress.getValue()
                        modelMailAddressGetValue = modelMailAddress.getValue();
                    }
            }
            // canRegister is observed like the others but only feeds the button's enabled state
            // below.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.canRegister
                        modelCanRegister = model.getCanRegister();
                    }
                    updateLiveDataRegistration(3, modelCanRegister);


                    if (modelCanRegister != null) {
                        // read model.canRegister.getValue()
                        modelCanRegisterGetValue = modelCanRegister.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.pointCid
                        modelPointCid = model.getPointCid();
                    }
                    updateLiveDataRegistration(4, modelPointCid);


                    if (modelPointCid != null) {
                        // read model.pointCid.getValue()
                        modelPointCidGetValue = modelPointCid.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.consentFlag
                        modelConsentFlag = model.getConsentFlag();
                    }
                    updateLiveDataRegistration(5, modelConsentFlag);


                    if (modelConsentFlag != null) {
                        // read model.consentFlag.getValue()
                        modelConsentFlagGetValue = modelConsentFlag.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (model != null) {
                        // read model.nameSei
                        modelNameSei = model.getNameSei();
                    }
                    updateLiveDataRegistration(6, modelNameSei);


                    if (modelNameSei != null) {
                        // read model.nameSei.getValue()
                        modelNameSeiGetValue = modelNameSei.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.birthday
                        modelBirthday = model.getBirthday();
                    }
                    updateLiveDataRegistration(7, modelBirthday);


                    if (modelBirthday != null) {
                        // read model.birthday.getValue()
                        modelBirthdayGetValue = modelBirthday.getValue();
                    }
            }
        }
        // The value passed can be null when the model, the LiveData or its value is missing.
        if ((dirtyFlags & 0x308L) != 0) {

            BooleanBinderKt.setEnabled(this.customConfirmButton, modelCanRegisterGetValue);
        }
        // setText from the data binding adapters leaves the view alone when its text already
        // matches, which ends the loop from a watcher writing the LiveData and the LiveData
        // writing back.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customConfirmNameMei, modelNameMeiGetValue);
        }
        // Listeners are attached only when the full-refresh bit is set, which happens on the
        // constructor's invalidateAll and on any later invalidateAll call.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-change inverse listener is supplied; the null before, on and after
            // callbacks add no other handling.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customConfirmNameMei, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customConfirmNameMeiandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customConfirmNameSei, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customConfirmNameSeiandroidTextAttrChanged);
            // The checked-change listener passed as null means no extra callback runs beyond the
            // inverse listener that writes consentFlag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.customConfirmSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, customConfirmSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pointCidInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pointCidInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdayInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthdayInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailConfirmInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailConfirmInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customConfirmNameSei, modelNameSeiGetValue);
        }
        // consentFlag can be null before it is first set, so the Boolean is handed over boxed
        // rather than unboxed here.
        if ((dirtyFlags & 0x320L) != 0) {

            BooleanBinderKt.setChecked(this.customConfirmSwitch, modelConsentFlagGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointCidInput, modelPointCidGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayInput, modelBirthdayGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailInput, modelMailAddressGetValue);
        }
        // The mail confirmation field is filled last, but each view update depends only on its own
        // bit, so the order of these blocks carries no meaning.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailConfirmInput, modelMailAddressConfirmGetValue);
        }
    }
}
