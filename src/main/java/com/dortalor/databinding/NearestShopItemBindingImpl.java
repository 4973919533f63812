/*
 * Fills a nearest-shop row from a shop data object. Setting the object, or a change it reports,
 * marks the binding dirty and requests a rebind. executeBindings later copies the shop name and
 * distance strings into two TextViews. A long of dirty bits, guarded by synchronizing on this, is
 * the state shared between setters, change callbacks and the rebind pass.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class NearestShopItemBindingImpl extends NearestShopItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the distance icon is looked up by id, at slot 3; mapBindings fills the other slots
        // from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distance_icon, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public NearestShopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NearestShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field; the binding slots map as 2 for the distance text, 3 for the
        // icon, 0 for the root LinearLayout and 1 for the shop name text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.distance.setTag(null);
        this.nearestShopLayout.setTag(null);
        this.nearestShopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a rebind of every view even when no shop data has changed.
            mDirtyFlags = 0x2L;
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
        // Variable id 3 is the only one accepted; any other id returns false without storing
        // anything.
        if (3 == variableId) {
            setShopData((com.lv.imanara.core.base.logic.InductionAddFavoritesData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopData(@Nullable com.lv.imanara.core.base.logic.InductionAddFavoritesData ShopData) {
        // Registers this binding as observer of the new object at local field 0, so its change
        // events reach onFieldChange.
        updateRegistration(0, ShopData);
        this.mShopData = ShopData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopData((com.lv.imanara.core.base.logic.InductionAddFavoritesData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopData(com.lv.imanara.core.base.logic.InductionAddFavoritesData ShopData, int fieldId) {
        // Only field id 0 marks the data dirty; any other field id returns false and triggers no
        // rebind.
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
            // Snapshots and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopDataShopName = null;
        java.lang.String shopDataShopDistance = null;
        com.lv.imanara.core.base.logic.InductionAddFavoritesData shopData = mShopData;

        // Mask 0x3 covers both the data bit and the invalidate-all bit. For example, after
        // invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null shop data both strings stay null, so both TextViews are cleared.
                if (shopData != null) {
                    // read shopData.shopName
                    shopDataShopName = shopData.getShopName();
                    // read shopData.shopDistance
                    shopDataShopDistance = shopData.getShopDistance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, shopDataShopDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nearestShopName, shopDataShopName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ShopData
        flag 1 (0x2L): null
    flag mapping end*/
}
