/*
 * Keeps the share editor's views in step with three inputs: a ViewModel, an Integer selection and
 * a String URL. The ViewModel's three ObservableField<Boolean> flags drive the checked state of
 * the LinkedIn, Twitter and Facebook icons, the selection picks which single icon is visible, and
 * the String is shown in the share URL text. Setters and observable callbacks only OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Bits 0x1 to 0x4 mark the three observables,
 * 0x8 the view model, 0x10 the selection, 0x20 the URL and 0x40 a full refresh.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import pellara.widget.CEditText;
import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

import com.v6.widget.share.ViewModel;
import com.cyrozo.ixrodex.R;

public class V6ShareEditorBindingImpl extends V6ShareEditorBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression and map to slots 5 to 7 of the bindings
     * array; slot 0 is the root and slots 1 to 4 are the views the bindings write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_close, 5);
        sViewsWithIds.put(R.id.share_content, 6);
        sViewsWithIds.put(R.id.share_post, 7);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the single
     * full-refresh bit 0x40; every read and write is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Maps the inflated tree into 8 slots, using sViewsWithIds for the id-only views, then hands
     * the array to the private constructor.
     */
    public V6ShareEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observable slots, matching the registration ids 0 to 2 used
     * by executeBindings and onFieldChange; invalidateAll at the end queues the first full bind.
     */
    private V6ShareEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CTextView) bindings[5]
            , (CEditText) bindings[6]
            , (CheckableImageView) bindings[4]
            , (CheckableImageView) bindings[2]
            , (CTextView) bindings[7]
            , (CheckableImageView) bindings[3]
            , (CTextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareFacebook.setTag(null);
        this.shareLinkedIn.setTag(null);
        this.shareTwitter.setTag(null);
        this.shareUrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags; 0x40 is part of every mask executeBindings tests, so the
     * next pass reads all inputs and writes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit remains; executeBindings zeroes them all at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter, and a value of the wrong type throws
     * ClassCastException at the cast; an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setVm((ViewModel) variable);
        }
        else if (16 == variableId) {
            setSelected((Integer) variable);
        }
        else if (34 == variableId) {
            setShareUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x8, which is part of the masks for all three observable flags, so the next pass
     * re-reads selLinkedIn, selTwitter and selFacebook from the new view model and moves the
     * listeners onto them.
     */
    @Override
    public void setVm(@Nullable ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Marks 0x10, which only the visibility step tests; a null value is later unboxed to 0, which
     * shows the LinkedIn icon.
     */
    @Override
    public void setSelected(@Nullable Integer Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Marks 0x20, which only the text step tests, so changing the URL touches no icon.
     */
    @Override
    public void setShareUrl(@Nullable String ShareUrl) {
        this.mShareUrl = ShareUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Called for the registered observables: slot 0 is selLinkedIn, 1 is selTwitter and 2 is
     * selFacebook, as set by updateRegistration in executeBindings; true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelLinkedIn((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelTwitter((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSelFacebook((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole field changed, which is how an ObservableField reports set(); any
     * other id is ignored and returns false.
     */
    private boolean onChangeVmSelLinkedIn(ObservableField<Boolean> VmSelLinkedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the LinkedIn handler, marking 0x2 for the Twitter checked state.
     */
    private boolean onChangeVmSelTwitter(ObservableField<Boolean> VmSelTwitter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, marking 0x4 for the Facebook checked state.
     */
    private boolean onChangeVmSelFacebook(ObservableField<Boolean> VmSelFacebook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        ViewModel Vm = mVm;
        Integer Selected = mSelected;
        String ShareUrl = mShareUrl;
        boolean vmSelLinkedInGet = false;
        boolean vmSelTwitterGet = false;
        boolean vmSelFacebookGet = false;
        ObservableField<Boolean> vmSelLinkedIn = null;
        ObservableField<Boolean> vmSelTwitter = null;
        ObservableField<Boolean> vmSelFacebook = null;
        int selected0ViewVISIBLEViewGONE = 0;
        int selected1ViewVISIBLEViewGONE = 0;
        int selected2ViewVISIBLEViewGONE = 0;

        // 0x4f is the union of the three per-network masks, and each of those combines one
        // observable bit with 0x8 and 0x40; for example, after only setVm the flags are 0x8, all
        // three inner tests pass and all three fields are re-read.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (Vm != null) {
                    vmSelLinkedIn = Vm.selLinkedIn;
                }
                // Registers slot 0 on the current field, or drops the listener when the field is
                // null because Vm is null; safeUnbox then turns a null field or a null value into
                // false.
                updateRegistration(0, vmSelLinkedIn);
                vmSelLinkedInGet = ViewDataBinding.safeUnbox(vmSelLinkedIn != null ? vmSelLinkedIn.get() : null);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (Vm != null) {
                    vmSelTwitter = Vm.selTwitter;
                }
                updateRegistration(1, vmSelTwitter);
                vmSelTwitterGet = ViewDataBinding.safeUnbox(vmSelTwitter != null ? vmSelTwitter.get() : null);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (Vm != null) {
                    vmSelFacebook = Vm.selFacebook;
                }
                updateRegistration(2, vmSelFacebook);
                vmSelFacebookGet = ViewDataBinding.safeUnbox(vmSelFacebook != null ? vmSelFacebook.get() : null);
            }
        }
        // Selection 0, 1 and 2 map to LinkedIn, Twitter and Facebook; any other value, such as 5,
        // leaves all three GONE.
        if ((dirtyFlags & 0x50L) != 0) {
            int integerForSelected = ViewDataBinding.safeUnbox(Selected);
            boolean selected1 = 1 == integerForSelected;
            boolean selected0 = integerForSelected == 0;
            boolean selected2 = 2 == integerForSelected;
            if ((dirtyFlags & 0x50L) != 0) {
                if (selected1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (selected0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (selected2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // only the icon of the selected network is shown
            selected1ViewVISIBLEViewGONE = selected1 ? View.VISIBLE : View.GONE;
            selected0ViewVISIBLEViewGONE = selected0 ? View.VISIBLE : View.GONE;
            selected2ViewVISIBLEViewGONE = selected2 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            this.shareFacebook.setVisibility(selected2ViewVISIBLEViewGONE);
            this.shareLinkedIn.setVisibility(selected0ViewVISIBLEViewGONE);
            this.shareTwitter.setVisibility(selected1ViewVISIBLEViewGONE);
        }
        // Visibility and checked state are written independently, so a hidden icon can still be
        // checked.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.shareFacebook.setSelected(vmSelFacebookGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.shareLinkedIn.setSelected(vmSelLinkedInGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.shareTwitter.setSelected(vmSelTwitterGet);
        }
        // Runs on 0x20 or 0x40; a null URL is passed to the adapter as it is.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.shareUrl, ShareUrl);
        }
    }
}
