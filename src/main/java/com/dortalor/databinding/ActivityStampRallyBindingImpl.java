/*
 * Connects the stamp rally screen's view tree to typed fields and keeps dirty-flag state for its
 * one included layout. The public constructor has mapBindings fill an 11-slot array from the root,
 * and the private constructor hands that array to the superclass and keeps the root and the
 * optional overlay binding. mDirtyFlags records pending work: invalidateAll sets bit 0x2, a change
 * reported by the content binding sets bit 0x1, and executeBindings clears both before passing the
 * rebind down to content. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to content.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.R;

public class ActivityStampRallyBindingImpl extends ActivityStampRallyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root FrameLayout, 1 coordinator, 2 overlay view, 3 included content binding, 4
        // to 10 the id-mapped views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The content_stamp_rally layout is included under slot 1, and its binding is placed in
        // slot 3.
        sIncludes.setIncludes(1,
                new String[] {"content_stamp_rally"},
                new int[] {3},
                new int[] {R.layout.content_stamp_rally});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_linear_stamprally, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.header_image, 7);
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundRoot;
    @Nullable
    private final com.dortalor.databinding.MembersCardOverlayBinding membersCardOverlayBinding;

    /**
     * Starting at -1L marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityStampRallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }
    private ActivityStampRallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the content binding, local field 0,
        // is observed.
        super(bindingComponent, root, 1
                , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[10]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (com.dortalor.databinding.ContentStampRallyBinding) bindings[3]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
                , (android.widget.ImageView) bindings[7]
                 , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                 , (androidx.appcompat.widget.Toolbar) bindings[8]
                 , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                );
        setContainedBinding(this.content);
        this.boundRoot = (android.widget.FrameLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Slot 2 can be null, in which case bind is not called and the overlay binding field stays
        // null.
        this.membersCardOverlayBinding = bindings[2] != null ? com.dortalor.databinding.MembersCardOverlayBinding.bind((android.view.View) bindings[2]) : null;
        this.stampRallyCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced; the content is
            // invalidated directly below instead.
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.dortalor.databinding.ContentStampRallyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.dortalor.databinding.ContentStampRallyBinding Content, int fieldId) {
        // Only fieldId 0 marks the content dirty and returns true to request a rebind; any other
        // field id is ignored.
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
        synchronized(this) {
            // Flags are cleared before content runs, so a change reported during the pass sets
            // them again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
        flag mapping end*/
}
