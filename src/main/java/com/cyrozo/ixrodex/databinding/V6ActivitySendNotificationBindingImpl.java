/*
 * Binds a send-notification screen to a SendNotificationVM: observable fields on the view model
 * fill texts, hints and visibilities, and edits in the subject, message and second additional
 * input boxes are written back into their fields. One long, mDirtyFlags, records what changed.
 * setVm, invalidateAll and the onChange callbacks set bits in it and request a rebind.
 * executeBindings takes and clears the word, recomputes only the values whose bits are set, writes
 * them to the views and then runs the three included layout bindings. Each recompute also renews
 * the field's registration, so a new vm or a replaced observable is the one watched afterwards.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * Concrete wiring for the abstract binding; mVm and the nine views handed to super in the
 * constructor live in the superclass.
 */
public class V6ActivitySendNotificationBindingImpl extends V6ActivitySendNotificationBinding  {

    /**
     * Describes the includes: slot 1, the LinearLayout mboundView1, hosts three copies of the same
     * include layout, stored in binding slots 14, 15 and 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression; mapBindings puts the title bar in slot 17 and
     * the submit view in slot 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots, matching the count passed to mapBindings; the highest index used is 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_send_notification", "v6_include_send_notification", "v6_include_send_notification"},
            new int[] {14, 15, 16},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_include_send_notification,
                com.cyrozo.ixrodex.R.layout.v6_include_send_notification,
                com.cyrozo.ixrodex.R.layout.v6_include_send_notification});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar id comes from a different module's R class than the submit id, so both
        // resource sets must hold these ids.
        sViewsWithIds.put(com.ixrodex.aws.R.id.title_bar, 17);
        sViewsWithIds.put(R.id.submit, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Parent of the three includes; it gets no value of its own and only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView10 shows the selected link type's name for an "option" destination; mboundView11
     * shows vm.mAdditional2Description.
     */
    @NonNull
    private final pellara.widget.CTextView mboundView10;
    @NonNull
    private final pellara.widget.CTextView mboundView11;
    /**
     * mboundView13 and mboundView8 share one visibility, GONE while the destination type is empty;
     * mboundView7 shares isAdditional1's visibility.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Two-way bound: mboundView2 to vm.mSubject and mboundView3 to vm.mMessage, through the
     * inverse listeners below.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final pellara.widget.CTextView mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private android.databinding.InverseBindingListener isAdditional2InputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs from the text watcher installed on the 0x800 pass, after each edit of
        // isAdditional2Input. If vm or its field is null, the typed text is not stored anywhere
        // and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of vm.mAdditional2InputText.get()
            //         is isAdditional2Input.getText()
            java.lang.String isAdditional2InputTextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(isAdditional2Input);
            // vm.mAdditional2InputText
            android.databinding.ObservableField<java.lang.String> vmMAdditional2InputText = null;
            // vm
            com.v6.ui.notification.admin.SendNotificationVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mAdditional2InputText != null
            boolean vmMAdditional2InputTextJavaLangObjectNull = false;



            // Null checks come first because the listener can fire before a vm is set or after it
            // is cleared.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMAdditional2InputText = vm.mAdditional2InputText;

                vmMAdditional2InputTextJavaLangObjectNull = (vmMAdditional2InputText) != (null);
                if (vmMAdditional2InputTextJavaLangObjectNull) {




                    // Setting the field fires its callback at registration slot 4, which sets 0x10
                    // and rebinds. The text written back equals what is on screen, so setText
                    // leaves the view alone and the edit does not loop.
                    vmMAdditional2InputText.set(((java.lang.String) (isAdditional2InputTextJava)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back as above, for the subject box mboundView2 into vm.mSubject; the
        // resulting change arrives as flag 0x80.
        @Override
        public void onChange() {
            // Inverse of vm.mSubject.get()
            //         is mboundView2.getText()
            java.lang.String mboundView2TextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // vm.mSubject
            android.databinding.ObservableField<java.lang.String> vmMSubject = null;
            // vm
            com.v6.ui.notification.admin.SendNotificationVM vm = mVm;
            // vm.mSubject != null
            boolean vmMSubjectJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // A null vm or null mSubject drops the edit without error.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMSubject = vm.mSubject;

                vmMSubjectJavaLangObjectNull = (vmMSubject) != (null);
                if (vmMSubjectJavaLangObjectNull) {




                    vmMSubject.set(((java.lang.String) (mboundView2TextJava)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back for the message box mboundView3 into vm.mMessage; the resulting change
        // arrives as flag 0x8.
        @Override
        public void onChange() {
            // Inverse of vm.mMessage.get()
            //         is mboundView3.getText()
            java.lang.String mboundView3TextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // vm.mMessage
            android.databinding.ObservableField<java.lang.String> vmMMessage = null;
            // vm.mMessage != null
            boolean vmMMessageJavaLangObjectNull = false;
            // vm
            com.v6.ui.notification.admin.SendNotificationVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // A null vm or null mMessage drops the edit without error.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMMessage = vm.mMessage;

                vmMMessageJavaLangObjectNull = (vmMMessage) != (null);
                if (vmMMessageJavaLangObjectNull) {




                    vmMMessage.set(((java.lang.String) (mboundView3TextJava)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 19-slot array from the binding tags,
     * sIncludes and sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public V6ActivitySendNotificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * 10 is the number of observable registration slots; it must cover ids 0 to 9, which
     * onFieldChange switches on.
     */
    private V6ActivitySendNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) bindings[16]
            , (pellara.widget.CTextView) bindings[6]
            , (com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) bindings[15]
            , (pellara.widget.CTextView) bindings[18]
            , (com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) bindings[14]
            , (com.v6.widget.title.TitleBar) bindings[17]
            );
        // The tags only marked views for mapBindings; clearing them leaves each view's tag free
        // once binding is done.
        this.isAdditional1.setTag(null);
        this.isAdditional2Input.setTag(null);
        this.isAdditional2Option.setTag(null);
        this.mAdditional1Description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (pellara.widget.CTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (pellara.widget.CTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (pellara.widget.CTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so later bind or getBinding calls on it find this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; no view holds a value until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced. Nothing is lost, because
                // each 0xc.. mask in executeBindings contains 0x800, so every value is recomputed
                // and the one-time setup runs again.
                mDirtyFlags = 0x800L;
        }
        // The includes are part of this screen, so they are invalidated with it and get their own
        // full pass.
        template.invalidateAll();
        meetingAttendees.invalidateAll();
        linkNotification.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (template.hasPendingBindings()) {
            return true;
        }
        if (meetingAttendees.hasPendingBindings()) {
            return true;
        }
        if (linkNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave every field unchanged, which tells the caller the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 30 is the binding id of the vm variable
        if (30 == variableId) {
            setVm((com.v6.ui.notification.admin.SendNotificationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.notification.admin.SendNotificationVM Vm) {
        // The vm is stored before the flag is set, so the pass this schedules reads the new vm.
        // Bit 0x400 is in every field mask, so all vm values are re-read and their registrations
        // move to the new vm's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any lifecycle-aware data they observe follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.template.setLifecycleOwner(lifecycleOwner);
        this.meetingAttendees.setLifecycleOwner(lifecycleOwner);
        this.linkNotification.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration and matches the flag mapping: slot
        // 3 is vm.mMessage, which sets 0x8. Returning true makes the base class request a rebind;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMAdditional1Description((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLinkNotification((com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) object, fieldId);
            case 2 :
                return onChangeVmMAdditional1Text((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMAdditional2InputText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMAdditional2Description((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMSelectedLinkType((android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean>) object, fieldId);
            case 7 :
                return onChangeVmMSubject((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMeetingAttendees((com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) object, fieldId);
            case 9 :
                return onChangeTemplate((com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeVmMAdditional1Description(android.databinding.ObservableField<java.lang.String> VmMAdditional1Description, int fieldId) {
        // Other property ids return false and set no bit, so they cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Include bindings follow the same rule; a whole-object change on linkNotification sets 0x2,
     * which no value mask in executeBindings reads.
     */
    private boolean onChangeLinkNotification(com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding LinkNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional1Text(android.databinding.ObservableField<java.lang.String> VmMAdditional1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMMessage(android.databinding.ObservableField<java.lang.String> VmMMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional2InputText(android.databinding.ObservableField<java.lang.String> VmMAdditional2InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional2Description(android.databinding.ObservableField<java.lang.String> VmMAdditional2Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectedLinkType(android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean> VmMSelectedLinkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSubject(android.databinding.ObservableField<java.lang.String> VmMSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeetingAttendees(com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding MeetingAttendees, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTemplate(com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding Template, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The word is copied and zeroed under the lock, so a change that arrives during the pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once so every value in this pass comes from the same vm, even if setVm runs
        // meanwhile.
        com.v6.ui.notification.admin.SendNotificationVM vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmMAdditional1Description = null;
        java.lang.String vmMAdditional1DescriptionGet = null;
        android.databinding.ObservableField<java.lang.String> vmMAdditional1Text = null;
        java.lang.String vmMAdditional1TextGet = null;
        int vmMAdditional1VISIBLEViewGONE1 = 0;
        android.databinding.ObservableField<java.lang.String> vmMMessage = null;
        java.lang.String vmMMessageGet = null;
        android.databinding.ObservableField<java.lang.String> vmMAdditional2InputText1 = null;
        java.lang.String vmMAdditional2InputTextGet = null;
        android.databinding.ObservableField<java.lang.String> vmMAdditional2Description = null;
        java.lang.String vmMAdditional2DescriptionGet = null;
        android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean> vmMSelectedLinkType = null;
        com.v6.data.response.SendNotificationInfo.LinkTypeBean vmMSelectedLinkTypeGet = null;
        java.lang.String vmMSelectedLinkTypeGetDestinationType = null;
        boolean vmMSelectedLinkTypeDestinationTypeIsOption = false;
        boolean vmMSelectedLinkTypeDestinationTypeIsInput = false;
        int vmMAdditional2OptionsVISIBLEViewGONE = 0;
        int vmMAdditional2InputVISIBLEViewGONE = 0;
        int vmMSelectedLinkTypeDestinationTypeEmptyViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> vmMSubject = null;
        java.lang.String vmMSubjectGet = null;
        java.lang.String vmMSelectedLinkTypeName = null;
        java.lang.String vmMAdditional2InputHint = null;
        java.lang.String vmMAdditional2OptionName = null;

        // 0xcfd holds the vm-field bits, vm (0x400) and initial (0x800), but not the include bits
        // 1, 8 and 9. Example: a lone mSubject change (0x80) passes this test, and only the 0xc80
        // block below matches.
        if ((dirtyFlags & 0xcfdL) != 0) {


            // Each block reads the field off the vm and re-registers its slot. With a null vm the
            // registration gets null, the slot stops listening, and the text becomes null.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (vm != null) {
                        // read vm.mAdditional1Description
                        vmMAdditional1Description = vm.mAdditional1Description;
                    }
                updateRegistration(0, vmMAdditional1Description);


                if (vmMAdditional1Description != null) {
                    // read vm.mAdditional1Description.get()
                    vmMAdditional1DescriptionGet = vmMAdditional1Description.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (vm != null) {
                        // read vm.mAdditional1Text
                        vmMAdditional1Text = vm.mAdditional1Text;
                    }
                updateRegistration(2, vmMAdditional1Text);


                if (vmMAdditional1Text != null) {
                    // read vm.mAdditional1Text.get()
                    vmMAdditional1TextGet = vmMAdditional1Text.get();
                }
                // read TextUtils.isEmpty(vm.mAdditional1Text.get())
                boolean vmMAdditional1TextEmpty = TextUtils.isEmpty(vmMAdditional1TextGet);
                // Null or empty text hides the row: "" gives GONE, "Note" gives VISIBLE.
                // mboundView5 shows the text and mboundView7 shares the visibility.
                if((dirtyFlags & 0xc04L) != 0) {
                    if(vmMAdditional1TextEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(vm.mAdditional1Text.get()) ? View.GONE : View.VISIBLE
                    vmMAdditional1VISIBLEViewGONE1 = (vmMAdditional1TextEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (vm != null) {
                        // read vm.mMessage
                        vmMMessage = vm.mMessage;
                    }
                updateRegistration(3, vmMMessage);


                if (vmMMessage != null) {
                    // read vm.mMessage.get()
                    vmMMessageGet = vmMMessage.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (vm != null) {
                        // read vm.mAdditional2InputText
                        vmMAdditional2InputText1 = vm.mAdditional2InputText;
                    }
                updateRegistration(4, vmMAdditional2InputText1);


                if (vmMAdditional2InputText1 != null) {
                    // read vm.mAdditional2InputText.get()
                    vmMAdditional2InputTextGet = vmMAdditional2InputText1.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (vm != null) {
                        // read vm.mAdditional2Description
                        vmMAdditional2Description = vm.mAdditional2Description;
                    }
                updateRegistration(5, vmMAdditional2Description);


                if (vmMAdditional2Description != null) {
                    // read vm.mAdditional2Description.get()
                    vmMAdditional2DescriptionGet = vmMAdditional2Description.get();
                }
            }
            // The bean's destination type decides three visibilities and two strings; a null
            // field, bean or type leaves both equality flags false.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (vm != null) {
                        // read vm.mSelectedLinkType
                        vmMSelectedLinkType = vm.mSelectedLinkType;
                    }
                updateRegistration(6, vmMSelectedLinkType);


                if (vmMSelectedLinkType != null) {
                    // read vm.mSelectedLinkType.get()
                    vmMSelectedLinkTypeGet = vmMSelectedLinkType.get();
                }
                if (vmMSelectedLinkTypeGet != null) {
                    // read vm.mSelectedLinkType.get().getDestinationType()
                    vmMSelectedLinkTypeGetDestinationType = vmMSelectedLinkTypeGet.getDestinationType();
                }


                // equals is exact and case-sensitive: "Input" matches neither branch, but it still
                // counts as non-empty, so rows 8 and 13 stay visible.
                if (vmMSelectedLinkTypeGetDestinationType != null) {
                    // read vm.mSelectedLinkType.get().getDestinationType().equals("option")
                    vmMSelectedLinkTypeDestinationTypeIsOption = vmMSelectedLinkTypeGetDestinationType.equals("option");
                    // read vm.mSelectedLinkType.get().getDestinationType().equals("input")
                    vmMSelectedLinkTypeDestinationTypeIsInput = vmMSelectedLinkTypeGetDestinationType.equals("input");
                }
                // These derived bits record the branch taken; 0x800000 (option) and 0x20000
                // (input) later decide whether the name is read.
                if ((dirtyFlags & 0xc40L) != 0) {
                    if(vmMSelectedLinkTypeDestinationTypeIsOption) {
                            dirtyFlags |= 0x80000L | 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if(vmMSelectedLinkTypeDestinationTypeIsInput) {
                            dirtyFlags |= 0x8000L | 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }
                // read TextUtils.isEmpty(vm.mSelectedLinkType.get().getDestinationType())
                boolean vmMSelectedLinkTypeDestinationTypeEmpty = TextUtils.isEmpty(vmMSelectedLinkTypeGetDestinationType);
                // Example: type "link" gives input GONE and option GONE, while rows 8 and 13 stay
                // VISIBLE; a null or "" type gives all four GONE.
                if ((dirtyFlags & 0xc40L) != 0) {
                    if(vmMSelectedLinkTypeDestinationTypeEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read vm.mSelectedLinkType.get().getDestinationType().equals("option") ? View.VISIBLE : View.GONE
                vmMAdditional2OptionsVISIBLEViewGONE = ((vmMSelectedLinkTypeDestinationTypeIsOption) ? (View.VISIBLE) : (View.GONE));
                // read vm.mSelectedLinkType.get().getDestinationType().equals("input") ? View.VISIBLE : View.GONE
                vmMAdditional2InputVISIBLEViewGONE = ((vmMSelectedLinkTypeDestinationTypeIsInput) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(vm.mSelectedLinkType.get().getDestinationType()) ? View.GONE : View.VISIBLE
                vmMSelectedLinkTypeDestinationTypeEmptyViewGONEViewVISIBLE = ((vmMSelectedLinkTypeDestinationTypeEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (vm != null) {
                        // read vm.mSubject
                        vmMSubject = vm.mSubject;
                    }
                updateRegistration(7, vmMSubject);


                if (vmMSubject != null) {
                    // read vm.mSubject.get()
                    vmMSubjectGet = vmMSubject.get();
                }
            }
        }
        // the name is only needed for an "input" or "option" destination type
        if ((dirtyFlags & 0x820000L) != 0) {

                // A set 0x20000 or 0x800000 bit means equals succeeded on a non-null type, so the
                // bean is non-null here; the name itself may still be null.
                if (vmMSelectedLinkTypeGet != null) {
                    // read vm.mSelectedLinkType.get().getName()
                    vmMSelectedLinkTypeName = vmMSelectedLinkTypeGet.getName();
                }
        }
        // Only the matching branch gets the name. Example: type "option", name "Department" gives
        // option text "Department" and hint "".
        if ((dirtyFlags & 0xc40L) != 0) {
                // read vm.mSelectedLinkType.get().getDestinationType().equals("input") ? vm.mSelectedLinkType.get().getName() : ""
                vmMAdditional2InputHint = ((vmMSelectedLinkTypeDestinationTypeIsInput) ? (vmMSelectedLinkTypeName) : (""));
                // read vm.mSelectedLinkType.get().getDestinationType().equals("option") ? vm.mSelectedLinkType.get().getName() : ""
                vmMAdditional2OptionName = ((vmMSelectedLinkTypeDestinationTypeIsOption) ? (vmMSelectedLinkTypeName) : (""));
        }

        // Views are written only after every value is computed, and each write uses the same mask
        // as its read, so only changed views are touched.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.isAdditional1.setVisibility(vmMAdditional1VISIBLEViewGONE1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmMAdditional1TextGet);
            this.mboundView7.setVisibility(vmMAdditional1VISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The hint and both visibilities come from the same pass's type, so the input box and
            // option row never show at the same time.
            this.isAdditional2Input.setHint(vmMAdditional2InputHint);
            this.isAdditional2Input.setVisibility(vmMAdditional2InputVISIBLEViewGONE);
            this.isAdditional2Option.setVisibility(vmMAdditional2OptionsVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmMAdditional2OptionName);
            this.mboundView13.setVisibility(vmMSelectedLinkTypeDestinationTypeEmptyViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(vmMSelectedLinkTypeDestinationTypeEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // setText compares against the current contents and skips equal text, which keeps the
            // cursor in place when the inverse listener has just stored the same string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.isAdditional2Input, vmMAdditional2InputTextGet);
        }
        // Runs only on a pass after invalidateAll: the text watchers that feed the three inverse
        // listeners are installed, and the includes get fixed titles and descriptions.
        if ((dirtyFlags & 0x800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.isAdditional2Input, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, isAdditional2InputandroidTextAttrChanged);
            // linkNotification, meetingAttendees and template share one include layout; only these
            // strings and the arrow flag tell them apart.
            this.linkNotification.setDescription("Link Notification To");
            this.linkNotification.setHasArrow(true);
            this.linkNotification.setTitle("LINK NOTIFICATION TO");
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.meetingAttendees.setDescription("Meeting Attendees");
            this.meetingAttendees.setHasArrow(true);
            this.meetingAttendees.setTitle("MEETING ATTENDEES");
            this.template.setDescription("Template");
            this.template.setHasArrow(true);
            this.template.setTitle("TEMPLATE");
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // mAdditional1Description is one of the superclass's views; it shows
            // vm.mAdditional1Description, or null with no vm.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mAdditional1Description, vmMAdditional1DescriptionGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmMAdditional2DescriptionGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Subject and message are written through the same compare-first setText, so a
            // write-back from their inverse listener does not reset the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMSubjectGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMMessageGet);
        }
        // Includes run after this binding's own views; each applies only its own pending changes.
        executeBindingsOn(template);
        executeBindingsOn(meetingAttendees);
        executeBindingsOn(linkNotification);
    }
    /* flag mapping
        flag 0 (0x1L): vm.mAdditional1Description
        flag 1 (0x2L): linkNotification
        flag 2 (0x4L): vm.mAdditional1Text
        flag 3 (0x8L): vm.mMessage
        flag 4 (0x10L): vm.mAdditional2InputText
        flag 5 (0x20L): vm.mAdditional2Description
        flag 6 (0x40L): vm.mSelectedLinkType
        flag 7 (0x80L): vm.mSubject
        flag 8 (0x100L): meetingAttendees
        flag 9 (0x200L): template
        flag 10 (0x400L): vm
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
