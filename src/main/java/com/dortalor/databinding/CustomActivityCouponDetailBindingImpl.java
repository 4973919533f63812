/*
 * Binds a coupon detail screen's views to a CouponViewModel whose seven MutableLiveData fields
 * (show-code flag, notice, close date, coupon number, url, title, text) drive text and visibility.
 * All pending work is kept in the mDirtyFlags bitmask. Bits 0x1 through 0x40 mark single LiveData
 * fields, 0x80 marks a new model and 0x100 marks a full invalidation. setModel, invalidateAll and
 * the LiveData callbacks routed through onFieldChange only set bits and request a rebind.
 * executeBindings later takes the bits, reads the model, re-points the observers and pushes values
 * into the views, and the constructor calls invalidateAll so the first pass fills every view.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityCouponDetailBindingImpl extends CustomActivityCouponDetailBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to the fixed slots 9 to 32 of the array that mapBindings fills; slots 0
        // to 8 have no entry here, and the casts in the private constructor depend on these slot
        // numbers staying in step with the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.nested_scroll, 11);
        sViewsWithIds.put(R.id.custom_common_detail_coupon_image_area, 12);
        sViewsWithIds.put(R.id.custom_common_detail_coupon_image, 13);
        sViewsWithIds.put(R.id.filter_view, 14);
        sViewsWithIds.put(R.id.exchange_after_imageView, 15);
        sViewsWithIds.put(R.id.custom_coupon_code_line, 16);
        sViewsWithIds.put(R.id.custom_coupon_detail_code_area, 17);
        sViewsWithIds.put(R.id.custom_coupon_code_base, 18);
        sViewsWithIds.put(R.id.custom_coupon_code, 19);
        sViewsWithIds.put(R.id.common_coupon_remaining_layout, 20);
        sViewsWithIds.put(R.id.common_coupon_expire_date, 21);
        sViewsWithIds.put(R.id.space, 22);
        sViewsWithIds.put(R.id.custom_coupon_detail_bottom_area, 23);
        sViewsWithIds.put(R.id.custom_coupon_detail_selected_coupon_button, 24);
        sViewsWithIds.put(R.id.custom_coupon_detail_selected_coupon_badge, 25);
        sViewsWithIds.put(R.id.custom_coupon_detail_exchange_button_area, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.custom_coupon_detail_button_description, 28);
        sViewsWithIds.put(R.id.custom_coupon_detail_select_button, 29);
        sViewsWithIds.put(R.id.custom_coupon_detail_exchange_button, 30);
        sViewsWithIds.put(R.id.custom_coupon_detail_progress, 31);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 32);
    }
    /**
     * Pending-change bitmask, touched only inside synchronized(this) blocks and read and cleared
     * by executeBindings. It starts with all bits set, but the constructor's invalidateAll
     * replaces it with 0x100 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Plain View in slot 4 whose visibility mirrors the notice text: it is shown only when notice
     * is non-empty.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Plain View in slot 7 that is shown or hidden together with customCouponDetailButton,
     * depending on whether url holds a non-null value.
     */
    @NonNull
    private final android.view.View mboundView7;

    /**
     * Lets mapBindings walk the inflated tree into a 33-slot array (indexes 0 to 32) before
     * delegating, using the id-to-slot table built above.
     */
    public CustomActivityCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CustomActivityCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the count of observable local fields, which must match slot indexes 0
        // to 6 used by updateLiveDataRegistration and onFieldChange. Each array slot is cast to
        // the view type the layout puts there, so moving or retyping a view in the layout needs
        // matching changes here and in sViewsWithIds.
        super(bindingComponent, root, 7
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[32]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[18]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.legacy.widget.Space) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the tags on the views this class writes to, once they have been taken from the
        // bindings array.
        this.customCouponClose.setTag(null);
        this.customCouponCodeText.setTag(null);
        this.customCouponDetailButton.setTag(null);
        this.customCouponDetailTitle.setTag(null);
        this.customCouponExplain.setTag(null);
        this.customCouponText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with every mask satisfied. With no model set yet,
        // every view this class drives receives null text where it has text and is set to GONE,
        // because each LiveData reference and value is null.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 0x100 is part of every mask tested in executeBindings,
     * so this single bit forces a full pass and covers any narrower bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is pending, including before the first bind; it does not say which
     * views are stale.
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

    /**
     * Variable id 2 is the only one this layout accepts. Any other id leaves state untouched and
     * returns false, and a non-null value of another type under id 2 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.coupon.CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.coupon.CouponViewModel Model) {
        // The model may be null. Bit 0x80 is in every per-field mask, so the next pass re-reads
        // all seven LiveData fields from the new model and re-points every observer slot.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners under the same id 2 that setVariable accepts, and only then
        // asks for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback from observer slot localFieldId to its handler. Slot n
        // corresponds to dirty bit 1 << n; for example, slot 3 (coupon number) sets 0x8. An
        // unknown slot returns false, reporting no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowCodeText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelNotice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCloseDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCommonCouponNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowCodeText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Model, int fieldId) {
        // Each of these seven handlers reacts only to fieldId 0. It sets its own bit under the
        // lock and returns true, and any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNotice(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCloseDate(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCommonCouponNumber(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.lifecycle.MutableLiveData<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and zeroes them under the lock. A change that arrives while views
        // are being written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false and 0. A value computed under a mask is only written out
        // by the block further down that tests that same mask, so skipped reads leave nothing
        // stale behind.
        java.lang.String modelTitleGetValue = null;
        java.lang.String modelNoticeGetValue = null;
        java.lang.String modelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCommonCouponNumber = null;
        java.lang.String modelUrlGetValue = null;
        java.lang.String modelCloseDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle = null;
        java.lang.Boolean modelShowCodeTextGetValue = null;
        int modelShowCodeText_T_modelShowCodeTextGetValueViewVISIBLEViewGONE = 0;
        java.lang.String modelCommonCouponNumberGetValue = null;
        boolean modelNoticeGetValueBoolean = false;
        com.lv.imanara.custom.coupon.CouponViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNotice = null;
        int modelCloseDateGetValueCustomCouponCloseAndroidDefaultVISIBLEViewGONE = 0;
        int modelNoticeGetValueCustomCouponExplainAndroidDefaultVISIBLEViewGONE = 0;
        int modelTitleGetValueCustomCouponDetailTitleAndroidDefaultVISIBLEViewGONE = 0;
        int modelUrlGetValueCustomCouponDetailButtonAndroidDefaultVISIBLEViewGONE = 0;
        int modelTextGetValueCustomCouponTextAndroidDefaultVISIBLEViewGONE = 0;
        boolean modelShowCodeTextGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowCodeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCloseDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelText = null;
        boolean modelCloseDateGetValueBoolean = false;
        boolean modelTitleGetValueBoolean = false;
        boolean modelUrlGetValueBoolean = false;
        boolean modelTextGetValueBoolean = false;


        // 0x1ff is the union of all nine bits. Each inner block tests its own field bit plus 0x80
        // and 0x100, so a new model or invalidateAll re-reads every field while a single LiveData
        // change re-reads only that field. For example, a lone notice change leaves 0x2, which
        // matches only 0x182.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {

                    // A null model leaves the LiveData reference null, and that null still flows
                    // through to registration and then to a null value.
                    if (model != null) {
                        // read model.showCodeText
                        modelShowCodeText = model.getShowCodeText();
                    }
                    // Points observer slot 0 at whichever LiveData the current model returns, so
                    // replacing the model moves the subscription. Later changes come back through
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, modelShowCodeText);


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value hides the coupon code text.
                    if (modelShowCodeText != null) {
                        // read model.showCodeText.getValue()
                        modelShowCodeTextGetValue = modelShowCodeText.getValue();
                    }


                    // read safeUnbox(model.showCodeText.getValue())
                    modelShowCodeTextGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShowCodeTextGetValue);
                if((dirtyFlags & 0x181L) != 0) {
                    if(modelShowCodeTextGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(model.showCodeText.getValue()) ? View.VISIBLE : View.GONE
                    modelShowCodeText_T_modelShowCodeTextGetValueViewVISIBLEViewGONE = ((modelShowCodeTextGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Notice, close date, title and text all go through TextUtils.isEmpty, so both null
            // and "" yield GONE. For example, a notice of "" hides customCouponExplain and
            // mboundView4, while a single space keeps them VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.notice
                        modelNotice = model.getNotice();
                    }
                    // Slot 1 follows the same registration pattern as slot 0, and slots 2 to 6
                    // below do the same.
                    updateLiveDataRegistration(1, modelNotice);


                    if (modelNotice != null) {
                        // read model.notice.getValue()
                        modelNoticeGetValue = modelNotice.getValue();
                    }


                    // read TextUtils.isEmpty(model.notice.getValue())
                    modelNoticeGetValueBoolean = android.text.TextUtils.isEmpty(modelNoticeGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(modelNoticeGetValueBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read TextUtils.isEmpty(model.notice.getValue()) ? View.GONE : View.VISIBLE
                    modelNoticeGetValueCustomCouponExplainAndroidDefaultVISIBLEViewGONE = ((modelNoticeGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Close date uses bit 0x4 with slot 2, and its result drives customCouponClose.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.closeDate
                        modelCloseDate = model.getCloseDate();
                    }
                    updateLiveDataRegistration(2, modelCloseDate);


                    if (modelCloseDate != null) {
                        // read model.closeDate.getValue()
                        modelCloseDateGetValue = modelCloseDate.getValue();
                    }


                    // read TextUtils.isEmpty(model.closeDate.getValue())
                    modelCloseDateGetValueBoolean = android.text.TextUtils.isEmpty(modelCloseDateGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(modelCloseDateGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read TextUtils.isEmpty(model.closeDate.getValue()) ? View.GONE : View.VISIBLE
                    modelCloseDateGetValueCustomCouponCloseAndroidDefaultVISIBLEViewGONE = ((modelCloseDateGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The coupon number only supplies text, with no empty check and no visibility of its
            // own. The visibility of the same view comes from showCodeText, so bits 0x8 and 0x1
            // update that view independently.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.commonCouponNumber
                        modelCommonCouponNumber = model.getCommonCouponNumber();
                    }
                    updateLiveDataRegistration(3, modelCommonCouponNumber);


                    if (modelCommonCouponNumber != null) {
                        // read model.commonCouponNumber.getValue()
                        modelCommonCouponNumberGetValue = modelCommonCouponNumber.getValue();
                    }
            }
            // Unlike the other string fields, url is tested only for null. An empty string ""
            // still makes the button and mboundView7 VISIBLE, and only a null value or a missing
            // model hides them.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.url
                        modelUrl = model.getUrl();
                    }
                    updateLiveDataRegistration(4, modelUrl);


                    if (modelUrl != null) {
                        // read model.url.getValue()
                        modelUrlGetValue = modelUrl.getValue();
                    }


                    // read model.url.getValue() == null
                    modelUrlGetValueBoolean = (modelUrlGetValue) == (null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(modelUrlGetValueBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read model.url.getValue() == null ? View.GONE : View.VISIBLE
                    modelUrlGetValueCustomCouponDetailButtonAndroidDefaultVISIBLEViewGONE = ((modelUrlGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Title uses bit 0x20 with slot 5 and the same empty-check rule.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateLiveDataRegistration(5, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.getValue()
                        modelTitleGetValue = modelTitle.getValue();
                    }


                    // read TextUtils.isEmpty(model.title.getValue())
                    modelTitleGetValueBoolean = android.text.TextUtils.isEmpty(modelTitleGetValue);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(modelTitleGetValueBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(model.title.getValue()) ? View.GONE : View.VISIBLE
                    modelTitleGetValueCustomCouponDetailTitleAndroidDefaultVISIBLEViewGONE = ((modelTitleGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Text uses bit 0x40 with slot 6 and the same empty-check rule.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                    }
                    updateLiveDataRegistration(6, modelText);


                    if (modelText != null) {
                        // read model.text.getValue()
                        modelTextGetValue = modelText.getValue();
                    }


                    // read TextUtils.isEmpty(model.text.getValue())
                    modelTextGetValueBoolean = android.text.TextUtils.isEmpty(modelTextGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(modelTextGetValueBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read TextUtils.isEmpty(model.text.getValue()) ? View.GONE : View.VISIBLE
                    modelTextGetValueCustomCouponTextAndroidDefaultVISIBLEViewGONE = ((modelTextGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Write-out phase: each view is touched only when its field's mask is set, using the
        // values computed above under that same mask, so unrelated views keep their current text
        // and visibility.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customCouponClose, modelCloseDateGetValue);
            this.customCouponClose.setVisibility(modelCloseDateGetValueCustomCouponCloseAndroidDefaultVISIBLEViewGONE);
        }
        // Null text is passed through to the adapter as is when the model or its value is missing.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customCouponCodeText, modelCommonCouponNumberGetValue);
        }
        // customCouponCodeText gets its text from the coupon number (0x188) and its visibility
        // from showCodeText (0x181) in separate steps, so either can change without rewriting the
        // other.
        if ((dirtyFlags & 0x181L) != 0) {

            this.customCouponCodeText.setVisibility(modelShowCodeText_T_modelShowCodeTextGetValueViewVISIBLEViewGONE);
        }
        // The detail button and mboundView7 share one visibility value, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x190L) != 0) {

            this.customCouponDetailButton.setVisibility(modelUrlGetValueCustomCouponDetailButtonAndroidDefaultVISIBLEViewGONE);
            this.mboundView7.setVisibility(modelUrlGetValueCustomCouponDetailButtonAndroidDefaultVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customCouponDetailTitle, modelTitleGetValue);
            this.customCouponDetailTitle.setVisibility(modelTitleGetValueCustomCouponDetailTitleAndroidDefaultVISIBLEViewGONE);
        }
        // customCouponExplain and mboundView4 likewise share the visibility derived from notice.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customCouponExplain, modelNoticeGetValue);
            this.customCouponExplain.setVisibility(modelNoticeGetValueCustomCouponExplainAndroidDefaultVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelNoticeGetValueCustomCouponExplainAndroidDefaultVISIBLEViewGONE);
        }
        // Text is the last field, written under bit 0x40 or a full or model-driven pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customCouponText, modelTextGetValue);
            this.customCouponText.setVisibility(modelTextGetValueCustomCouponTextAndroidDefaultVISIBLEViewGONE);
        }
    }
}
