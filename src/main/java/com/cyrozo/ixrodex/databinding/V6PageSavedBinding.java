/*
 * Gives typed access to the v6_page_saved layout. Callers use the public recylerView field and the
 * vm property. The static inflate and bind overloads build an instance, either by inflating the
 * layout or by wrapping a view already inflated from it. Overloads that take no
 * DataBindingComponent pass DataBindingUtil's default one. V6PageSavedBindingImpl implements setVm
 * and keeps the views in step with the model.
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

import com.v6.ui.news.save.SavedVM;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6PageSavedBinding extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recylerView;

    /**
     * Holds the last model passed to setVm, which getVm reads back; it is null until one is set.
     */
    @Bindable
    protected SavedVM mVm;

    protected V6PageSavedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , IRecyclerView recylerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recylerView = recylerView;
    }
    public abstract void setVm(@Nullable SavedVM vm);

    @Nullable
    public SavedVM getVm() {
        return mVm;
    }

    @NonNull
    public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6PageSavedBinding>inflate(inflater, R.layout.v6_page_saved, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the view comes back unattached and the layout root's layout
     * parameters are not resolved against any container.
     */
    @NonNull
    public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6PageSavedBinding>inflate(inflater, R.layout.v6_page_saved, null, false, bindingComponent);
    }
    public static V6PageSavedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from v6_page_saved.
     */
    public static V6PageSavedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6PageSavedBinding)bind(bindingComponent, view, R.layout.v6_page_saved);
    }
}
