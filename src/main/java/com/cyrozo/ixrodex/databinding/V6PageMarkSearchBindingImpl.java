/*
 * Builds the mark-search binding from an inflated tree: mapBindings fills a four-slot array,
 * placing each view listed in sViewsWithIds at its index, and the private constructor casts the
 * slots into the parent's fields. No variables are bound, so the dirty flags carry only an
 * invalidate-all bit, which executeBindings reads and resets without touching any view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6PageMarkSearchBindingImpl extends V6PageMarkSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so ids map to 1 through 3, matching the casts below.
    sViewsWithIds.put(R.id.edit_search, 1);
    sViewsWithIds.put(R.id.recylerView, 2);
    sViewsWithIds.put(R.id.tips, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * All bits set makes the binding report pending work before its first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public V6PageMarkSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root RelativeLayout and three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private V6PageMarkSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (pellara.widget.CEditText) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (pellara.widget.CTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag so setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables exist here, and every id is reported as set.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock keeps a concurrent invalidateAll from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
