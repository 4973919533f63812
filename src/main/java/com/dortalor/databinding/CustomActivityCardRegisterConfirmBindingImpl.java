/*
 * Binds a form layout to a view model in both directions: twenty LiveData fields drive the text of
 * sixteen text fields, the checked state of three check boxes and the visibility of eleven
 * layouts, and edits in those fields and boxes are written back into the matching LiveData. A new
 * model, a LiveData change and a full invalidation each set a bit in the shared mDirtyFlags under
 * synchronized(this), and each leads to a rebind request. executeBindings takes and clears those
 * bits. For each block whose mask matches, it reregisters the LiveData observer, reads the current
 * value and pushes it to its view. The text watchers and check listeners are attached only on a
 * pass that carries the full-refresh bit 0x200000, and the constructor sets that bit through
 * invalidateAll.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortalor.R;

/**
 * Concrete binding for one layout. The base class receives most view slots through its
 * constructor, and this class keeps the mboundView ones plus one inverse listener per two-way
 * widget. All methods share mDirtyFlags, always guarded by synchronized(this), and mModel, which
 * setModel assigns and executeBindings and the listeners read.
 */
public class CustomActivityCardRegisterConfirmBindingImpl extends CustomActivityCardRegisterConfirmBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and resolves only plain
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 31 to 57 of the array that mapBindings fills, so views without
     * binding expressions can still be handed to the base constructor by slot. Slots 0 to 30 are
     * the views found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 31);
        sViewsWithIds.put(R.id.tool_bar, 32);
        sViewsWithIds.put(R.id.custom_register_card_number_layout, 33);
        sViewsWithIds.put(R.id.custom_register_mail_layout, 34);
        sViewsWithIds.put(R.id.custom_register_mail, 35);
        sViewsWithIds.put(R.id.custom_register_password_layout, 36);
        sViewsWithIds.put(R.id.custom_register_password, 37);
        sViewsWithIds.put(R.id.custom_register_password_confirm, 38);
        sViewsWithIds.put(R.id.custom_register_sex_spinner, 39);
        sViewsWithIds.put(R.id.custom_register_gender, 40);
        sViewsWithIds.put(R.id.custom_register_birthday, 41);
        sViewsWithIds.put(R.id.custom_register_postal, 42);
        sViewsWithIds.put(R.id.custom_register_postal_forgot, 43);
        sViewsWithIds.put(R.id.custom_register_prefectures_spinner, 44);
        sViewsWithIds.put(R.id.custom_register_prefectures, 45);
        sViewsWithIds.put(R.id.custom_register_city, 46);
        sViewsWithIds.put(R.id.custom_register_address, 47);
        sViewsWithIds.put(R.id.custom_register_address_etc, 48);
        sViewsWithIds.put(R.id.custom_register_phone_number, 49);
        sViewsWithIds.put(R.id.custom_register_dm_text, 50);
        sViewsWithIds.put(R.id.custom_register_medicine_dm_text, 51);
        sViewsWithIds.put(R.id.custom_register_auto_login_layout, 52);
        sViewsWithIds.put(R.id.custom_register_auto_login_text, 53);
        sViewsWithIds.put(R.id.custom_register_button, 54);
        sViewsWithIds.put(R.id.custom_edit_button, 55);
        sViewsWithIds.put(R.id.custom_register_progress, 56);
        // Slot 57 is the highest one used, which is why the array size passed to mapBindings is
        // 58.
        sViewsWithIds.put(R.id.ah_bottom_navigation, 57);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN field holds slot N of the mapped array. This one shows model.pointCid and
     * writes edits back through mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Two-way text for model.kanaMei.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    /**
     * Set to GONE when model.isHiddenInfo is true and to VISIBLE otherwise. The other LinearLayout
     * fields here follow the same rule.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Two-way text for model.postNumber.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Two-way text for model.mailAddress.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * Two-way text for model.address3.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Two-way text for model.address4.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Two-way text for model.phoneNumber.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView26;
    /**
     * Check box two-way bound to model.checkedDmFlag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView28;
    /**
     * Check box two-way bound to model.checkedMedicineDmFlag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView29;
    /**
     * Two-way text for model.password.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * Check box two-way bound to model.checkedAutoLogin.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView30;
    /**
     * Two-way text for model.passwordConfirm.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Two-way text for model.nameSei.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    /**
     * Two-way text for model.nameMei.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Two-way text for model.kanaSei.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener customRegisterBirthdayTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the birthday field once executeBindings has attached it
        // through setTextWatcher. It copies the field's text into model.birthday, but only when
        // both the current model and its birthday LiveData are non-null; otherwise the edit stays
        // in the view alone. If this binding observes that LiveData, the write marks bit 0x40000
        // and schedules a rebind. The adapter's setText then finds the same text already shown and
        // leaves the field alone, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of model.birthday.getValue()
            String modelBirthdayGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterBirthdayText);
            // Becomes true only when both null checks below pass. The write is held back until
            // every check is done.
            boolean modelBirthdayJavaLangObjectNull = false;
            // Read once into a local, so every check and the final write use the same model even
            // if setModel replaces mModel in the meantime.
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> modelBirthday = null;
            // model.birthday != null
            boolean modelBirthdayJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // The getter may return null, and then no value is written.
                modelBirthday = model.getBirthday();

                // model.birthday != null
                modelBirthdayJavaLangObjectNull1 = (modelBirthday) != (null);
                if (modelBirthdayJavaLangObjectNull1) {

                    modelBirthdayJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelBirthdayJavaLangObjectNull) {
                // model.birthday.setValue(((java.lang.String) modelBirthdayGetValue))
                modelBirthday.setValue(((java.lang.String) modelBirthdayGetValue));
            }
        }
    };
    /**
     * Same pattern for the city text field, which writes into model.address2. The view name and
     * the LiveData name differ, so this pairing is fixed here and in the address2 block of
     * executeBindings.
     */
    private InverseBindingListener customRegisterCityTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address2.getValue()
            String modelAddress2GetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterCityText);
            boolean modelAddress2JavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress2 = null;
            // model.address2 != null
            boolean modelAddress2JavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // A null address2 LiveData leaves the model untouched.
                modelAddress2 = model.getAddress2();

                modelAddress2JavaLangObjectNull1 = (modelAddress2) != (null);
                if (modelAddress2JavaLangObjectNull1) {

                    modelAddress2JavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelAddress2JavaLangObjectNull) {
                // model.address2.setValue(((java.lang.String) modelAddress2GetValue))
                modelAddress2.setValue(((java.lang.String) modelAddress2GetValue));
            }
        }
    };
    /**
     * Copies the prefectures text field into model.address1 when both the model and that LiveData
     * exist.
     */
    private InverseBindingListener customRegisterPrefecturesTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address1.getValue()
            String modelAddress1GetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterPrefecturesText);
            boolean modelAddress1JavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress1 = null;
            // model.address1 != null
            boolean modelAddress1JavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // The field name and the LiveData name differ here as well; executeBindings pushes
                // address1 back into the same field.
                modelAddress1 = model.getAddress1();

                modelAddress1JavaLangObjectNull1 = (modelAddress1) != (null);
                if (modelAddress1JavaLangObjectNull1) {

                    modelAddress1JavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelAddress1JavaLangObjectNull) {
                // model.address1.setValue(((java.lang.String) modelAddress1GetValue))
                modelAddress1.setValue(((java.lang.String) modelAddress1GetValue));
            }
        }
    };
    /**
     * Copies the sex text field into model.gender. The stored value is exactly the text the field
     * holds at that moment.
     */
    private InverseBindingListener customRegisterSexTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.gender.getValue()
            String modelGenderGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterSexText);
            boolean modelGenderJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.gender != null
            boolean modelGenderJavaLangObjectNull1 = false;
            // model.gender
            androidx.lifecycle.MutableLiveData<java.lang.String> modelGender = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelGender = model.getGender();

                modelGenderJavaLangObjectNull1 = (modelGender) != (null);
                if (modelGenderJavaLangObjectNull1) {

                    modelGenderJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelGenderJavaLangObjectNull) {
                // model.gender.setValue(((java.lang.String) modelGenderGetValue))
                modelGender.setValue(((java.lang.String) modelGenderGetValue));
            }
        }
    };
    /**
     * Copies mboundView1's text into model.pointCid under the same two null checks.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pointCid.getValue()
            String modelPointCidGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            boolean modelPointCidJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.pointCid != null
            boolean modelPointCidJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.pointCid
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPointCid = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPointCid = model.getPointCid();

                modelPointCidJavaLangObjectNull1 = (modelPointCid) != (null);
                if (modelPointCidJavaLangObjectNull1) {

                    modelPointCidJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelPointCidJavaLangObjectNull) {
                // model.pointCid.setValue(((java.lang.String) modelPointCidGetValue))
                modelPointCid.setValue(((java.lang.String) modelPointCidGetValue));
            }
        }
    };
    /**
     * Copies mboundView10's text into model.kanaMei.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.kanaMei.getValue()
            String modelKanaMeiGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            boolean modelKanaMeiJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.kanaMei != null
            boolean modelKanaMeiJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.kanaMei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaMei = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelKanaMei = model.getKanaMei();

                modelKanaMeiJavaLangObjectNull1 = (modelKanaMei) != (null);
                if (modelKanaMeiJavaLangObjectNull1) {

                    modelKanaMeiJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelKanaMeiJavaLangObjectNull) {
                // model.kanaMei.setValue(((java.lang.String) modelKanaMeiGetValue))
                modelKanaMei.setValue(((java.lang.String) modelKanaMeiGetValue));
            }
        }
    };
    /**
     * Copies mboundView16's text into model.postNumber.
     */
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.postNumber.getValue()
            String postNumberGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            boolean modelPostNumberJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.postNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPostNumber = null;
            // model.postNumber != null
            boolean modelPostNumberJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPostNumber = model.getPostNumber();

                modelPostNumberJavaLangObjectNull1 = (modelPostNumber) != (null);
                if (modelPostNumberJavaLangObjectNull1) {

                    modelPostNumberJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelPostNumberJavaLangObjectNull) {
                // model.postNumber.setValue(((java.lang.String) postNumberGetValue))
                modelPostNumber.setValue(((java.lang.String) postNumberGetValue));
            }
        }
    };
    /**
     * Copies mboundView2's text into model.mailAddress.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mailAddress.getValue()
            String modelMailAddressGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            boolean modelMailAddressJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mailAddress != null
            boolean modelMailAddressJavaLangObjectNull1 = false;
            // model.mailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelMailAddress = model.getMailAddress();

                modelMailAddressJavaLangObjectNull1 = (modelMailAddress) != (null);
                if (modelMailAddressJavaLangObjectNull1) {

                    modelMailAddressJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelMailAddressJavaLangObjectNull) {
                // model.mailAddress.setValue(((java.lang.String) modelMailAddressGetValue))
                modelMailAddress.setValue(((java.lang.String) modelMailAddressGetValue));
            }
        }
    };
    /**
     * Copies mboundView22's text into model.address3.
     */
    private InverseBindingListener mboundView22androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address3.getValue()
            String modelAddress3GetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView22);
            boolean modelAddress3JavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.address3 != null
            boolean modelAddress3JavaLangObjectNull1 = false;
            // model.address3
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress3 = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelAddress3 = model.getAddress3();

                modelAddress3JavaLangObjectNull1 = (modelAddress3) != (null);
                if (modelAddress3JavaLangObjectNull1) {

                    modelAddress3JavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelAddress3JavaLangObjectNull) {
                // model.address3.setValue(((java.lang.String) modelAddress3GetValue))
                modelAddress3.setValue(((java.lang.String) modelAddress3GetValue));
            }
        }
    };
    /**
     * Copies mboundView24's text into model.address4.
     */
    private InverseBindingListener mboundView24androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address4.getValue()
            String modelAddress4GetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView24);
            boolean modelAddress4JavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.address4 != null
            boolean modelAddress4JavaLangObjectNull1 = false;
            // model.address4
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress4 = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelAddress4 = model.getAddress4();

                modelAddress4JavaLangObjectNull1 = (modelAddress4) != (null);
                if (modelAddress4JavaLangObjectNull1) {

                    modelAddress4JavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelAddress4JavaLangObjectNull) {
                // model.address4.setValue(((java.lang.String) modelAddress4GetValue))
                modelAddress4.setValue(((java.lang.String) modelAddress4GetValue));
            }
        }
    };
    /**
     * Copies mboundView26's text into model.phoneNumber.
     */
    private InverseBindingListener mboundView26androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber.getValue()
            String modelPhoneNumberGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView26);
            boolean modelPhoneNumberJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneNumber != null
            boolean modelPhoneNumberJavaLangObjectNull1 = false;
            // model.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPhoneNumber = model.getPhoneNumber();

                modelPhoneNumberJavaLangObjectNull1 = (modelPhoneNumber) != (null);
                if (modelPhoneNumberJavaLangObjectNull1) {

                    modelPhoneNumberJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelPhoneNumberJavaLangObjectNull) {
                // model.phoneNumber.setValue(((java.lang.String) modelPhoneNumberGetValue))
                modelPhoneNumber.setValue(((java.lang.String) modelPhoneNumberGetValue));
            }
        }
    };
    /**
     * Check box variant: it reads isChecked() instead of text and stores that state in
     * model.checkedDmFlag. The primitive is boxed to a Boolean, so it only ever writes true or
     * false, never null.
     */
    private InverseBindingListener mboundView28androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkedDmFlag.getValue()
            boolean modelCheckedDmFlagGetValue = mboundView28.isChecked();
            boolean modelCheckedDmFlagJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.checkedDmFlag != null
            boolean modelCheckedDmFlagJavaLangObjectNull1 = false;
            // model.checkedDmFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedDmFlag = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // Same guard as the text listeners: with no model or no LiveData, a click changes
                // only the box on screen.
                modelCheckedDmFlag = model.getCheckedDmFlag();

                modelCheckedDmFlagJavaLangObjectNull1 = (modelCheckedDmFlag) != (null);
                if (modelCheckedDmFlagJavaLangObjectNull1) {

                    modelCheckedDmFlagJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelCheckedDmFlagJavaLangObjectNull) {
                // model.checkedDmFlag.setValue(((java.lang.Boolean) modelCheckedDmFlagGetValue))
                modelCheckedDmFlag.setValue(((boolean) modelCheckedDmFlagGetValue));
            }
        }
    };
    /**
     * Stores mboundView29's checked state in model.checkedMedicineDmFlag, under the same two null
     * checks.
     */
    private InverseBindingListener mboundView29androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkedMedicineDmFlag.getValue()
            boolean modelCheckedMedicineDmFlagGetValue = mboundView29.isChecked();
            // model.checkedMedicineDmFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedMedicineDmFlag = null;
            // model.checkedMedicineDmFlag != null
            boolean modelCheckedMedicineDmFlagJavaLangObjectNull1 = false;
            boolean modelCheckedMedicineDmFlagJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelCheckedMedicineDmFlag = model.getCheckedMedicineDmFlag();

                modelCheckedMedicineDmFlagJavaLangObjectNull1 = (modelCheckedMedicineDmFlag) != (null);
                if (modelCheckedMedicineDmFlagJavaLangObjectNull1) {

                    modelCheckedMedicineDmFlagJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelCheckedMedicineDmFlagJavaLangObjectNull) {
                // model.checkedMedicineDmFlag.setValue(((java.lang.Boolean) modelCheckedMedicineDmFlagGetValue))
                modelCheckedMedicineDmFlag.setValue(((boolean) modelCheckedMedicineDmFlagGetValue));
            }
        }
    };
    /**
     * Copies mboundView3's text into model.password.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            String modelPasswordGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            boolean modelPasswordJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPassword = model.getPassword();

                modelPasswordJavaLangObjectNull1 = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull1) {

                    modelPasswordJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelPasswordJavaLangObjectNull) {
                // model.password.setValue(((java.lang.String) modelPasswordGetValue))
                modelPassword.setValue(((java.lang.String) modelPasswordGetValue));
            }
        }
    };
    /**
     * Stores mboundView30's checked state in model.checkedAutoLogin.
     */
    private InverseBindingListener mboundView30androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkedAutoLogin.getValue()
            boolean modelCheckedAutoLoginGetValue = mboundView30.isChecked();
            // model.checkedAutoLogin
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedAutoLogin = null;
            boolean modelCheckedAutoLoginJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.checkedAutoLogin != null
            boolean modelCheckedAutoLoginJavaLangObjectNull1 = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelCheckedAutoLogin = model.getCheckedAutoLogin();

                modelCheckedAutoLoginJavaLangObjectNull1 = (modelCheckedAutoLogin) != (null);
                if (modelCheckedAutoLoginJavaLangObjectNull1) {

                    modelCheckedAutoLoginJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelCheckedAutoLoginJavaLangObjectNull) {
                // model.checkedAutoLogin.setValue(((java.lang.Boolean) modelCheckedAutoLoginGetValue))
                modelCheckedAutoLogin.setValue(((boolean) modelCheckedAutoLoginGetValue));
            }
        }
    };
    /**
     * Copies mboundView4's text into model.passwordConfirm.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.passwordConfirm.getValue()
            String modelPasswordConfirmGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            boolean modelPasswordConfirmJavaLangObjectNull = false;
            // model.passwordConfirm != null
            boolean modelPasswordConfirmJavaLangObjectNull1 = false;
            // model.passwordConfirm
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordConfirm = null;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;




            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPasswordConfirm = model.getPasswordConfirm();

                modelPasswordConfirmJavaLangObjectNull1 = (modelPasswordConfirm) != (null);
                if (modelPasswordConfirmJavaLangObjectNull1) {

                    modelPasswordConfirmJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelPasswordConfirmJavaLangObjectNull) {
                // model.passwordConfirm.setValue(((java.lang.String) modelPasswordConfirmGetValue))
                modelPasswordConfirm.setValue(((java.lang.String) modelPasswordConfirmGetValue));
            }
        }
    };
    /**
     * Copies mboundView6's text into model.nameSei.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.nameSei.getValue()
            String modelNameSeiGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            boolean modelNameSeiJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.nameSei != null
            boolean modelNameSeiJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.nameSei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameSei = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelNameSei = model.getNameSei();

                modelNameSeiJavaLangObjectNull1 = (modelNameSei) != (null);
                if (modelNameSeiJavaLangObjectNull1) {

                    modelNameSeiJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelNameSeiJavaLangObjectNull) {
                // model.nameSei.setValue(((java.lang.String) modelNameSeiGetValue))
                modelNameSei.setValue(((java.lang.String) modelNameSeiGetValue));
            }
        }
    };
    /**
     * Copies mboundView7's text into model.nameMei.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.nameMei.getValue()
            String modelNameMeiGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            boolean modelNameMeiJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.nameMei != null
            boolean modelNameMeiJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.nameMei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameMei = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelNameMei = model.getNameMei();

                modelNameMeiJavaLangObjectNull1 = (modelNameMei) != (null);
                if (modelNameMeiJavaLangObjectNull1) {

                    modelNameMeiJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelNameMeiJavaLangObjectNull) {
                // model.nameMei.setValue(((java.lang.String) modelNameMeiGetValue))
                modelNameMei.setValue(((java.lang.String) modelNameMeiGetValue));
            }
        }
    };
    /**
     * Copies mboundView9's text into model.kanaSei.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.kanaSei.getValue()
            String modelKanaSeiGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.kanaSei != null
            boolean modelKanaSeiJavaLangObjectNull1 = false;
            // model.kanaSei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaSei = null;
            boolean modelKanaSeiJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelKanaSei = model.getKanaSei();

                modelKanaSeiJavaLangObjectNull1 = (modelKanaSei) != (null);
                if (modelKanaSeiJavaLangObjectNull1) {

                    modelKanaSeiJavaLangObjectNull = true;
                }
            }
            // batch finished
            if (modelKanaSeiJavaLangObjectNull) {
                // model.kanaSei.setValue(((java.lang.String) modelKanaSeiGetValue))
                modelKanaSei.setValue(((java.lang.String) modelKanaSeiGetValue));
            }
        }
    };
    // End binding declarations
    private     long mDirtyFlags = -1;

    /**
     * Public constructor. mapBindings walks the inflated root, fills an array indexed by slot
     * using binding tags and sViewsWithIds, and the private constructor then casts and stores each
     * slot.
     */
    public CustomActivityCardRegisterConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Hands out the slot array: the base class receives its views in the order its constructor
     * declares, and this class keeps the mboundView ones.
     */
    private CustomActivityCardRegisterConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of observed fields, which matches local ids 0 to 19 in onFieldChange
        // and in updateLiveDataRegistration. The slots after it are passed in the base
        // constructor's order; for example, 31 to 57 come from sViewsWithIds, while 12, 14, 18, 20
        // and 27 are tagged views held by the base class.
        super(bindingComponent, root, 20
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[57]
            , (com.google.android.material.appbar.AppBarLayout) bindings[31]
            , (android.widget.Button) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.Button) bindings[54]
            , (android.widget.LinearLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            );
        // Clears the tag that each bound view carried so mapBindings could find it; once the view
        // is mapped, the tag is no longer needed for lookup.
        this.customRegisterBirthdayText.setTag(null);
        this.customRegisterCityText.setTag(null);
        this.customRegisterDmLayout.setTag(null);
        this.customRegisterPrefecturesText.setTag(null);
        this.customRegisterSexText.setTag(null);
        // Slot 0 is the root CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.textfield.TextInputEditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.google.android.material.textfield.TextInputEditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.google.android.material.textfield.TextInputEditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.google.android.material.textfield.TextInputEditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding as the root's tag, so the binding can be found again from the root
        // view.
        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit and schedules the first pass, which
        // fills every view and attaches all listeners.
        invalidateAll();
    }

    /**
     * Forces every binding to run on the next pass. Bit 0x200000 is part of every read and write
     * mask in executeBindings, so all twenty LiveData are re-read and reregistered, and it is the
     * only bit that attaches the text watchers and check listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so pending bits are dropped. Nothing is lost, because
                // 0x200000 already triggers every block those bits would.
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings. mDirtyFlags starts at -1, so this
     * is also true before the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for a variable passed by id. Only id 2, the model, is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (2 == variableId) {
            // A non-null object of another type passed under id 2 makes this cast throw
            // ClassCastException.
            setModel((com.lv.imanara.custom.member.register.CardRegisterViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as false, so the caller can tell that nothing
            // was set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model, and null is accepted. With null, the next pass gives every text
     * view null text, unchecks all boxes and makes the eleven layouts visible, and the null
     * registrations drop the observers on the old model's LiveData.
     */
    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.register.CardRegisterViewModel Model) {
        // Written before the lock is taken; executeBindings reads mModel only after taking its
        // snapshot of the flags.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100000 is in every field mask. For example, mDirtyFlags 0 becomes 0x100000 and
            // all twenty read blocks run again, while the listener block, gated on 0x200000 only,
            // does not.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that property id 2 changed.
        notifyPropertyChanged(2);
        // Schedules the pass that applies the new model.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData reports a change. localFieldId is the id
     * that executeBindings gave updateLiveDataRegistration, so cases 0 to 19 here must stay in
     * step with those ids. Returning true asks the base class to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPostNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPasswordConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNameMei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAddress3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelMailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelPointCid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelKanaSei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelNameSei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelAddress4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelCheckedDmFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeModelKanaMei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelIsHiddenInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeModelAddress1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelCheckedMedicineDmFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeModelGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelCheckedAutoLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeModelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeModelAddress2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 19 are ignored, and nothing is marked dirty.
        return false;
    }
    /**
     * Marks bit 0x1 for model.postNumber. LiveData observers report fieldId 0, the whole-value id,
     * so that is the id that sets the bit.
     */
    private boolean onChangeModelPostNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPostNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class request a rebind.
            return true;
        }
        // Any other field id leaves the flags untouched, and no rebind follows.
        return false;
    }
    /**
     * Bit 0x2, read by the passwordConfirm block and by mboundView4's setText.
     */
    private boolean onChangeModelPasswordConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4: nameMei, shown in mboundView7.
     */
    private boolean onChangeModelNameMei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameMei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8: password, shown in mboundView3.
     */
    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10: address3, shown in mboundView22.
     */
    private boolean onChangeModelAddress3(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20: mailAddress, shown in mboundView2.
     */
    private boolean onChangeModelMailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40: pointCid, shown in mboundView1.
     */
    private boolean onChangeModelPointCid(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPointCid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80: kanaSei, shown in mboundView9.
     */
    private boolean onChangeModelKanaSei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelKanaSei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100: nameSei, shown in mboundView6.
     */
    private boolean onChangeModelNameSei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameSei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200: address4, shown in mboundView24.
     */
    private boolean onChangeModelAddress4(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400: checkedDmFlag, applied to the mboundView28 check box.
     */
    private boolean onChangeModelCheckedDmFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckedDmFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800: kanaMei, shown in mboundView10.
     */
    private boolean onChangeModelKanaMei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelKanaMei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000: isHiddenInfo, which decides the visibility of eleven views in one step.
     */
    private boolean onChangeModelIsHiddenInfo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000: address1, shown in the prefectures text field.
     */
    private boolean onChangeModelAddress1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000: checkedMedicineDmFlag, applied to mboundView29.
     */
    private boolean onChangeModelCheckedMedicineDmFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckedMedicineDmFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000: gender, shown in the sex text field.
     */
    private boolean onChangeModelGender(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000: checkedAutoLogin, applied to mboundView30.
     */
    private boolean onChangeModelCheckedAutoLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckedAutoLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000: phoneNumber, shown in mboundView26.
     */
    private boolean onChangeModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000: birthday, shown in the birthday text field.
     */
    private boolean onChangeModelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000: address2, shown in the city text field.
     */
    private boolean onChangeModelAddress2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in two phases. First, each field block whose mask meets the
     * snapshot refreshes its LiveData registration and reads the current value into a local. Then
     * each view whose mask meets the snapshot receives that local. Read and write masks for one
     * field are identical, so a value is only pushed when it was read in the same pass.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or false. A block that does not run leaves them that way, but the
        // matching write below is gated on the same mask and is skipped as well.
        java.lang.String modelPostNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPostNumber = null;
        java.lang.String modelPasswordConfirmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordConfirm = null;
        java.lang.String modelNameMeiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameMei = null;
        java.lang.String modelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        java.lang.String modelAddress3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress3 = null;
        java.lang.String modelMailAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
        java.lang.String modelPointCidGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPointCid = null;
        java.lang.String modelKanaSeiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaSei = null;
        java.lang.String modelNameSeiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameSei = null;
        java.lang.String modelAddress4GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress4 = null;
        boolean modelIsHiddenInfoGetValue = false;
        boolean modelCheckedAutoLoginGetValue = false;
        java.lang.String modelPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenInfo = null;
        java.lang.String modelAddress1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress1 = null;
        boolean modelCheckedDmFlagGetValue = false;
        java.lang.String modelKanaMeiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaMei = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedDmFlag = null;
        java.lang.String modelAddress2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
        // Read once; every block below uses this snapshot.
        com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
        java.lang.String modelGenderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBirthday = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedMedicineDmFlag = null;
        boolean modelCheckedMedicineDmFlagGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGender = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedAutoLogin = null;
        java.lang.String modelBirthdayGetValue = null;

        // 0x3fffff covers bits 0 to 21, every bit a change path sets. With none of them set, no
        // value is read.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Mask 0x300001 is the postNumber bit plus the model bit and the full-refresh bit. A
            // postNumber change alone (0x1), setModel (0x100000) or invalidateAll (0x200000) each
            // run this block, while a change to any other LiveData does not.
            if ((dirtyFlags & 0x300001L) != 0) {

                    // With no model the LiveData stays null, and the registration below then drops
                    // any earlier observer under id 0.
                    if (model != null) {
                        // read model.postNumber
                        modelPostNumber = model.getPostNumber();
                    }
                    // Observes this LiveData under local id 0, replacing whatever id 0 observed
                    // before. A later change then reaches onFieldChange case 0.
                    updateLiveDataRegistration(0, modelPostNumber);


                    // A null LiveData leaves the text null.
                    if (modelPostNumber != null) {
                        // read model.postNumber.getValue()
                        modelPostNumberGetValue = modelPostNumber.getValue();
                    }
            }
            // Mask 0x300002 is the passwordConfirm bit plus the same model and full-refresh bits.
            // Every following block uses this pattern with its own field bit.
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (model != null) {
                        // read model.passwordConfirm
                        modelPasswordConfirm = model.getPasswordConfirm();
                    }
                    updateLiveDataRegistration(1, modelPasswordConfirm);


                    if (modelPasswordConfirm != null) {
                        // read model.passwordConfirm.getValue()
                        modelPasswordConfirmGetValue = modelPasswordConfirm.getValue();
                    }
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (model != null) {
                        // read model.nameMei
                        modelNameMei = model.getNameMei();
                    }
                    updateLiveDataRegistration(2, modelNameMei);


                    if (modelNameMei != null) {
                        // read model.nameMei.getValue()
                        modelNameMeiGetValue = modelNameMei.getValue();
                    }
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (model != null) {
                        // read model.password
                        modelPassword = model.getPassword();
                    }
                    updateLiveDataRegistration(3, modelPassword);


                    if (modelPassword != null) {
                        // read model.password.getValue()
                        modelPasswordGetValue = modelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (model != null) {
                        // read model.address3
                        modelAddress3 = model.getAddress3();
                    }
                    updateLiveDataRegistration(4, modelAddress3);


                    if (modelAddress3 != null) {
                        // read model.address3.getValue()
                        modelAddress3GetValue = modelAddress3.getValue();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {

                    if (model != null) {
                        // read model.mailAddress
                        modelMailAddress = model.getMailAddress();
                    }
                    updateLiveDataRegistration(5, modelMailAddress);


                    if (modelMailAddress != null) {
                        // read model.mailAddress.getValue()
                        modelMailAddressGetValue = modelMailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x300040L) != 0) {

                    if (model != null) {
                        // read model.pointCid
                        modelPointCid = model.getPointCid();
                    }
                    updateLiveDataRegistration(6, modelPointCid);


                    if (modelPointCid != null) {
                        // read model.pointCid.getValue()
                        modelPointCidGetValue = modelPointCid.getValue();
                    }
            }
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (model != null) {
                        // read model.kanaSei
                        modelKanaSei = model.getKanaSei();
                    }
                    updateLiveDataRegistration(7, modelKanaSei);


                    if (modelKanaSei != null) {
                        // read model.kanaSei.getValue()
                        modelKanaSeiGetValue = modelKanaSei.getValue();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (model != null) {
                        // read model.nameSei
                        modelNameSei = model.getNameSei();
                    }
                    updateLiveDataRegistration(8, modelNameSei);


                    if (modelNameSei != null) {
                        // read model.nameSei.getValue()
                        modelNameSeiGetValue = modelNameSei.getValue();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (model != null) {
                        // read model.address4
                        modelAddress4 = model.getAddress4();
                    }
                    updateLiveDataRegistration(9, modelAddress4);


                    if (modelAddress4 != null) {
                        // read model.address4.getValue()
                        modelAddress4GetValue = modelAddress4.getValue();
                    }
            }
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (model != null) {
                        // read model.checkedDmFlag
                        modelCheckedDmFlag = model.getCheckedDmFlag();
                    }
                    updateLiveDataRegistration(10, modelCheckedDmFlag);


                    // safeUnbox turns a null Boolean into false, so an unset flag shows as an
                    // unchecked box.
                    if (modelCheckedDmFlag != null) {
                        // read model.checkedDmFlag.getValue()
                        modelCheckedDmFlagGetValue = ViewDataBinding.safeUnbox(modelCheckedDmFlag.getValue());
                    }
            }
            if ((dirtyFlags & 0x300800L) != 0) {

                    if (model != null) {
                        // read model.kanaMei
                        modelKanaMei = model.getKanaMei();
                    }
                    updateLiveDataRegistration(11, modelKanaMei);


                    if (modelKanaMei != null) {
                        // read model.kanaMei.getValue()
                        modelKanaMeiGetValue = modelKanaMei.getValue();
                    }
            }
            // isHiddenInfo uses mask 0x301000, and the same mask gates the visibility writes
            // below.
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (model != null) {
                        // read model.isHiddenInfo
                        modelIsHiddenInfo = model.isHiddenInfo();
                    }
                    updateLiveDataRegistration(12, modelIsHiddenInfo);


                    // A missing LiveData or a null value leaves the flag false, so the layouts
                    // stay visible.
                    if (modelIsHiddenInfo != null) {
                        // read model.isHiddenInfo.getValue()
                        modelIsHiddenInfoGetValue = ViewDataBinding.safeUnbox(modelIsHiddenInfo.getValue());
                    }


                    // Records the branch taken in the local copy only: 0x800000 when hidden,
                    // 0x400000 otherwise. mDirtyFlags is not touched.
                    if((dirtyFlags & 0x301000L) != 0) {
                        if(modelIsHiddenInfoGetValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (model != null) {
                        // read model.address1
                        modelAddress1 = model.getAddress1();
                    }
                    updateLiveDataRegistration(13, modelAddress1);


                    if (modelAddress1 != null) {
                        // read model.address1.getValue()
                        modelAddress1GetValue = modelAddress1.getValue();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (model != null) {
                        // read model.checkedMedicineDmFlag
                        modelCheckedMedicineDmFlag = model.getCheckedMedicineDmFlag();
                    }
                    updateLiveDataRegistration(14, modelCheckedMedicineDmFlag);


                    if (modelCheckedMedicineDmFlag != null) {
                        // read model.checkedMedicineDmFlag.getValue()
                        modelCheckedMedicineDmFlagGetValue = ViewDataBinding.safeUnbox(modelCheckedMedicineDmFlag.getValue());
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (model != null) {
                        // read model.gender
                        modelGender = model.getGender();
                    }
                    updateLiveDataRegistration(15, modelGender);


                    if (modelGender != null) {
                        // read model.gender.getValue()
                        modelGenderGetValue = modelGender.getValue();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (model != null) {
                        // read model.checkedAutoLogin
                        modelCheckedAutoLogin = model.getCheckedAutoLogin();
                    }
                    updateLiveDataRegistration(16, modelCheckedAutoLogin);


                    if (modelCheckedAutoLogin != null) {
                        // read model.checkedAutoLogin.getValue()
                        modelCheckedAutoLoginGetValue = ViewDataBinding.safeUnbox(modelCheckedAutoLogin.getValue());
                    }
            }
            if ((dirtyFlags & 0x320000L) != 0) {

                    if (model != null) {
                        // read model.phoneNumber
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    updateLiveDataRegistration(17, modelPhoneNumber);


                    if (modelPhoneNumber != null) {
                        // read model.phoneNumber.getValue()
                        modelPhoneNumberGetValue = modelPhoneNumber.getValue();
                    }
            }
            // Birthday uses mask 0x340000, bit 18 plus the model and full-refresh bits.
            if ((dirtyFlags & 0x340000L) != 0) {

                    if (model != null) {
                        // read model.birthday
                        modelBirthday = model.getBirthday();
                    }
                    updateLiveDataRegistration(18, modelBirthday);


                    if (modelBirthday != null) {
                        // read model.birthday.getValue()
                        modelBirthdayGetValue = modelBirthday.getValue();
                    }
            }
            // Address2 uses mask 0x380000, bit 19 plus the model and full-refresh bits.
            if ((dirtyFlags & 0x380000L) != 0) {

                    if (model != null) {
                        // read model.address2
                        modelAddress2 = model.getAddress2();
                    }
                    updateLiveDataRegistration(19, modelAddress2);


                    if (modelAddress2 != null) {
                        // read model.address2.getValue()
                        modelAddress2GetValue = modelAddress2.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340000L) != 0) {

            // The adapter compares against the text already shown and skips the set when the
            // contents match. This is what stops an edit from echoing back from model.birthday
            // into the field.
            TextViewBindingAdapter.setText(this.customRegisterBirthdayText, modelBirthdayGetValue);
        }
        // Runs only on passes that carry 0x200000, that is after invalidateAll; setModel alone
        // does not reattach anything. Each call passes null before, on and after callbacks, and
        // the inverse listener then runs on every text change of its field.
        if ((dirtyFlags & 0x200000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.customRegisterBirthdayText, null, null, null, customRegisterBirthdayTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customRegisterCityText, null, null, null, customRegisterCityTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customRegisterPrefecturesText, null, null, null, customRegisterPrefecturesTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customRegisterSexText, null, null, null, customRegisterSexTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView16, null, null, null, mboundView16androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView22, null, null, null, mboundView22androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView24, null, null, null, mboundView24androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView26, null, null, null, mboundView26androidTextAttrChanged);
            // Each check box gets a checked-change listener with no app callback; the inverse
            // listener runs whenever the checked state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView28, null, mboundView28androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView29, null, mboundView29androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView30, null, mboundView30androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
        }
        // The city field shows address2, read under mask 0x380000.
        if ((dirtyFlags & 0x380000L) != 0) {

            TextViewBindingAdapter.setText(this.customRegisterCityText, modelAddress2GetValue);
        }
        // Runs when isHiddenInfo changes, the model changes or a full refresh happens. True sets
        // all eleven views to GONE. False, which includes a null value or a null model, sets them
        // to VISIBLE.
        if ((dirtyFlags & 0x301000L) != 0) {

            this.customRegisterDmLayout.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView11.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView13.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView15.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView17.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView19.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView21.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView23.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView25.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView5.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
            this.mboundView8.setVisibility((modelIsHiddenInfoGetValue ? android.view.View.GONE : android.view.View.VISIBLE));
        }
        // The prefectures field shows address1.
        if ((dirtyFlags & 0x302000L) != 0) {

            TextViewBindingAdapter.setText(this.customRegisterPrefecturesText, modelAddress1GetValue);
        }
        // The sex field shows gender.
        if ((dirtyFlags & 0x308000L) != 0) {

            TextViewBindingAdapter.setText(this.customRegisterSexText, modelGenderGetValue);
        }
        // Pushes pointCid into mboundView1.
        if ((dirtyFlags & 0x300040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelPointCidGetValue);
        }
        // Pushes kanaMei into mboundView10.
        if ((dirtyFlags & 0x300800L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, modelKanaMeiGetValue);
        }
        // Pushes postNumber into mboundView16.
        if ((dirtyFlags & 0x300001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, modelPostNumberGetValue);
        }
        // Pushes mailAddress into mboundView2.
        if ((dirtyFlags & 0x300020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelMailAddressGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView22, modelAddress3GetValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView24, modelAddress4GetValue);
        }
        // Pushes phoneNumber into mboundView26.
        if ((dirtyFlags & 0x320000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView26, modelPhoneNumberGetValue);
        }
        // setChecked changes the box only when its state differs, so a value the box already shows
        // does not fire its listener again.
        if ((dirtyFlags & 0x300400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView28, modelCheckedDmFlagGetValue);
        }
        // Applies checkedMedicineDmFlag to mboundView29 under mask 0x304000.
        if ((dirtyFlags & 0x304000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView29, modelCheckedMedicineDmFlagGetValue);
        }
        // Pushes password into mboundView3.
        if ((dirtyFlags & 0x300008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelPasswordGetValue);
        }
        // Applies checkedAutoLogin to mboundView30 under mask 0x310000.
        if ((dirtyFlags & 0x310000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView30, modelCheckedAutoLoginGetValue);
        }
        // Pushes passwordConfirm into mboundView4.
        if ((dirtyFlags & 0x300002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, modelPasswordConfirmGetValue);
        }
        // Pushes nameSei into mboundView6.
        if ((dirtyFlags & 0x300100L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, modelNameSeiGetValue);
        }
        // Pushes nameMei into mboundView7.
        if ((dirtyFlags & 0x300004L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, modelNameMeiGetValue);
        }
        // Pushes kanaSei into mboundView9. This is the last write of the pass, and the flags
        // cleared at the start stay zero unless a change arrived during it.
        if ((dirtyFlags & 0x300080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, modelKanaSeiGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.postNumber
        flag 1 (0x2L): model.passwordConfirm
        flag 2 (0x4L): model.nameMei
        flag 3 (0x8L): model.password
        flag 4 (0x10L): model.address3
        flag 5 (0x20L): model.mailAddress
        flag 6 (0x40L): model.pointCid
        flag 7 (0x80L): model.kanaSei
        flag 8 (0x100L): model.nameSei
        flag 9 (0x200L): model.address4
        flag 10 (0x400L): model.checkedDmFlag
        flag 11 (0x800L): model.kanaMei
        flag 12 (0x1000L): model.isHiddenInfo
        flag 13 (0x2000L): model.address1
        flag 14 (0x4000L): model.checkedMedicineDmFlag
        flag 15 (0x8000L): model.gender
        flag 16 (0x10000L): model.checkedAutoLogin
        flag 17 (0x20000L): model.phoneNumber
        flag 18 (0x40000L): model.birthday
        flag 19 (0x80000L): model.address2
        flag 20 (0x100000L): model
        flag 21 (0x200000L): null
        flag 22 (0x400000L): model.isHiddenInfo
        flag 23 (0x800000L): model.isHiddenInfo
    flag mapping end*/
}
