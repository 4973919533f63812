/*
 * Data-binding implementation for a layout with a FrameLayout root, a DrawerLayout, a
 * NavigationView and two included layouts. The constructor takes views from a five-slot array
 * filled by mapBindings, wraps each included layout in its own binding when present, and marks
 * everything dirty. No variables or observable fields are handled, so executeBindings only clears
 * the dirty flags.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dortalor.R;

public class ActivityBaseHtmlBindingImpl extends ActivityBaseHtmlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This is the only entry in the ID map, and it places the navigation view in slot 4. The other
    // slots come from the layout's binding tags, which the constructor then clears with
    // setTag(null).
    sViewsWithIds.put(R.id.nav_view, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  @Nullable
  private final MembersCardOverlayBinding mboundView01;

  @Nullable
  private final AppBarBaseHtmlBinding mboundView1;

  public ActivityBaseHtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityBaseHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (DrawerLayout) bindings[1]
      , (NavigationView) bindings[4]
      );
    this.drawerLayout.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 3 and 2 hold the roots of the included layouts. A null slot leaves the matching field
    // null rather than failing.
    this.mboundView01 = bindings[3] != null ? MembersCardOverlayBinding.bind((View) bindings[3]) : null;
    this.mboundView1 = bindings[2] != null ? AppBarBaseHtmlBinding.bind((View) bindings[2]) : null;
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

  /**
   * Reports every variable as handled without storing it.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {

        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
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
