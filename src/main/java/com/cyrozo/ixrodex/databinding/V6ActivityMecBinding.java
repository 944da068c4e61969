/*
 * Declares the typed binding for the v6_activity_mec layout. It holds a MecVm variable and final
 * references to the layout's recycler view, search anchor view and TitleBar. setMecVm is left
 * abstract for a subclass, while getMecVm returns the stored field. The static inflate and bind
 * overloads go through DataBindingUtil and use its default component when none is given.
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

import com.v6.ui.mec.MecVm;
import com.v6.widget.recyclerView.IRecyclerView;
import com.v6.widget.title.TitleBar;

public abstract class V6ActivityMecBinding extends ViewDataBinding {
    @Bindable
    protected MecVm mMecVm;
    @NonNull
    public final IRecyclerView recyclerView;
    @NonNull
    public final View searchAnchor;
    @NonNull
    public final TitleBar toolbar;

    /**
     * The three views are assigned once here and stay final for the life of the binding.
     */
    protected V6ActivityMecBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            IRecyclerView recyclerView, View searchAnchor, TitleBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchAnchor = searchAnchor;
        this.toolbar = toolbar;
    }

    /**
     * Left to the concrete subclass; the argument may be null.
     */
    public abstract void setMecVm(@Nullable MecVm mecVm);
    @Nullable
    public MecVm getMecVm() {
        return mMecVm;
    }

    @NonNull
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for v6_activity_mec, and the cast
        // relies on that class extending this one.
        return (V6ActivityMecBinding)DataBindingUtil.<V6ActivityMecBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_mec, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityMecBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (V6ActivityMecBinding)DataBindingUtil.<V6ActivityMecBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_mec, null, false, bindingComponent);
    }
    public static V6ActivityMecBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view of v6_activity_mec instead of inflating a new one. The layout id lets
     * the binding machinery check that the view matches.
     */
    public static V6ActivityMecBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6ActivityMecBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_activity_mec);
    }
}
