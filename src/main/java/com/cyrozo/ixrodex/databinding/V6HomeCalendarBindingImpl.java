/*
 * Binds a calendar list view model to a layout holding a refreshable list and a two-button radio
 * group. Replacing the view model or changing its loading flag or list sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under a lock, re-reads
 * only the affected fields, re-registers them for change events and pushes the values into the
 * views. Tab titles, toggle visibility and the refresh listener are set only on a full
 * invalidation (bit 0x8). Pull-to-refresh comes back through _internalCallbackOnRefresh, which
 * calls the view model's onRefreshCalendarList.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6HomeCalendarBindingImpl extends V6HomeCalendarBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are located by id
     * only, so mapBindings finds all five views by their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback2;
    /**
     * Created on first use and reused on later rebinds; it holds whichever view model was current
     * at the last bind.
     */
    private OnCheckedChangeListenerImpl calendarCheckedListener;

    public V6HomeCalendarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots: bindings[0] is the root, [1] the radio group, [2] and [3]
        // the tab buttons and [4] the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6HomeCalendarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields tracked, matching registration slots 0 (loading
        // flag) and 1 (calendar list) used in executeBindings.
        super(bindingComponent, root, 2
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabCalendar.setTag(null);
        this.tabPromotions.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x8 passes every mask tested in
                // executeBindings and so forces every view to be rebound.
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
        boolean variableSet = true;
        // Only id 19 is accepted, as the view model; any other id returns false so the caller
        // knows the variable was not used, and an object of the wrong type for id 19 throws
        // ClassCastException.
        if (19 == variableId) {
            setViewmodel((com.v6.ui.home.tab1.CalendarListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.v6.ui.home.tab1.CalendarListVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0xd, 0xc and 0xe, so a new view model makes all of its
            // fields be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCalendarDataLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelCalendarList((android.databinding.ObservableField<java.util.List<com.v6.data.response.SpeacilEventRes>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCalendarDataLoading(android.databinding.ObservableBoolean Viewmodel, int fieldId) {
        // fieldId 0 means the observable itself changed, not one of its sub-properties.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCalendarList(android.databinding.ObservableField<java.util.List<com.v6.data.response.SpeacilEventRes>> Viewmodel, int fieldId) {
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
        // Copying and clearing under the lock means any change that arrives during binding sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelCalendarDataLoadingGet = false;
        java.util.List<com.v6.data.response.SpeacilEventRes> viewmodelCalendarList = null;
        com.v6.ui.home.tab1.CalendarListVM viewmodel = mViewmodel;
        android.databinding.ObservableBoolean viewmodelCalendarDataLoading = null;
        android.databinding.ObservableField<java.util.List<com.v6.data.response.SpeacilEventRes>> viewmodelCalendarList1 = null;
        OnCheckedChangeListenerImpl viewmodelOnCalendarCheckedChangeListener = null;

        if ((dirtyFlags & 0x8L) != 0) {
            if (com.v6.AppConfig.INSTANCE.getIS_HIDE_PROMOTIONS()) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: only the list changed, so dirtyFlags is 0x2; the 0xd and 0xc tests fail and
            // 0xe passes, so only the list is read and bindCalendar alone runs.
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewmodel != null) {
                    // read viewmodel.calendarDataLoading
                    viewmodelCalendarDataLoading = viewmodel.calendarDataLoading;
                }
                // Called even with null, so a field from a replaced view model no longer triggers
                // rebinds.
                updateRegistration(0, viewmodelCalendarDataLoading);

                if (viewmodelCalendarDataLoading != null) {
                    viewmodelCalendarDataLoadingGet = viewmodelCalendarDataLoading.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::onCalendarCheckedChange(group, checkedId)
                    viewmodelOnCalendarCheckedChangeListener = (((calendarCheckedListener == null) ? (calendarCheckedListener = new OnCheckedChangeListenerImpl()) : calendarCheckedListener).setValue(viewmodel));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewmodel != null) {
                    // read viewmodel.calendarList
                    viewmodelCalendarList1 = viewmodel.calendarList;
                }
                updateRegistration(1, viewmodelCalendarList1);

                if (viewmodelCalendarList1 != null) {
                    // read viewmodel.calendarList.get()
                    viewmodelCalendarList = viewmodelCalendarList1.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // bindCalendar receives null when the view model or its list is missing.
            com.v6.ui.DataBinder.bindCalendar(this.iRecyclerView, viewmodelCalendarList);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.iRecyclerView.setOnRefreshListener(mCallback2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabCalendar, com.v6.utils.UiUtils.INSTANCE.shouldCapitalTitle(tabCalendar.getResources().getString(R.string.home_tab1_tab1_name)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabPromotions, com.v6.utils.UiUtils.INSTANCE.shouldCapitalTitle(tabPromotions.getResources().getString(R.string.home_tab1_tab2_name)));
            // the tab toggle is hidden when promotions are disabled
            this.toggle.setVisibility(com.v6.AppConfig.INSTANCE.getIS_HIDE_PROMOTIONS() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Stays false when the view model or its flag is null, which stops the refresh
            // indicator.
            this.iRecyclerView.setRefreshing(viewmodelCalendarDataLoadingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toggle.setOnCheckedChangeListener(viewmodelOnCalendarCheckedChangeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewmodel
        com.v6.ui.home.tab1.CalendarListVM viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The view model is read into a local once, so the check and the call use the same object;
        // a refresh with no view model does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onRefreshCalendarList();
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.v6.ui.home.tab1.CalendarListVM value;
        public OnCheckedChangeListenerImpl setValue(com.v6.ui.home.tab1.CalendarListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onCalendarCheckedChange(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
