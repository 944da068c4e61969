/*
 * Abstract binding for the item_digital_result layout that holds the bindable DigitalResultVo in
 * mVo; the concrete subclass implements setVo to store the value and refresh the views. The static
 * inflate overloads inflate the layout through DataBindingUtil, with or without a parent. They use
 * the DataBindingComponent given, or the default one. bind wraps a view of that layout that is
 * already inflated.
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

import com.v6.data.entity.DigitalResultVo;

public abstract class ItemDigitalResultBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected DigitalResultVo mVo;

    /**
     * localFieldCount is the number of observed slots the subclass uses; it is passed unchanged to
     * ViewDataBinding.
     */
    protected ItemDigitalResultBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setVo(@Nullable DigitalResultVo Vo);

    @Nullable
    public DigitalResultVo getVo() {
        // Returns the stored reference, null until setVo is called.
        return mVo;
    }

    @NonNull
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDigitalResultBinding)DataBindingUtil.<ItemDigitalResultBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_digital_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDigitalResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the view comes back unattached.
        return (ItemDigitalResultBinding)DataBindingUtil.<ItemDigitalResultBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_digital_result, null, false, bindingComponent);
    }
    public static ItemDigitalResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDigitalResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding to build for the view.
        return (ItemDigitalResultBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.item_digital_result);
    }
}
