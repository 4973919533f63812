/*
 * Concrete binding for the mile-campaign cell that maps the layout's views into an array once,
 * passes four of them to the parent constructor and keeps the CardView root itself. The layout
 * declares no variables or observed fields, so rebinding only moves the dirty flag. invalidateAll
 * marks work as pending and requests a rebind, and executeBindings clears the flag.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomCellMileCampaignBindingImpl extends CustomCellMileCampaignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, so the four IDs
        // take slots 1 to 4, and mapBindings is sized to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_cell_mile_campaign_base, 1);
        sViewsWithIds.put(R.id.custom_cell_mile_campaign_image_layout, 2);
        sViewsWithIds.put(R.id.custom_cell_mile_campaign_image, 3);
        sViewsWithIds.put(R.id.custom_cell_mile_campaign_entry_status_image, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public CustomCellMileCampaignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomCellMileCampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: base 1, entry-status
        // image 4, image 3, image layout 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag on the root card after mapBindings has located the views, then setRootTag
        // records this binding on the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock because hasPendingBindings and executeBindings read and write the
        // same flag.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
