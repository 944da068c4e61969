/*
 * Keeps the create-profile form in two-way sync with a RegisterVm. Nine observable string fields
 * of the view model fill eight text inputs and one avatar image, and text typed into those eight
 * inputs is written back into the matching fields. One bit mask, mDirtyFlags, guarded by this
 * object's lock, records what changed: bits 0x1 to 0x100 stand for the nine fields, 0x200 for a
 * new view model and 0x400 for a full invalidation. setVm and the field-change handlers set bits
 * and schedule a rebind. executeBindings later takes and clears the mask and refreshes only the
 * views whose bits are set.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * Concrete binding for the create-profile layout. The view references and mVm it reads and writes
 * are inherited from V6ActivityCreateProfileBinding.
 */
public class V6ActivityCreateProfileBindingImpl extends V6ActivityCreateProfileBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no bound value to fixed slots in the bindings array, so
     * mapBindings can still place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 14 come after slots 0 to 9, which hold the root and the nine views with
        // bound values. Together they make the 15-slot array the public constructor asks for.
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.form, 11);
        sViewsWithIds.put(R.id.importFromLinkedIn, 12);
        sViewsWithIds.put(R.id.update_my_avatar, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
    }
    /**
     * Root LinearLayout from slot 0. Its only use in this class is having its tag cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtCompanyandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the company input's text changes. It reads the current text as a String and
        // stores it in vm.company. When there is no view model, or its company field is null, the
        // edit is dropped and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of vm.company.get()
            //         is vm.company.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtCompany);
            // localize variables for thread safety
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;
            // vm != null, then vm.company != null
            boolean vmCompanyJavaLangObjectNull = false;

            // The same boolean is reused for both null checks, so its name does not match the
            // first test it holds.
            vmCompanyJavaLangObjectNull = (vm) != (null);
            if (vmCompanyJavaLangObjectNull) {

                vmCompanyJavaLangObjectNull = (vm.company) != (null);
                if (vmCompanyJavaLangObjectNull) {

                    // ObservableField.set notifies only when the new value is a different object,
                    // and getTextString returns a fresh string. The write therefore reaches
                    // onChangeVmCompany, which sets bit 0x20, and the next pass calls setText on
                    // edtCompany with the text it already shows. TextViewBindingAdapter.setText
                    // skips text equal to the current text, so the round trip stops there.
                    vm.company.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the company listener, for edtEmail into vm.email. Here the field is
     * cached in a local before its null check, so it is read only once.
     */
    private android.databinding.InverseBindingListener edtEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // vm != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm.email
            android.databinding.ObservableField<java.lang.String> vmEmail = null;
            // vm.email != null
            boolean vmEmailJavaLangObjectNull1 = false;
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;

            vmEmailJavaLangObjectNull = (vm) != (null);
            if (vmEmailJavaLangObjectNull) {

                vmEmail = vm.email;

                vmEmailJavaLangObjectNull1 = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull1) {

                    // This set leads onChangeVmEmail to raise 0x100. In the next pass only the
                    // blocks masked with 0x700 match, so edtEmail is the only view that is
                    // written.
                    vmEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtFirstName's text into vm.firstName when both the view model and the field exist.
     * Otherwise the edit is ignored.
     */
    private android.databinding.InverseBindingListener edtFirstNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.firstName.get()
            //         is vm.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
            // localize variables for thread safety
            // vm != null
            boolean vmFirstNameJavaLangObjectNull = false;
            // vm.firstName
            android.databinding.ObservableField<java.lang.String> vmFirstName = null;
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;
            // vm.firstName != null
            boolean vmFirstNameJavaLangObjectNull1 = false;

            vmFirstNameJavaLangObjectNull = (vm) != (null);
            if (vmFirstNameJavaLangObjectNull) {

                vmFirstName = vm.firstName;

                vmFirstNameJavaLangObjectNull1 = (vmFirstName) != (null);
                if (vmFirstNameJavaLangObjectNull1) {

                    // The resulting change raises bit 0x2, and executeBindings then rewrites only
                    // edtFirstName, through the 0x602 masks.
                    vmFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The job input writes into vm.title. executeBindings fills edtJob from the same vm.title, so
     * both directions use that one field.
     */
    private android.databinding.InverseBindingListener edtJobandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.title.get()
            //         is vm.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtJob);
            // localize variables for thread safety
            // vm != null
            boolean vmTitleJavaLangObjectNull = false;
            // vm.title
            android.databinding.ObservableField<java.lang.String> vmTitle = null;
            // vm.title != null
            boolean vmTitleJavaLangObjectNull1 = false;
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;

            vmTitleJavaLangObjectNull = (vm) != (null);
            if (vmTitleJavaLangObjectNull) {

                vmTitle = vm.title;

                vmTitleJavaLangObjectNull1 = (vmTitle) != (null);
                if (vmTitleJavaLangObjectNull1) {

                    // The resulting change raises bit 0x4, which the 0x604 masks pick up on the
                    // next pass.
                    vmTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtLastName's text into vm.lastName, guarded by the same two null checks as the other
     * listeners.
     */
    private android.databinding.InverseBindingListener edtLastNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lastName.get()
            //         is vm.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            // localize variables for thread safety
            // vm != null
            boolean vmLastNameJavaLangObjectNull = false;
            // vm.lastName
            android.databinding.ObservableField<java.lang.String> vmLastName = null;
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;
            // vm.lastName != null
            boolean vmLastNameJavaLangObjectNull1 = false;

            vmLastNameJavaLangObjectNull = (vm) != (null);
            if (vmLastNameJavaLangObjectNull) {

                vmLastName = vm.lastName;
                vmLastNameJavaLangObjectNull1 = (vmLastName) != (null);
                if (vmLastNameJavaLangObjectNull1) {

                    vmLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtPhone's text into vm.phone as a String, with the same null guards.
     */
    private android.databinding.InverseBindingListener edtPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone.get()
            //         is vm.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // vm != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull1 = false;
            // vm.phone
            android.databinding.ObservableField<java.lang.String> vmPhone = null;
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;

            vmPhoneJavaLangObjectNull = (vm) != (null);
            if (vmPhoneJavaLangObjectNull) {

                vmPhone = vm.phone;
                vmPhoneJavaLangObjectNull1 = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull1) {

                    // The resulting change raises bit 0x8. Only the 0x608 blocks then run, so a
                    // phone edit re-reads no other field.
                    vmPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtPwd1's text into vm.password1, unchanged, when the view model and the field are
     * non-null.
     */
    private android.databinding.InverseBindingListener edtPwd1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password1.get()
            //         is vm.password1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPwd1);
            // localize variables for thread safety
            // vm != null
            boolean vmPassword1JavaLangObjectNull = false;
            // vm.password1 != null
            boolean vmPassword1JavaLangObjectNull1 = false;
            // vm.password1
            android.databinding.ObservableField<java.lang.String> vmPassword1 = null;
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;

            vmPassword1JavaLangObjectNull = (vm) != (null);
            if (vmPassword1JavaLangObjectNull) {

                vmPassword1 = vm.password1;
                vmPassword1JavaLangObjectNull1 = (vmPassword1) != (null);
                if (vmPassword1JavaLangObjectNull1) {

                    vmPassword1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtPwd2's text into vm.password2, unchanged. The two password inputs update their
     * fields independently; nothing here compares them.
     */
    private android.databinding.InverseBindingListener edtPwd2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password2.get()
            //         is vm.password2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPwd2);
            // localize variables for thread safety
            // vm.password2
            android.databinding.ObservableField<java.lang.String> vmPassword2 = null;
            // vm
            com.v6.ui.guest.RegisterVm vm = mVm;
            // vm != null
            boolean vmPassword2JavaLangObjectNull = false;
            // vm.password2 != null
            boolean vmPassword2JavaLangObjectNull1 = false;

            vmPassword2JavaLangObjectNull = (vm) != (null);
            if (vmPassword2JavaLangObjectNull) {

                vmPassword2 = vm.password2;
                vmPassword2JavaLangObjectNull1 = (vmPassword2) != (null);
                if (vmPassword2JavaLangObjectNull1) {

                    vmPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag field for Binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 15-slot array. Views marked with binding tags go into
     * slots 0 to 9, and the views in sViewsWithIds go into slots 10 to 14. The private constructor
     * then casts each slot to its view type.
     */
    public V6ActivityCreateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V6ActivityCreateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observables this binding can register, one for each local field id 0
        // to 8 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[14]
            , (pellara.widget.CEditText) bindings[5]
            , (pellara.widget.CEditText) bindings[3]
            , (pellara.widget.CEditText) bindings[1]
            , (pellara.widget.CEditText) bindings[6]
            , (pellara.widget.CEditText) bindings[2]
            , (pellara.widget.CEditText) bindings[4]
            , (pellara.widget.CEditText) bindings[7]
            , (pellara.widget.CEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (pellara.widget.CTextView) bindings[13]
            );
        // Once mapBindings has read the tags that marked the bound views, they are cleared.
        this.edtCompany.setTag(null);
        this.edtEmail.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtJob.setTag(null);
        this.edtLastName.setTag(null);
        this.edtPhone.setTag(null);
        this.edtPwd1.setTag(null);
        this.edtPwd2.setTag(null);
        this.imageAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view find this instance later.
        setRootTag(root);
        // Replaces the -1 initial mask with 0x400, so the first executeBindings reads every field
        // and installs the eight text watchers.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x400 and discards any other bits. Every per-field mask and the
     * watcher check include 0x400, so this single bit forces a full pass: all nine fields are read
     * and re-registered, all nine views are written and all eight watchers are reinstalled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from the moment any change is recorded until executeBindings takes the
            // mask and zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 30, telling the caller this layout has no such
        // variable. A value of the wrong type for id 30 fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 30 is the id of the "vm" variable
        if (30 == variableId) {
            setVm((com.v6.ui.guest.RegisterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.guest.RegisterVm vm) {
        // mVm is assigned before 0x200 is raised under the lock. A pass that sees the bit
        // therefore also sees the new view model, because executeBindings reads mVm after its own
        // locked block.
        this.mVm = vm;
        synchronized(this) {
            // 0x200 is in all nine per-field masks but is not 0x400. Example: setVm alone gives a
            // mask of 0x200, so all nine fields are read again and re-registered, while the
            // watchers stay as installed. With a null vm, every setText and setAvatar receives
            // null and every registration is dropped.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's own bindable property, id 30, that the view model
        // was replaced.
        notifyPropertyChanged(30);
        // Schedules executeBindings rather than running it now, so several changes made before the
        // rebind runs are handled in one pass.
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler, using the local id given to
     * updateRegistration. Ids 0 to 8 map to bits 0x1 to 0x100, doubling each step. Any other id
     * returns false, which tells the caller no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProfileImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmFirstName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPassword1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCompany((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPassword2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmLastName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProfileImage(android.databinding.ObservableField<java.lang.String> VmProfileImage, int fieldId) {
        // Only fieldId 0 counts, because ObservableField.set notifies with that id for the whole
        // value. Returning true makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for firstName. The same fieldId-0 rule applies here and in each handler below, each
     * with its own bit.
     */
    private boolean onChangeVmFirstName(android.databinding.ObservableField<java.lang.String> VmFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(android.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(android.databinding.ObservableField<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword1(android.databinding.ObservableField<java.lang.String> VmPassword1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompany(android.databinding.ObservableField<java.lang.String> VmCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword2(android.databinding.ObservableField<java.lang.String> VmPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastName(android.databinding.ObservableField<java.lang.String> VmLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(android.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model's fields and updates the views whose dirty bits are set. It runs after
     * requestRebind, and every view update is guarded by the same mask as the read that feeds it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change recorded while this pass runs
        // sets a fresh bit and gets its own pass, instead of being wiped by a later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.email.get()
        java.lang.String vmEmailGet = null;
        // vm.company
        android.databinding.ObservableField<java.lang.String> vmCompany = null;
        // vm.password2
        android.databinding.ObservableField<java.lang.String> vmPassword2 = null;
        // vm.password1
        android.databinding.ObservableField<java.lang.String> vmPassword1 = null;
        // vm.password1.get()
        java.lang.String vmPassword1Get = null;
        // vm.firstName
        android.databinding.ObservableField<java.lang.String> vmFirstName = null;
        // vm.password2.get()
        java.lang.String vmPassword2Get = null;
        // vm.phone.get()
        java.lang.String vmPhoneGet = null;
        // vm.lastName.get()
        java.lang.String vmLastNameGet = null;
        // vm.profileImage
        android.databinding.ObservableField<java.lang.String> vmProfileImage = null;
        // vm.phone
        android.databinding.ObservableField<java.lang.String> vmPhone = null;
        // vm.lastName
        android.databinding.ObservableField<java.lang.String> vmLastName = null;
        // vm.firstName.get()
        java.lang.String vmFirstNameGet = null;
        // vm.title
        android.databinding.ObservableField<java.lang.String> vmTitle = null;
        // vm.company.get()
        java.lang.String vmCompanyGet1 = null;
        // vm.profileImage.get()
        java.lang.String vmProfileImageGet = null;
        // vm.email
        android.databinding.ObservableField<java.lang.String> vmEmail = null;
        // vm.title.get()
        java.lang.String vmTitleGet = null;

        // vm
        com.v6.ui.guest.RegisterVm vm = mVm;

        // 0x7ff covers all eleven bits. When none of them is set, no field is read and every view
        // check below fails as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines the full-invalidate bit, the new-vm bit and the profileImage bit, and
            // each block below follows this pattern with its own field bit. Example: a mask of
            // 0x200 after setVm satisfies all nine blocks, while a mask of 0x8 after a phone edit
            // satisfies only the 0x608 block.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read vm.profileImage
                    vmProfileImage = (vm != null) ? vm.profileImage : null;
                    // Registers this binding on the current field under local id 0, replacing
                    // whatever was registered there before. A replaced view model's old field
                    // therefore stops raising bit 0x1.
                    updateRegistration(0, vmProfileImage);

                // read vm.profileImage.get()
                vmProfileImageGet = (vmProfileImage != null) ? vmProfileImage.get() : null;
            }


            if ((dirtyFlags & 0x602L) != 0) {

                    // read vm.firstName
                    vmFirstName = (vm != null) ? vm.firstName : null;
                    updateRegistration(1, vmFirstName);

                // read vm.firstName.get()
                vmFirstNameGet = (vmFirstName != null) ? vmFirstName.get() : null;
            }


            // edtJob is fed from vm.title, registered under id 2 with bit 0x4.
            if ((dirtyFlags & 0x604L) != 0) {

                    // read vm.title
                    vmTitle = (vm != null) ? vm.title : null;
                    updateRegistration(2, vmTitle);

                // read vm.title.get()
                vmTitleGet = (vmTitle != null) ? vmTitle.get() : null;
            }


            if ((dirtyFlags & 0x608L) != 0) {

                    // read vm.phone
                    vmPhone = (vm != null) ? vm.phone : null;
                    updateRegistration(3, vmPhone);

                // read vm.phone.get()
                vmPhoneGet = (vmPhone != null) ? vmPhone.get() : null;
            }


            if ((dirtyFlags & 0x610L) != 0) {

                    // read vm.password1
                    vmPassword1 = (vm != null) ? vm.password1 : null;
                    updateRegistration(4, vmPassword1);

                // read vm.password1.get()
                vmPassword1Get = (vmPassword1 != null) ? vmPassword1.get() : null;
            }


            if ((dirtyFlags & 0x620L) != 0) {

                    // read vm.company
                    vmCompany = (vm != null) ? vm.company : null;
                    updateRegistration(5, vmCompany);

                // read vm.company.get()
                vmCompanyGet1 = (vmCompany != null) ? vmCompany.get() : null;
            }


            if ((dirtyFlags & 0x640L) != 0) {

                    // read vm.password2
                    vmPassword2 = (vm != null) ? vm.password2 : null;
                    updateRegistration(6, vmPassword2);

                // read vm.password2.get()
                vmPassword2Get = (vmPassword2 != null) ? vmPassword2.get() : null;
            }


            if ((dirtyFlags & 0x680L) != 0) {

                    // read vm.lastName
                    vmLastName = (vm != null) ? vm.lastName : null;
                    updateRegistration(7, vmLastName);

                // read vm.lastName.get()
                vmLastNameGet = (vmLastName != null) ? vmLastName.get() : null;
            }


            if ((dirtyFlags & 0x700L) != 0) {

                    // read vm.email
                    vmEmail = (vm != null) ? vm.email : null;
                    updateRegistration(8, vmEmail);

                // read vm.email.get()
                vmEmailGet = (vmEmail != null) ? vmEmail.get() : null;
            }
        }

        // Each view update uses the same mask as its read block, so a view is written only in a
        // pass that just read its value. Otherwise the local stays null and is never passed on.
        if ((dirtyFlags & 0x620L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtCompany, vmCompanyGet1);
        }
        // Text watchers are attached only on a full invalidation. They read mVm at the moment of
        // each edit, so after setVm they write into the new view model without being reinstalled.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the inverse listener is passed; the before, on and after text callbacks are all
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCompany, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCompanyandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFirstNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtJob, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtJobandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLastNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPwd1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPwd1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPwd2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPwd2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, vmEmailGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, vmFirstNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtJob, vmTitleGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, vmLastNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmPhoneGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPwd1, vmPassword1Get);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPwd2, vmPassword2Get);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The avatar view and the profile image string, which may be null, are handed to
            // CreateProfileActivity.setAvatar rather than to a text setter.
            com.v6.ui.guest.CreateProfileActivity.setAvatar(this.imageAvatar, vmProfileImageGet);
        }
    }
}
