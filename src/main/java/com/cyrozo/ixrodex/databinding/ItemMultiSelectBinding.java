/*
 * Abstract binding for item_multi_select with two bindable variables, a PickerEntity and a
 * selected flag, held in protected fields that the subclass setters write. The getters return the
 * stored values, which stay null until the matching setter runs. The static inflate and bind
 * overloads go through DataBindingUtil with item_multi_select, using the given or the default
 * DataBindingComponent.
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

import com.v6.widget.select.PickerEntity;

public abstract class ItemMultiSelectBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PickerEntity mEntity;
    @Bindable
    protected Boolean mIsSelected;

    protected ItemMultiSelectBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    public abstract void setEntity(@Nullable PickerEntity entity);
    public abstract void setIsSelected(@Nullable Boolean isSelected);

    @Nullable
    public PickerEntity getEntity() {
        return mEntity;
    }
    @Nullable
    public Boolean getIsSelected() {
        // Returns null before setIsSelected has been called.
        return mIsSelected;
    }

    @NonNull
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMultiSelectBinding)DataBindingUtil.<ItemMultiSelectBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_multi_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the view comes back unattached.
        return (ItemMultiSelectBinding)DataBindingUtil.<ItemMultiSelectBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_multi_select, null, false, bindingComponent);
    }
    public static ItemMultiSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMultiSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMultiSelectBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.item_multi_select);
    }
}
