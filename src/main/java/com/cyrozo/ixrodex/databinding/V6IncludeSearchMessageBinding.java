/*
 * Declares the binding for the message search bar layout: one non-null edit text and a bindable
 * InBoxVm that subclasses must store through setVm. Every inflate and bind factory goes through
 * DataBindingUtil with R.layout.v6_include_search_message, and uses the default component when
 * none is given.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.CEditText;

import com.v6.ui.home.tab3.InBoxVm;
import com.cyrozo.ixrodex.R;

public abstract class V6IncludeSearchMessageBinding extends ViewDataBinding {
    @NonNull
    public final CEditText editSearch;
    /**
     * Read back by getVm. It is written only through setVm, so that the implementation can mark it
     * dirty and schedule a rebind.
     */
    @Bindable
    protected InBoxVm mVm;

    /**
     * Stores the edit text as given. The implementing subclass passes 0 for localFieldCount, so no
     * observable fields are watched.
     */
    protected V6IncludeSearchMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CEditText editSearch) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
    }

    public abstract void setVm(@Nullable InBoxVm vm);

    @Nullable
    public InBoxVm getVm() {
        return mVm;
    }

    @NonNull
    public static V6IncludeSearchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6IncludeSearchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeSearchMessageBinding)DataBindingUtil.<V6IncludeSearchMessageBinding>inflate(inflater, R.layout.v6_include_search_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6IncludeSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6IncludeSearchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeSearchMessageBinding)DataBindingUtil.<V6IncludeSearchMessageBinding>inflate(inflater, R.layout.v6_include_search_message, null, false, bindingComponent);
    }
    public static V6IncludeSearchMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static V6IncludeSearchMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeSearchMessageBinding)bind(bindingComponent, view, R.layout.v6_include_search_message);
    }
}
