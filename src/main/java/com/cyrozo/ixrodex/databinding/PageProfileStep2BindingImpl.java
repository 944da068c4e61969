/*
 * Concrete page_profile_step2 binding that only locates views and holds no data. The constructor
 * maps the inflated layout into seventeen slots, casts sixteen of them into the base-class fields
 * and clears the root's tag. The dirty flags still follow the usual cycle: invalidateAll sets
 * them, hasPendingBindings reports them, and executeBindings clears them without writing anything
 * to a view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class PageProfileStep2BindingImpl extends PageProfileStep2Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every non-root view is found by id, in slots 1 to 16, and slot 0 is the root.
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.relativeLayout, 1);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.avatar, 2);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_link, 3);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_update, 4);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.layout_input, 5);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.textView3, 6);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.edt_firstName, 7);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.edt_lastName, 8);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.edt_job, 9);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.edt_company, 10);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.edt_phone, 11);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.block_shareLc, 12);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.switch_shareLc, 13);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.forgotPwd, 14);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_submit, 15);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.linearLayout, 16);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PageProfileStep2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one more than the highest slot, 16. The count and the id map must change together when
    // a view is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PageProfileStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields are tracked. The slot casts must follow the base constructor's
    // parameter order: avatar 2, blockShareLc 12, btnLink 3, and so on.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[15]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
        , (pellara.widget.CEditText) bindings[10]
        , (pellara.widget.CEditText) bindings[7]
        , (pellara.widget.CEditText) bindings[9]
        , (pellara.widget.CEditText) bindings[8]
        , (pellara.widget.CEditText) bindings[11]
        , (pellara.widget.CTextView) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (com.cyrozo.ixrodex.widget.VerSionView) bindings[16]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
        , (pellara.widget.CTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's binding tag once mapping has located it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules a pass that simply resets them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding ever sets.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True between construction or invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing, since the base class declares no variable
    // field.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the flags under the lock. No view depends on them, so the pass only clears
    // the pending state.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
