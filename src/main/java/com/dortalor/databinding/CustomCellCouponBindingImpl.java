/*
 * Concrete binding for custom_cell_coupon that finds all twenty-three named views in one pass and
 * passes them to the parent constructor. mapBindings fills a 24-slot array using sViewsWithIds,
 * the parent receives slots 1 to 23 in its own parameter order, and slot 0, the CardView root,
 * stays here. Nothing is bound from variables or observable fields. The dirty-flag cycle therefore
 * only marks work as pending in invalidateAll and clears it in executeBindings. mDirtyFlags,
 * guarded by this object's lock, carries that state.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomCellCouponBindingImpl extends CustomCellCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table, not the parent's constructor order; slot 0 is
        // reserved for the root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_coupon_base, 1);
        sViewsWithIds.put(R.id.custom_coupon_arrow, 2);
        sViewsWithIds.put(R.id.custom_coupon_image_layout, 3);
        sViewsWithIds.put(R.id.custom_common_coupon_image, 4);
        sViewsWithIds.put(R.id.exchange_after_imageView, 5);
        sViewsWithIds.put(R.id.custom_coupon_select_checkbox_layout, 6);
        sViewsWithIds.put(R.id.custom_coupon_select_checkbox, 7);
        sViewsWithIds.put(R.id.custom_coupon_favorite_checkbox_layout, 8);
        sViewsWithIds.put(R.id.custom_coupon_favorite_checkbox, 9);
        sViewsWithIds.put(R.id.custom_coupon_title, 10);
        sViewsWithIds.put(R.id.custom_coupon_close, 11);
        sViewsWithIds.put(R.id.custom_coupon_exchange_button_area, 12);
        sViewsWithIds.put(R.id.custom_coupon_exchange_button_description, 13);
        sViewsWithIds.put(R.id.custom_coupon_exchange_button, 14);
        sViewsWithIds.put(R.id.custom_coupon_code_warning_text, 15);
        sViewsWithIds.put(R.id.custom_coupon_code_base, 16);
        sViewsWithIds.put(R.id.custom_coupon_code, 17);
        sViewsWithIds.put(R.id.custom_coupon_code_text, 18);
        sViewsWithIds.put(R.id.common_coupon_remaining_layout, 19);
        // For example, common_coupon_expire_date takes slot 20, and bindings[20] becomes the
        // parent's first argument, commonCouponExpireDate.
        sViewsWithIds.put(R.id.common_coupon_expire_date, 20);
        sViewsWithIds.put(R.id.custom_code_border, 21);
        sViewsWithIds.put(R.id.custom_coupon_button, 22);
        sViewsWithIds.put(R.id.custom_button_border, 23);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView boundView0;

    public CustomCellCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 table entries plus the root at slot 0; an added id needs a table entry, a
        // larger count and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CustomCellCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast list is keyed by slot number. Slots 23 and 21 are cast to plain View, which
        // accepts any view, so a wrong index there is not caught at run time.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The root is kept only in this private field; its tag is cleared before setRootTag stores
        // this binding on the root.
        this.boundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // invalidate all for fields and bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables are tracked separately;
                // requestRebind then schedules the pass that ends in executeBindings.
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
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so there is never a change to
        // react to.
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
