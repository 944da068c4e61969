/*
 * Abstract data-binding class for the activity_digital_result layout. It exposes the IRecyclerView
 * as container and holds the DigitalResultVM variable. Its static inflate and bind factories go
 * through DataBindingUtil and cast the result to this type, and a subclass implements setVm.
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

import com.v6.ui.digitalScore.DigitalResultVM;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class ActivityDigitalResultBinding extends ViewDataBinding {

    @NonNull
    public final IRecyclerView container;
    /**
     * Written by the subclass's setVm and returned by getVm.
     */
    @Bindable
    protected DigitalResultVM mVm;

    /**
     * localFieldCount is the number of observable fields the subclass will register.
     */
    protected ActivityDigitalResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , IRecyclerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setVm(@Nullable DigitalResultVM vm);

    @Nullable
    public DigitalResultVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityDigitalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDigitalResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDigitalResultBinding)
                DataBindingUtil.inflate(inflater, R.layout.activity_digital_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDigitalResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDigitalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so no parent layout params apply.
        return (ActivityDigitalResultBinding)
                DataBindingUtil.inflate(inflater, R.layout.activity_digital_result, null, false, bindingComponent);
    }

    public static ActivityDigitalResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDigitalResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of an activity_digital_result layout.
        return (ActivityDigitalResultBinding) bind(bindingComponent, view, R.layout.activity_digital_result);
    }
}
