/*
 * Keeps the card registration form's views and a CardRegisterViewModel in two-way sync. Values
 * held in twenty MutableLiveData fields of the model flow into text fields, checkboxes and the
 * visibility of a group of layouts. Text watchers and checked listeners write user edits back into
 * the same LiveData. Change notices, setModel and invalidateAll only set bits in mDirtyFlags and
 * ask for a rebind; executeBindings later takes and clears those bits under the object lock and
 * refreshes just the views whose bits were set. Listeners are attached only on a full rebind,
 * which the constructor starts by calling invalidateAll.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Owns the bound views that have no base-class field, one inverse listener per two-way field and
 * the dirty-bit bookkeeping. The id-only views and the model reference live in the base class,
 * reached here through the super call and mModel.
 */
public class CustomActivityCardRegisterBindingImpl extends CustomActivityCardRegisterBinding {

    /**
     * No included layouts belong to this view tree, so mapBindings receives null for them and
     * resolves only the tagged views and the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each id-only view with its slot in the bindings array. These views carry no binding
     * expression and are only handed to the base constructor. Their slots, 31 to 58, follow on
     * from the tagged views in slots 0 to 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 31, the first after the thirty-one tagged views, is cast to AppBarLayout in the
        // private constructor. A slot number here must match the cast used there, or inflation
        // fails with a ClassCastException.
        sViewsWithIds.put(com.dortalor.R.id.appbar, 31);
        sViewsWithIds.put(com.dortalor.R.id.tool_bar, 32);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_card_number_layout, 33);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_mail_layout, 34);
        // The mail TextInputLayout in slot 35 and its wrapper in slot 34 are reached only through
        // this table. The mail address value itself passes through mboundView2 and its listener.
        sViewsWithIds.put(com.dortalor.R.id.custom_register_mail, 35);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_password_layout, 36);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_password, 37);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_password_confirm, 38);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_name, 39);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_kana, 40);
        // The sex spinner in slot 41 is only passed to the base class. No selection is read in
        // this class, so model.gender changes only through the sex text field's listener.
        sViewsWithIds.put(com.dortalor.R.id.custom_register_sex_spinner, 41);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_gender, 42);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_birthday, 43);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_postal, 44);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_postal_forgot, 45);
        // The prefectures spinner in slot 46 is likewise only passed on. model.address1 follows
        // the prefectures text field alone.
        sViewsWithIds.put(com.dortalor.R.id.custom_register_prefectures_spinner, 46);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_prefectures, 47);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_city, 48);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_address, 49);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_address_etc, 50);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_phone_number, 51);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_dm_text, 52);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_medicine_dm_text, 53);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_auto_login_layout, 54);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_auto_login_text, 55);
        sViewsWithIds.put(com.dortalor.R.id.custom_register_button, 56);
        // Slot 57 is cast to ConstraintLayout for the base class. No expression here touches its
        // visibility.
        sViewsWithIds.put(com.dortalor.R.id.custom_register_progress, 57);
        // The bottom navigation takes slot 58, the highest index. That is why the public
        // constructor asks mapBindings for 59 slots.
        sViewsWithIds.put(com.dortalor.R.id.ah_bottom_navigation, 58);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 1 text field, two-way bound to model.pointCid (field id 6, bit 0x40). executeBindings
     * sets its text, and mboundView1androidTextAttrChanged writes edits back.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Slot 10 text field for model.kanaMei, field id 11, bit 0x800.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView10;
    /**
     * One of ten plain LinearLayouts (slots 5, 8, 11, 13, 15, 17, 19, 21, 23 and 25) whose only
     * binding is visibility. They are GONE while model.isHiddenInfo holds true and VISIBLE
     * otherwise, and are updated together with customRegisterDmLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Slot 16 text field for model.postNumber. Its dirty bit is 0x1, the lowest, because
     * postNumber has local field id 0.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Slot 2 text field for model.mailAddress, field id 5, bit 0x20.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * Slot 22 text field for model.address3, field id 4, bit 0x10.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Slot 24 text field for model.address4, field id 9, bit 0x200.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Slot 26 text field for model.phoneNumber, field id 17, bit 0x20000.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView26;
    /**
     * Checkbox in slot 28, two-way bound to model.checkedDmFlag (field id 10, bit 0x400). A null
     * LiveData value shows as unchecked because executeBindings unboxes it with safeUnbox.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView28;
    /**
     * Checkbox in slot 29 for model.checkedMedicineDmFlag, field id 14, bit 0x4000.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView29;
    /**
     * Slot 3 text field for model.password, field id 3, bit 0x8.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    /**
     * Checkbox in slot 30 for model.checkedAutoLogin, field id 16, bit 0x10000.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView30;
    /**
     * Slot 4 text field for model.passwordConfirm, field id 1, bit 0x2. Nothing in this class
     * compares it with the password field.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Slot 6 text field for model.nameSei, field id 8, bit 0x100.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    /**
     * Slot 7 text field for model.nameMei, field id 2, bit 0x4.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Slot 9 text field for model.kanaSei, field id 7, bit 0x80.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener customRegisterBirthdayTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached on a full rebind. It reads the birthday field's
        // current text and stores it into model.birthday. That setValue makes the LiveData notify
        // this binding, onChangeModelBirthday sets bit 0x40000, and the next executeBindings
        // writes the value back into the same view.
        @Override
        public void onChange() {
            // Inverse of model.birthday.getValue()
            //         is model.birthday.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterBirthdayText);
            // model.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> modelBirthday = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            // With no model set, the typed text stays only in the view and nothing is recorded. It
            // is not replayed once a model arrives, because setModel pushes model values onto the
            // views instead.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelBirthday = model.getBirthday();

                // If the model's birthday getter returns null, the edit is dropped without an
                // exception.
                if (modelBirthday != null) {
                    modelBirthday.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies the city field's text into model.address2 (field id 19, bit 0x80000), with the same
     * two null guards as the birthday listener.
     */
    private androidx.databinding.InverseBindingListener customRegisterCityTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address2.getValue()
            //         is model.address2.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterCityText);
            // model.address2
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress2 = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            // The model is read fresh from mModel on every keystroke, so after setModel the edits
            // go to the new model without reattaching the watcher.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAddress2 = model.getAddress2();

                if (modelAddress2 != null) {
                    modelAddress2.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies the prefectures text field's content into model.address1 (field id 13, bit 0x2000).
     * No spinner selection is read here.
     */
    private androidx.databinding.InverseBindingListener customRegisterPrefecturesTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address1.getValue()
            //         is model.address1.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterPrefecturesText);
            // model.address1
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress1 = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAddress1 = model.getAddress1();

                if (modelAddress1 != null) {
                    modelAddress1.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies the sex text field's content into model.gender (field id 15, bit 0x8000). The stored
     * value is whatever string the view shows, with no mapping to other values.
     */
    private androidx.databinding.InverseBindingListener customRegisterSexTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.gender.getValue()
            //         is model.gender.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customRegisterSexText);
            // model.gender
            androidx.lifecycle.MutableLiveData<java.lang.String> modelGender = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelGender = model.getGender();

                if (modelGender != null) {
                    modelGender.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView1's text into model.pointCid. getTextString returns the view's text as a
     * String, so an emptied field stores an empty string rather than null.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pointCid.getValue()
            //         is model.pointCid.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // model.pointCid
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPointCid = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPointCid = model.getPointCid();

                if (modelPointCid != null) {
                    modelPointCid.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView10's text into model.kanaMei. A missing model or a null kanaMei LiveData
     * drops the edit.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.kanaMei.getValue()
            //         is model.kanaMei.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.kanaMei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaMei = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelKanaMei = model.getKanaMei();

                if (modelKanaMei != null) {
                    modelKanaMei.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView16's text into model.postNumber. For example, typing a digit fires this,
     * setValue notifies field 0, bit 0x1 is set, and the rebind runs only the postNumber block
     * (mask 0x300001) before calling setText on this same view.
     */
    private androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.postNumber.getValue()
            //         is model.postNumber.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // model.postNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPostNumber = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPostNumber = model.getPostNumber();

                if (modelPostNumber != null) {
                    modelPostNumber.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView2's text into model.mailAddress. No format check is made here, so any text
     * reaches the model.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mailAddress.getValue()
            //         is model.mailAddress.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // model.mailAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMailAddress = model.getMailAddress();

                if (modelMailAddress != null) {
                    modelMailAddress.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView22's text into model.address3 (bit 0x10 on the resulting notice).
     */
    private androidx.databinding.InverseBindingListener mboundView22androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address3.getValue()
            //         is model.address3.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView22);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.address3
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress3 = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAddress3 = model.getAddress3();

                if (modelAddress3 != null) {
                    modelAddress3.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView24's text into model.address4 (bit 0x200 on the resulting notice).
     */
    private androidx.databinding.InverseBindingListener mboundView24androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address4.getValue()
            //         is model.address4.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView24);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.address4
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress4 = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAddress4 = model.getAddress4();

                if (modelAddress4 != null) {
                    modelAddress4.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView26's text into model.phoneNumber as entered, without normalisation.
     */
    private androidx.databinding.InverseBindingListener mboundView26androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber.getValue()
            //         is model.phoneNumber.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView26);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPhoneNumber = model.getPhoneNumber();

                if (modelPhoneNumber != null) {
                    modelPhoneNumber.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Checked-state listener for the slot 28 checkbox. isChecked gives a primitive boolean that is
     * boxed to Boolean, so model.checkedDmFlag receives only true or false from here, never null.
     */
    private androidx.databinding.InverseBindingListener mboundView28androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkedDmFlag.getValue()
            //         is model.checkedDmFlag.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView28.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.checkedDmFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedDmFlag = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCheckedDmFlag = model.getCheckedDmFlag();

                if (modelCheckedDmFlag != null) {
                    modelCheckedDmFlag.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };
    /**
     * Writes the slot 29 checkbox state into model.checkedMedicineDmFlag. The notice that follows
     * sets bit 0x4000, and executeBindings calls setChecked with the same value.
     */
    private androidx.databinding.InverseBindingListener mboundView29androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkedMedicineDmFlag.getValue()
            //         is model.checkedMedicineDmFlag.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView29.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.checkedMedicineDmFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedMedicineDmFlag = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCheckedMedicineDmFlag = model.getCheckedMedicineDmFlag();

                if (modelCheckedMedicineDmFlag != null) {
                    modelCheckedMedicineDmFlag.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };
    /**
     * Copies mboundView3's text into model.password as an ordinary String LiveData value, exactly
     * like the other text fields.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            //         is model.password.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.getPassword();

                if (modelPassword != null) {
                    modelPassword.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Writes the slot 30 checkbox state into model.checkedAutoLogin, field id 16.
     */
    private androidx.databinding.InverseBindingListener mboundView30androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checkedAutoLogin.getValue()
            //         is model.checkedAutoLogin.setValue((java.lang.Boolean) checked)
            boolean checked = mboundView30.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.checkedAutoLogin
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedAutoLogin = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCheckedAutoLogin = model.getCheckedAutoLogin();

                if (modelCheckedAutoLogin != null) {
                    modelCheckedAutoLogin.setValue(((java.lang.Boolean) (checked)));
                }
            }
        }
    };
    /**
     * Copies mboundView4's text into model.passwordConfirm. Each field keeps its own LiveData, so
     * the two password values can differ freely.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.passwordConfirm.getValue()
            //         is model.passwordConfirm.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.passwordConfirm
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordConfirm = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPasswordConfirm = model.getPasswordConfirm();

                if (modelPasswordConfirm != null) {
                    modelPasswordConfirm.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView6's text into model.nameSei, field id 8.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.nameSei.getValue()
            //         is model.nameSei.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // model.nameSei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameSei = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNameSei = model.getNameSei();

                if (modelNameSei != null) {
                    modelNameSei.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView7's text into model.nameMei, field id 2.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.nameMei.getValue()
            //         is model.nameMei.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
            // model.nameMei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelNameMei = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNameMei = model.getNameMei();

                if (modelNameMei != null) {
                    modelNameMei.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies mboundView9's text into model.kanaSei, field id 7. This is the last of the nineteen
     * inverse listeners.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.kanaSei.getValue()
            //         is model.kanaSei.setValue((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.kanaSei
            androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaSei = null;
            // model
            com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelKanaSei = model.getKanaSei();

                if (modelKanaSei != null) {
                    modelKanaSei.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 59-slot array, putting tagged views at their tag index
     * and id-only views at the slot given by sViewsWithIds. The private constructor then casts
     * each slot.
     */
    public CustomActivityCardRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    /**
     * Passes twenty to the base class as the number of LiveData observation slots. That count
     * matches local field ids 0 to 19 used by updateLiveDataRegistration and onFieldChange. It is
     * followed by the id-table and tagged views that the base class keeps as fields.
     */
    private CustomActivityCardRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
                , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[58]
                , (com.google.android.material.appbar.AppBarLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputLayout) bindings[49]
                , (com.google.android.material.textfield.TextInputLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.TextView) bindings[55]
                , (com.google.android.material.textfield.TextInputLayout) bindings[43]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (android.widget.Button) bindings[56]
                , (android.widget.LinearLayout) bindings[33]
                , (com.google.android.material.textfield.TextInputLayout) bindings[48]
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.TextView) bindings[52]
                , (com.google.android.material.textfield.TextInputLayout) bindings[42]
                , (com.google.android.material.textfield.TextInputLayout) bindings[40]
                , (com.google.android.material.textfield.TextInputLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.TextView) bindings[53]
                , (com.google.android.material.textfield.TextInputLayout) bindings[39]
                , (com.google.android.material.textfield.TextInputLayout) bindings[37]
                , (com.google.android.material.textfield.TextInputLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[36]
                , (com.google.android.material.textfield.TextInputLayout) bindings[51]
                , (com.google.android.material.textfield.TextInputLayout) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (com.google.android.material.textfield.TextInputLayout) bindings[47]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[46]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[41]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[32]
        );
        // These five base-class views and the mboundView fields below fill slots 0 to 30, the
        // views found by tag. Each tag is cleared once its view has been located.
        this.customRegisterBirthdayText.setTag(null);
        this.customRegisterCityText.setTag(null);
        this.customRegisterDmLayout.setTag(null);
        this.customRegisterPrefecturesText.setTag(null);
        this.customRegisterSexText.setTag(null);
        // Slot 0 is the CoordinatorLayout root. It carries no expression and is held only so that
        // its tag can be cleared.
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
        // Links root back to this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
        // the first pass. Until a model is set, that pass gives every text field null text,
        // unchecks the boxes and leaves the hideable group visible.
        invalidateAll();
    }

    /**
     * Forces a full refresh. It assigns instead of OR-ing, so pending field bits are discarded.
     * Nothing is lost, because 0x200000 is part of every read mask in executeBindings and makes
     * every block run. Outside this method no code here sets that bit, and only that bit
     * reattaches the text watchers and checked listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // full rebind: also attaches the text and checked listeners
            mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the pass are handled together.
        requestRebind();
    }

    /**
     * Reports work still waiting for executeBindings. Any set bit counts, including field bits set
     * by LiveData notices.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. It returns false for any id other than 2, so the caller
     * can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this layout takes. setModel sends the same id through
        // notifyPropertyChanged.
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.member.register.CardRegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x100000 under the lock. That bit is part of every
     * per-field mask, so the next executeBindings re-reads all twenty LiveData from the new model
     * and re-registers observation on them. Listeners are not reattached.
     */
    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.register.CardRegisterViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        // Notifies property callbacks registered on this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings. A null model is accepted and clears every bound view on that
        // pass.
        super.requestRebind();
    }

    /**
     * LiveData observers report here with the local field id given to updateLiveDataRegistration.
     * Each case casts to the LiveData type that id was registered with and delegates to a handler
     * that sets one dirty bit. A true result tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelPostNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelPasswordConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelNameMei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeModelAddress3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeModelMailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeModelPointCid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeModelKanaSei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeModelNameSei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeModelAddress4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeModelCheckedDmFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11:
                return onChangeModelKanaMei((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeModelIsHiddenInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13:
                return onChangeModelAddress1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14:
                return onChangeModelCheckedMedicineDmFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeModelGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16:
                return onChangeModelCheckedAutoLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17:
                return onChangeModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18:
                return onChangeModelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19:
                return onChangeModelAddress2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 19 are never registered in this class, so they report no change.
        return false;
    }

    /**
     * Each handler maps its field id n to bit 1 << n; for postNumber, id 0 gives 0x1. Only fieldId
     * 0 is treated as a change. Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeModelPostNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPostNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Field id 1 gives bit 0x2. The handlers differ only in their bit, so adding a field needs a
     * new id, a matching bit here and that bit in the executeBindings masks.
     */
    private boolean onChangeModelPasswordConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPasswordConfirm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeModelNameMei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameMei, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeModelAddress3(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeModelMailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMailAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Field id 6 gives bit 0x40. That bit refreshes only mboundView1, through the 0x300040 mask.
     */
    private boolean onChangeModelPointCid(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPointCid, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeModelKanaSei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelKanaSei, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeModelNameSei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameSei, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeModelAddress4(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress4, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Field id 10 gives bit 0x400, the first of the Boolean fields. It drives setChecked on the
     * slot 28 checkbox.
     */
    private boolean onChangeModelCheckedDmFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckedDmFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeModelKanaMei(androidx.lifecycle.MutableLiveData<java.lang.String> ModelKanaMei, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * isHiddenInfo, id 12, sets bit 0x1000. That single bit controls the visibility of eleven
     * views in executeBindings.
     */
    private boolean onChangeModelIsHiddenInfo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    private boolean onChangeModelAddress1(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    private boolean onChangeModelCheckedMedicineDmFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckedMedicineDmFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    private boolean onChangeModelGender(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGender, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }

    private boolean onChangeModelCheckedAutoLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCheckedAutoLogin, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }

    private boolean onChangeModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhoneNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }

    private boolean onChangeModelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBirthday, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Field id 19 gives bit 0x80000, the highest field bit. The next bit, 0x100000, is reserved
     * for a model change.
     */
    private boolean onChangeModelAddress2(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAddress2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }

    /**
     * Runs the scheduled refresh. It takes a snapshot of mDirtyFlags and clears it, reads from the
     * current model only the LiveData whose bits are set, keeps the observation registrations in
     * step, then applies the values to the views. For example, after setModel alone the snapshot
     * is 0x100000, every read block runs, and the listener block at 0x200000 is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A change arriving during the pass
        // sets a fresh bit and leads to another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.postNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPostNumber = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.passwordConfirm
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordConfirm = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.nameMei
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameMei = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.address3
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress3 = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.mailAddress
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMailAddress = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.kanaSei
        androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaSei = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.nameSei
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameSei = null;
        java.lang.String modelPostNumberGetValue = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.address4
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress4 = null;
        java.lang.String modelPasswordGetValue = null;
        java.lang.String modelPasswordConfirmGetValue = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.checkedDmFlag
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedDmFlag = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.kanaMei
        androidx.lifecycle.MutableLiveData<java.lang.String> modelKanaMei = null;
        java.lang.String modelKanaMeiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPointCid = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenInfo = null;
        java.lang.String modelMailAddressGetValue = null;
        java.lang.String modelAddress4GetValue = null;
        java.lang.String modelPointCidGetValue = null;
        java.lang.Boolean modelCheckedDmFlagGetValue = null;
        // Visibility for the hideable group. It starts at 0, the value of View.VISIBLE, and is
        // applied only when the isHiddenInfo block has computed it.
        int modelIsHiddenInfoViewGONEViewVISIBLE = 0;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.address1
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress1 = null;
        java.lang.Boolean modelIsHiddenInfoGetValue = null;
        boolean modelIsHiddenInfoGetValue1 = false;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.checkedMedicineDmFlag
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedMedicineDmFlag = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.gender
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGender = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.checkedAutoLogin
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCheckedAutoLogin = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.phoneNumber
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhoneNumber = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.birthday
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBirthday = null;
        // field com.lv.imanara.custom.member.register.CardRegisterViewModel.address2
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAddress2 = null;
        java.lang.String modelKanaSeiGetValue = null;
        java.lang.String modelGenderGetValue = null;
        java.lang.String modelAddress3GetValue = null;
        java.lang.String modelBirthdayGetValue = null;
        // Read once, so every block in this pass uses the same model even if setModel runs in the
        // meantime.
        com.lv.imanara.custom.member.register.CardRegisterViewModel model = mModel;
        java.lang.String modelNameMeiGetValue = null;
        java.lang.String modelPhoneNumberGetValue = null;
        java.lang.String modelNameSeiGetValue = null;
        java.lang.String modelAddress2GetValue = null;
        java.lang.Boolean modelCheckedMedicineDmFlagGetValue = null;
        boolean modelCheckedMedicineDmFlagGetValue1 = false;
        java.lang.String modelAddress1GetValue = null;
        java.lang.Boolean modelCheckedAutoLoginGetValue = null;
        boolean modelCheckedAutoLoginGetValue1 = false;
        boolean modelCheckedDmFlagGetValue1 = false;

        // 0x3fffff covers bits 0 to 21: the twenty field bits, the model bit 0x100000 and the
        // full-rebind bit 0x200000. With none of them set, no LiveData is read.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each block's mask is its own field bit plus 0x300000, so a new model or a full
            // rebind refreshes every field. Here postNumber's bit 0x1 gives 0x300001.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (model != null) {
                        // read model.postNumber
                        modelPostNumber = model.getPostNumber();
                    }
                    // Moves observation for slot 0 onto the LiveData just read. A null argument,
                    // as when the model is null, drops any earlier registration, so an old model's
                    // LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, modelPostNumber);


                // A null LiveData leaves the value null, and setText then receives null.
                if (modelPostNumber != null) {
                    // read model.postNumber.getValue()
                    modelPostNumberGetValue = modelPostNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (model != null) {
                        // read model.passwordConfirm
                        modelPasswordConfirm = model.getPasswordConfirm();
                    }
                    // Slot 1 must stay paired with passwordConfirm here, in onFieldChange and in
                    // the 0x2 handler. A mismatch would make edits set the wrong bit.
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
                    // Observing nameMei through slot 2 is what lets its listener's setValue flow
                    // back to mboundView7 through bit 0x4.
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
                    // pointCid uses slot 6. Its value is read only when bit 0x40, 0x100000 or
                    // 0x200000 is set.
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
            // Boolean fields also compute a primitive copy with safeUnbox, turning a null value
            // into false so that setChecked never receives null.
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (model != null) {
                        // read model.checkedDmFlag
                        modelCheckedDmFlag = model.getCheckedDmFlag();
                    }
                    updateLiveDataRegistration(10, modelCheckedDmFlag);


                // Example: a checkedDmFlag LiveData holding null gives a null value here, and
                // safeUnbox then yields false, so the box is unchecked.
                if (modelCheckedDmFlag != null) {
                    // read model.checkedDmFlag.getValue()
                    modelCheckedDmFlagGetValue = modelCheckedDmFlag.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.checkedDmFlag.getValue())
                modelCheckedDmFlagGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedDmFlagGetValue);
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
            // Example: isHiddenInfo holding true gives View.GONE, while false or null (safeUnbox
            // gives false) gives View.VISIBLE for all eleven hideable views.
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (model != null) {
                        // read model.isHiddenInfo
                        modelIsHiddenInfo = model.isHiddenInfo();
                    }
                    // The model exposes this LiveData through isHiddenInfo rather than a
                    // get-prefixed getter. It is observed in slot 12 like the others.
                    updateLiveDataRegistration(12, modelIsHiddenInfo);


                if (modelIsHiddenInfo != null) {
                    // read model.isHiddenInfo.getValue()
                    modelIsHiddenInfoGetValue = modelIsHiddenInfo.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenInfo.getValue())
                modelIsHiddenInfoGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenInfoGetValue);
            if((dirtyFlags & 0x301000L) != 0) {
                if(modelIsHiddenInfoGetValue1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read model.isHiddenInfo.getValue() ? View.GONE : View.VISIBLE
                modelIsHiddenInfoViewGONEViewVISIBLE = ((modelIsHiddenInfoGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // address1 uses slot 13 and bit 0x2000, feeding the prefectures text field.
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
            // checkedMedicineDmFlag uses slot 14, unboxed like the other Boolean fields.
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (model != null) {
                        // read model.checkedMedicineDmFlag
                        modelCheckedMedicineDmFlag = model.getCheckedMedicineDmFlag();
                    }
                    updateLiveDataRegistration(14, modelCheckedMedicineDmFlag);


                if (modelCheckedMedicineDmFlag != null) {
                    // read model.checkedMedicineDmFlag.getValue()
                    modelCheckedMedicineDmFlagGetValue = modelCheckedMedicineDmFlag.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.checkedMedicineDmFlag.getValue())
                modelCheckedMedicineDmFlagGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedMedicineDmFlagGetValue);
            }
            // gender uses slot 15 and bit 0x8000, feeding the sex text field.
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
            // checkedAutoLogin uses slot 16. A null value shows as unchecked after safeUnbox.
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (model != null) {
                        // read model.checkedAutoLogin
                        modelCheckedAutoLogin = model.getCheckedAutoLogin();
                    }
                    updateLiveDataRegistration(16, modelCheckedAutoLogin);


                if (modelCheckedAutoLogin != null) {
                    // read model.checkedAutoLogin.getValue()
                    modelCheckedAutoLoginGetValue = modelCheckedAutoLogin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.checkedAutoLogin.getValue())
                modelCheckedAutoLoginGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(modelCheckedAutoLoginGetValue);
            }
            // phoneNumber uses slot 17, giving mask 0x320000.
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
            // birthday's bit 0x40000 plus 0x300000 gives mask 0x340000. The same mask guards the
            // birthday setText below.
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
            // address2's bit 0x80000 plus 0x300000 gives 0x380000, the last read block.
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
            // Write phase: each view is touched only under the mask of the block that read its
            // value, so a view never receives a value that was not read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customRegisterBirthdayText, modelBirthdayGetValue);
        }
        // Only the full-rebind bit attaches watchers and checked listeners. setModel does not, so
        // the same listener objects stay attached across model changes and read mModel at the time
        // of each edit.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Null before, on and after callbacks leave only the inverse listener, which runs on
            // each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customRegisterBirthdayText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customRegisterBirthdayTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customRegisterCityText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customRegisterCityTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customRegisterPrefecturesText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customRegisterPrefecturesTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customRegisterSexText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customRegisterSexTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView22, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView22androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView24, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView24androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView26, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView26androidTextAttrChanged);
            // Checkbox listeners are set with no user callback, so a toggle only writes the new
            // state to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView28, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView28androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView29, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView29androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView30, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView30androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // Refreshes the city field from model.address2 when bit 0x80000, a model change or a full
        // rebind is pending.
        if ((dirtyFlags & 0x380000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customRegisterCityText, modelAddress2GetValue);
        }
        // All eleven hideable views share one computed visibility, so they always hide or show
        // together.
        if ((dirtyFlags & 0x301000L) != 0) {
            this.customRegisterDmLayout.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView21.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView23.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView25.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(modelIsHiddenInfoViewGONEViewVISIBLE);
        }
        // Refreshes the prefectures text field from model.address1.
        if ((dirtyFlags & 0x302000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customRegisterPrefecturesText, modelAddress1GetValue);
        }
        // Refreshes the sex text field from model.gender.
        if ((dirtyFlags & 0x308000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customRegisterSexText, modelGenderGetValue);
        }
        // Writes the point card value into slot 1. This write notifies the text watcher, which
        // stores the value back into model.pointCid.
        if ((dirtyFlags & 0x300040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPointCidGetValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelKanaMeiGetValue);
        }
        // Writes model.postNumber into slot 16. The block is guarded by the same 0x300001 mask as
        // its read block.
        if ((dirtyFlags & 0x300001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelPostNumberGetValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelMailAddressGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, modelAddress3GetValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, modelAddress4GetValue);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, modelPhoneNumberGetValue);
        }
        // setChecked receives the unboxed value, so null model values never reach the checkbox.
        if ((dirtyFlags & 0x300400L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView28, modelCheckedDmFlagGetValue1);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView29, modelCheckedMedicineDmFlagGetValue1);
        }
        // Writes model.password into slot 3 using the same setText path as the other text fields.
        if ((dirtyFlags & 0x300008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelPasswordGetValue);
        }
        // Applies model.checkedAutoLogin to the slot 30 checkbox.
        if ((dirtyFlags & 0x310000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView30, modelCheckedAutoLoginGetValue1);
        }
        // Writes model.passwordConfirm into slot 4, independently of the password write above.
        if ((dirtyFlags & 0x300002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelPasswordConfirmGetValue);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelNameSeiGetValue);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelNameMeiGetValue);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            // Writes model.kanaSei into slot 9, the last view refreshed in a pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelKanaSeiGetValue);
        }
    }
}
