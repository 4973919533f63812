/*
 * Keeps an Android member-details form in two-way sync with a CardRegisterViewModel whose fields
 * are each a MutableLiveData. When the model or one of its LiveData fields changes, a bit is set
 * in a shared dirty mask and a rebind is requested. executeBindings later snapshots and clears
 * that mask, re-reads only the fields whose bits are set, and pushes their values into text
 * fields, switches, visibility and one enabled state. In the other direction, listeners attached
 * to the inputs copy each user edit back into the matching LiveData, which in turn marks that
 * field dirty. The mask is guarded by synchronized(this) because change callbacks and rebinding
 * can run on different threads.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.imanara.custom.member.common.BooleanBinderKt;
import com.lv.imanara.custom.member.register.CardRegisterViewModel;
import com.dortalor.R;

/**
 * Subclass of CustomActivityUpdateMemberBinding that holds the views without ids and the
 * mask-driven binding logic; the views with ids are kept as fields of the superclass.
 */
public class CustomActivityUpdateMemberBindingImpl extends CustomActivityUpdateMemberBinding  {

    /**
     * Null because this layout passes no included sub-layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slot in the bindings array built by mapBindings. Slots 31 to
     * 58 belong to views with ids. Slots 0 to 30 hold bound views found without an id, which is
     * why the mboundView fields are numbered within that range.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the casts in the private constructor: for example,
        // R.id.appbar goes to slot 31, and that slot is cast to AppBarLayout there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 31);
        sViewsWithIds.put(R.id.tool_bar, 32);
        sViewsWithIds.put(R.id.custom_register_card_number_layout, 33);
        sViewsWithIds.put(R.id.custom_register_mail_layout, 34);
        sViewsWithIds.put(R.id.custom_register_mail, 35);
        sViewsWithIds.put(R.id.custom_register_password_layout, 36);
        sViewsWithIds.put(R.id.custom_register_password, 37);
        sViewsWithIds.put(R.id.custom_register_password_confirm, 38);
        sViewsWithIds.put(R.id.custom_register_name, 39);
        sViewsWithIds.put(R.id.custom_register_kana, 40);
        sViewsWithIds.put(R.id.custom_register_sex_spinner, 41);
        sViewsWithIds.put(R.id.custom_register_gender, 42);
        sViewsWithIds.put(R.id.custom_register_birthday, 43);
        sViewsWithIds.put(R.id.custom_register_postal, 44);
        sViewsWithIds.put(R.id.custom_register_postal_forgot, 45);
        sViewsWithIds.put(R.id.custom_register_prefectures_spinner, 46);
        sViewsWithIds.put(R.id.custom_register_prefectures, 47);
        sViewsWithIds.put(R.id.custom_register_city, 48);
        sViewsWithIds.put(R.id.custom_register_address, 49);
        sViewsWithIds.put(R.id.custom_register_address_etc, 50);
        sViewsWithIds.put(R.id.custom_register_phone_number, 51);
        sViewsWithIds.put(R.id.custom_register_dm_text, 52);
        sViewsWithIds.put(R.id.custom_register_medicine_dm_text, 53);
        sViewsWithIds.put(R.id.custom_register_auto_login_layout, 54);
        sViewsWithIds.put(R.id.custom_register_auto_login_text, 55);
        sViewsWithIds.put(R.id.custom_register_button, 56);
        sViewsWithIds.put(R.id.custom_register_progress, 57);
        // Slot 58 is the highest index used, so the constructor asks mapBindings for an array of
        // 59 entries.
        sViewsWithIds.put(R.id.ah_bottom_navigation, 58);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener customRegisterBirthdayTextandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for model.birthday: whenever the birthday text changes, its current string
        // is written into the model, so the model always holds what the field shows.
        @Override
        public void onChange() {
            // Inverse of model.birthday.getValue()
            //         is model.birthday.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(customRegisterBirthdayText);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            // If no model has been set yet, or the getter returns null, the edit stays in the view
            // only and is not stored anywhere.
            if (model != null) {
                MutableLiveData<String> modelBirthday = model.getBirthday();
                if (modelBirthday != null) {
                    // setValue notifies the observer registered in slot 18 by
                    // updateLiveDataRegistration. That marks bit 0x40000 dirty, so the next rebind
                    // writes the same string back, and TextViewBindingAdapter.setText skips the
                    // write when the contents are unchanged, which stops the loop.
                    modelBirthday.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener customRegisterCityTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the city field's text into model.address2; the reverse direction is driven by bit
        // 0x80000 (local field 19).
        @Override
        public void onChange() {
            // Inverse of model.address2.getValue()
            //         is model.address2.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(customRegisterCityText);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            // mModel is read once into a local, so a concurrent setModel cannot swap the model
            // between the null check and the getter call.
            if (model != null) {
                MutableLiveData<String> modelAddress2 = model.getAddress2();
                if (modelAddress2 != null) {
                    modelAddress2.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener customRegisterPrefecturesTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the prefectures field's text into model.address1, whose dirty bit is 0x2000
        // (local field 13).
        @Override
        public void onChange() {
            // Inverse of model.address1.getValue()
            //         is model.address1.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(customRegisterPrefecturesText);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelAddress1 = model.getAddress1();
                if (modelAddress1 != null) {
                    modelAddress1.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Holds the listener for the sex text field. It is installed only in the pass where bit
     * 0x200000 is set, which after construction comes from invalidateAll.
     */
    private InverseBindingListener customRegisterSexTextandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the sex field's text into model.gender. The value is stored as the displayed
        // string, not as an index from the sex spinner.
        @Override
        public void onChange() {
            // Inverse of model.gender.getValue()
            //         is model.gender.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(customRegisterSexText);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelGender = model.getGender();
                if (modelGender != null) {
                    modelGender.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies the first text input, slot 1, into model.pointCid. The matching forward write
        // happens when bit 0x40 is dirty.
        @Override
        public void onChange() {
            // Inverse of model.pointCid.getValue()
            //         is model.pointCid.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelPointCid = model.getPointCid();
                if (modelPointCid != null) {
                    modelPointCid.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 10 into model.kanaMei, whose dirty bit is 0x800 (local field 11).
        @Override
        public void onChange() {
            // Inverse of model.kanaMei.getValue()
            //         is model.kanaMei.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelKanaMei = model.getKanaMei();
                if (modelKanaMei != null) {
                    modelKanaMei.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 16 into model.postNumber, whose bit 0x1 is the lowest in the mask.
        @Override
        public void onChange() {
            // Inverse of model.postNumber.getValue()
            //         is model.postNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelPostNumber = model.getPostNumber();
                if (modelPostNumber != null) {
                    modelPostNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 2 into model.mailAddress, whose dirty bit is 0x20 (local field 5).
        @Override
        public void onChange() {
            // Inverse of model.mailAddress.getValue()
            //         is model.mailAddress.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelMailAddress = model.getMailAddress();
                if (modelMailAddress != null) {
                    modelMailAddress.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView22androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 22 into model.address3, whose dirty bit is 0x10 (local field 4).
        @Override
        public void onChange() {
            // Inverse of model.address3.getValue()
            //         is model.address3.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView22);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelAddress3 = model.getAddress3();
                if (modelAddress3 != null) {
                    modelAddress3.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView24androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 24 into model.address4, whose dirty bit is 0x200 (local field 9).
        @Override
        public void onChange() {
            // Inverse of model.address4.getValue()
            //         is model.address4.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView24);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelAddress4 = model.getAddress4();
                if (modelAddress4 != null) {
                    modelAddress4.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView26androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 26 into model.phoneNumber, whose dirty bit is 0x20000 (local field 17).
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber.getValue()
            //         is model.phoneNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView26);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelPhoneNumber = model.getPhoneNumber();
                if (modelPhoneNumber != null) {
                    modelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView28androidCheckedAttrChanged = new InverseBindingListener() {
        // Checked-state path for the switch in slot 28. It reads the primitive isChecked value,
        // which is autoboxed into MutableLiveData<Boolean> model.checkedDmFlag (bit 0x400), so the
        // model never receives null from this direction.
        @Override
        public void onChange() {
            // Inverse of model.checkedDmFlag.getValue()
            //         is model.checkedDmFlag.setValue(callbackArg_0)
            boolean callbackArg_0 = mboundView28.isChecked();
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Boolean> modelCheckedDmFlag = model.getCheckedDmFlag();
                if (modelCheckedDmFlag != null) {
                    modelCheckedDmFlag.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView29androidCheckedAttrChanged = new InverseBindingListener() {
        // Same checked-state path for the switch in slot 29, feeding model.checkedMedicineDmFlag
        // (bit 0x4000, local field 14).
        @Override
        public void onChange() {
            // Inverse of model.checkedMedicineDmFlag.getValue()
            //         is model.checkedMedicineDmFlag.setValue(callbackArg_0)
            boolean callbackArg_0 = mboundView29.isChecked();
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Boolean> modelCheckedMedicineDmFlag = model.getCheckedMedicineDmFlag();
                if (modelCheckedMedicineDmFlag != null) {
                    modelCheckedMedicineDmFlag.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 3 into model.password, whose dirty bit is 0x8 (local field 3).
        @Override
        public void onChange() {
            // Inverse of model.password.getValue()
            //         is model.password.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelPassword = model.getPassword();
                if (modelPassword != null) {
                    modelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView30androidCheckedAttrChanged = new InverseBindingListener() {
        // Checked-state path for the switch in slot 30, feeding model.checkedAutoLogin (bit
        // 0x10000, local field 16).
        @Override
        public void onChange() {
            // Inverse of model.checkedAutoLogin.getValue()
            //         is model.checkedAutoLogin.setValue(callbackArg_0)
            boolean callbackArg_0 = mboundView30.isChecked();
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<Boolean> modelCheckedAutoLogin = model.getCheckedAutoLogin();
                if (modelCheckedAutoLogin != null) {
                    modelCheckedAutoLogin.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 4 into model.passwordConfirm, whose dirty bit is 0x2 (local field 1).
        @Override
        public void onChange() {
            // Inverse of model.passwordConfirm.getValue()
            //         is model.passwordConfirm.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelPasswordConfirm = model.getPasswordConfirm();
                if (modelPasswordConfirm != null) {
                    modelPasswordConfirm.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 6 into model.nameSei, whose dirty bit is 0x100 (local field 8).
        @Override
        public void onChange() {
            // Inverse of model.nameSei.getValue()
            //         is model.nameSei.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelNameSei = model.getNameSei();
                if (modelNameSei != null) {
                    modelNameSei.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 7 into model.nameMei, whose dirty bit is 0x4 (local field 2).
        @Override
        public void onChange() {
            // Inverse of model.nameMei.getValue()
            //         is model.nameMei.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelNameMei = model.getNameMei();
                if (modelNameMei != null) {
                    modelNameMei.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Copies slot 9 into model.kanaSei, whose dirty bit is 0x80 (local field 7).
        @Override
        public void onChange() {
            // Inverse of model.kanaSei.getValue()
            //         is model.kanaSei.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            CardRegisterViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelKanaSei = model.getKanaSei();
                if (modelKanaSei != null) {
                    modelKanaSei.setValue(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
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
        flag 22 (0x400000L): model.isHiddenInfo.getValue() ? View.GONE : View.VISIBLE (false)
        flag 23 (0x800000L): model.isHiddenInfo.getValue() ? View.GONE : View.VISIBLE (true)
    flag mapping end*/

    // views
    private final CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array. These views have no id of their own, so
     * they are kept as private fields here. mboundView0 is the CoordinatorLayout root.
     */
    private final TextInputEditText mboundView1;
    private final TextInputEditText mboundView10;
    /**
     * The LinearLayout fields (slots 5, 8, 11, 13, 15, 17, 19, 21, 23 and 25) are bound only for
     * visibility, driven by model.isHiddenInfo.
     */
    private final LinearLayout mboundView11;
    private final LinearLayout mboundView13;
    private final LinearLayout mboundView15;
    private final TextInputEditText mboundView16;
    private final LinearLayout mboundView17;
    private final LinearLayout mboundView19;
    private final TextInputEditText mboundView2;
    private final LinearLayout mboundView21;
    private final TextInputEditText mboundView22;
    private final LinearLayout mboundView23;
    private final TextInputEditText mboundView24;
    private final LinearLayout mboundView25;
    private final TextInputEditText mboundView26;
    /**
     * Switches in slots 28, 29 and 30 are bound two-way to the three Boolean LiveData fields.
     */
    private final Switch mboundView28;
    private final Switch mboundView29;
    private final TextInputEditText mboundView3;
    private final Switch mboundView30;
    private final TextInputEditText mboundView4;
    private final LinearLayout mboundView5;
    private final TextInputEditText mboundView6;
    private final TextInputEditText mboundView7;
    private final LinearLayout mboundView8;
    private final TextInputEditText mboundView9;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 59-slot array, using
     * sViewsWithIds for the views with ids, before the private constructor unpacks it.
     */
    public CustomActivityUpdateMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the bindings array into superclass and local view fields, then schedules the first
     * full bind.
     */
    private CustomActivityUpdateMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed up is the number of observable local field slots, ids 0 to 19, which
        // matches the cases in onFieldChange and the calls to updateLiveDataRegistration. The
        // casts that follow must line up with the superclass constructor's parameters in order and
        // type.
        super(bindingComponent, root, 20
            , (AHBottomNavigation) bindings[58]
            , (AppBarLayout) bindings[31]
            , (TextInputLayout) bindings[49]
            , (TextInputLayout) bindings[50]
            , (LinearLayout) bindings[54]
            , (TextView) bindings[55]
            , (TextInputLayout) bindings[43]
            , (TextInputEditText) bindings[14]
            , (Button) bindings[56]
            , (LinearLayout) bindings[33]
            , (TextInputLayout) bindings[48]
            , (TextInputEditText) bindings[20]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[52]
            , (TextInputLayout) bindings[42]
            , (TextInputLayout) bindings[40]
            , (TextInputLayout) bindings[35]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[53]
            , (TextInputLayout) bindings[39]
            , (TextInputLayout) bindings[37]
            , (TextInputLayout) bindings[38]
            , (LinearLayout) bindings[36]
            , (TextInputLayout) bindings[51]
            , (TextInputLayout) bindings[44]
            , (Button) bindings[45]
            , (TextInputLayout) bindings[47]
            , (AppCompatSpinner) bindings[46]
            , (TextInputEditText) bindings[18]
            , (ConstraintLayout) bindings[57]
            , (AppCompatSpinner) bindings[41]
            , (TextInputEditText) bindings[12]
            , (Toolbar) bindings[32]
            );
        // Clears the tag each bound view carried so the layout scan could find it; after this the
        // tags play no further role in binding.
        this.customRegisterBirthdayText.setTag(null);
        this.customRegisterCityText.setTag(null);
        this.customRegisterDmLayout.setTag(null);
        this.customRegisterPrefecturesText.setTag(null);
        this.customRegisterSexText.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextInputEditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextInputEditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextInputEditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextInputEditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (Switch) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (Switch) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (Switch) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view so this binding object can be looked up again from it.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the requested rebind touches
        // all of them.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Every dirty check in executeBindings includes bit 0x200000, so setting
     * that single bit re-reads all fields and also installs the input listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR. This replaces the all-ones starting value
                // with just bit 21, so after construction only the "everything" bit is pending.
                mDirtyFlags = 0x200000L;
        }
        // requestRebind only schedules the pass; the view writes happen later in executeBindings.
        requestRebind();
    }

    /**
     * Reports whether any change is waiting for executeBindings. Any nonzero mask counts,
     * including a lone model bit such as 0x100000.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // executeBindings resets the mask to 0 under the same lock, so once a pass has started
            // this returns false until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the "model" variable
        if (2 == variableId) {
            // The cast throws ClassCastException if a non-CardRegisterViewModel object is passed
            // for this id; null passes the cast and is accepted.
            setModel((CardRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CardRegisterViewModel Model) {
        // The field is written outside the lock. Listeners and executeBindings read it once into a
        // local, so each pass uses a single consistent model.
        this.mModel = Model;
        synchronized(this) {
            // Only the model bit is set here, not 0x200000, so a model change refreshes values but
            // does not reinstall the input listeners.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies property-change callbacks on this binding for the model variable, id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData changes. localFieldId is the slot given
     * to updateLiveDataRegistration, so case N always sets bit 1 << N; for example, slot 12
     * (isHiddenInfo) sets 0x1000. Returning true tells the base class to schedule a rebind.
     * Unknown slots return false, so nothing happens for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPostNumber((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelPasswordConfirm((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelNameMei((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelPassword((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelAddress3((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeModelMailAddress((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelPointCid((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelKanaSei((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeModelNameSei((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeModelAddress4((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeModelCheckedDmFlag((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeModelKanaMei((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeModelIsHiddenInfo((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeModelAddress1((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeModelCheckedMedicineDmFlag((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeModelGender((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeModelCheckedAutoLogin((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeModelPhoneNumber((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeModelBirthday((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeModelAddress2((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that a LiveData observer reports, so any new postNumber
     * value sets bit 0x1. Any other fieldId is ignored and returns false. The remaining handlers
     * follow the same pattern with their own bit.
     */
    private boolean onChangeModelPostNumber(MutableLiveData<String> ModelPostNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks passwordConfirm dirty (bit 0x2); the next pass rewrites slot 4 only.
     */
    private boolean onChangeModelPasswordConfirm(MutableLiveData<String> ModelPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks nameMei dirty (bit 0x4); the next pass rewrites slot 7 only.
     */
    private boolean onChangeModelNameMei(MutableLiveData<String> ModelNameMei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks password dirty (bit 0x8); the next pass rewrites slot 3 only.
     */
    private boolean onChangeModelPassword(MutableLiveData<String> ModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks address3 dirty (bit 0x10); the next pass rewrites slot 22 only.
     */
    private boolean onChangeModelAddress3(MutableLiveData<String> ModelAddress3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks mailAddress dirty (bit 0x20); the next pass rewrites slot 2 only.
     */
    private boolean onChangeModelMailAddress(MutableLiveData<String> ModelMailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks pointCid dirty (bit 0x40); the next pass rewrites slot 1 only.
     */
    private boolean onChangeModelPointCid(MutableLiveData<String> ModelPointCid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks kanaSei dirty (bit 0x80); the next pass rewrites slot 9 only.
     */
    private boolean onChangeModelKanaSei(MutableLiveData<String> ModelKanaSei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks nameSei dirty (bit 0x100); the next pass rewrites slot 6 only.
     */
    private boolean onChangeModelNameSei(MutableLiveData<String> ModelNameSei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks address4 dirty (bit 0x200); the next pass rewrites slot 24 only.
     */
    private boolean onChangeModelAddress4(MutableLiveData<String> ModelAddress4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks checkedDmFlag dirty (bit 0x400); the next pass updates the switch in slot 28.
     */
    private boolean onChangeModelCheckedDmFlag(MutableLiveData<Boolean> ModelCheckedDmFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks kanaMei dirty (bit 0x800); the next pass rewrites slot 10 only.
     */
    private boolean onChangeModelKanaMei(MutableLiveData<String> ModelKanaMei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks isHiddenInfo dirty (bit 0x1000). The next pass recomputes one visibility value and
     * applies it to all eleven containers together.
     */
    private boolean onChangeModelIsHiddenInfo(MutableLiveData<Boolean> ModelIsHiddenInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks address1 dirty (bit 0x2000); the next pass rewrites the prefectures text.
     */
    private boolean onChangeModelAddress1(MutableLiveData<String> ModelAddress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks checkedMedicineDmFlag dirty (bit 0x4000); the next pass updates the switch in slot 29.
     */
    private boolean onChangeModelCheckedMedicineDmFlag(MutableLiveData<Boolean> ModelCheckedMedicineDmFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks gender dirty (bit 0x8000); the next pass rewrites the sex text.
     */
    private boolean onChangeModelGender(MutableLiveData<String> ModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks checkedAutoLogin dirty (bit 0x10000); the next pass updates the switch in slot 30.
     */
    private boolean onChangeModelCheckedAutoLogin(MutableLiveData<Boolean> ModelCheckedAutoLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks phoneNumber dirty (bit 0x20000); the next pass rewrites slot 26 only.
     */
    private boolean onChangeModelPhoneNumber(MutableLiveData<String> ModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks birthday dirty (bit 0x40000). The next pass rewrites the birthday text and recomputes
     * whether the field is enabled.
     */
    private boolean onChangeModelBirthday(MutableLiveData<String> ModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks address2 dirty (bit 0x80000); the next pass rewrites the city text.
     */
    private boolean onChangeModelAddress2(MutableLiveData<String> ModelAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. First, for each field whose bit (or the model or
     * "everything" bit) is set, it re-registers the observer and reads the value. Then it writes
     * only those values into the views. A block that is skipped leaves its local at null or 0, and
     * that is harmless only because the write phase checks the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the mask under one lock means a change that arrives
        // mid-pass sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every getter is skipped, each LiveData reference
        // stays null, and the observers are unregistered.
        CardRegisterViewModel model = mModel;
        String modelPostNumberGetValue = null;
        String modelPasswordConfirmGetValue = null;
        String modelNameMeiGetValue = null;
        String modelPasswordGetValue = null;
        String modelAddress3GetValue = null;
        String modelMailAddressGetValue = null;
        String modelPointCidGetValue = null;
        String modelKanaSeiGetValue = null;
        String modelNameSeiGetValue = null;
        String modelAddress4GetValue = null;
        Boolean modelCheckedDmFlagGetValue = null;
        String modelKanaMeiGetValue = null;
        // Used only when bit 0x1000, 0x100000 or 0x200000 is set. In that case it is always
        // reassigned before being applied, so the default 0 is never written to a view.
        int modelIsHiddenInfoViewGONEViewVISIBLE = 0;
        String modelAddress1GetValue = null;
        Boolean modelCheckedMedicineDmFlagGetValue = null;
        String modelGenderGetValue = null;
        Boolean modelCheckedAutoLoginGetValue = null;
        String modelPhoneNumberGetValue = null;
        String modelBirthdayGetValue = null;
        // Used only together with modelBirthdayGetValue under mask 0x340000. It ends up true when
        // the birthday value is null, including when the model or its LiveData is missing.
        boolean modelBirthdayGetValueJavaLangObjectNull = false;
        String modelAddress2GetValue = null;

        // 0x3fffff covers bits 0 to 21, meaning all twenty field bits plus the model bit and the
        // "everything" bit, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Mask 0x300001 is the field's own bit 0x1 plus 0x100000 (model replaced) and 0x200000
            // (invalidateAll). Every field block below follows this form with its own bit.
            if ((dirtyFlags & 0x300001L) != 0) {
                    MutableLiveData<String> modelPostNumber = null;
                    if (model != null) {
                        modelPostNumber = model.getPostNumber();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or removes it when
                    // null. Without this call, later postNumber changes would never reach
                    // onFieldChange, and a replaced model's old LiveData would keep firing.
                    updateLiveDataRegistration(0, modelPostNumber);


                    // A null LiveData leaves the value null, which setText then shows as empty
                    // text.
                    if (modelPostNumber != null) {
                        modelPostNumberGetValue = modelPostNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    MutableLiveData<String> modelPasswordConfirm = null;
                    if (model != null) {
                        modelPasswordConfirm = model.getPasswordConfirm();
                    }
                    // Slot 1 here must match case 1 in onFieldChange and bit 0x2 in the handler.
                    // Changing one of the three without the others makes a change mark the wrong
                    // field dirty.
                    updateLiveDataRegistration(1, modelPasswordConfirm);


                    if (modelPasswordConfirm != null) {
                        modelPasswordConfirmGetValue = modelPasswordConfirm.getValue();
                    }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                    MutableLiveData<String> modelNameMei = null;
                    if (model != null) {
                        modelNameMei = model.getNameMei();
                    }
                    updateLiveDataRegistration(2, modelNameMei);


                    if (modelNameMei != null) {
                        modelNameMeiGetValue = modelNameMei.getValue();
                    }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                    MutableLiveData<String> modelPassword = null;
                    if (model != null) {
                        modelPassword = model.getPassword();
                    }
                    updateLiveDataRegistration(3, modelPassword);


                    if (modelPassword != null) {
                        modelPasswordGetValue = modelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                    MutableLiveData<String> modelAddress3 = null;
                    if (model != null) {
                        modelAddress3 = model.getAddress3();
                    }
                    updateLiveDataRegistration(4, modelAddress3);


                    if (modelAddress3 != null) {
                        modelAddress3GetValue = modelAddress3.getValue();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    MutableLiveData<String> modelMailAddress = null;
                    if (model != null) {
                        modelMailAddress = model.getMailAddress();
                    }
                    // Slot 5 tracks mailAddress; with only bit 0x20 pending, this is the only
                    // block that runs, and the write phase updates slot 2 alone.
                    updateLiveDataRegistration(5, modelMailAddress);


                    if (modelMailAddress != null) {
                        modelMailAddressGetValue = modelMailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                    MutableLiveData<String> modelPointCid = null;
                    if (model != null) {
                        modelPointCid = model.getPointCid();
                    }
                    updateLiveDataRegistration(6, modelPointCid);


                    if (modelPointCid != null) {
                        modelPointCidGetValue = modelPointCid.getValue();
                    }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                    MutableLiveData<String> modelKanaSei = null;
                    if (model != null) {
                        modelKanaSei = model.getKanaSei();
                    }
                    updateLiveDataRegistration(7, modelKanaSei);


                    if (modelKanaSei != null) {
                        modelKanaSeiGetValue = modelKanaSei.getValue();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    MutableLiveData<String> modelNameSei = null;
                    if (model != null) {
                        modelNameSei = model.getNameSei();
                    }
                    updateLiveDataRegistration(8, modelNameSei);


                    if (modelNameSei != null) {
                        modelNameSeiGetValue = modelNameSei.getValue();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    MutableLiveData<String> modelAddress4 = null;
                    if (model != null) {
                        modelAddress4 = model.getAddress4();
                    }
                    updateLiveDataRegistration(9, modelAddress4);


                    if (modelAddress4 != null) {
                        modelAddress4GetValue = modelAddress4.getValue();
                    }
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                    MutableLiveData<Boolean> modelCheckedDmFlag = null;
                    if (model != null) {
                        modelCheckedDmFlag = model.getCheckedDmFlag();
                    }
                    // Boolean fields are kept boxed here. A null value is passed on unchanged to
                    // BooleanBinderKt.setChecked.
                    updateLiveDataRegistration(10, modelCheckedDmFlag);


                    if (modelCheckedDmFlag != null) {
                        modelCheckedDmFlagGetValue = modelCheckedDmFlag.getValue();
                    }
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    MutableLiveData<String> modelKanaMei = null;
                    if (model != null) {
                        modelKanaMei = model.getKanaMei();
                    }
                    updateLiveDataRegistration(11, modelKanaMei);


                    if (modelKanaMei != null) {
                        modelKanaMeiGetValue = modelKanaMei.getValue();
                    }
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                    MutableLiveData<Boolean> modelIsHiddenInfo = null;
                    Boolean modelIsHiddenInfoGetValue = null;
                    if (model != null) {
                        // Unlike the other fields, the getter is isHiddenInfo(), not
                        // getIsHiddenInfo().
                        modelIsHiddenInfo = model.isHiddenInfo();
                    }
                    updateLiveDataRegistration(12, modelIsHiddenInfo);


                    if (modelIsHiddenInfo != null) {
                        modelIsHiddenInfoGetValue = modelIsHiddenInfo.getValue();
                    }


                    // safeUnbox maps a null Boolean to false, so a missing or unset isHiddenInfo
                    // shows the sections rather than hiding them.
                    boolean modelIsHiddenInfoSafeUnbox = ViewDataBinding.safeUnbox(modelIsHiddenInfoGetValue);
                // Sets bit 0x800000 for true or 0x400000 for false in the local snapshot only.
                // mDirtyFlags is not touched, and no later check in this pass tests those bits.
                if((dirtyFlags & 0x301000L) != 0) {
                    if(modelIsHiddenInfoSafeUnbox) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read model.isHiddenInfo.getValue() ? View.GONE : View.VISIBLE
                    modelIsHiddenInfoViewGONEViewVISIBLE = ((modelIsHiddenInfoSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                    MutableLiveData<String> modelAddress1 = null;
                    if (model != null) {
                        modelAddress1 = model.getAddress1();
                    }
                    updateLiveDataRegistration(13, modelAddress1);


                    if (modelAddress1 != null) {
                        modelAddress1GetValue = modelAddress1.getValue();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                    MutableLiveData<Boolean> modelCheckedMedicineDmFlag = null;
                    if (model != null) {
                        modelCheckedMedicineDmFlag = model.getCheckedMedicineDmFlag();
                    }
                    updateLiveDataRegistration(14, modelCheckedMedicineDmFlag);


                    if (modelCheckedMedicineDmFlag != null) {
                        modelCheckedMedicineDmFlagGetValue = modelCheckedMedicineDmFlag.getValue();
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                    MutableLiveData<String> modelGender = null;
                    if (model != null) {
                        modelGender = model.getGender();
                    }
                    updateLiveDataRegistration(15, modelGender);


                    if (modelGender != null) {
                        modelGenderGetValue = modelGender.getValue();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                    MutableLiveData<Boolean> modelCheckedAutoLogin = null;
                    if (model != null) {
                        modelCheckedAutoLogin = model.getCheckedAutoLogin();
                    }
                    updateLiveDataRegistration(16, modelCheckedAutoLogin);


                    if (modelCheckedAutoLogin != null) {
                        modelCheckedAutoLoginGetValue = modelCheckedAutoLogin.getValue();
                    }
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    MutableLiveData<String> modelPhoneNumber = null;
                    if (model != null) {
                        modelPhoneNumber = model.getPhoneNumber();
                    }
                    updateLiveDataRegistration(17, modelPhoneNumber);


                    if (modelPhoneNumber != null) {
                        modelPhoneNumberGetValue = modelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                    MutableLiveData<String> modelBirthday = null;
                    if (model != null) {
                        modelBirthday = model.getBirthday();
                    }
                    // Slot 18 is the same slot that the birthday listener's setValue causes
                    // onFieldChange to mark dirty.
                    updateLiveDataRegistration(18, modelBirthday);


                    if (modelBirthday != null) {
                        modelBirthdayGetValue = modelBirthday.getValue();
                    }


                    // the birthday field is editable only while no birthday is set
                    modelBirthdayGetValueJavaLangObjectNull = (modelBirthdayGetValue) == null;
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                    MutableLiveData<String> modelAddress2 = null;
                    if (model != null) {
                        modelAddress2 = model.getAddress2();
                    }
                    updateLiveDataRegistration(19, modelAddress2);


                    if (modelAddress2 != null) {
                        modelAddress2GetValue = modelAddress2.getValue();
                    }
            }
        }
        // Text and enabled state share mask 0x340000, so they are always written from the same
        // read. For example, any non-null string gives the field that text and disables it, while
        // null empties and enables it.
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setText(this.customRegisterBirthdayText, modelBirthdayGetValue);
            this.customRegisterBirthdayText.setEnabled(modelBirthdayGetValueJavaLangObjectNull);
        }
        // Listeners are attached only when the "everything" bit is set: by the constructor's
        // invalidateAll, or by any later invalidateAll call. A pass triggered only by setModel or
        // a field change skips this, so the listeners attached earlier stay in place.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Passing null for the before, on and after callbacks leaves only the inverse
            // listener, so each text change just pushes the field back into the model.
            TextViewBindingAdapter.setTextWatcher(this.customRegisterBirthdayText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customRegisterBirthdayTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customRegisterCityText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customRegisterCityTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customRegisterPrefecturesText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customRegisterPrefecturesTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customRegisterSexText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, customRegisterSexTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView16, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView22, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView22androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView24, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView24androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView26, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView26androidTextAttrChanged);
            // setListeners with a null OnCheckedChangeListener wires only the inverse listener, so
            // toggling the switch updates checkedDmFlag.
            CompoundButtonBindingAdapter.setListeners(this.mboundView28, null, mboundView28androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView29, null, mboundView29androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView30, null, mboundView30androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // Uses the same mask as the address2 read block; otherwise a skipped read would write null
        // and blank the city field.
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setText(this.customRegisterCityText, modelAddress2GetValue);
        }
        // One visibility value drives the DM layout and ten LinearLayouts, so they are always all
        // shown or all hidden together.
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
        // Writes address1 into the prefectures text field. The prefectures spinner stored in the
        // superclass is not bound here.
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(this.customRegisterPrefecturesText, modelAddress1GetValue);
        }
        // Writes gender into the sex text field. As with prefectures, the sex spinner itself gets
        // no binding in this pass.
        if ((dirtyFlags & 0x308000L) != 0) {
            TextViewBindingAdapter.setText(this.customRegisterSexText, modelGenderGetValue);
        }
        // With only bit 0x40 pending, this is the only text write in the pass, because every other
        // check tests a bit that is clear.
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelPointCidGetValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, modelKanaMeiGetValue);
        }
        // The post number goes to slot 16. The postal forgot button and layout in the superclass
        // receive no binding.
        if ((dirtyFlags & 0x300001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, modelPostNumberGetValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelMailAddressGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, modelAddress3GetValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, modelAddress4GetValue);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, modelPhoneNumberGetValue);
        }
        // Pushes the possibly-null checkedDmFlag value into the switch through
        // BooleanBinderKt.setChecked.
        if ((dirtyFlags & 0x300400L) != 0) {
            BooleanBinderKt.setChecked(this.mboundView28, modelCheckedDmFlagGetValue);
        }
        // Same as above for checkedMedicineDmFlag on the switch in slot 29, under mask 0x304000.
        if ((dirtyFlags & 0x304000L) != 0) {
            BooleanBinderKt.setChecked(this.mboundView29, modelCheckedMedicineDmFlagGetValue);
        }
        // The password string is written back into slot 3, so after a model change the field shows
        // the model's stored value.
        if ((dirtyFlags & 0x300008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelPasswordGetValue);
        }
        // Same as above for checkedAutoLogin on the switch in slot 30, under mask 0x310000.
        if ((dirtyFlags & 0x310000L) != 0) {
            BooleanBinderKt.setChecked(this.mboundView30, modelCheckedAutoLoginGetValue);
        }
        // passwordConfirm is bound on its own, with no comparison against password in this pass.
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, modelPasswordConfirmGetValue);
        }
        // Writes nameSei into slot 6 when bit 0x100, the model bit or the "everything" bit is set.
        if ((dirtyFlags & 0x300100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, modelNameSeiGetValue);
        }
        // Writes nameMei into slot 7 under mask 0x300004.
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, modelNameMeiGetValue);
        }
        // Writes kanaSei into slot 9, the last write of the pass. Slots 9 and 10 together hold the
        // kana pair, mirroring the name pair in slots 6 and 7.
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, modelKanaSeiGetValue);
        }
    }
}
