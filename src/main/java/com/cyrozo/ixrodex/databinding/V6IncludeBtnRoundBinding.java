/*
 * Abstract binding for the round-button layout v6_include_btn_round, holding three bindable
 * values: icon, isCheck and name. Static inflate and bind factories hand the layout id to
 * DataBindingUtil, using the default binding component unless one is passed in. Each setter is
 * left to the implementation, which decides which views refresh.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class V6IncludeBtnRoundBinding extends ViewDataBinding {

        /**
         * Nullable on purpose, since the implementation treats a null icon as a signal to hide the
         * image.
         */
        @Bindable
        protected java.lang.Integer mIcon;
    @Nullable
    public java.lang.Integer getIcon() {
        return mIcon;
    }
    /**
     * Implementations decide whether setting a value marks views dirty and requests a rebind.
     */
    public abstract void setIcon(@Nullable java.lang.Integer Icon);

        @Bindable
        protected java.lang.Boolean mIsCheck;
    @Nullable
    public java.lang.Boolean getIsCheck() {
        return mIsCheck;
    }
    public abstract void setIsCheck(@Nullable java.lang.Boolean IsCheck);

        @Bindable
        protected java.lang.String mName;
    @Nullable
    public java.lang.String getName() {
        return mName;
    }
    public abstract void setName(@Nullable java.lang.String Name);

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observable slots.
     */
    protected V6IncludeBtnRoundBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static V6IncludeBtnRoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate variant ends here or in the parent-less variant below, passing the fixed
     * layout id to DataBindingUtil.
     */
    @NonNull
    public static V6IncludeBtnRoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6IncludeBtnRoundBinding)DataBindingUtil.<V6IncludeBtnRoundBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_include_btn_round, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6IncludeBtnRoundBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so layout params come from the caller when the
     * view is added.
     */
    @NonNull
    public static V6IncludeBtnRoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6IncludeBtnRoundBinding)DataBindingUtil.<V6IncludeBtnRoundBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_include_btn_round, null, false, bindingComponent);
    }
    public static V6IncludeBtnRoundBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static V6IncludeBtnRoundBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6IncludeBtnRoundBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_include_btn_round);
    }
}
