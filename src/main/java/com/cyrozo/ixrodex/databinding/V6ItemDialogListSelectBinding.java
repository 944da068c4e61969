/*
 * Provides the binding for the v6_item_dialog_list_select layout. It has no view fields and two
 * bindable values: a description string and a selection flag. Both setters are abstract, so a
 * subclass decides how the values reach the views, and the getters return whatever was last stored
 * in the protected fields. The inflate and bind overloads mirror those of the other item bindings.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemDialogListSelectBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected String mDescription;
    /**
     * A boxed Boolean, so it can be null as well as true or false. Any code that unboxes it has to
     * allow for null.
     */
    @Bindable
    protected Boolean mIsSelected;

    /**
     * Takes no view arguments, matching the absence of view fields, so only the base
     * ViewDataBinding state is set up.
     */
    protected V6ItemDialogListSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    @NonNull
    public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root is
        // used only for layout parameters.
        return (V6ItemDialogListSelectBinding) DataBindingUtil
                .<V6ItemDialogListSelectBinding>inflate(inflater, R.layout.v6_item_dialog_list_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with no parent to supply layout parameters.
        return (V6ItemDialogListSelectBinding) DataBindingUtil.<V6ItemDialogListSelectBinding>inflate(inflater,
                R.layout.v6_item_dialog_list_select, null, false, bindingComponent);
    }

    public static V6ItemDialogListSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemDialogListSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view, which must have been inflated from v6_item_dialog_list_select
        // for the cast to hold.
        return (V6ItemDialogListSelectBinding) bind(bindingComponent, view, R.layout.v6_item_dialog_list_select);
    }
}
