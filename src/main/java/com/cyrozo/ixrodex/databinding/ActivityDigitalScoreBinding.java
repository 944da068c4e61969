/*
 * Declares the binding type for the activity_digital_score layout: a public IRecyclerView named
 * container and a bindable DigitalScoreVM. The static inflate and bind overloads all go through
 * DataBindingUtil with that layout id, either with an explicit DataBindingComponent or with the
 * default one. A concrete subclass supplies setVm and the update logic, and callers receive it
 * through these factories.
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

import com.v6.ui.digitalScore.DigitalScoreVM;

public abstract class ActivityDigitalScoreBinding extends ViewDataBinding {
    @NonNull
    public final com.v6.widget.recyclerView.IRecyclerView container;
    @Bindable
    protected DigitalScoreVM mVm;

    protected ActivityDigitalScoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.v6.widget.recyclerView.IRecyclerView container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
        /**
         * Implementations store the model and request a rebind, so that its entity list reaches
         * container.
         */
        public abstract void setVm(@Nullable DigitalScoreVM Vm);
        @Nullable
        public DigitalScoreVM getVm() {
            return mVm;
        }

    @NonNull
    public static ActivityDigitalScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default DataBindingComponent held by DataBindingUtil, which may
        // be null if none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDigitalScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (ActivityDigitalScoreBinding)DataBindingUtil.<ActivityDigitalScoreBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_digital_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDigitalScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDigitalScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so no layout params come from a container, and the
        // caller must attach the root view itself.
        return (ActivityDigitalScoreBinding)DataBindingUtil.<ActivityDigitalScoreBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_digital_score, null, false, bindingComponent);
    }
    public static ActivityDigitalScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDigitalScoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast relies on that view coming from
        // activity_digital_score.
        return (ActivityDigitalScoreBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.activity_digital_score);
    }
}
