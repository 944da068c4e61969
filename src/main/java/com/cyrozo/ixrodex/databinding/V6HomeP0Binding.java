/*
 * Declares the view fields of the v6_home_p0 layout (a banner sub-binding, an IRecyclerView and a
 * FloatingActionButton) plus the NewListVM variable. It also offers static entry points that
 * inflate or bind that layout. A concrete subclass supplies setVm and all view updates. The static
 * methods obtain that subclass through DataBindingUtil and use the default binding component when
 * none is passed.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v6.ui.home.tab0.NewListVM;
import com.v6.widget.recyclerView.IRecyclerView;

public abstract class V6HomeP0Binding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final V6LayoutBannerBinding include;
    @NonNull
    public final IRecyclerView recylerView;
    @NonNull
    public final FloatingActionButton sendToCommunity;
    // variables
    @Bindable
    protected NewListVM mVm;

    protected V6HomeP0Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , V6LayoutBannerBinding include
        , IRecyclerView recylerView
        , FloatingActionButton sendToCommunity
        ) {
        super(bindingComponent, root, localFieldCount);
        this.include = include;
        // Links the banner binding to this one as its container, so the two are tied together
        // rather than standing alone.
        setContainedBinding(this.include);
        this.recylerView = recylerView;
        this.sendToCommunity = sendToCommunity;
    }
    /**
     * Implementations must store the vm in mVm, which getVm returns, and schedule a rebind.
     */
    public abstract void setVm(@Nullable NewListVM Vm);
    @Nullable
    public NewListVM getVm() {
        return mVm;
    }

    @NonNull
    public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads differ only in defaults: no component means DataBindingUtil's default
        // one, and no parent means inflating detached, with a null root and attachToRoot false.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<V6HomeP0Binding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_home_p0, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<V6HomeP0Binding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_home_p0, null, false, bindingComponent);
    }
    public static V6HomeP0Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static V6HomeP0Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for an already inflated view using the v6_home_p0 layout id and
        // returns it typed as this class.
        return (V6HomeP0Binding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_home_p0);
    }
}
