/*
 * Concrete binding for the concierge screen. It keeps the EditText and vm.mMessage in two-way sync
 * and fills selectBox's text and colour from vm.mSelectedOption. Changes are tracked as bits in
 * mDirtyFlags: field changes set bits 0 and 1, setVm sets bit 2 and invalidateAll sets bit 3. Each
 * setter requests a rebind, and executeBindings then takes and clears the flags under the lock,
 * re-reads only the affected values and updates only the views that depend on them.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.ixrodex.aws.R;
import com.v6.data.response.ConciergeOptionsRes;
import com.v6.ui.concierge.ConciergeVM;
import com.v6.widget.PercentLinearLayout;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.title.TitleBar;

public class ActivityConciergeBindingImpl extends ActivityConciergeBinding {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 0 to 2 (root, selectBox,
        // EditText) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.content, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.information_layout, 6);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.send, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView2;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText text into vm.mMessage. With no vm or no field, the edit is not
        // stored.
        @Override
        public void onChange() {
            // Inverse of vm.mMessage.get()
            //         is vm.mMessage.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            ConciergeVM vm = mVm;
            // vm.mMessage
            ObservableField<String> vmMMessage = null;

            if (vm != null) {
                vmMMessage = vm.getMMessage();
                if (vmMMessage != null) {
                    vmMMessage.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with every bit set, but invalidateAll in the constructor replaces it with
     * 0x8.
     */
    public ActivityConciergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityConciergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for mMessage and slot 1 for mSelectedOption. These match the ids
        // used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[4]
                , (CTextView) bindings[5]
                , (PercentLinearLayout) bindings[6]
                , (CTextView) bindings[1]
                , (RoundRectBtn) bindings[7]
                , (TitleBar) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared once the views have been found.
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.selectBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 3 is set, yet it lies in both masks 0xd and 0xe. A full rebind therefore
            // refreshes every view and also installs the text watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable other than vm returns false, telling the caller it was not handled.
        boolean variableSet = true;
        // 30: id of the "vm" variable
        if (30 == variableId) {
            setVm((ConciergeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ConciergeVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 2 makes the next rebind re-read both fields from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These ids match the slots passed to updateRegistration in executeBindings.
                return onChangeVmMMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmMSelectedOption((ObservableField<ConciergeOptionsRes>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmMMessage(ObservableField<String> VmMMessage, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set; other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMSelectedOption(ObservableField<ConciergeOptionsRes> VmMSelectedOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during the rebind
            // sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmMMessageGet = null;
        int selectBoxTextColor = 0;
        String selectBoxText = null;
        ConciergeOptionsRes vmMSelectedOptionGet = null;
        ConciergeVM vm = mVm;
        ObservableField<String> vmMMessage = null;
        boolean vmMSelectedOptionGetIsNull = false;
        ObservableField<ConciergeOptionsRes> vmMSelectedOption = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3: the message text depends on the field itself, the view model
            // or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.mMessage
                    vmMMessage = vm.getMMessage();
                }
                // Registers for changes on the current field, replacing any field registered in
                // slot 0 before.
                updateRegistration(0, vmMMessage);

                if (vmMMessage != null) {
                    // read vm.mMessage.get()
                    vmMMessageGet = vmMMessage.get();
                }
            }
            // 0xe is bits 1, 2 and 3, the inputs of selectBox.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.mSelectedOption
                    vmMSelectedOption = vm.getMSelectedOption();
                }
                updateRegistration(1, vmMSelectedOption);

                if (vmMSelectedOption != null) {
                    // read vm.mSelectedOption.get()
                    vmMSelectedOptionGet = vmMSelectedOption.get();
                }

                vmMSelectedOptionGetIsNull = vmMSelectedOptionGet == null;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (vmMSelectedOptionGetIsNull) {
                        // Bits 0x10 to 0x80 record which branch applies; only 0x40, set when an
                        // option exists, is read below. For example, a present option adds 0x50
                        // and its getValue() becomes the text.
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }

                // With no option the colour is v6_app_1; with a chosen option it is v6_text_2nd.
                selectBoxTextColor = vmMSelectedOptionGetIsNull
                        ? getColorFromResource(selectBox, com.cyrozo.ixrodex.R.color.v6_app_1)
                        : getColorFromResource(selectBox, com.cyrozo.ixrodex.R.color.v6_text_2nd);
            }
        }
        if ((dirtyFlags & 0x40L) != 0 && vmMSelectedOptionGet != null) {
            selectBoxText = vmMSelectedOptionGet.getValue();
        }
        // With no option the text falls back to the literal prompt.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vmMSelectedOptionGetIsNull) {
                selectBoxText = "Please Select";
            }
        } else {
            selectBoxText = null;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmMMessageGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher that feeds the inverse listener is attached only on a full rebind (bit
            // 3).
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.selectBox, selectBoxText);
            this.selectBox.setTextColor(selectBoxTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.mMessage
        flag 1 (0x2L): vm.mSelectedOption
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
