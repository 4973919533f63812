/*
 * Concrete binding for the category benefit cell: it pulls the cell's views out of the inflated
 * layout into the base class fields and runs the rebind cycle, whose executeBindings writes to no
 * view. The public constructor maps the views into an array. The private constructor then assigns
 * them and requests a first rebind. mDirtyFlags, read and written under the object's lock, is the
 * state the rebind methods share: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.R;

//@formatter:off
@SuppressWarnings("unchecked")
public class CustomCellCategoryBenefitBindingImpl extends CustomCellCategoryBenefitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: custom_benefit_base to 1,
     * custom_benefit_image_layout to 2 and custom_benefit_image to 3, with slot 0 taken by the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_benefit_base, 1);
        sViewsWithIds.put(R.id.custom_benefit_image_layout, 2);
        sViewsWithIds.put(R.id.custom_benefit_image, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CustomCellCategoryBenefitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, one slot for the root plus the three ids in
        // sViewsWithIds; with sIncludes null, no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomCellCategoryBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observed fields are tracked; the slots are reordered to the
        // base constructor's order, so slot 3 (the image) is passed before slot 2 (the image
        // layout).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag on the CardView root before setRootTag stores this binding on the root,
        // so the view can later be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have just set mDirtyFlags to all ones; this replaces it with 0x1 and
        // requests a rebind, so hasPendingBindings stays true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there is nothing to write to the views;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever marks the binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
