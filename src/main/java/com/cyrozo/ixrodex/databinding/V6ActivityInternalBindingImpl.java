/*
 * Binds a layout with four CEditText fields, a send button and an included toolbar to an
 * InternalShareVm in both directions. setVm and changes to the view model's observable fields set
 * bits in mDirtyFlags. requestRebind then leads to executeBindings, which rereads only the fields
 * whose bits are set, registers for their changes, and pushes values into the edit texts and the
 * toolbar. Text typed into edt1 to edt4 flows back through the four InverseBindingListener fields
 * into vm.name, vm.email, vm.link and vm.message. The included toolbar binding is invalidated,
 * checked for pending work and executed along with this one, and it gets the same lifecycle owner.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ActivityInternalBindingImpl extends V6ActivityInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nine binding slots in all, numbered 0 to 8. Slot 0 is the root LinearLayout,
        // which holds the included v6_include_toolbar layout, bound into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"v6_include_toolbar"}, new int[]{6}, new int[]{R.layout.v6_include_toolbar});
        // The views body and internal_tips have ids but no binding expressions. They still get
        // slots 7 and 8, so the super constructor can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body, 7);
        sViewsWithIds.put(R.id.internal_tips, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmSendAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edt1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when edt1's text changes and copies the current text into vm.name. Nothing happens
        // when no view model is set or its name field is null.
        @Override
        public void onChange() {
            // Inverse of vm.name.get() is vm.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edt1);
            // localize variables for thread safety
            com.v6.ui.news.internalShare.InternalShareVm includeVm = mVm;
            // mVm is copied into a local, so a concurrent setVm cannot swap the view model between
            // the null check and the write.
            boolean includeVmJavaLangObjectNull = (includeVm) != (null);
            if (includeVmJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> includeVmName = includeVm.name;
                if (includeVmName != null) {
                    includeVmName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the edt1 listener, but writes edt2's text into vm.email.
     */
    private android.databinding.InverseBindingListener edt2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.email.get() is vm.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edt2);
            // localize variables for thread safety
            com.v6.ui.news.internalShare.InternalShareVm includeVm = mVm;
            boolean includeVmJavaLangObjectNull = (includeVm) != (null);
            if (includeVmJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> includeVmEmail = includeVm.email;
                if (includeVmEmail != null) {
                    includeVmEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, writing edt3's text into vm.link.
     */
    private android.databinding.InverseBindingListener edt3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.link.get() is vm.link.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edt3);
            // localize variables for thread safety
            com.v6.ui.news.internalShare.InternalShareVm includeVm = mVm;
            boolean includeVmJavaLangObjectNull = (includeVm) != (null);
            if (includeVmJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> includeVmLink = includeVm.link;
                if (includeVmLink != null) {
                    includeVmLink.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, writing edt4's text into vm.message.
     */
    private android.databinding.InverseBindingListener edt4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.message.get() is vm.message.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edt4);
            // localize variables for thread safety
            com.v6.ui.news.internalShare.InternalShareVm includeVm = mVm;
            boolean includeVmJavaLangObjectNull = (includeVm) != (null);
            if (includeVmJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> includeVmMessage = includeVm.message;
                if (includeVmMessage != null) {
                    includeVmMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns the 9 views in slot order. The private
     * constructor then casts each view to its type.
     */
    public V6ActivityInternalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    private V6ActivityInternalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable registration ids, 0 to 7, that executeBindings registers
        // and onFieldChange dispatches on. The bindings indexes passed here must follow the order
        // of the super constructor's parameters.
        super(bindingComponent, root, 8
                , (android.widget.ScrollView) bindings[7]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[5]
                , (pellara.widget.CEditText) bindings[1]
                , (pellara.widget.CEditText) bindings[2]
                , (pellara.widget.CEditText) bindings[3]
                , (pellara.widget.CEditText) bindings[4]
                , (com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) bindings[6]
                , (pellara.widget.CTextView) bindings[8]
        );
        // Resets the tags of the bound views to null once the views have been located.
        this.btnSend.setTag(null);
        this.edt1.setTag(null);
        this.edt2.setTag(null);
        this.edt3.setTag(null);
        this.edt4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings attaches the text
        // watchers and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is flag 9, the full-refresh bit. It is part of every mask tested in
            // executeBindings, so all views are rebound and the text watchers are set up. It
            // replaces any bits already pending, which are all covered by it.
            mDirtyFlags = 0x200L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even 0x10 alone, which only concerns the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the included toolbar also counts for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the only variable id this layout accepts. Any other id returns false and leaves
        // the state unchanged.
        if (30 == variableId) {
            setVm((com.v6.ui.news.internalShare.InternalShareVm) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.news.internalShare.InternalShareVm Vm) {
        // The reference is stored before the bit is set, so the next executeBindings reads the new
        // view model.
        this.mVm = Vm;
        synchronized (this) {
            // 0x100 is part of every per-field mask except the watcher block, which tests 0x200
            // alone. A new view model therefore makes the next pass reread and re-register all its
            // fields and rebuild the click listener, while the text watchers stay in place.
            mDirtyFlags |= 0x100L;
        }
        // Informs listeners of this binding that variable 30 changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is passed the same owner, so both bindings follow one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each case
        // marks one bit. For example, id 2 (vm.name) sets 0x4, so on the next pass only edt1's
        // text is rewritten. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmBackBtnVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeVmName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmTitleMode((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeInclude((com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) object, fieldId);
            case 5:
                return onChangeVmMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmLink((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeVmEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(android.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // Only field id 0 marks vm.title dirty. Returning true reports that a rebind is needed;
        // any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeVmTitle with bit 0x2. The handlers below follow it, each with its
     * own bit from the flag mapping.
     */
    private boolean onChangeVmBackBtnVisible(android.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(android.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleMode(android.databinding.ObservableField<java.lang.Integer> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is left out of the 0x3ef test in executeBindings. A change to the include alone
     * therefore reads nothing from the view model and only reruns the include's own bindings.
     */
    private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessage(android.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLink(android.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(android.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change arriving during this pass then
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        java.lang.String vmNameGet = null;
        java.lang.Boolean vmBackBtnVisibleGet = null;
        // mVm is read once, so the whole pass works against one view model even if setVm runs
        // meanwhile.
        com.v6.ui.news.internalShare.InternalShareVm vm = mVm;
        java.lang.String vmEmailGet = null;
        android.databinding.ObservableField<java.lang.String> vmTitle = null;
        android.databinding.ObservableField<java.lang.String> vmName = null;
        android.databinding.ObservableField<java.lang.String> vmMessage = null;
        android.databinding.ObservableField<java.lang.Boolean> vmBackBtnVisible = null;
        java.lang.String vmMessageGet = null;
        android.databinding.ObservableField<java.lang.String> vmEmail = null;
        OnClickListenerImpl vmSendAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> vmLink = null;
        java.lang.String vmLinkGet = null;
        java.lang.Integer vmTitleModeGet = null;
        android.databinding.ObservableField<java.lang.Integer> vmTitleMode = null;

        // 0x3ef has every bit set except 0x10. When only the include is dirty, none of these reads
        // run and only executeBindingsOn(include) below does any work.
        if ((dirtyFlags & 0x3efL) != 0) {


            // Example: vm.title changed, so dirtyFlags is 0x1. 0x1 & 0x301 is nonzero, so the
            // title is reread. 0x1 & 0x302 and the other masks are zero, so later only
            // include.setTitle runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Registers for vm.title changes under id 0, matching case 0 of onFieldChange.
                    // Passing null when there is no view model drops any earlier registration for
                    // that id.
                    updateRegistration(0, vmTitle);

                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // Same shape as the title block: read the field, register it under its id, then read
            // its value if present.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.backBtnVisible
                        vmBackBtnVisible = vm.backBtnVisible;
                    }
                    updateRegistration(1, vmBackBtnVisible);

                    if (vmBackBtnVisible != null) {
                        // read vm.backBtnVisible.get()
                        vmBackBtnVisibleGet = vmBackBtnVisible.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.name;
                    }
                    updateRegistration(2, vmName);

                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            // The click listener depends only on the view model itself. It is rebuilt on 0x100 or
            // 0x200, never on a field change.
            if ((dirtyFlags & 0x300L) != 0) {

                    // One OnClickListenerImpl is created lazily, cached in
                    // mVmSendAndroidViewViewOnClickListener, and reused. setValue points it at the
                    // current view model.
                    if (vm != null) {
                        // read vm::send, reusing the cached listener
                        vmSendAndroidViewViewOnClickListener = ((mVmSendAndroidViewViewOnClickListener == null) ? (mVmSendAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendAndroidViewViewOnClickListener).setValue(vm);
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.titleMode
                        vmTitleMode = vm.titleMode;
                    }
                    updateRegistration(3, vmTitleMode);

                    if (vmTitleMode != null) {
                        // read vm.titleMode.get()
                        vmTitleModeGet = vmTitleMode.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (vm != null) {
                        // read vm.message
                        vmMessage = vm.message;
                    }
                    updateRegistration(5, vmMessage);

                    if (vmMessage != null) {
                        // read vm.message.get()
                        vmMessageGet = vmMessage.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.link
                        vmLink = vm.link;
                    }
                    updateRegistration(6, vmLink);

                    if (vmLink != null) {
                        // read vm.link.get()
                        vmLinkGet = vmLink.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.email;
                    }
                    updateRegistration(7, vmEmail);

                    if (vmEmail != null) {
                        // read vm.email.get()
                        vmEmailGet = vmEmail.get();
                    }
            }
        }
        // With no view model the local listener stays null, so the button's click listener is
        // cleared.
        if ((dirtyFlags & 0x300L) != 0) {
            this.btnSend.setOnClickListener(vmSendAndroidViewViewOnClickListener);
        }
        // vmNameGet is null when vm or vm.name is null, so edt1 receives null text in that case.
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edt1, vmNameGet);
        }
        // The watchers are attached only on a full refresh (0x200), which invalidateAll sets.
        // setVm alone leaves them in place, which works because each listener reads mVm at the
        // time of every change.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edt1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edt1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edt2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edt2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edt3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edt3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edt4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edt4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edt2, vmEmailGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edt3, vmLinkGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edt4, vmMessageGet);
        }
        // The toolbar values are handed to the included binding as variables. It applies them to
        // its views in its own pass via executeBindingsOn(include) below.
        if ((dirtyFlags & 0x302L) != 0) {
            this.include.setBackBtnVisible(vmBackBtnVisibleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.include.setTitle(vmTitleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.include.setTitlemode(vmTitleModeGet);
        }
        // Runs the included binding's pending work on every pass, even when no bit of this binding
        // was set.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.v6.ui.news.internalShare.InternalShareVm value;
        /**
         * Returns null when the view model is null. The caller then installs no listener rather
         * than one whose onClick would call send on null.
         */
        public OnClickListenerImpl setValue(com.v6.ui.news.internalShare.InternalShareVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's send method.
            this.value.send(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.backBtnVisible
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm.titleMode
        flag 4 (0x10L): include
        flag 5 (0x20L): vm.message
        flag 6 (0x40L): vm.link
        flag 7 (0x80L): vm.email
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
