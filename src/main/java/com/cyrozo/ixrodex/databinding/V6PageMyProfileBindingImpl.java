/*
 * Keeps the profile page in step with its PreferVM: setVm, changes to vm.user and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind, and executeBindings later reads the current
 * user and pushes it into the included header binding. Slot 0 watches vm.user through
 * updateRegistration and slot 1 is for the header, and onFieldChange maps callbacks from either
 * slot to their flag bit. Invalidation, pending-work checks and the lifecycle owner are also
 * passed on to the header, so the two bindings update together.
 */
package com.cyrozo.ixrodex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6PageMyProfileBindingImpl extends V6PageMyProfileBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: root ScrollView, inner LinearLayout, the included header and five views with
    // ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The LinearLayout at index 1 contains the include, whose binding is stored at index 2.
    sIncludes.setIncludes(1, 
            new String[] {"v6_include_profile_header"},
            new int[] {2},
            new int[] { R.layout.v6_include_profile_header});
    sViewsWithIds = new SparseIntArray();
    // Indices 3 to 7 follow the include and must match the casts in the private constructor.
    sViewsWithIds.put(R.id.btn_edit_profile, 3);
    sViewsWithIds.put(R.id.btn_edit_preference, 4);
    sViewsWithIds.put(R.id.digital_transformation_layout, 5);
    sViewsWithIds.put(R.id.digital_transformation, 6);
    sViewsWithIds.put(R.id.user_bio, 7);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // 0x1: vm.user, 0x2: profileHeader, 0x4: vm, 0x8: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public V6PageMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the eight slots, inflating the included header's binding into slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private V6PageMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots: 0 for the vm.user observable and 1 for the header binding.
    super(bindingComponent, root, 2
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
        , (com.v6.widget.cxButton.RoundRectBtn) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBinding) bindings[2]
        , (pellara.widget.CTextView) bindings[7]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit; since 0x8 is part of the 0xd mask, the next pass
        // re-reads the user.
        mDirtyFlags = 0x8L;
    }
    // The header is invalidated too, so a full refresh also redraws its own fields.
    profileHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the header counts as pending here, because executeBindings runs the header's
    // pass.
    if (profileHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // 30 is the variable id this binding accepts for vm; any other id returns false so the
        // caller knows it was not used.
        if (30 == variableId) {
            setVm((com.v6.ui.profile.PreferVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.v6.ui.profile.PreferVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Bit 0x4 marks vm as replaced; it is in the 0xd mask, so the next pass reads the new vm's
        // user and re-registers its observable.
        mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding that property 30, vm, has changed.
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner so any LiveData it binds follows the same lifecycle.
    profileHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmUser((android.databinding.ObservableField<com.cyrozo.ixrodex.greendao.User>) object, fieldId);
      case 1 :
        return onChangeProfileHeader((com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmUser(android.databinding.ObservableField<com.cyrozo.ixrodex.greendao.User> VmUser, int fieldId) {
    // Field id 0 means the whole object changed; only then is the user bit set and true returned
    // so a rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileHeader(com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBinding ProfileHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0x2 is outside the 0xd mask, so a header change skips setUser but still
              // reaches executeBindingsOn(profileHeader).
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so changes arriving during the pass set
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.v6.ui.profile.PreferVM Vm = mVm;
    com.cyrozo.ixrodex.greendao.User vmUserGet = null;
    android.databinding.ObservableField<com.cyrozo.ixrodex.greendao.User> VmUser = null;

    // 0xd is 0x1, 0x4 and 0x8 together: a new vm, a changed user or a full invalidate reloads the
    // user. For example, setVm leaves 0x4, and 0x4 AND 0xd is non-zero.
    if ((dirtyFlags & 0xdL) != 0) {



            if (Vm != null) {
               VmUser = Vm.user;
            }
            // Moves the slot 0 listener to the current vm.user observable, dropping the old one;
            // when it is null the slot is left unregistered.
            updateRegistration(0, VmUser);


            if (VmUser != null) {
                // read vm.user.get()
                vmUserGet = VmUser.get();
            }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // A null vm or user leaves vmUserGet null, and that null is passed on to the header.
        this.profileHeader.setUser(vmUserGet);
    }
    // Runs the header's pending bindings right after its user is set.
    executeBindingsOn(profileHeader);
  }
}
