/*
 * Binds the views of a layout to a SendNotificationVM and a nullable header-icon flag, and copies
 * what the user types into three EditTexts back into the view model. Setters and observable-field
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, then recomputes only the texts, colours and visibilities whose
 * inputs are marked, and writes them to the views. While it runs, it adds higher bits to its local
 * copy that record null or empty outcomes, so later sections know which dependent values to read.
 * The three inverse listeners run the other way, from view text into the view model's
 * ObservableFields.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrodex.aws.R;
import com.v6.data.response.NotificationTemplate;
import com.v6.data.response.SendNotificationInfo;
import com.v6.ui.notification.admin.SendNotificationVM;
import com.v6.widget.PercentLinearLayout;

/**
 * Holds the captured views and the three two-way text listeners. mDirtyFlags is the shared state
 * between setters, field callbacks and the binding pass, and every access to it after construction
 * happens inside synchronized(this).
 */
public class V6ActivitySendNotificationV2BindingImpl extends V6ActivitySendNotificationV2Binding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills. Views that have an
     * id but no binding expression get slots 13 to 20. Slots 0 to 12 belong to the views that
     * carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers put here must match the indices the private constructor casts from
        // bindings, or the wrong view is handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.header, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider2, 16);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider3, 17);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider4, 18);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.divider5, 19);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.submit, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Image whose visibility follows isShowHeaderIcon: VISIBLE when true, GONE when false or null.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Container shown only when the selected link type has a non-empty destination type.
     */
    @NonNull
    private final PercentLinearLayout mboundView10;
    /**
     * Edit field bound both ways to vm.mAdditional2InputText. It is hidden when
     * vm.additional2InputHint is empty.
     */
    @NonNull
    private final EditText mboundView12;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView12. It stores the new text in
        // vm.mAdditional2InputText. If vm or that field is null, the edit is not recorded
        // anywhere. The set fires onFieldChange with local id 1, which marks 0x2 and schedules a
        // pass that writes the same text back to the view.
        @Override
        public void onChange() {
            // Inverse of vm.mAdditional2InputText
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mAdditional2InputText
            android.databinding.ObservableField<java.lang.String> vmMAdditional2InputText = null;
            // vm
            com.v6.ui.notification.admin.SendNotificationVM vm = mVm;
            // vm.mAdditional2InputText != null
            boolean vmMAdditional2InputTextJavaLangObjectNull = false;



            // Both null checks are needed because neither the view model nor its field is
            // guaranteed before setVm has been called with a populated object.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmMAdditional2InputText = vm.mAdditional2InputText;

                vmMAdditional2InputTextJavaLangObjectNull = (vmMAdditional2InputText) != (null);
                if (vmMAdditional2InputTextJavaLangObjectNull) {




                    // The cast is a no-op on an existing String. Setting the field is what feeds
                    // the change back through the local-id-1 registration.
                    vmMAdditional2InputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the listener above, for the message EditText and vm.mMessage. A successful
     * set marks bit 0x40 through local id 6.
     */
    private android.databinding.InverseBindingListener messageandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mMessage
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(message);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.v6.ui.notification.admin.SendNotificationVM vm = mVm;
            // vm.mMessage != null
            boolean vmMMessageJavaLangObjectNull = false;
            // vm.mMessage
            android.databinding.ObservableField<java.lang.String> vmMMessage = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMMessage = vm.mMessage;

                vmMMessageJavaLangObjectNull = (vmMMessage) != (null);
                if (vmMMessageJavaLangObjectNull) {




                    // With vm or vm.mMessage null, the typed message is kept only in the view.
                    vmMMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the subject EditText and vm.mSubject. A successful set marks bit 0x4
     * through local id 2.
     */
    private android.databinding.InverseBindingListener subjectandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mSubject
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(subject);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.v6.ui.notification.admin.SendNotificationVM vm = mVm;
            // vm.mSubject != null
            boolean vmMSubjectJavaLangObjectNull = false;
            // vm.mSubject
            android.databinding.ObservableField<java.lang.String> vmMSubject = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMSubject = vm.mSubject;

                vmMSubjectJavaLangObjectNull = (vmMSubject) != (null);
                if (vmMSubjectJavaLangObjectNull) {




                    // With vm or vm.mSubject null, the typed subject is kept only in the view.
                    vmMSubject.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x800 mark the twelve observable fields in local-id order (0 to 11), 0x1000
     * marks a new vm, 0x2000 marks a new header-icon flag and 0x4000 means invalidate everything.
     * The all-ones start value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans the root and returns 21 slots, indices 0 to 20, using sViewsWithIds for
     * the id-only views.
     */
    public V6ActivitySendNotificationV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private V6ActivitySendNotificationV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of local observable ids this binding registers (0 to 11 in
        // onFieldChange). The casts that follow must stay in the base constructor's parameter
        // order.
        super(bindingComponent, root, 12
            , (pellara.widget.CTextView) bindings[8]
            , (pellara.widget.CTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (com.v6.widget.PercentLinearLayout) bindings[14]
            , (pellara.widget.CTextView) bindings[9]
            , (pellara.widget.CTextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (pellara.widget.CTextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[20]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[15]
            , (com.v6.widget.title.TitleBar) bindings[13]
            );
        // Once each bound view is captured from the bindings array, its tag is cleared. setRootTag
        // then ties the root view to this binding.
        this.additional1.setTag(null);
        this.description.setTag(null);
        this.divider1.setTag(null);
        this.linkTarget.setTag(null);
        this.mAdditional2Option.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.v6.widget.PercentLinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.message.setTag(null);
        this.recipients.setTag(null);
        this.subject.setTag(null);
        this.template.setTag(null);
        setRootTag(root);
        // Forces the first pass to run every section, including the one-time installation of the
        // text watchers under mask 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4000 is in every mask tested in
                // executeBindings (0x5xxx, 0x6000 and 0x4000), so this single bit already selects
                // every section.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 30 goes to setVm and 43 to setIsShowHeaderIcon. Any other id leaves the
        // binding untouched and returns false. A value of the wrong type fails at the cast.
        if (30 == variableId) {
            setVm((com.v6.ui.notification.admin.SendNotificationVM) variable);
        }
        else if (43 == variableId) {
            setIsShowHeaderIcon((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.notification.admin.SendNotificationVM Vm) {
        // Because 0x1000 is in every 0x5xxx mask, a new vm (or null) makes every vm-derived
        // section rerun. That re-registers each observable against the new vm's fields. The
        // header-icon section is left alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIsShowHeaderIcon(@Nullable java.lang.Boolean IsShowHeaderIcon) {
        // 0x2000 appears only in the 0x6000 mask, so this setter recomputes just the header icon's
        // visibility.
        this.mIsShowHeaderIcon = IsShowHeaderIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case N
        // handles the field registered under N. Returning true makes the base class request a
        // rebind. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMTemplateSelected((android.databinding.ObservableField<com.v6.data.response.NotificationTemplate.DataBean>) object, fieldId);
            case 1 :
                return onChangeVmMAdditional2InputText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMSubject((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAdditional2InputHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMAdditional1Description((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMAdditional1Text((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmMAdditional2Description((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmMSelectedLinkType((android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean>) object, fieldId);
            case 9 :
                return onChangeVmMSelectedLinkType2((android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean>) object, fieldId);
            case 10 :
                return onChangeVmMSelectedParticipant((android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.ParticipantTypeBean>) object, fieldId);
            case 11 :
                return onChangeVmIsShowTemplate((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTemplateSelected(android.databinding.ObservableField<com.v6.data.response.NotificationTemplate.DataBean> VmMTemplateSelected, int fieldId) {
        // An ObservableField reports id 0 when its value is set. Any other id is ignored and
        // returns false, so no rebind follows. The same holds for the eleven handlers below, each
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional2InputText(android.databinding.ObservableField<java.lang.String> VmMAdditional2InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSubject(android.databinding.ObservableField<java.lang.String> VmMSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdditional2InputHint(android.databinding.ObservableField<java.lang.String> VmAdditional2InputHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional1Description(android.databinding.ObservableField<java.lang.String> VmMAdditional1Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional1Text(android.databinding.ObservableField<java.lang.String> VmMAdditional1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMMessage(android.databinding.ObservableField<java.lang.String> VmMMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional2Description(android.databinding.ObservableField<java.lang.String> VmMAdditional2Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectedLinkType(android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean> VmMSelectedLinkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectedLinkType2(android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean> VmMSelectedLinkType2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectedParticipant(android.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.ParticipantTypeBean> VmMSelectedParticipant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowTemplate(android.databinding.ObservableField<java.lang.Boolean> VmIsShowTemplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A change that arrives while the views
        // are being written therefore sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and the flag are read once, so every section of this pass sees the same objects even
        // if a setter runs meanwhile.
        SendNotificationVM vm = mVm;
        java.lang.Boolean isShowHeaderIcon = mIsShowHeaderIcon;
        ObservableField<String> vmMAdditional1Text = null;
        ObservableField<String> vmMAdditional2Description = null;
        ObservableField<SendNotificationInfo.LinkTypeBean> vmMSelectedLinkType = null;
        NotificationTemplate.DataBean vmMTemplateSelectedGet = null;
        SendNotificationInfo.LinkTypeBean vmMSelectedLinkTypeGet = null;
        SendNotificationInfo.ParticipantTypeBean vmMSelectedParticipantGet = null;
        String vmMAdditional2InputTextGet = null;
        String vmMSubjectGet = null;
        String vmMAdditional1DescriptionGet = null;
        String vmMAdditional1TextGet = null;
        String vmMMessageGet = null;
        String vmMAdditional2DescriptionGet = null;
        String descriptionText = null;
        boolean vmMTemplateSelectedNull = false;
        boolean vmMSelectedLinkTypeNull = false;
        boolean vmMSelectedLinkType2Null = false;
        boolean vmMSelectedParticipantNull = false;
        boolean additional1DescriptionEmpty = false;
        int templateTextColor = 0;
        int additional1TextColor = 0;
        int additional2OptionTextColor = 0;
        int linkTargetTextColor = 0;
        int recipientsTextColor = 0;
        // 0 equals View.VISIBLE. Each visibility is written to a view only under the same mask
        // that computed it, so these defaults are never applied by themselves.
        int additional2InputVisibility = 0;
        int additional1Visibility = 0;
        int additional2OptionVisibility = 0;
        int mboundView10Visibility = 0;
        int templateVisibility = 0;
        int headerIconVisibility = 0;

        // 0x5fff is the twelve field bits plus 0x1000 and 0x4000. When only 0x2000 is set, this
        // whole block is skipped.
        if ((dirtyFlags & 0x5fffL) != 0) {


            if ((dirtyFlags & 0x5001L) != 0) {
                    ObservableField<NotificationTemplate.DataBean> vmMTemplateSelected = null;

                    if (vm != null) {
                        // read vm.mTemplateSelected
                        vmMTemplateSelected = vm.mTemplateSelected;
                    }
                    // Attaches this binding's listener to the current field under local id 0,
                    // replacing any earlier registration for that id. Passing null, as happens
                    // when vm is null, drops the old one.
                    updateRegistration(0, vmMTemplateSelected);


                    if (vmMTemplateSelected != null) {
                        // read vm.mTemplateSelected.get()
                        vmMTemplateSelectedGet = vmMTemplateSelected.get();
                    }

                    // vm.mTemplateSelected.get() == null
                    vmMTemplateSelectedNull = vmMTemplateSelectedGet == null;
                // The branch bits go into the local copy only. 0x200000000 (template present)
                // later allows getSubject to be read.
                if ((dirtyFlags & 0x5001L) != 0) {
                    if (vmMTemplateSelectedNull) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                        }
                        else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                        }
                }

                    // vm.mTemplateSelected.get() == null ? @color/v6_text_1st : @color/v6_text_2nd
                    templateTextColor = ((vmMTemplateSelectedNull) ? (getColorFromResource(this.template, com.cyrozo.ixrodex.R.color.v6_text_1st)) : (getColorFromResource(this.template, com.cyrozo.ixrodex.R.color.v6_text_2nd)));
            }
            // Supplies the text for mboundView12. A null vm or field leaves the text null.
            if ((dirtyFlags & 0x5002L) != 0) {
                    ObservableField<String> vmMAdditional2InputText = null;

                    if (vm != null) {
                        // read vm.mAdditional2InputText
                        vmMAdditional2InputText = vm.mAdditional2InputText;
                    }
                    updateRegistration(1, vmMAdditional2InputText);


                    if (vmMAdditional2InputText != null) {
                        // read vm.mAdditional2InputText.get()
                        vmMAdditional2InputTextGet = vmMAdditional2InputText.get();
                    }
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                    ObservableField<String> vmMSubject = null;

                    if (vm != null) {
                        // read vm.mSubject
                        vmMSubject = vm.mSubject;
                    }
                    updateRegistration(2, vmMSubject);


                    if (vmMSubject != null) {
                        // read vm.mSubject.get()
                        vmMSubjectGet = vmMSubject.get();
                    }
            }
            // Only whether the hint is empty matters here. It decides mboundView12's visibility,
            // and the hint text itself is not written to a view.
            if ((dirtyFlags & 0x5008L) != 0) {
                    ObservableField<String> vmAdditional2InputHint = null;

                    if (vm != null) {
                        // read vm.additional2InputHint
                        vmAdditional2InputHint = vm.additional2InputHint;
                    }
                    updateRegistration(3, vmAdditional2InputHint);

                // read TextUtils.isEmpty(vm.additional2InputHint.get())
                boolean additional2InputHintEmpty = TextUtils.isEmpty(vmAdditional2InputHint != null ? vmAdditional2InputHint.get() : null);

                // Example: hint null or "" makes additional2InputVisibility GONE. Any non-empty
                // hint makes it VISIBLE.
                if ((dirtyFlags & 0x5008L) != 0) {
                    if (additional2InputHintEmpty) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                }

                    // TextUtils.isEmpty(vm.additional2InputHint.get()) ? View.GONE : View.VISIBLE
                    additional2InputVisibility = ((additional2InputHintEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x5030 covers both description and text, because the shown additional1 text
            // depends on both fields.
            if ((dirtyFlags & 0x5030L) != 0) {
                    ObservableField<String> vmMAdditional1Description = null;

                    if (vm != null) {
                        // read vm.mAdditional1Description
                        vmMAdditional1Description = vm.mAdditional1Description;
                    }
                    updateRegistration(4, vmMAdditional1Description);


                    if (vmMAdditional1Description != null) {
                        // read vm.mAdditional1Description.get()
                        vmMAdditional1DescriptionGet = vmMAdditional1Description.get();
                    }

            // read TextUtils.isEmpty(vm.mAdditional1Description.get())
            additional1DescriptionEmpty = TextUtils.isEmpty(vmMAdditional1DescriptionGet);

            if ((dirtyFlags & 0x5010L) != 0) {
                if (additional1DescriptionEmpty) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
            }
            // 0x1000000000000 (description empty) makes a later section read mAdditional1Text.
            // Without it, when only 0x10 is dirty, the 0x5020 block below would not run, and the
            // fallback text would be null.
            if ((dirtyFlags & 0x5030L) != 0) {
                if (additional1DescriptionEmpty) {
                        dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000000L;
                    }
            }

                // The colour depends only on the description: empty gives v6_text_1st, otherwise
                // v6_text_2nd.
                if ((dirtyFlags & 0x5010L) != 0) {
                    // TextUtils.isEmpty(vm.mAdditional1Description.get()) ? @color/v6_text_1st : @color/v6_text_2nd
                    additional1TextColor = ((additional1DescriptionEmpty) ? (getColorFromResource(this.additional1, com.cyrozo.ixrodex.R.color.v6_text_1st)) : (getColorFromResource(this.additional1, com.cyrozo.ixrodex.R.color.v6_text_2nd)));
                }
            }
            // Visibility depends only on mAdditional1Text. Example: description "d" with text ""
            // shows "d" as the label text, but the view is GONE.
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (vm != null) {
                        // read vm.mAdditional1Text
                        vmMAdditional1Text = vm.mAdditional1Text;
                    }
                    updateRegistration(5, vmMAdditional1Text);


                    if (vmMAdditional1Text != null) {
                        // read vm.mAdditional1Text.get()
                        vmMAdditional1TextGet = vmMAdditional1Text.get();
                    }

            // read TextUtils.isEmpty(vm.mAdditional1Text.get())
            boolean additional1TextEmpty = TextUtils.isEmpty(vmMAdditional1TextGet);

            if ((dirtyFlags & 0x5020L) != 0) {
                if (additional1TextEmpty) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
            }

                // TextUtils.isEmpty(vm.mAdditional1Text.get()) ? View.GONE : View.VISIBLE
                additional1Visibility = ((additional1TextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Supplies the text for the message EditText, mirroring the inverse listener in the
            // opposite direction.
            if ((dirtyFlags & 0x5040L) != 0) {
                    ObservableField<String> vmMMessage = null;

                    if (vm != null) {
                        // read vm.mMessage
                        vmMMessage = vm.mMessage;
                    }
                    updateRegistration(6, vmMMessage);


                    if (vmMMessage != null) {
                        // read vm.mMessage.get()
                        vmMMessageGet = vmMMessage.get();
                    }
            }
            // This description's emptiness sets the colour of mAdditional2Option. Its value is
            // also used as that option's text when a second link type is selected.
            if ((dirtyFlags & 0x5080L) != 0) {

                    if (vm != null) {
                        // read vm.mAdditional2Description
                        vmMAdditional2Description = vm.mAdditional2Description;
                    }
                    updateRegistration(7, vmMAdditional2Description);


                    if (vmMAdditional2Description != null) {
                        // read vm.mAdditional2Description.get()
                        vmMAdditional2DescriptionGet = vmMAdditional2Description.get();
                    }

                    // read TextUtils.isEmpty(vm.mAdditional2Description.get())
                    boolean additional2DescriptionEmpty = TextUtils.isEmpty(vmMAdditional2DescriptionGet);
                if ((dirtyFlags & 0x5080L) != 0) {
                    if (additional2DescriptionEmpty) {
                            dirtyFlags |= 0x4000000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000000L;
                        }
                }

                    // TextUtils.isEmpty(vm.mAdditional2Description.get()) ? @color/v6_text_1st : @color/v6_text_2nd
                    additional2OptionTextColor = ((additional2DescriptionEmpty) ? (getColorFromResource(this.mAdditional2Option, com.cyrozo.ixrodex.R.color.v6_text_1st)) : (getColorFromResource(this.mAdditional2Option, com.cyrozo.ixrodex.R.color.v6_text_2nd)));
            }
            // The selected link type drives three things: the linkTarget label and colour,
            // mAdditional2Option's visibility through a destination type equal to "option", and
            // mboundView10's visibility through an empty destination type.
            if ((dirtyFlags & 0x5100L) != 0) {

                    if (vm != null) {
                        // read vm.mSelectedLinkType
                        vmMSelectedLinkType = vm.mSelectedLinkType;
                    }
                    updateRegistration(8, vmMSelectedLinkType);


                    if (vmMSelectedLinkType != null) {
                        // read vm.mSelectedLinkType.get()
                        vmMSelectedLinkTypeGet = vmMSelectedLinkType.get();
                    }

                    String destinationType = null;
                    if (vmMSelectedLinkTypeGet != null) {
                        // read vm.mSelectedLinkType.get().getDestinationType()
                        destinationType = vmMSelectedLinkTypeGet.getDestinationType();
                    }

                    // vm.mSelectedLinkType.get() == null
                    vmMSelectedLinkTypeNull = vmMSelectedLinkTypeGet == null;
                // 0x8000000 (link type present) later allows getName to be read for the linkTarget
                // label.
                if ((dirtyFlags & 0x5100L) != 0) {
                    if (vmMSelectedLinkTypeNull) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                        }
                }

                    // destinationType.equals("option")
                    boolean destinationTypeOption = false;
                    // With no link type, destinationType stays null, equals is skipped and the
                    // match is false.
                    if (destinationType != null) {
                        destinationTypeOption = destinationType.equals("option");
                    }
                if ((dirtyFlags & 0x5100L) != 0) {
                    if (destinationTypeOption) {
                            dirtyFlags |= 0x10000000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000000L;
                        }
                }

                    // read TextUtils.isEmpty(destinationType)
                    boolean destinationTypeEmpty = TextUtils.isEmpty(destinationType);
                    // vm.mSelectedLinkType.get() == null ? @color/v6_text_1st : @color/v6_text_2nd
                    linkTargetTextColor = ((vmMSelectedLinkTypeNull) ? (getColorFromResource(this.linkTarget, com.cyrozo.ixrodex.R.color.v6_text_1st)) : (getColorFromResource(this.linkTarget, com.cyrozo.ixrodex.R.color.v6_text_2nd)));
                if ((dirtyFlags & 0x5100L) != 0) {
                    if (destinationTypeEmpty) {
                            dirtyFlags |= 0x100000000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000000L;
                        }
                }

                    // destinationType.equals("option") ? View.VISIBLE : View.GONE
                    additional2OptionVisibility = ((destinationTypeOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // TextUtils.isEmpty(destinationType) ? View.GONE : View.VISIBLE
                    mboundView10Visibility = ((destinationTypeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x5380 reruns this block when mAdditional2Description, mSelectedLinkType or
            // mSelectedLinkType2 changes, because the option text below combines all three.
            if ((dirtyFlags & 0x5380L) != 0) {
                    ObservableField<SendNotificationInfo.LinkTypeBean> vmMSelectedLinkType2 = null;

                    if (vm != null) {
                        // read vm.mSelectedLinkType2
                        vmMSelectedLinkType2 = vm.mSelectedLinkType2;
                    }
                    updateRegistration(9, vmMSelectedLinkType2);

                    // vm.mSelectedLinkType2.get() == null
                    vmMSelectedLinkType2Null = (vmMSelectedLinkType2 != null ? vmMSelectedLinkType2.get() : null) == null;
                // 0x100000000 (no second link type) asks for the "Select " text built from the
                // first link type's name. 0x80000000 (second link type present) asks for
                // mAdditional2Description to be re-read.
                if ((dirtyFlags & 0x5380L) != 0) {
                    if (vmMSelectedLinkType2Null) {
                            dirtyFlags |= 0x100000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000L;
                        }
                }
            }
            // A missing participant gives the "Recipients" label in v6_text_1st. A present one
            // gives its name in v6_text_2nd.
            if ((dirtyFlags & 0x5400L) != 0) {
                    ObservableField<SendNotificationInfo.ParticipantTypeBean> vmMSelectedParticipant = null;

                    if (vm != null) {
                        // read vm.mSelectedParticipant
                        vmMSelectedParticipant = vm.mSelectedParticipant;
                    }
                    updateRegistration(10, vmMSelectedParticipant);


                    if (vmMSelectedParticipant != null) {
                        // read vm.mSelectedParticipant.get()
                        vmMSelectedParticipantGet = vmMSelectedParticipant.get();
                    }

                    // vm.mSelectedParticipant.get() == null
                    vmMSelectedParticipantNull = vmMSelectedParticipantGet == null;
                if ((dirtyFlags & 0x5400L) != 0) {
                    if (vmMSelectedParticipantNull) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000000L;
                        }
                }

                    // vm.mSelectedParticipant.get() == null ? @color/v6_text_1st : @color/v6_text_2nd
                    recipientsTextColor = ((vmMSelectedParticipantNull) ? (getColorFromResource(this.recipients, com.cyrozo.ixrodex.R.color.v6_text_1st)) : (getColorFromResource(this.recipients, com.cyrozo.ixrodex.R.color.v6_text_2nd)));
            }
            // safeUnbox turns a null Boolean into false, so a missing or unset isShowTemplate
            // hides divider1 and template and selects the send_notification_tips_2nd string.
            if ((dirtyFlags & 0x5800L) != 0) {
                    ObservableField<java.lang.Boolean> vmIsShowTemplate = null;

                    if (vm != null) {
                        // read vm.isShowTemplate
                        vmIsShowTemplate = vm.isShowTemplate;
                    }
                    updateRegistration(11, vmIsShowTemplate);

            // read ViewDataBinding.safeUnbox(vm.isShowTemplate.get())
            boolean isShowTemplate = ViewDataBinding.safeUnbox(vmIsShowTemplate != null ? vmIsShowTemplate.get() : null);

            if ((dirtyFlags & 0x5800L) != 0) {
                if (isShowTemplate) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                    }
            }

                // isShowTemplate ? @string/send_notification_tips_1st : @string/send_notification_tips_2nd
                descriptionText = ((isShowTemplate) ? (description.getResources().getString(com.cyrozo.ixrodex.R.string.send_notification_tips_1st)) : (description.getResources().getString(com.cyrozo.ixrodex.R.string.send_notification_tips_2nd)));
                // isShowTemplate ? View.VISIBLE : View.GONE
                templateVisibility = ((isShowTemplate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs for a new header-icon flag or a full invalidation. A null flag unboxes to false and
        // hides mboundView1.
        if ((dirtyFlags & 0x6000L) != 0) {

            // read ViewDataBinding.safeUnbox(isShowHeaderIcon)
            boolean isShowHeaderIconUnboxed = ViewDataBinding.safeUnbox(isShowHeaderIcon);
            if ((dirtyFlags & 0x6000L) != 0) {
                if (isShowHeaderIconUnboxed) {
                        dirtyFlags |= 0x400000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000L;
                    }
            }

                // isShowHeaderIcon ? View.VISIBLE : View.GONE
                headerIconVisibility = ((isShowHeaderIconUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // read vm.mSelectedParticipant.get().getName()
        String vmMSelectedParticipantName = null;
        // getName is called only when the non-null branch bit is set, so the label never calls it
        // on a null participant.
        if ((dirtyFlags & 0x2000000L) != 0 && vmMSelectedParticipantGet != null) {
            vmMSelectedParticipantName = vmMSelectedParticipantGet.getName();
        }
        // needed when vm.mAdditional1Description.get() is empty
        if ((dirtyFlags & 0x1000000000000L) != 0) {

                // Fallback read for the empty-description case. It re-registers local id 5, which
                // only repeats the earlier registration when that block already ran.
                if (vm != null) {
                    // read vm.mAdditional1Text
                    vmMAdditional1Text = vm.mAdditional1Text;
                }
                updateRegistration(5, vmMAdditional1Text);


                if (vmMAdditional1Text != null) {
                    // read vm.mAdditional1Text.get()
                    vmMAdditional1TextGet = vmMAdditional1Text.get();
                }
        }
        // needed when vm.mSelectedLinkType2.get() is not null
        if ((dirtyFlags & 0x80000000L) != 0) {

                // Re-read so the option text has the description even when only 0x200 or 0x100 was
                // dirty and the 0x5080 block did not run.
                if (vm != null) {
                    // read vm.mAdditional2Description
                    vmMAdditional2Description = vm.mAdditional2Description;
                }
                updateRegistration(7, vmMAdditional2Description);


                if (vmMAdditional2Description != null) {
                    // read vm.mAdditional2Description.get()
                    vmMAdditional2DescriptionGet = vmMAdditional2Description.get();
                }
        }
        String selectLinkTypeName = null;
        String linkTypeName = null;
        // 0x108000000 combines the two cases that need the first link type's name: no second link
        // type (0x100000000) and a present first link type (0x8000000). The field is re-read
        // because the 0x5100 block may not have run in this pass.
        if ((dirtyFlags & 0x108000000L) != 0) {

                if (vm != null) {
                    // read vm.mSelectedLinkType
                    vmMSelectedLinkType = vm.mSelectedLinkType;
                }
                updateRegistration(8, vmMSelectedLinkType);


                if (vmMSelectedLinkType != null) {
                    // read vm.mSelectedLinkType.get()
                    vmMSelectedLinkTypeGet = vmMSelectedLinkType.get();
                }

                String vmMSelectedLinkTypeName = null;
                if (vmMSelectedLinkTypeGet != null) {
                    // read vm.mSelectedLinkType.get().getName()
                    vmMSelectedLinkTypeName = vmMSelectedLinkTypeGet.getName();
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    // Example: a name of "Email" gives "Select Email" as mAdditional2Option's text
                    // while no second link type is chosen.
                    selectLinkTypeName = "Select " + vmMSelectedLinkTypeName;
                }
                if ((dirtyFlags & 0x8000000L) != 0) {
                    linkTypeName = "" + vmMSelectedLinkTypeName;
                }
        }
        // read vm.mTemplateSelected.get().getSubject()
        String vmMTemplateSelectedSubject = null;
        // The subject is fetched only when the template-present bit from the 0x5001 block is set.
        if ((dirtyFlags & 0x200000000L) != 0 && vmMTemplateSelectedGet != null) {
            vmMTemplateSelectedSubject = vmMTemplateSelectedGet.getSubject();
        }

        String recipientsText = null;
        // Same mask as the participant block, so vmMSelectedParticipantNull is fresh whenever this
        // label is rebuilt.
        if ((dirtyFlags & 0x5400L) != 0) {
            // vm.mSelectedParticipant.get() == null ? "Recipients" : vm.mSelectedParticipant.get().getName()
            recipientsText = ((vmMSelectedParticipantNull) ? ("Recipients") : (vmMSelectedParticipantName));
        }
        String linkTargetText = null;
        // The linkTarget text is "Link Target" when no link type is selected. Otherwise it is the
        // name string built under 0x8000000.
        if ((dirtyFlags & 0x5100L) != 0) {
            // vm.mSelectedLinkType.get() == null ? "Link Target" : vm.mSelectedLinkType.get().getName()
            linkTargetText = ((vmMSelectedLinkTypeNull) ? ("Link Target") : (linkTypeName));
        }
        String additional2OptionText = null;
        // Without a second link type, the option shows the "Select ..." text. With one, it shows
        // vm.mAdditional2Description.
        if ((dirtyFlags & 0x5380L) != 0) {
            // vm.mSelectedLinkType2.get() == null ? "Select " + name : vm.mAdditional2Description.get()
            additional2OptionText = ((vmMSelectedLinkType2Null) ? (selectLinkTypeName) : (vmMAdditional2DescriptionGet));
        }
        String templateText = null;
        // Example: no selected template gives "No Template" in v6_text_1st. A selected template
        // gives its subject in v6_text_2nd.
        if ((dirtyFlags & 0x5001L) != 0) {
            // vm.mTemplateSelected.get() == null ? "No Template" : vm.mTemplateSelected.get().getSubject()
            templateText = ((vmMTemplateSelectedNull) ? ("No Template") : (vmMTemplateSelectedSubject));
        }
        String additional1Text = null;
        // Example: description "" and text "abc" give "abc". Description "d" gives "d" whatever
        // the text is.
        if ((dirtyFlags & 0x5030L) != 0) {
            // TextUtils.isEmpty(vm.mAdditional1Description.get()) ? vm.mAdditional1Text.get() : vm.mAdditional1Description.get()
            additional1Text = ((additional1DescriptionEmpty) ? (vmMAdditional1TextGet) : (vmMAdditional1DescriptionGet));
        }
        // batch finished
        if ((dirtyFlags & 0x5030L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.additional1, additional1Text);
        }
        // Colour, text and visibility of additional1 each have their own mask, so changing one
        // field leaves the other properties untouched.
        if ((dirtyFlags & 0x5010L) != 0) {
            // api target 1

            this.additional1.setTextColor(additional1TextColor);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // api target 1

            this.additional1.setVisibility(additional1Visibility);
        }
        // divider1 and template share templateVisibility, so the divider is shown or hidden
        // together with the template label.
        if ((dirtyFlags & 0x5800L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.divider1.setVisibility(templateVisibility);
            this.template.setVisibility(templateVisibility);
        }
        // All four writes depend only on the first link type, so they share its mask.
        if ((dirtyFlags & 0x5100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.linkTarget, linkTargetText);
            this.linkTarget.setTextColor(linkTargetTextColor);
            this.mAdditional2Option.setVisibility(additional2OptionVisibility);
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        // Text comes from the 0x5380 combination. The colour is written separately below under the
        // description's own mask.
        if ((dirtyFlags & 0x5380L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mAdditional2Option, additional2OptionText);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            // api target 1

            this.mAdditional2Option.setTextColor(additional2OptionTextColor);
        }
        // Only the header-icon or full-invalidation bits reach this write.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(headerIconVisibility);
        }
        // setText compares with the current text before writing, so echoing back what the user
        // just typed does not reset the field.
        if ((dirtyFlags & 0x5002L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView12, vmMAdditional2InputTextGet);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            // api target 1

            this.mboundView12.setVisibility(additional2InputVisibility);
        }
        // The watchers are installed only on full invalidation. A later setVm does not reinstall
        // them, because each listener reads mVm when it fires.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView12, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.message, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, messageandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subject, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subjectandroidTextAttrChanged);
        }
        // Writes vm.mMessage into the message EditText, which completes the two-way loop with
        // messageandroidTextAttrChanged.
        if ((dirtyFlags & 0x5040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.message, vmMMessageGet);
        }
        // Label and colour are rebuilt together, so they always reflect the same participant
        // snapshot.
        if ((dirtyFlags & 0x5400L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.recipients, recipientsText);
            this.recipients.setTextColor(recipientsTextColor);
        }
        // Writes vm.mSubject into the subject EditText, which completes the two-way loop with
        // subjectandroidTextAttrChanged.
        if ((dirtyFlags & 0x5004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.subject, vmMSubjectGet);
        }
        // The template label's text and colour are written together from the same null check made
        // in the 0x5001 block.
        if ((dirtyFlags & 0x5001L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.template, templateText);
            this.template.setTextColor(templateTextColor);
        }
    }

}
