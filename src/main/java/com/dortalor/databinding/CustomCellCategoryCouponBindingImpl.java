/*
 * Concrete binding for custom_cell_category_coupon: it maps the layout's views into a slot array,
 * hands slots 1 to 4 to the parent constructor and keeps slot 0, the CardView root, for itself. No
 * variables or observable fields are bound, so a binding pass only clears mDirtyFlags. That field
 * holds the pending-work bits: every bit is set when it is initialised, invalidateAll in the
 * constructor reduces it to 1, and executeBindings returns it to 0.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomCellCategoryCouponBindingImpl extends CustomCellCategoryCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array from mapBindings; slot 0 is left for
        // the root, so the table starts at 1, e.g. custom_coupon_title lands in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_coupon_base, 1);
        sViewsWithIds.put(R.id.custom_coupon_image_layout, 2);
        sViewsWithIds.put(R.id.custom_common_coupon_image, 3);
        sViewsWithIds.put(R.id.custom_coupon_title, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundView0;

    public CustomCellCategoryCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomCellCategoryCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.boundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // invalidate all for fields and bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
