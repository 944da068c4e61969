/*
 * Declares the view fields of the v6_home_partner layout (an IRecyclerView and an included
 * attendees-header binding) and the AttendeeListVm variable. setVm and all view updates are left
 * to a concrete subclass. The static inflate and bind methods go through DataBindingUtil with the
 * v6_home_partner layout id. They use the default component when none is given and return the
 * binding typed as this class.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class V6HomePartnerBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.v6.widget.recyclerView.IRecyclerView iRecyclerView;
    @NonNull
    public final com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding include;
    // variables
    @Bindable
    protected com.v6.ui.home.tab2.AttendeeListVm mVm;

    protected V6HomePartnerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.v6.widget.recyclerView.IRecyclerView iRecyclerView
        , com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding include
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iRecyclerView = iRecyclerView;
        this.include = include;
        // Links the header binding to this one as its container, so the two are tied together
        // rather than standing alone.
        setContainedBinding(this.include);
    }
    /**
     * Implementations must store the vm in mVm, which getVm returns, and schedule a rebind.
     */
    public abstract void setVm(@Nullable com.v6.ui.home.tab2.AttendeeListVm Vm);
    @Nullable
    public com.v6.ui.home.tab2.AttendeeListVm getVm() {
        return mVm;
    }

    @NonNull
    public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads differ only in defaults: no component means the default one, and no parent
        // means inflating detached, with a null root and attachToRoot false.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<V6HomePartnerBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_home_partner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<V6HomePartnerBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_home_partner, null, false, bindingComponent);
    }
    public static V6HomePartnerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static V6HomePartnerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for an already inflated view using the v6_home_partner layout id
        // and casts it to this class.
        return (V6HomePartnerBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_home_partner);
    }
}
