/*
 * Binds a DetailVm to the agenda detail screen: it writes the agenda's title, room and
 * description, the from/to time and the menu list into the screen's views, and redraws them when
 * these change. setVm or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits, reads only the values the set bits cover and pushes them
 * into the views. The menu list and the time text are ObservableFields that register listeners in
 * slots 0 and 1. When one of them changes, onFieldChange sets only that field's bit, so only the
 * views fed by that field are written again.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.temp.agenda.detail.DetailVm;

public class AgendaDetailFragmentBindingImpl extends AgendaDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get slots 6 to 17 in the bindings array. Slots 0
        // to 5 hold the root and the five expression-bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.layout_join, 6);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.leader_block, 7);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.label_leader, 8);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.leader_line, 9);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.leaderLayout, 10);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.attendees_block, 11);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.attendeesTitle, 12);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.attendeesSearch, 13);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.edt_searchkey, 14);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_search, 15);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_showAttendees, 16);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn_show_attendee_label, 17);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public AgendaDetailFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, which holds the root, the five bound views and the
        // twelve views with ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AgendaDetailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, one for each case in onFieldChange. Each cast must
        // match the slot that mapBindings filled, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (pellara.widget.CTextView) bindings[12]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[15]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (pellara.widget.CEditText) bindings[14]
            , (pellara.widget.CTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            , (pellara.widget.CTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the expression-bound views. Only the root
        // is tagged again below, so later lookups find this binding through the root.
        this.agendaBtnLayout.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgendaDescription.setTag(null);
        this.tvAgendaTime.setTag(null);
        this.tvAgendaTitle.setTag(null);
        this.tvAgendaWhere.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are written once even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x8, which each mask in executeBindings includes, so a full invalidation
        // rewrites every view and registers both observables again.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 30 is the only variable id this layout accepts. Any other id returns false and leaves
        // the binding unchanged.
        boolean variableSet = true;
        if (30 == variableId) {
            setVm((DetailVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DetailVm Vm) {
        this.mVm = Vm;
        // Bit 0x4 is also inside every mask in executeBindings, so a new vm redraws all views and
        // moves both listeners to the new vm's fields.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 30 changed, before the views are redrawn.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is agMenuObs and 1 is
        // dateFromTo. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAgMenuObs((android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.temp.agenda.detail.AgendaMenu>>) object, fieldId);
            case 1 :
                return onChangeVmDateFromTo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAgMenuObs(android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.temp.agenda.detail.AgendaMenu>> VmAgMenuObs, int fieldId) {
        // ObservableField reports a new value with field id 0. Any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateFromTo(android.databinding.ObservableField<java.lang.String> VmDateFromTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the same lock the setters use. A change made while
        // the views are being bound sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDataRoom = null;
        java.lang.String vmDataName = null;
        java.lang.String vmDataDescription = null;
        java.util.List<com.cyrozo.ixrodex.temp.agenda.detail.AgendaMenu> vmAgMenuObsGet = null;
        java.lang.String vmDateFromToGet = null;
        com.cyrozo.ixrodex.temp.agenda.AgendaDetailVo vmData = null;
        android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.temp.agenda.detail.AgendaMenu>> vmAgMenuObs = null;
        android.databinding.ObservableField<java.lang.String> vmDateFromTo = null;
        com.cyrozo.ixrodex.temp.agenda.detail.DetailVm vm = mVm;

        // 0xf covers all four bits, so with nothing dirty no getter on vm is called.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is agMenuObs, vm or full invalidation. A change to dateFromTo alone (0x2) skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.agMenuObs
                    vmAgMenuObs = vm.getAgMenuObs();
                }
                // Moves the slot-0 listener to the current field. If vm or the field is null it
                // passes null, which drops any listener left from an earlier vm.
                updateRegistration(0, vmAgMenuObs);

                if (vmAgMenuObs != null) {
                    // read vm.agMenuObs.get()
                    vmAgMenuObsGet = vmAgMenuObs.get();
                }
            }
            // 0xc is only vm or full invalidation. vm.data is not observed, so a change inside it
            // shows only after setVm or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }

                // If data is null, the three strings stay null and the title, room and description
                // views are cleared.
                if (vmData != null) {
                    // read vm.data.room
                    vmDataRoom = vmData.getRoom();
                    // read vm.data.description
                    vmDataDescription = vmData.getDescription();
                    // read vm.data.name
                    vmDataName = vmData.getName();
                }
            }
            // 0xe is dateFromTo, vm or full invalidation. The slot-1 listener is refreshed the
            // same way as slot 0.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.dateFromTo
                    vmDateFromTo = vm.getDateFromTo();
                }
                updateRegistration(1, vmDateFromTo);

                if (vmDateFromTo != null) {
                    // read vm.dateFromTo.get()
                    vmDateFromToGet = vmDateFromTo.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // bindAgMenu receives null when vm or its menu field is null, so it must accept a
            // missing list.
            com.cyrozo.ixrodex.temp.agenda.detail.AgendaDetailFragmentKt.bindAgMenu(this.agendaBtnLayout, vmAgMenuObsGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgendaDescription, vmDataDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgendaTitle, vmDataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgendaWhere, vmDataRoom);
        }
        // For example, if only dateFromTo is set, the bits are 0x2. Only this block and the 0xe
        // read run, and only tvAgendaTime is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgendaTime, vmDateFromToGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.agMenuObs
        flag 1 (0x2L): vm.dateFromTo
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
