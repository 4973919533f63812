/*
 * Ties the prize row layout to its binding base class. The constructor collects nine tagged child
 * views plus the LinearLayout root into an array, passes the children to the superclass and
 * requests a first rebind. No data is bound: setVariable stores nothing, field changes are
 * ignored, and executeBindings only clears the dirty flag that hasPendingBindings reads.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class RowdataPrizeBindingImpl extends RowdataPrizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. Slot 0 is reserved for the root, so the nine views use 1 to 9
     * and the array is sized 10.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_load_progress, 1);
        sViewsWithIds.put(R.id.prize_image, 2);
        sViewsWithIds.put(R.id.prize_title, 3);
        sViewsWithIds.put(R.id.prize_text, 4);
        sViewsWithIds.put(R.id.use_limit, 5);
        sViewsWithIds.put(R.id.prize_require_point, 6);
        sViewsWithIds.put(R.id.current_point, 7);
        sViewsWithIds.put(R.id.prize_close_date, 8);
        sViewsWithIds.put(R.id.prize_exchange_button, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowdataPrizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowdataPrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // current_point in slot 7 is passed first, and prize_exchange_button in slot 9 is passed
        // fourth, as a Button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is reset and then set to this binding, so the binding stays reachable
        // from the root view.
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and reports success without storing or using them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 in the constructor through invalidateAll; every read and write happens
     * inside a block synchronized on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
