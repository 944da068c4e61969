/*
 * Abstract base binding for the sponsors_detail_page layout, holding the sponsorsRecycler view and
 * the vm variable of type SponsorsDetailVM, plus static inflate and bind factories for that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent(), and overloads
 * without a parent inflate with null and attachToRoot false.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM;

public abstract class SponsorsDetailPageBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setVm, which also schedules a rebind; getVm returns the last value
     * set, or null before any call.
     */
    @android.databinding.Bindable
    protected SponsorsDetailVM mVm;
    @NonNull
    public final com.v6.widget.recyclerView.IRecyclerView sponsorsRecycler;

    /**
     * The implementation shown passes 2 as localFieldCount, one slot for each observable field of
     * the vm that it watches.
     */
    protected SponsorsDetailPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.v6.widget.recyclerView.IRecyclerView sponsorsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.sponsorsRecycler = sponsorsRecycler;
    }
    /**
     * Implementations must store the vm in mVm and schedule a rebind so the recycler reflects its
     * fields.
     */
    public abstract void setVm(@Nullable SponsorsDetailVM Vm);
    @Nullable
    public SponsorsDetailVM getVm() {
        return mVm;
    }
    @NonNull
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SponsorsDetailPageBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_detail_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SponsorsDetailPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false: the caller attaches the returned root.
        return android.databinding.DataBindingUtil.<SponsorsDetailPageBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_detail_page, null, false, bindingComponent);
    }
    public static SponsorsDetailPageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SponsorsDetailPageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the inherited bind result for sponsors_detail_page to this type; the view passed
        // in is expected to be the root of that layout.
        return (SponsorsDetailPageBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.sponsors_detail_page);
    }
}
