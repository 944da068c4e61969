/*
 * Concrete binding for the overview fragment layout, fed by two variables. An OverviewVM supplies
 * four observable fields (location, menu data, title, date) that drive the title bar, the text
 * views and the recycler. A V62Meeting supplies a name and client logo for the title text and an
 * image. Setting either variable, or a change in a watched field, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the bits, re-reads and re-registers
 * only the affected sources, and writes only the affected views.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentOverviewPart1BindingImpl extends FragmentOverviewPart1Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots. Indexes 0 to 6 come from binding tags, while the banner carries
        // none and is found by its id into slot 7.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.banner, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.v6.widget.title.TitleBar mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOverviewPart1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOverviewPart1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots match onFieldChange cases 0 to 3. Views come from slots banner 7,
        // date 3, location 4, title 2 and recycler 6.
        super(bindingComponent, root, 4
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[7]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on each tagged view once it is held in a field; the banner was found by
        // id and is not among them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.v6.widget.title.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.meetingDate.setTag(null);
        this.meetingLocation.setTag(null);
        this.meetingTitle.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x40, so this flag alone refreshes
                // all views.
                mDirtyFlags = 0x40L;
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
        // Id 30 goes to setVm and id 15 to setMeeting; any other id returns false without storing
        // anything.
        if (30 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.overview.OverviewVM) variable);
        }
        else if (15 == variableId) {
            setMeeting((com.v6.ui.test.V62Meeting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrozo.ixrodex.temp.overview.OverviewVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the vm bit. This reruns all four observable reads (masks 0x51, 0x52,
            // 0x54, 0x58) but leaves the meeting views alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setMeeting(@Nullable com.v6.ui.test.V62Meeting Meeting) {
        this.mMeeting = Meeting;
        synchronized(this) {
            // Only the 0x60 block (logo and name) reacts to this bit; the vm reads are skipped
            // because 0x5f excludes 0x20.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 location, 1 menu
        // data, 2 title, 3 date.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMenuData((android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.temp.overview.MeetingMenuVo>>) object, fieldId);
            case 2 :
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLocation(android.databinding.ObservableField<java.lang.String> VmLocation, int fieldId) {
        // Only a whole-field change (id 0) sets a bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenuData(android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.temp.overview.MeetingMenuVo>> VmMenuData, int fieldId) {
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
    private boolean onChangeVmDate(android.databinding.ObservableField<java.lang.String> VmDate, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so changes during this pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.temp.overview.OverviewVM vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmLocation = null;
        java.lang.String vmLocationGet = null;
        android.databinding.ObservableField<java.lang.String> vmDate = null;
        java.lang.String vmDateGet = null;
        android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.temp.overview.MeetingMenuVo>> vmMenuData = null;
        java.util.List<com.cyrozo.ixrodex.temp.overview.MeetingMenuVo> vmMenuDataGet = null;
        android.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        com.v6.ui.test.V62Meeting meeting = mMeeting;
        java.lang.String meetingName = null;
        java.lang.String meetingClientLogo = null;

        // Example: setMeeting alone gives 0x20. Since 0x5f & 0x20 is 0, no vm observable is read
        // or re-registered, and only the 0x60 block below runs.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.location
                    vmLocation = vm.getLocation();
                }
                // Re-points slot 0 at the current vm's location field, so its later changes come
                // back as onFieldChange case 0. A null vm registers null.
                updateRegistration(0, vmLocation);
                if (vmLocation != null) {
                    // read vm.location.get()
                    vmLocationGet = vmLocation.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (vm != null) {
                    // read vm.menuData
                    vmMenuData = vm.getMenuData();
                }
                updateRegistration(1, vmMenuData);
                if (vmMenuData != null) {
                    // read vm.menuData.get()
                    vmMenuDataGet = vmMenuData.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                updateRegistration(2, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (vm != null) {
                    // read vm.date
                    vmDate = vm.getDate();
                }
                updateRegistration(3, vmDate);
                if (vmDate != null) {
                    // read vm.date.get()
                    vmDateGet = vmDate.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // A null meeting leaves the name and logo null, and both are still written to the
                // views below.
                if (meeting != null) {
                    // read meeting.name
                    meetingName = meeting.getName();
                    // read meeting.clientLogo
                    meetingClientLogo = meeting.getClientLogo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x54L) != 0) {
            // The vm title goes to the TitleBar in slot 1, not to meetingTitle, which shows the
            // meeting name.
            this.mboundView1.setMainTitle(vmTitleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            com.v6.ui.DataBinder.setImageUrl(this.mboundView5, meetingClientLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meetingTitle, meetingName);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meetingDate, vmDateGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meetingLocation, vmLocationGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // A menu data change alone (0x2) reaches only this block, which hands the list to
            // bindMenu for the recycler.
            com.cyrozo.ixrodex.temp.overview.OverviewFragmentKt.bindMenu(this.recyclerView, vmMenuDataGet);
        }
    }
}
