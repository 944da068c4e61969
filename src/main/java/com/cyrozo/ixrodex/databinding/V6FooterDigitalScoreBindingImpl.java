/*
 * Implements the footer binding. Each of the three setters stores its value, sets one dirty bit
 * and requests a rebind, and executeBindings later applies only the parts whose bits are set. The
 * learnMore and submit views are shown or hidden according to the two Boolean values, and the
 * description becomes the submit view's text. There are no observable fields, so field-change
 * callbacks never cause a rebind.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

public class V6FooterDigitalScoreBindingImpl extends V6FooterDigitalScoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag bits: 0x1 isHasLearnMore, 0x2 description, 0x4 isHasSubmit, 0x8 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public V6FooterDigitalScoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are mapped: slot 0 is the root LinearLayout, 1 is learnMore and 2 is submit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private V6FooterDigitalScoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local field slots, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (CTextView) bindings[1]
        , (CTextView) bindings[2]
        );
    this.learnMore.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Ids 6, 45 and 39 match the ids each setter passes to notifyPropertyChanged; an unknown id
    // changes nothing and returns false.
    if (6 == variableId) {
      setIsHasLearnMore((Boolean) variable);
    }
    else if (45 == variableId) {
      setDescription((String) variable);
    }
    else if (39 == variableId) {
      setIsHasSubmit((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsHasLearnMore(@Nullable Boolean IsHasLearnMore) {
    this.mIsHasLearnMore = IsHasLearnMore;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  @Override
  public void setIsHasSubmit(@Nullable Boolean IsHasSubmit) {
    this.mIsHasSubmit = IsHasSubmit;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are ever registered, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a setter that runs during the update
      // sets new bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isHasLearnMore = mIsHasLearnMore;
    java.lang.String description = mDescription;
    java.lang.Boolean isHasSubmit = mIsHasSubmit;
    int isHasLearnMoreViewVISIBLEViewGONE = 0;
    boolean isHasSubmitBoolean = false;
    boolean isHasLearnMoreBoolean = false;
    int isHasSubmitViewVISIBLEViewGONE = 0;

    // 0x9 combines the learnMore bit with invalidate-all. Worked case: after only setDescription
    // the flags are 0x2, so this block and the 0xc one are skipped, and only the submit text under
    // 0xa is applied.
    if ((dirtyFlags & 0x9L) != 0) {

                    // read ViewDataBinding.safeUnbox(isHasLearnMore)
                    isHasLearnMoreBoolean = ViewDataBinding.safeUnbox(isHasLearnMore);
        if ((dirtyFlags & 0x9L) != 0) {
            if(isHasLearnMoreBoolean) {
                    dirtyFlags |= 0x20L;
                isHasLearnMoreViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                    dirtyFlags |= 0x10L;
                isHasLearnMoreViewVISIBLEViewGONE = View.GONE;
            }
        }
    }
        if ((dirtyFlags & 0xcL) != 0) {

                    // read ViewDataBinding.safeUnbox(isHasSubmit)
                    isHasSubmitBoolean = ViewDataBinding.safeUnbox(isHasSubmit);
        if ((dirtyFlags & 0xcL) != 0) {
            if(isHasSubmitBoolean) {
                    dirtyFlags |= 0x80L;
                isHasSubmitViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                    dirtyFlags |= 0x40L;
                isHasSubmitViewVISIBLEViewGONE = View.GONE;
            }
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        this.learnMore.setVisibility(isHasLearnMoreViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // The description is written into the submit view itself.
        TextViewBindingAdapter.setText(this.submit, description);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.submit.setVisibility(isHasSubmitViewVISIBLEViewGONE);
    }
  }
}
