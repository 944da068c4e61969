/*
 * Fills the digital score header from the user held in the view model's mUser observable field:
 * name, title, company, region, avatar and a region selector label. A new model or a change to
 * mUser sets a bit in the dirty mask and requests a rebind. executeBindings takes the mask under
 * the lock, re-registers on the current mUser field and reads every user property in one step. A
 * null at any point along vm, mUser or the user leaves the values null, and the region rule treats
 * a null region as empty.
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
import com.v6.ui.digitalScore.DigitalScoreVM;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;

public class V6DigitalScoreHeaderBindingImpl extends V6DigitalScoreHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id map: the six views and the root are all found by tag, giving seven
        // slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public V6DigitalScoreHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6DigitalScoreHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for vm.mUser. Slot 1 is the avatar, and slots 2 to 6 are
        // username, userTitle, userCompany, userRegion and selRegions.
        super(bindingComponent, root, 1
            , (CTextView) bindings[6]
            , (ImageView) bindings[1]
            , (CTextView) bindings[4]
            , (CTextView) bindings[5]
            , (CTextView) bindings[3]
            , (CTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selRegions.setTag(null);
        this.userAvatar.setTag(null);
        this.userCompany.setTag(null);
        this.userRegion.setTag(null);
        this.userTitle.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and it is inside the 0x7 mask, so every view is
                // rewritten.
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
        // Only variable id 30 is handled; anything else returns false.
        if (30 == variableId) {
            setVm((DigitalScoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DigitalScoreVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new model; it is in the 0x7 mask, so the next pass re-reads mUser from
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMUser((ObservableField<User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMUser(ObservableField<User> VmMUser, int fieldId) {
        // Only fieldId 0 counts as a change of the held user; it sets 0x1 so the header rebinds.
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together, so changes made during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.mUser.get()
        User vmMUser = null;
        // vm.mUser.firstName + " " + vm.mUser.lastName
        String vmMUserFirstNameVmMUserLastName = null;
        // vm.mUser.title
        String vmMUserTitle = null;
        // vm
        DigitalScoreVM vm = mVm;
        // TextUtils.isEmpty(vm.mUser.region) ? @string/region : vm.mUser.region
        String selRegionsText = null;
        // vm.mUser.image
        String vmMUserImage = null;
        // vm.mUser.company
        String vmMUserCompany = null;
        // vm.mUser.region
        String vmMUserRegion = null;
        // vm.mUser.lastName
        String vmMUserLastName = null;
        // vm.mUser.firstName
        String vmMUserFirstName = null;
        // vm.mUser
        ObservableField<User> vmMUser1 = null;
        // TextUtils.isEmpty(vm.mUser.region)
        boolean vmMUserRegionEmpty = false;
        // !TextUtils.isEmpty(vm.mUser.region) ? 0 : 8
        int vmMUserRegionVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.mUser
                    vmMUser1 = vm.mUser;
                }
                // Points local field 0 at the current model's mUser, or at null when there is no
                // model, so later set calls on that field reach onChangeVmMUser.
                updateRegistration(0, vmMUser1);
                if (vmMUser1 != null) {
                    // read vm.mUser.get()
                    vmMUser = vmMUser1.get();
                }

                if (vmMUser != null) {
                    // read vm.mUser.company
                    vmMUserCompany = vmMUser.getCompany();
                    // read vm.mUser.region
                    vmMUserRegion = vmMUser.getRegion();
                    // read vm.mUser.title
                    vmMUserTitle = vmMUser.getTitle();
                    // read vm.mUser.lastName
                    vmMUserLastName = vmMUser.getLastName();
                    // read vm.mUser.firstName
                    vmMUserFirstName = vmMUser.getFirstName();
                    // read vm.mUser.image
                    vmMUserImage = vmMUser.getImage();
                }

                // read TextUtils.isEmpty(vm.mUser.region)
                vmMUserRegionEmpty = TextUtils.isEmpty(vmMUserRegion);
            // Records the chosen branch in the local copy only: 0x40 for an empty region, 0x20
            // otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmMUserRegionEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read vm.mUser.firstName + " " + vm.mUser.lastName
                vmMUserFirstNameVmMUserLastName = (vmMUserFirstName) + (" ") + (vmMUserLastName);
            // Records the visibility choice the same way: 0x10 when the region has text, 0x8 when
            // it is empty.
            if((dirtyFlags & 0x7L) != 0) {
                if(!vmMUserRegionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read !TextUtils.isEmpty(vm.mUser.region) ? 0 : 8
            vmMUserRegionVisibility = ((!vmMUserRegionEmpty) ? (0) : (8));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // An empty or null region falls back to the region string resource. For example,
            // region "" gives that resource text here and visibility 8 (View.GONE) for userRegion.
            // Region "North" shows "North" in both labels, with visibility 0.
            selRegionsText = ((vmMUserRegionEmpty) ? (selRegions.getResources().getString(R.string.region)) : (vmMUserRegion));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.selRegions, selRegionsText);
            // The avatar value goes to DataBinder.userImage even when it is null.
            DataBinder.userImage(this.userAvatar, vmMUserImage);
            TextViewBindingAdapter.setText(this.userCompany, vmMUserCompany);
            TextViewBindingAdapter.setText(this.userRegion, vmMUserRegion);
            // The region label is visible only when selRegions shows the region itself rather than
            // the fallback text.
            this.userRegion.setVisibility(vmMUserRegionVisibility);
            TextViewBindingAdapter.setText(this.userTitle, vmMUserTitle);
            // The name is firstName, a space and lastName joined by plain concatenation, so a
            // missing first name with last name Lee shows "null Lee".
            TextViewBindingAdapter.setText(this.username, vmMUserFirstNameVmMUserLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mUser
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): !TextUtils.isEmpty(vm.mUser.region) ? 0 : 8
        flag 4 (0x10L): !TextUtils.isEmpty(vm.mUser.region) ? 0 : 8
        flag 5 (0x20L): TextUtils.isEmpty(vm.mUser.region) ? @string/region : vm.mUser.region
        flag 6 (0x40L): TextUtils.isEmpty(vm.mUser.region) ? @string/region : vm.mUser.region
    flag mapping end*/
}
