/*
 * Implements the activity_stamp_card data-binding layout. The constructor lets mapBindings collect
 * eleven views into an array by index, using sIncludes and sViewsWithIds, and passes them to the
 * superclass fields. It then links the included content binding and resets view tags. Rebinding is
 * driven by mDirtyFlags, which invalidateAll and onChangeContent set and executeBindings clears,
 * always under synchronized(this). Most work is forwarded to the included content binding.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.R;

public class ActivityStampCardBindingImpl extends ActivityStampCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the array mapBindings fills. The entry says the view at index 1, the
        // CoordinatorLayout, includes content_stamp_card, whose binding lands at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"content_stamp_card"},
            new int[] {3},
            new int[] {R.layout.content_stamp_card});
        // Maps plain view ids to array indexes 4 to 10, so each listed view is passed to the
        // superclass constructor from that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_linear_stampcard, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.header_image, 7);
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.dortalor.databinding.MembersCardOverlayBinding mboundView01;

    public ActivityStampCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStampCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields; content is local field 0 and is handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dortalor.databinding.ContentStampCardBinding) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            );
        // Links the included content binding to this binding before invalidateAll, which in turn
        // calls content.invalidateAll().
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view; stampCardCoordinator gets the
        // same treatment below.
        this.mboundView0.setTag(null);
        Object included_binding_2 = bindings[2];
        // Index 2 is filled in neither sIncludes nor sViewsWithIds here, so the overlay binding
        // exists only if mapBindings put a view in that slot; otherwise it stays null.
        this.mboundView01 = (included_binding_2 != null) ? com.dortalor.databinding.MembersCardOverlayBinding.bind((View) included_binding_2) : null;
        this.stampCardCoordinator.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 1 (0x2) and leaves the content
                // flag clear. The content binding is then invalidated separately.
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding's flags are non-zero or the included
            // content binding still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included content binding observes the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so any other localFieldId returns
                // false without touching the flags.
                return onChangeContent((com.dortalor.databinding.ContentStampCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentStampCardBinding Content, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0x0 become 0x1, and the true return tells the caller a
                    // rebind is needed. A non-zero fieldId leaves the flags unchanged and returns
                    // false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before content rebinds, so a change reported while content
            // executes sets its bit afresh rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
