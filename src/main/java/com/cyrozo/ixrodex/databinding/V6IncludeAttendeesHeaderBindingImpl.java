/*
 * Binds the attendees header layout to an IncludeAttendeesHeaderVM and a hide-toggle flag. Setters
 * and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and refreshes just the views whose inputs changed. Each
 * ObservableField read during binding is registered under a local id 0–5, and onFieldChange maps
 * that id back to its dirty bit. Two inverse listeners carry user edits the other way, from the
 * search box into vm.keyword and from the Following button into vm.isSelectFollowing. The
 * constructor's invalidateAll forces the first full pass, which also attaches those listeners.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.v6.utils.UiUtils;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public class V6IncludeAttendeesHeaderBindingImpl extends V6IncludeAttendeesHeaderBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btn_go is the one view looked up by its id; the put places it in slot 9 of the array
        // mapBindings fills, which the private constructor casts to RoundRectBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_go, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in editSearch and copies the text into vm.keyword, a plain
        // field, so no dirty bit is raised and the box is not rewritten from the vm. While vm is
        // null the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of vm.keyword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // vm
            IncludeAttendeesHeaderVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.keyword = callbackArg_0;
            }
        }
    };
    private InverseBindingListener tabFollowingandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the Following button's checked state changes; the value is stored only if both
        // vm and vm.isSelectFollowing are non-null. Setting the ObservableBoolean notifies the
        // registration at local id 5, which sets 0x20 and leads to a rebind that writes the same
        // state back to the button.
        @Override
        public void onChange() {
            // Inverse of vm.isSelectFollowing
            //         is vm.isSelectFollowing.set((boolean) callbackArg_0)
            boolean callbackArg_0 = tabFollowing.isChecked();
            // localize variables for thread safety
            // vmIsSelectFollowing
            android.databinding.ObservableBoolean vmIsSelectFollowing = null;
            // vm.isSelectFollowing
            android.databinding.ObservableBoolean vmIsSelectFollowing_ = null;
            // vm
            IncludeAttendeesHeaderVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmIsSelectFollowing_ = vm.isSelectFollowing;

                vmIsSelectFollowing = vmIsSelectFollowing_;
                // vm.isSelectFollowing != null
                boolean vmIsSelectFollowingJavaLangObjectNull = false;

                vmIsSelectFollowingJavaLangObjectNull = (vmIsSelectFollowing) != (null);
                if (vmIsSelectFollowingJavaLangObjectNull) {

                    vmIsSelectFollowing.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects 10 views into the array that the private constructor
     * unpacks.
     */
    public V6IncludeAttendeesHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private V6IncludeAttendeesHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots, matching local ids 0–5 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
            , (RoundRectBtn) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (pellara.widget.CEditText) bindings[4]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[1]
            );
        // Clearing each view's tag removes the marker that mapBindings used to locate it;
        // setRootTag then ties root to this binding.
        this.companyDiv.setTag(null);
        this.editSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selCompany.setTag(null);
        this.selTag.setTag(null);
        this.tabAll.setTag(null);
        this.tabFollowing.setTag(null);
        this.tagsDiv.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    /**
     * mDirtyFlags bits: 0x1 selCompaniesIndex, 0x2 selTagIndex, 0x4 tags, 0x8 buttonLeftLabel,
     * 0x10 companies, 0x20 isSelectFollowing, 0x40 vm, 0x80 isHideToggle, 0x100 full pass. 0x100
     * appears in every mask that executeBindings tests, so one full pass refreshes every view; it
     * also replaces the initial -1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setters and executeBindings use, so a bit set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only ids 30 (vm) and 38 (isHideToggle); a value of the wrong type fails at the cast,
     * and any other id returns false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: vm
        if (30 == variableId) {
            setVm((com.v6.widget.IncludeAttendeesHeaderVM) variable);
        }
        // 38: isHideToggle
        else if (38 == variableId) {
            setIsHideToggle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x40 is part of every vm-derived mask, so a new vm refreshes all those views and moves each
     * observable registration to the new vm's fields. A null vm clears them.
     */
    public void setVm(@Nullable com.v6.widget.IncludeAttendeesHeaderVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Only the 0x180 mask contains 0x80, so this changes just the toggle's visibility.
     */
    public void setIsHideToggle(@Nullable java.lang.Boolean IsHideToggle) {
        this.mIsHideToggle = IsHideToggle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings; an id outside 0–5
     * returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelCompaniesIndex((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmSelTagIndex((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmTags((android.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 3 :
                return onChangeVmButtonLeftLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCompanies((android.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 5 :
                return onChangeVmIsSelectFollowing((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value was replaced, which is what ObservableField.set reports. Any
     * other property id returns false, so nothing is marked dirty.
     */
    private boolean onChangeVmSelCompaniesIndex(android.databinding.ObservableField<java.lang.Integer> VmSelCompaniesIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelTagIndex(android.databinding.ObservableField<java.lang.Integer> VmSelTagIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTags(android.databinding.ObservableField<java.lang.String[]> VmTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmButtonLeftLabel(android.databinding.ObservableField<java.lang.String> VmButtonLeftLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanies(android.databinding.ObservableField<java.lang.String[]> VmCompanies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectFollowing(android.databinding.ObservableBoolean VmIsSelectFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are read and cleared together under the lock; a change that arrives during this
     * pass sets fresh bits and is handled in the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> vmSelCompaniesIndex = null;
        android.databinding.ObservableField<java.lang.String[]> vmCompanies = null;
        com.v6.widget.IncludeAttendeesHeaderVM vm = mVm;
        java.lang.String vmKeyword = null;
        boolean vmCompaniesLengthLoeInt1 = false;
        android.databinding.ObservableField<java.lang.Integer> vmSelTagIndex = null;
        java.lang.String uiUtilsShouldCapitalTitleVmButtonLeftLabel = null;
        int vmCompaniesLengthLoeInt1ViewGONEViewVISIBLE = 0;
        java.lang.String vmCompaniesName = null;
        boolean vmTagsLengthLoeInt1 = false;
        android.databinding.ObservableBoolean vmIsSelectFollowing = null;
        java.lang.Boolean isHideToggle = mIsHideToggle;
        android.databinding.ObservableField<java.lang.String[]> vmTags = null;
        int vmTagsLengthLoeInt1ViewGONEViewVISIBLE = 0;
        boolean vmIsSelectFollowingGetBoolean = false;
        boolean boxIsHideToggle = false;
        int boxIsHideToggleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> vmButtonLeftLabel = null;
        java.lang.String vmButtonLeftLabelGet = null;
        java.lang.Integer vmSelCompaniesIndexGet = null;
        java.lang.String[] vmCompaniesGet = null;
        java.lang.Integer vmSelTagIndexGet = null;
        java.lang.String[] vmTagsGet = null;
        java.lang.String vmTagsName = null;

        // 0x17f covers every vm-derived bit plus vm and full pass; a change to isHideToggle alone
        // (0x80) skips all vm reads.
        if ((dirtyFlags & 0x17fL) != 0) {

            if ((dirtyFlags & 0x151L) != 0) {

                // With a null vm both locals stay null, and updateRegistration with null drops any
                // listener left on the previous vm's fields.
                if (vm != null) {
                    // read vm.selCompaniesIndex
                    vmSelCompaniesIndex = vm.selCompaniesIndex;
                    // read vm.companies
                    vmCompanies = vm.companies;
                }
                // Registering under ids 0 and 4 is what routes later set() calls on these fields
                // back through onFieldChange to bits 0x1 and 0x10.
                updateRegistration(0, vmSelCompaniesIndex);
                updateRegistration(4, vmCompanies);

                if (vmSelCompaniesIndex != null) {
                    // read vm.selCompaniesIndex.get()
                    vmSelCompaniesIndexGet = vmSelCompaniesIndex.get();
                }
                if (vmCompanies != null) {
                    // read vm.companies.get()
                    vmCompaniesGet = vmCompanies.get();
                }
                // safeUnbox turns a null index into 0, and getFromArray returns null for an index
                // outside the array. Example: companies {"A","B"} with index 1 gives "B"; with
                // index 5 it gives null.
                int vmSelCompaniesIndexGetInt = android.databinding.ViewDataBinding.safeUnbox(vmSelCompaniesIndexGet);
                if (vmCompaniesGet != null) {
                    // read vm.companies.get()[vm.selCompaniesIndex.get()]
                    vmCompaniesName = getFromArray(vmCompaniesGet, vmSelCompaniesIndexGetInt);
                }
                // 0x150 leaves out 0x1, because visibility depends only on the array length.
                // Example: null or a one-element array counts as length ≤ 1 and gives GONE;
                // {"A","B"} gives VISIBLE.
                if ((dirtyFlags & 0x150L) != 0) {

                    // vm.companies.get().length <= 1
                    vmCompaniesLengthLoeInt1 = ((vmCompaniesGet != null) ? vmCompaniesGet.length : 0) <= (1);
                    if((dirtyFlags & 0x150L) != 0) {
                        if(vmCompaniesLengthLoeInt1) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // vm.companies.get().length <= 1 ? View.GONE : View.VISIBLE
                    vmCompaniesLengthLoeInt1ViewGONEViewVISIBLE = ((vmCompaniesLengthLoeInt1) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // keyword is only read when vm changes or on a full pass; typing in the box reaches
            // vm.keyword through the inverse listener, not through here.
            if ((dirtyFlags & 0x140L) != 0) {

                if (vm != null) {
                    // read vm.keyword
                    vmKeyword = vm.keyword;
                }
            }
            if ((dirtyFlags & 0x146L) != 0) {

                if (vm != null) {
                    // read vm.selTagIndex
                    vmSelTagIndex = vm.selTagIndex;
                    // read vm.tags
                    vmTags = vm.tags;
                }
                // Ids 1 and 2 link later changes of selTagIndex and tags to bits 0x2 and 0x4.
                updateRegistration(1, vmSelTagIndex);
                updateRegistration(2, vmTags);

                if (vmSelTagIndex != null) {
                    // read vm.selTagIndex.get()
                    vmSelTagIndexGet = vmSelTagIndex.get();
                }
                if (vmTags != null) {
                    // read vm.tags.get()
                    vmTagsGet = vmTags.get();
                }
                // Same index rule as for companies: a null index reads as 0, and an index past the
                // end yields null for selTag.
                int vmSelTagIndexGetInt = android.databinding.ViewDataBinding.safeUnbox(vmSelTagIndexGet);
                if (vmTagsGet != null) {
                    // read vm.tags.get()[vm.selTagIndex.get()]
                    vmTagsName = getFromArray(vmTagsGet, vmSelTagIndexGetInt);
                }
                // Example: tags {"x"} has length 1, so tagsDiv is GONE; with two or more tags it
                // is VISIBLE.
                if ((dirtyFlags & 0x144L) != 0) {

                    // vm.tags.get().length <= 1
                    vmTagsLengthLoeInt1 = ((vmTagsGet != null) ? vmTagsGet.length : 0) <= (1);
                    if((dirtyFlags & 0x144L) != 0) {
                        if(vmTagsLengthLoeInt1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // vm.tags.get().length <= 1 ? View.GONE : View.VISIBLE
                    vmTagsLengthLoeInt1ViewGONEViewVISIBLE = ((vmTagsLengthLoeInt1) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (vm != null) {
                    // read vm.buttonLeftLabel
                    vmButtonLeftLabel = vm.buttonLeftLabel;
                }
                updateRegistration(3, vmButtonLeftLabel);

                if (vmButtonLeftLabel != null) {
                    // read vm.buttonLeftLabel.get()
                    vmButtonLeftLabelGet = vmButtonLeftLabel.get();
                }
                // UiUtils.shouldCapitalTitle(vm.buttonLeftLabel.get())
                uiUtilsShouldCapitalTitleVmButtonLeftLabel = UiUtils.INSTANCE.shouldCapitalTitle(vmButtonLeftLabelGet);
            }
            if ((dirtyFlags & 0x160L) != 0) {

                if (vm != null) {
                    // read vm.isSelectFollowing
                    vmIsSelectFollowing = vm.isSelectFollowing;
                }
                // Id 5 is also the registration that the tabFollowing inverse listener triggers
                // when the user checks the button.
                updateRegistration(5, vmIsSelectFollowing);

                if (vmIsSelectFollowing != null) {
                    // read vm.isSelectFollowing.get()
                    vmIsSelectFollowingGetBoolean = vmIsSelectFollowing.get();
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // read safeUnbox(isHideToggle)
            boxIsHideToggle = android.databinding.ViewDataBinding.safeUnbox(isHideToggle);
            if((dirtyFlags & 0x180L) != 0) {
                if(boxIsHideToggle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // isHideToggle ? View.GONE : View.VISIBLE
            boxIsHideToggleViewGONEViewVISIBLE = ((boxIsHideToggle) ? (View.GONE) : (View.VISIBLE));
        }
        // Each view is written under the same mask used to compute its value above, so a view is
        // touched only when its inputs were refreshed.
        if ((dirtyFlags & 0x150L) != 0) {

            this.companyDiv.setVisibility(vmCompaniesLengthLoeInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The adapter skips the write when the text already matches, so a vm swap does not
            // needlessly reset the box.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, vmKeyword);
        }
        // Only invalidateAll sets 0x100, so the text watcher, the check listener and the fixed
        // Following label are attached on full passes rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabFollowing, UiUtils.INSTANCE.shouldCapitalTitle("Following"));
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tabFollowing, (android.widget.CompoundButton.OnCheckedChangeListener)null, tabFollowingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x151L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selCompany, vmCompaniesName);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selTag, vmTagsName);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabAll, uiUtilsShouldCapitalTitleVmButtonLeftLabel);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // The adapter calls setChecked only when the state differs, which ends the loop
            // started by the tabFollowing inverse listener.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tabFollowing, vmIsSelectFollowingGetBoolean);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.tagsDiv.setVisibility(vmTagsLengthLoeInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The value is GONE when isHideToggle is true and VISIBLE otherwise, including when it
            // is null.
            this.toggle.setVisibility(boxIsHideToggleViewGONEViewVISIBLE);
        }
    }
}
