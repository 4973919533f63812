/*
 * Concrete binding for the tool layout. Its only expression sets the visibility of the Yume coupon
 * button from the model's isHiddenYumeCoupon LiveData. setModel, invalidateAll and a LiveData
 * change each set a bit in mDirtyFlags (0x2, 0x4 and 0x1) and then ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, and moves the LiveData
 * observer to the current model. It then sets the button to GONE when the value is true, and to
 * VISIBLE otherwise, including when the model or the value is null.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomPointCardToolBindingImpl extends CustomPointCardToolBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array that mapBindings fills. Slots 0 and
        // 1 have no entry here and are filled without these IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_point_card_tool_title, 2);
        sViewsWithIds.put(R.id.custom_point_card_tool_layout1, 3);
        sViewsWithIds.put(R.id.custom_point_card_tool_kao_mile, 4);
        sViewsWithIds.put(R.id.custom_point_card_tool_payment, 5);
        sViewsWithIds.put(R.id.custom_point_card_tool_flyer, 6);
        sViewsWithIds.put(R.id.custom_point_card_tool_layout2, 7);
        sViewsWithIds.put(R.id.custom_point_card_tool_skin_analysis, 8);
        sViewsWithIds.put(R.id.custom_point_card_tool_search_map, 9);
        sViewsWithIds.put(R.id.custom_point_card_tool_search_stock, 10);
        sViewsWithIds.put(R.id.custom_point_card_tool_recruit, 11);
        sViewsWithIds.put(R.id.custom_point_card_tool_layout3, 12);
        sViewsWithIds.put(R.id.custom_point_card_tool_cosmetic_ledger, 13);
        sViewsWithIds.put(R.id.custom_point_card_tool_net_shop, 14);
        sViewsWithIds.put(R.id.custom_point_card_tool_e_shop, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomPointCardToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CustomPointCardToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only slot 0, isHiddenYumeCoupon, is used. Each
        // bindings index is cast in the superclass parameter order, so both sides must change
        // together.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        // Slots 1 and 0 are read from bindings and then have their tags cleared.
        this.customPointCardToolYumeCoupon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to its root view.
        setRootTag(root);
        // Sets flag 0x4 and schedules the first executeBindings. With no model yet, that first
        // pass shows the coupon button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone already falls inside the 0x7 mask, so
                // earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the model, invalidateAll or the LiveData, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the "model" variable
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.member.card.PointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.card.PointCardViewModel Model) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that the "model" property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, and it holds the LiveData that executeBindings
                // registers in slot 0, so the cast matches.
                return onChangeModelIsHiddenYumeCoupon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsHiddenYumeCoupon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenYumeCoupon, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to ask for a rebind; any other id returns
        // false and triggers nothing.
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
            // Takes and clears the flags under the lock. A change that arrives during this pass
            // sets new bits and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts false, so a null model or a null LiveData leaves the button visible.
        java.lang.Boolean modelIsHiddenYumeCouponBoolean = false;
        com.lv.imanara.custom.member.card.PointCardViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenYumeCoupon = null;

        // Each of the three bits (0x1, 0x2, 0x4) leads to the same recomputation, so any of them
        // is enough.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isHiddenYumeCoupon
                    modelIsHiddenYumeCoupon = model.isHiddenYumeCoupon();
                }
                // Runs even when the model is null and passes null then, so an observer left on an
                // earlier model's LiveData is dropped.
                updateLiveDataRegistration(0, modelIsHiddenYumeCoupon);


                if (modelIsHiddenYumeCoupon != null) {
                    // read model.isHiddenYumeCoupon.getValue()
                    modelIsHiddenYumeCouponBoolean = modelIsHiddenYumeCoupon.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenYumeCoupon.getValue())
                modelIsHiddenYumeCouponBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenYumeCouponBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsHiddenYumeCouponBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a LiveData value of true gives GONE; false or null (unboxed to false)
            // gives VISIBLE.
            this.customPointCardToolYumeCoupon.setVisibility(((modelIsHiddenYumeCouponBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
