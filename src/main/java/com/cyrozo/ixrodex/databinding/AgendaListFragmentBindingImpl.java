/*
 * Binds the agenda list layout and passes its AgendaVm on to an included search filter binding.
 * Three dirty bits drive the work: 0x1 when the include reports a whole-object change, 0x2 from
 * setVm, and 0x4 from invalidateAll. On a pass, executeBindings gives the vm to the include if 0x2
 * or 0x4 is set, writes the two tab labels only on 0x4, and always finishes by running the
 * include's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also pass
 * through to the include, so the two bindings refresh together.
 */
package com.cyrozo.ixrodex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.v6.utils.UiUtils;
import com.v6.widget.refreshView.CoolRefreshView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.agenda.AgendaVm;

public class AgendaListFragmentBindingImpl extends AgendaListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for all ten slots. setIncludes(0, ...) says that the root in
        // slot 0 contains include_agenda_search_filter, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[]{"include_agenda_search_filter"},
            new int[]{3},
            new int[]{R.layout.include_agenda_search_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.btn_left, 5);
        sViewsWithIds.put(R.id.date_tabs, 6);
        sViewsWithIds.put(R.id.btn_right, 7);
        sViewsWithIds.put(R.id.refresh_view, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public AgendaListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AgendaListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means local field 0 is observed, and onFieldChange matches it as the
        // include binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (TabLayout) bindings[6]
            , (IncludeAgendaSearchFilterBinding) bindings[3]
            , (CoolRefreshView) bindings[8]
            , (RadioGroup) bindings[4]
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[2]
            , (ViewPager) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two radio buttons were found by tag, so only their tags are reset.
        // The rest come from sViewsWithIds.
        this.tabFull.setTag(null);
        this.tabMy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x6 and the 0x4 tests, so the first pass pushes the vm,
            // even a null one, and sets both labels.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, or it would keep its own flags and could skip
        // rebinding its views.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the include.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 matches the id that setVm passes to notifyPropertyChanged. Any other id returns
        // false.
        if (30 == variableId) {
            setVm((AgendaVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AgendaVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-bound observation inside it follows
        // this binding's owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((IncludeAgendaSearchFilterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(IncludeAgendaSearchFilterBinding Include, int fieldId) {
        // Only fieldId 0, the whole-object change, sets 0x1. Returning true asks for a rebind, and
        // since 0x1 fails both tests in executeBindings, that pass only runs
        // executeBindingsOn(include).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgendaVm vm = mVm;
        // 0x6 is 0x2 or 0x4. A setVm alone gives 0x2 & 0x6 = 0x2, so the vm is pushed but the
        // labels are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setVm(vm);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The labels come from string resources passed through
            // UiUtils.INSTANCE.shouldCapitalTitle. They do not depend on the vm, so only a full
            // invalidation rewrites them.
            TextViewBindingAdapter.setText(this.tabFull, UiUtils.INSTANCE.shouldCapitalTitle(tabFull.getResources().getString(R.string.full_agenda)));
            TextViewBindingAdapter.setText(this.tabMy, UiUtils.INSTANCE.shouldCapitalTitle(tabMy.getResources().getString(R.string.tab_my_agenda)));
        }
        // The include runs last, so in the same pass it sees the vm that was just handed to it.
        executeBindingsOn(include);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
