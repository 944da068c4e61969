/*
 * Builds the find-friend binding from an inflated tree: the public constructor has mapBindings
 * fill a five-slot array, using sViewsWithIds to put each view with an id at a fixed index, and
 * the private constructor casts those slots into the parent's fields. The layout binds no
 * variables, so the dirty flags hold only an invalidate-all bit, and executeBindings just reads
 * and clears it.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6PageFindFriendBindingImpl extends V6PageFindFriendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 0 is kept for the root, so views with ids start at 1; these indices must match the
    // casts in the private constructor.
    sViewsWithIds.put(R.id.rl_loading, 1);
    sViewsWithIds.put(R.id.ll_no_friend, 2);
    sViewsWithIds.put(R.id.swipe_refresh, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first binding pass
   * runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public V6PageFindFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 5 covers the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private V6PageFindFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's layout tag before setRootTag marks the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the one flag bit and schedules a rebind.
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
      // With no variables in the layout, any id is reported as accepted.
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
      // Reading and clearing under the lock means an invalidate from another thread either lands
      // in this pass or sets the flag again for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
