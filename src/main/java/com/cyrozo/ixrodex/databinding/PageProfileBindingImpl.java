/*
 * Concrete page_profile binding that copies a User's image, title, company and full name onto the
 * views. setUser stores the user, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the flags under the object's lock; if
 * either bit is set, it reads the user's getters and writes the views. The constructor first maps
 * the inflated views into an eight-slot array, and both the super call and the view fields depend
 * on its indices.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

public class PageProfileBindingImpl extends PageProfileBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 5 to 7 are found by view id. Slots 1 to 4 have no entry here and come from the
    // layout's binding tags, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_link, 5);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_next, 6);
    sViewsWithIds.put(com.cyrozo.ixrodex.R.id.linearLayout, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final CTextView mboundView3;
  @NonNull
  private final CTextView mboundView4;

  public PageProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 must be the highest slot used below (7) plus one. Adding a view means raising it
    // and updating the id map together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PageProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields are tracked, which is why onFieldChange always returns false. The
    // slot order is btnLink 5, btnNext 6, linearLayout 7, name 2.
    super(bindingComponent, root, 0
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[5]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[6]
        , (com.cyrozo.ixrodex.widget.VerSionView) bindings[7]
        , (pellara.widget.CTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each bound view's tag is cleared after mapping, so the tag no longer carries the layout's
    // binding marker.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (pellara.widget.CTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (pellara.widget.CTextView) bindings[4];
    this.mboundView4.setTag(null);
    // name is a base-class field but is bound here, so its tag is cleared as well.
    this.name.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x2 and schedules the first pass, so the views
    // are filled once even before any user is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The bit is assigned rather than ORed, so a pending 0x1 is absorbed. Nothing is lost,
      // because executeBindings tests both bits with mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or any setUser until executeBindings has zeroed the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 68 is the binding id of the "user" variable
    if (68 == variableId) {
      setUser((com.cyrozo.ixrodex.greendao.User) variable);
    }
    else {
      // Any other id returns false, so the caller can tell the variable was not taken by this
      // binding.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable com.cyrozo.ixrodex.greendao.User User) {
    this.mUser = User;
    synchronized(this) {
      // ORing keeps a pending full refresh: flags of 0x2 become 0x3, and a single pass handles
      // both.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that property 68, the user, changed.
    notifyPropertyChanged(68);
    // Schedules executeBindings rather than writing the views immediately.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed under the same lock setUser uses. A user set during this pass
    // either falls into it or leaves a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Field
    java.lang.String userCompany = null;
    java.lang.String userFirstName = null;
    java.lang.String userTitle = null;
    java.lang.String userLastName = null;
    java.lang.String userImage = null;
    java.lang.String userProfileName = null;
    com.cyrozo.ixrodex.greendao.User user = mUser;

    // Mask 0x3 matches either a user change or a full invalidation. Both recompute every value
    // from the current mUser.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null user, the title, company and image stay null and are passed on as null.
      if (user != null) {
        userCompany = user.getCompany();
        userFirstName = user.getFirstName();
        userTitle = user.getTitle();
        userLastName = user.getLastName();
        userImage = user.getImage();
      }
        // The two names are joined by one space; for example, first name A and last name B give "A
        // B".
        userProfileName = userFirstName + " " + userLastName;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // The image string goes through the app's DataBinder adapter, while the three text values
        // use the standard TextViewBindingAdapter.
        com.v6.ui.DataBinder.userImage(this.mboundView1, userImage);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userCompany);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.name, userProfileName);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
