/*
 * Binds the agenda search layout to an AgendaVm in both directions: the keyword field's value is
 * written into the search EditText, and typing in it writes back into the keyword field. Setting
 * the view model, a keyword change, or a full invalidation each sets a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under a lock and updates only what they
 * require. The keyword ObservableField is watched through observable slot 0. Because of that
 * watch, replacing the field object inside the view model is picked up on the next rebind.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class IncludeAgendaSearchFilterBindingImpl extends IncludeAgendaSearchFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are looked up by id into array slots 2 to 9; slots 0
        // and 1, the root block and the search box, are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_holder, 2);
        sViewsWithIds.put(R.id.btn_color_filter, 3);
        sViewsWithIds.put(R.id.layout_companies, 4);
        sViewsWithIds.put(R.id.tv_company, 5);
        sViewsWithIds.put(R.id.layout_tags, 6);
        sViewsWithIds.put(R.id.tv_tag, 7);
        sViewsWithIds.put(R.id.layout_match, 8);
        sViewsWithIds.put(R.id.tv_match, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener edtSearchkeyandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the search box text changes; it copies the text into vm.keyword only when
        // both the view model and its keyword field exist, otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.keyword.get()
            //         is vm.keyword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtSearchkey);
            // vm
            com.cyrozo.ixrodex.temp.agenda.AgendaVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.keyword
            android.databinding.ObservableField<java.lang.String> vmKeyword = null;
            // vm.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmKeyword = vm.getKeyword();

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {




                    // Setting the field notifies its observers, which comes back through
                    // onFieldChange as dirty bit 0x1 and rebinds the same text; the text adapter's
                    // setText skips equal text, which stops this round trip from looping.
                    vmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public IncludeAgendaSearchFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the eight id-mapped views plus the root block and the search box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeAgendaSearchFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing vm.keyword.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[9]
            , (pellara.widget.CTextView) bindings[7]
            );
        // Clearing the tags that were used to locate these views frees them for other use.
        this.edtSearchkey.setTag(null);
        this.searchFilterBlock.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x4 so the first binding pass also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale; it replaces, rather than adds to, any pending
                // bits, including the all-ones initial value.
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
        // 30 is the id this layout uses for its vm variable; any other id returns false so callers
        // know it was not accepted.
        if (30 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.agenda.AgendaVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrozo.ixrodex.temp.agenda.AgendaVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records that the view model object itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the keyword field registered in executeBindings; no other slot exists.
                return onChangeVmKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmKeyword(android.databinding.ObservableField<java.lang.String> VmKeyword, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports, so it marks the
        // keyword dirty with bit 0x1.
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
            // Reading and clearing under the lock means changes arriving during this pass set
            // fresh bits and trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmKeywordGet = null;
        com.cyrozo.ixrodex.temp.agenda.AgendaVm vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmKeyword = null;

        // 0x7 combines the keyword (0x1), view model (0x2) and full-invalidation (0x4) bits, so
        // any of them re-reads the keyword.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.keyword
                    vmKeyword = vm.getKeyword();
                }
                // Re-registering on each pass moves the observer to the current keyword field, or
                // unregisters it when vm or its keyword is null.
                updateRegistration(0, vmKeyword);


                if (vmKeyword != null) {
                    // read vm.keyword.get()
                    vmKeywordGet = vmKeyword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or keyword clears the search box.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtSearchkey, vmKeywordGet);
        }
        // The text watcher is attached only on a full invalidation, so it is installed once rather
        // than on every keyword change.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSearchkey, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSearchkeyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
