/*
 * Builds the option-map binding and names its two buttons. None of its views is looked up by id;
 * mapBindings fills three slots for the root and the two buttons, and the private constructor
 * casts them into the parent's fields. On the first pass after construction or invalidateAll, the
 * invalidate-all bit makes executeBindings set each button's name; no variables are bound, so
 * nothing else ever dirties the binding.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class V6PageOptionMapBindingImpl extends V6PageOptionMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public V6PageOptionMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0 and the two buttons at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private V6PageOptionMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to hpeDemo and slot 1 to hpeLive, matching the order the layout tags give them.
    super(bindingComponent, root, 0
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[2]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[1]
        );
    // Clears the buttons' layout tags once the mapping that read them is done.
    this.hpeDemo.setTag(null);
    this.hpeLive.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; executeBindings checks it before naming the buttons.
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
      // The layout binds no variables, and every id is reported as accepted.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only an invalidate sets 0x1, so the names are applied on the first pass and again only after
    // invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {

                this.hpeDemo.name("Demo");
                this.hpeLive.name("Live");
    }
  }
}
