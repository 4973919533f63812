package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomYumeCellCouponBindingImpl extends CustomYumeCellCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root FrameLayout, so
        // the named views fill slots 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_image, 1);
        sViewsWithIds.put(R.id.coupon_discount_category, 2);
        sViewsWithIds.put(R.id.coupon_discount_prefix, 3);
        sViewsWithIds.put(R.id.coupon_discount_title, 4);
        sViewsWithIds.put(R.id.coupon_discount_suffix, 5);
        sViewsWithIds.put(R.id.coupon_discount_label, 6);
        sViewsWithIds.put(R.id.coupon_expiration, 7);
        sViewsWithIds.put(R.id.coupon_expiration_title, 8);
        sViewsWithIds.put(R.id.coupon_expiration_date, 9);
        sViewsWithIds.put(R.id.coupon_expiration_remaining_number, 10);
        sViewsWithIds.put(R.id.coupon_sku, 11);
        sViewsWithIds.put(R.id.coupon_catch_copy, 12);
        sViewsWithIds.put(R.id.coupon_maker_spec, 13);
        sViewsWithIds.put(R.id.coupon_name, 14);
        sViewsWithIds.put(R.id.coupon_name_invalid, 15);
        sViewsWithIds.put(R.id.coupon_invalid_attention, 16);
        sViewsWithIds.put(R.id.accentuation, 17);
        sViewsWithIds.put(R.id.coupon_border, 18);
        sViewsWithIds.put(R.id.supplemental_layout, 19);
        sViewsWithIds.put(R.id.supplemental_text, 20);
        sViewsWithIds.put(R.id.coupon_button, 21);
        sViewsWithIds.put(R.id.coupon_button_assistance, 22);
        sViewsWithIds.put(R.id.coupon_button_assistance_borderless, 23);
        sViewsWithIds.put(R.id.coupon_over_quantity, 24);
        sViewsWithIds.put(R.id.coupon_over_quantity_text, 25);
        sViewsWithIds.put(R.id.cover, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public CustomYumeCellCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 must stay one more than the highest slot in sViewsWithIds, or the array has no
        // room for the cover view in slot 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CustomYumeCellCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order. Each cast fails
        // at runtime if that view's type changes in the layout. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This attaches the binding to the root, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // All flags start dirty, so the first frame still runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag this layout has. Setting it marks the whole layout for a
            // rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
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
        // No observable fields are registered, so a field change never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock as invalidateAll, so an
            // invalidation made during this call survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
