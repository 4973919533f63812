/*
 * Keeps the campaign entry screen's views in step with a MileEntryViewModel whose title, text,
 * campaign period, period visibility, button text and button enabled state are each a
 * MutableLiveData. setModel or a change in one of those LiveData sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears the bits, re-registers observers on
 * whatever LiveData the model now returns, reads their values and writes them to the views. Bits 0
 * to 5 follow the six LiveData fields in the order of their local field ids, bit 6 marks a new
 * model and bit 7 a full invalidation. Each view is written only when its own field, the model, or
 * everything has changed.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * The toolbar, list, confirm layout, progress layout and entry button are reached through fields
 * inherited from the superclass. The root and the three text views are held here as mboundView
 * fields.
 */
public class ActivityKaoMileCampaignEntryBindingImpl extends ActivityKaoMileCampaignEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 5 to 8 are filled by lookup
        // through this table, which leaves slots 0 to 4 for the root, the three text views and the
        // entry button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.kao_mile_confirm_campaign_layout, 6);
        sViewsWithIds.put(R.id.kao_mile_campaign_list, 7);
        sViewsWithIds.put(R.id.custom_progress, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 receives model.title. mboundView2 receives the campaign period text and its
     * visibility, and mboundView3 receives model.text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ActivityKaoMileCampaignEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to fill 9 slots, matching indexes 0 to 8 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityKaoMileCampaignEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching cases 0 to 5 in onFieldChange
        // and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Each bound view has its tag reset to null once it is stored in a field, and the root
        // then gets the binding's own tag through setRootTag.
        this.kaoMileCampaignEntryButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings write every view even before a model
        // is set. With no model, all texts become null and the campaign period is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 7 alone passes every mask
                // tested in executeBindings (each one contains 0x80). It also replaces the initial
                // all-ones value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to setModel. Any other id returns false, so the caller knows
        // this binding did not take the variable.
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.kaomile.view.MileEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.kaomile.view.MileEntryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 6 passes every group mask, so all six fields are re-read from the new model and
            // the observers move off the old model's LiveData. notifyPropertyChanged lets
            // listeners on this binding hear of the swap.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // button text, 1 period visibility, 2 button enabled, 3 title, 4 text, 5 campaign period.
        // An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEntryButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCampaignPeriodIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelEntryButtonIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelCampaignPeriod((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEntryButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEntryButtonText, int fieldId) {
        // fieldId 0 is the change of the LiveData value itself. Setting bit 0 and returning true
        // lets the base class schedule a rebind that rewrites only the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCampaignPeriodIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCampaignPeriodIsVisible, int fieldId) {
        // Same pattern with bit 1 (0x2). This bit feeds only the visibility of mboundView2, not
        // its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEntryButtonIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEntryButtonIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCampaignPeriod(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCampaignPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being written sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEntryButtonText = null;
        boolean modelCampaignPeriodIsVisibleValue = false;
        java.lang.Boolean modelEntryButtonIsEnabled = null;
        java.lang.String modelTitle = null;
        java.lang.String modelText = null;
        java.lang.String modelCampaignPeriod = null;
        int modelCampaignPeriodIsVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCampaignPeriodIsVisible = null;
        com.lv.imanara.custom.kaomile.view.MileEntryViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEntryButtonText1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelEntryButtonIsEnabled1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelText1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCampaignPeriod1 = null;

        // 0xff covers bits 0 to 7. If none is set there is nothing to read, and every write below
        // is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 plus the model and invalidate bits. For example, after setModel the
            // flags are 0x40 and this block runs, while a title change alone (0x8) skips it.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.entryButtonText
                        modelEntryButtonText1 = model.getEntryButtonText();
                    }
                    // This is called even when the LiveData is null, so slot 0 always observes the
                    // current model's field. A null model therefore detaches the old observer.
                    updateLiveDataRegistration(0, modelEntryButtonText1);


                    if (modelEntryButtonText1 != null) {
                        // read model.entryButtonText.getValue()
                        modelEntryButtonText = modelEntryButtonText1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.campaignPeriodIsVisible
                        modelCampaignPeriodIsVisible = model.getCampaignPeriodIsVisible();
                    }
                    updateLiveDataRegistration(1, modelCampaignPeriodIsVisible);


                    // read safeUnbox(model.campaignPeriodIsVisible.getValue())
                    modelCampaignPeriodIsVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCampaignPeriodIsVisible != null ? modelCampaignPeriodIsVisible.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(modelCampaignPeriodIsVisibleValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(model.campaignPeriodIsVisible.getValue()) ? View.VISIBLE : View.GONE
                    modelCampaignPeriodIsVisibleViewVISIBLEViewGONE = ((modelCampaignPeriodIsVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.entryButtonIsEnabled
                        modelEntryButtonIsEnabled1 = model.getEntryButtonIsEnabled();
                    }
                    updateLiveDataRegistration(2, modelEntryButtonIsEnabled1);


                    // The value may stay null here. It is passed on as-is to setEnabled below.
                    if (modelEntryButtonIsEnabled1 != null) {
                        // read model.entryButtonIsEnabled.getValue()
                        modelEntryButtonIsEnabled = modelEntryButtonIsEnabled1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle1 = model.getTitle();
                    }
                    updateLiveDataRegistration(3, modelTitle1);


                    if (modelTitle1 != null) {
                        // read model.title.getValue()
                        modelTitle = modelTitle1.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.text
                        modelText1 = model.getText();
                    }
                    updateLiveDataRegistration(4, modelText1);


                    if (modelText1 != null) {
                        // read model.text.getValue()
                        modelText = modelText1.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.campaignPeriod
                        modelCampaignPeriod1 = model.getCampaignPeriod();
                    }
                    updateLiveDataRegistration(5, modelCampaignPeriod1);


                    if (modelCampaignPeriod1 != null) {
                        // read model.campaignPeriod.getValue()
                        modelCampaignPeriod = modelCampaignPeriod1.getValue();
                    }
            }
        }
        // Writes run only for groups whose bits were set, using the values just read. A group
        // skipped above is skipped here too, so its view is never cleared to null by accident.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileCampaignEntryButton, modelEntryButtonText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Receives a possibly null Boolean; how null is handled is left to that adapter.
            com.lv.imanara.custom.member.common.BooleanBinderKt.setEnabled(this.kaoMileCampaignEntryButton, modelEntryButtonIsEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCampaignPeriod);
        }
        // mboundView2 takes its text from bit 5 and its visibility from bit 1, so either can
        // change without rewriting the other.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView2.setVisibility(modelCampaignPeriodIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.entryButtonText
        flag 1 (0x2L): model.campaignPeriodIsVisible
        flag 2 (0x4L): model.entryButtonIsEnabled
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.text
        flag 5 (0x20L): model.campaignPeriod
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(model.campaignPeriodIsVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(model.campaignPeriodIsVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
