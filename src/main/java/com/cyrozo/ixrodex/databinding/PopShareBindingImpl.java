/*
 * Concrete pop_share binding that maps seven view slots and keeps a NewsItem feed. setVariable
 * routes id 25 to setFeed, which only stores the value. onFieldChange sends local field 0 to
 * onChangeFeed, which sets dirty bit 0x1 for field id 0. invalidateAll sets bit 0x2, and
 * executeBindings clears both bits under the lock without writing to any view, so none of the
 * share buttons is driven from the feed here.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class PopShareBindingImpl extends PopShareBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are found by id, and slot 0 is the root LinearLayout.
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_mail, 1);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_message, 2);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_linkin, 3);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_twitter, 4);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_facebook, 5);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_cancel, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public PopShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is one more than the highest slot, 6, and must grow along with the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PopShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves one observable local field, which onFieldChange addresses as index 0. The slots
    // are cancel 6, facebook 5, linkin 3, mail 1, message 2, twitter 4.
    super(bindingComponent, root, 1
        , (pellara.widget.CTextView) bindings[6]
        , (pellara.widget.CheckableImageView) bindings[5]
        , (pellara.widget.CheckableImageView) bindings[3]
        , (pellara.widget.CheckableImageView) bindings[1]
        , (pellara.widget.CheckableImageView) bindings[2]
        , (pellara.widget.CheckableImageView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR, so any pending 0x1 is folded into this reset.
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
    // 25 is the binding id of the "feed" variable
    if (25 == variableId) {
      // A non-NewsItem value passed with id 25 fails this cast with ClassCastException.
      setFeed((com.v6.data.response.NewsItem) variable);
    }
    else {
      // Any other id returns false, leaving the variable for another binding.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeed(@Nullable com.v6.data.response.NewsItem Feed) {
    // Only stores the feed: no dirty bit is set and no rebind is requested.
    this.mFeed = Feed;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 is the only local field, matching the count of 1 passed to the base constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeFeed((com.v6.data.response.NewsItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFeed(com.v6.data.response.NewsItem Feed, int fieldId) {
    // field id 0 stands for any property of the feed
    if (fieldId == 0) {
      synchronized(this) {
        // Returns true after setting 0x1, telling the base class a rebind is needed. Other field
        // ids return false and change nothing.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock that onChangeFeed also uses, so a concurrent
    // change either falls into this pass or leaves a bit behind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
