/*
 * Implements the user header binding by copying fields of the attendee held in the view model's
 * mAttendee observable into the header views. setVm and changes to that observable only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-registers on the current observable, reads the attendee and writes all five
 * views. Every flag falls inside the mask 0x7, so any change refreshes the avatar, the texts and
 * the region's visibility together.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.DataBinder;
import com.v6.ui.digitalScore.DigitalResultVM;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

public class V6DigitalUserHeaderBindingImpl extends V6DigitalUserHeaderBinding {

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

  // dirty flag bits: 0x1 vm.mAttendee, 0x2 vm, 0x4 invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public V6DigitalUserHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings locates six views under root, and the private constructor below assigns them by
    // array index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private V6DigitalUserHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved, for the mAttendee observable that executeBindings
    // registers as slot 0; array slots 1 to 5 map to avatar, username, title, company and region.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (CTextView) bindings[4]
        , (CTextView) bindings[5]
        , (CTextView) bindings[3]
        , (CTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags are cleared once the views are mapped, and setRootTag then links this binding to the
    // root view.
    this.mboundView0.setTag(null);
    this.userAvatar.setTag(null);
    this.userCompany.setTag(null);
    this.userRegion.setTag(null);
    this.userTitle.setTag(null);
    this.username.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all views even if no vm is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: other pending bits do not matter, because every mask
        // tested in executeBindings includes 0x4.
        mDirtyFlags = 0x4L;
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
    // 30 is the id that setVm passes to notifyPropertyChanged; any other id returns false so the
    // caller knows the value was not taken.
    if (30 == variableId) {
      setVm((DigitalResultVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable DigitalResultVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the mAttendee field registered in executeBindings, and it is the only slot
        // because the constructor reserves one.
        return onChangeVmMAttendee((ObservableField<AttendeeItemVo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMAttendee(ObservableField<AttendeeItemVo> VmMAttendee, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true to trigger a rebind; changes reported with any
    // other id are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a change that arrives while the views are being
      // written sets fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmMAttendeeTitle = null;
    String vmMAttendeeRegion = null;
    int vmMAttendeeRegionEmptyRecomputeRegionVisibleOther = 0;
    DigitalResultVM vm = mVm;
    String vmMAttendeeRegionEmpty = null;
    String vmMAttendeeImage = null;
    String vmMAttendeeName = null;
    ObservableField<AttendeeItemVo> vmMAttendee = null;
    boolean vmMAttendeeRegionEmptyRecomputeRegionVisibleInvisible = false;
    String vmMAttendeeCompany = null;

    if ((dirtyFlags & 0x7L) != 0) {


          if (vm != null) {
            // read vm.mAttendee
            vmMAttendee = vm.mAttendee;
          }
        // Registering on each pass moves the listener from a previous vm's observable to the
        // current one; with a null vm, null is registered and every view receives a null value.
        updateRegistration(0, vmMAttendee);


                AttendeeItemVo vmMAttendeeGet = null;
                if (vmMAttendee != null) {
                    // read vm.mAttendee.get()
                    vmMAttendeeGet = vmMAttendee.get();
                }


                if (vmMAttendeeGet != null) {
                    // read vm.mAttendee.get().title
                    vmMAttendeeTitle = vmMAttendeeGet.title;
                    // read vm.mAttendee.get().region
                    vmMAttendeeRegion = vmMAttendeeGet.region;
                    // read vm.mAttendee.get().name
                    vmMAttendeeName = vmMAttendeeGet.name;
                    // read vm.mAttendee.get().company
                    vmMAttendeeCompany = vmMAttendeeGet.company;
                    // read vm.mAttendee.get().image
                    vmMAttendeeImage = vmMAttendeeGet.image;
                }
                vmMAttendeeRegionEmpty = vmMAttendeeRegion;


                // read TextUtils.isEmpty(vm.mAttendee.get().region)
                vmMAttendeeRegionEmptyRecomputeRegionVisibleInvisible = TextUtils.isEmpty(vmMAttendeeRegionEmpty) ? true : false;
        if ((dirtyFlags & 0x7L) != 0) {
            // Worked case: a region of null or "" makes the flag true, so 8 is passed to
            // setVisibility; a region of "North" makes it false, so 0 is passed.
            if(vmMAttendeeRegionEmptyRecomputeRegionVisibleInvisible) {
                    dirtyFlags |= 0x8L;
                vmMAttendeeRegionEmptyRecomputeRegionVisibleOther = 8;
            }
            else {
                    dirtyFlags |= 0x10L;
                vmMAttendeeRegionEmptyRecomputeRegionVisibleOther = 0;
            }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // DataBinder.userImage receives the image string, which may be null, and the other four
        // views get their texts in the same pass.
        DataBinder.userImage(this.userAvatar, vmMAttendeeImage);
        TextViewBindingAdapter.setText(this.userCompany, vmMAttendeeCompany);
        TextViewBindingAdapter.setText(this.userRegion, vmMAttendeeRegion);
        this.userRegion.setVisibility(vmMAttendeeRegionEmptyRecomputeRegionVisibleOther);
        TextViewBindingAdapter.setText(this.userTitle, vmMAttendeeTitle);
        TextViewBindingAdapter.setText(this.username, vmMAttendeeName);
    }
  }
}
