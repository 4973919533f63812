/*
 * Concrete binding for the product barcode scan layout. The public constructor calls mapBindings
 * to collect seven views into an array, using sViewsWithIds to place the id-bearing views at slots
 * 3 to 6. The private constructor passes those views to the superclass fields and keeps the root,
 * a RelativeLayout and the included scan image binding for itself. The layout declares no
 * variables or observable fields, so invalidateAll, hasPendingBindings and executeBindings only
 * manage one dirty flag.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityScanProductBarcodeBindingImpl extends CustomActivityScanProductBarcodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array. mapBindings fills slots 0 to 2 from
    // views that are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.preview, 5);
    sViewsWithIds.put(R.id.graphicOverlay, 6);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  @NonNull
  private final android.widget.RelativeLayout relativeLayout;
  @NonNull
  private final com.dortalor.databinding.CustomScanImageBinding imageLayout;

  public CustomActivityScanProductBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, one slot per tracked view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CustomActivityScanProductBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.lv.imanara.module.codereader.GraphicOverlay) bindings[6]
        , (com.lv.imanara.module.codereader.CameraSourcePreview) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    // Slot 0 is the root CoordinatorLayout and slot 1 the RelativeLayout. Each one's tag is set to
    // null once the view is held in a field.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
    this.relativeLayout.setTag(null);
    // Slot 2 is the include's root. When it is absent, imageLayout stays null instead of throwing.
    this.imageLayout = (bindings[2] != null) ? com.dortalor.databinding.CustomScanImageBinding.bind((android.view.View) bindings[2]) : null;
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules a rebind.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so the value is not stored, and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every id falls to the default and reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so the pass only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
