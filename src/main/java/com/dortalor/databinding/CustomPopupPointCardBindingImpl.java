/*
 * Binds a popup layout's root, close button, progress bar, tab strip and pager, and keeps the
 * background colour of the tab strip and pager matched to the model's pointCardBackground
 * LiveData. setModel and invalidateAll set bits in mDirtyFlags and ask for a rebind. A change
 * reported for observed slot 0 sets bit 0x1. executeBindings takes and clears the flags under the
 * lock, rereads the model, re-registers the LiveData in slot 0 and applies the colour to both
 * views. The constructor calls invalidateAll last, so the first pass reads everything even before
 * a model is set.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomPopupPointCardBindingImpl extends CustomPopupPointCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this binding.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the close button (index 3) and the progress bar (index 4) are listed by id here.
        // The numbers must match the indices the private constructor casts from the bindings
        // array.
        sViewsWithIds.put(R.id.close_btn_point_card, 3);
        sViewsWithIds.put(R.id.custom_point_card_progress, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomPopupPointCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, covering indices 0 to 4: the root, pager, tab
        // strip, close button and progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomPopupPointCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Its only slot, 0, holds the
        // pointCardBackground LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root, tab strip and pager are cleared once these views have been mapped into
        // fields.
        this.mboundView0.setTag(null);
        this.tabPointCard.setTag(null);
        this.vpPointCard.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass sets the background even when no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x4 bit rather than OR-ing it in, dropping other pending bits. 0x4
                // still falls inside the 0x7 mask, so a full reread happens anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value seen
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            // A value of another type throws ClassCastException here, before any state changes.
            setModel((com.lv.imanara.custom.member.card.PointCardViewModel) variable);
        }
        else {
            // Any other variable id is refused with false and leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.card.PointCardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 records a model change. The next executeBindings then fetches the new model's
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Reports property id 2, the same id that setVariable accepts for the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other slot returns false and marks
                // nothing dirty.
                return onChangeModelPointCardBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPointCardBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPointCardBackground, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the caller that this binding is now
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while the views
            // are updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lv.imanara.custom.member.card.PointCardViewModel model = mModel;
        java.lang.Integer modelPointCardBackgroundGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPointCardBackground = null;

        // 0x7 covers all three bits, so any change rereads the colour. For example, after setModel
        // the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.pointCardBackground
                    modelPointCardBackground = model.getPointCardBackground();
                }
                // Called even when the LiveData is null, so slot 0 always follows the current
                // model's LiveData rather than a previous model's.
                updateLiveDataRegistration(0, modelPointCardBackground);

                if (modelPointCardBackground != null) {
                    // read model.pointCardBackground.getValue()
                    modelPointCardBackgroundGetValue = modelPointCardBackground.getValue();
                }
        }
        // A value of 0 as an ARGB colour is fully transparent, so with no model or no value both
        // views get a transparent background.
        if ((dirtyFlags & 0x7L) != 0) {

            // The tab strip and the pager always get the same colour; a null value is read as 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabPointCard, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(modelPointCardBackgroundGetValue)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vpPointCard, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(modelPointCardBackgroundGetValue)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.pointCardBackground
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
