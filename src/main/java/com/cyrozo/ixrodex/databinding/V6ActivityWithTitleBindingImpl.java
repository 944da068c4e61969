/*
 * Implements the title binding by mapping the inflated view tree into the base class fields and
 * tracking changes in a bitmask. It pushes the TitleVM's backBtnVisible, title and titleMode
 * values into the nested toolbar binding. Setting the model, or a change in one of its three
 * observable fields, sets a bit and requests a rebind. executeBindings later takes and clears the
 * mask under the lock, then reads and forwards only the values whose bits are set. The toolbar
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * alongside this binding, so callers only deal with this object.
 */
package com.cyrozo.ixrodex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.v6.ui.TitleVM;
import com.v6.widget.CxDrawerLayout;
import com.cyrozo.ixrodex.R;

public class V6ActivityWithTitleBindingImpl extends V6ActivityWithTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots. Slot 0 is the root, and slot 1 hosts an include of v6_include_toolbar
        // whose binding goes into slot 2. The id map below puts content_body in slot 3 and
        // right_drawer in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_toolbar"},
            new int[] {2},
            new int[] {R.layout.v6_include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_body, 3);
        sViewsWithIds.put(R.id.right_drawer, 4);
    }
    @NonNull
    private final FrameLayout mboundView1;

    public V6ActivityWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the five slots described by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ActivityWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields, ids 0 to 3, matching the cases of onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[3]
            , (CxDrawerLayout) bindings[0]
            , (V6IncludeToolbarBinding) bindings[2]
            , (FrameLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every target.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so the next pass rebinds
                // all three toolbar values even when no model is set.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, because its own values are not covered by this mask.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means work is pending, including the include bit 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding executes it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is handled; any other id leaves the state untouched and returns
        // false, so the caller knows it was not applied.
        if (21 == variableId) {
            setTitlteVm((TitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlteVm(@Nullable TitleVM TitlteVm) {
        // The field is written before the flag so the next pass reads the new model. 0x10 is in
        // all three masks, so a new model refreshes backBtnVisible, title and titleMode together.
        this.mTitlteVm = TitlteVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        // requestRebind schedules a pass rather than running one here, so several setters in a row
        // are bound in a single executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding follows the same lifecycle as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the ones passed to updateRegistration in executeBindings. Each handler
        // marks its bit only for fieldId 0 and returns whether it marked anything.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlteVmBackBtnVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeInclude((V6IncludeToolbarBinding) object, fieldId);
            case 2 :
                return onChangeTitlteVmTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTitlteVmTitleMode((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlteVmBackBtnVisible(ObservableField<Boolean> TitlteVmBackBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(V6IncludeToolbarBinding Include, int fieldId) {
        // The include's bit 0x2 is not in any mask that executeBindings tests, so it only shows up
        // through hasPendingBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlteVmTitle(ObservableField<String> TitlteVmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlteVmTitleMode(ObservableField<Integer> TitlteVmTitleMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titlteVm
        TitleVM titlteVm = mTitlteVm;
        // titlteVm.title != null
        boolean titlteVmTitleJavaLangObjectNull = false;
        // titlteVm.titleMode != null
        boolean titlteVmTitleModeJavaLangObjectNull = false;
        // titlteVm.backBtnVisible != null
        boolean titlteVmBackBtnVisibleJavaLangObjectNull = false;
        // titlteVm.title.get()
        String titlteVmTitleGet = null;
        // titlteVm.title
        ObservableField<String> titlteVmTitle = null;
        // titlteVm.titleMode.get()
        Integer titlteVmTitleModeGet = null;
        // titlteVm.backBtnVisible
        ObservableField<Boolean> titlteVmBackBtnVisible = null;
        // titlteVm.titleMode
        ObservableField<Integer> titlteVmTitleMode = null;
        // titlteVm.backBtnVisible.get()
        Boolean titlteVmBackBtnVisibleGet = null;

        // 0x3d is every bit except the include's 0x2, so the model is read only when a
        // model-related bit is set.
        if ((dirtyFlags & 0x3dL) != 0) {
            // This branch runs on bits 0x20, 0x10 and 0x1: invalidation, a new model, or a
            // backBtnVisible change. If the model or the field is null, the value stays null and
            // is still forwarded.
            if((dirtyFlags & 0x31L) != 0) {
                    if (titlteVm != null) {
                        // read titlteVm.backBtnVisible
                        titlteVmBackBtnVisible = titlteVm.backBtnVisible;
                    }
                    // Moves local field 0 onto the current backBtnVisible field, so its later
                    // changes reach onFieldChange case 0 and set 0x1.
                    updateRegistration(0, titlteVmBackBtnVisible);
                    // read titlteVm.backBtnVisible != null
                    titlteVmBackBtnVisibleJavaLangObjectNull = (titlteVmBackBtnVisible) != (null);
                    if (titlteVmBackBtnVisibleJavaLangObjectNull) {
                        // read titlteVm.backBtnVisible.get()
                        titlteVmBackBtnVisibleGet = titlteVmBackBtnVisible.get();
                    }
            }
            // Same pattern for title, with bit 0x4. For example, a title change alone sets only
            // 0x4, so only this branch and the setTitle call run.
            if((dirtyFlags & 0x34L) != 0) {
                    if (titlteVm != null) {
                        // read titlteVm.title
                        titlteVmTitle = titlteVm.title;
                    }
                    updateRegistration(2, titlteVmTitle);
                    // read titlteVm.title != null
                    titlteVmTitleJavaLangObjectNull = (titlteVmTitle) != (null);
                    if (titlteVmTitleJavaLangObjectNull) {
                        // read titlteVm.title.get()
                        titlteVmTitleGet = titlteVmTitle.get();
                    }
            }
            if((dirtyFlags & 0x38L) != 0) {
                    if (titlteVm != null) {
                        // read titlteVm.titleMode
                        titlteVmTitleMode = titlteVm.titleMode;
                    }
                    // Local field 3 tracks titleMode, matching onFieldChange case 3.
                    updateRegistration(3, titlteVmTitleMode);
                    // read titlteVm.titleMode != null
                    titlteVmTitleModeJavaLangObjectNull = (titlteVmTitleMode) != (null);
                    if (titlteVmTitleModeJavaLangObjectNull) {
                        // read titlteVm.titleMode.get()
                        titlteVmTitleModeGet = titlteVmTitleMode.get();
                    }
            }
        }
        // The setters use the same masks as the reads, so only values that were just read are
        // pushed.
        if ((dirtyFlags & 0x31L) != 0) {
            this.include.setBackBtnVisible(titlteVmBackBtnVisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.include.setTitle(titlteVmTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.include.setTitlemode(titlteVmTitleModeGet);
        }
        // Runs the toolbar's pending bindings now, so it shows the values just set within this
        // same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlteVm.backBtnVisible
        flag 1 (0x2L): include
        flag 2 (0x4L): titlteVm.title
        flag 3 (0x8L): titlteVm.titleMode
        flag 4 (0x10L): titlteVm
        flag 5 (0x20L): null
    flag mapping end*/
}
