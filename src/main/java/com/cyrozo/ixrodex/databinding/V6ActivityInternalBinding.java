/*
 * Gives typed access to the internal sharing screen layout: a scroll body, a send button, four
 * edit fields, a tip text and the binding of the included toolbar. It also holds one bindable
 * view-model variable whose setter is left to a subclass. The static inflate and bind methods pass
 * this layout's resource id to the data binding library, which builds the concrete subclass.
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
import android.widget.ScrollView;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.v6.ui.news.internalShare.InternalShareVm;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

abstract public class V6ActivityInternalBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView body;

    @NonNull
    public final RoundRectBtn btnSend;

    @NonNull
    public final CEditText edt1;

    @NonNull
    public final CEditText edt2;

    @NonNull
    public final CEditText edt3;

    @NonNull
    public final CEditText edt4;

    @NonNull
    public final V6IncludeToolbarBinding include;

    @NonNull
    public final CTextView internalTips;

    @Bindable
    protected InternalShareVm mVm;

    /**
     * Keeps the views already found by the subclass; localFieldCount tells the base class how many
     * observable slots it will watch.
     */
    protected V6ActivityInternalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ScrollView body
        , RoundRectBtn btnSend
        , CEditText edt1
        , CEditText edt2
        , CEditText edt3
        , CEditText edt4
        , V6IncludeToolbarBinding include
        , CTextView internalTips
    ) {
        super(bindingComponent, root, localFieldCount);
        this.body = body;
        this.btnSend = btnSend;
        this.edt1 = edt1;
        this.edt2 = edt2;
        this.edt3 = edt3;
        this.edt4 = edt4;
        this.include = include;
        // Marks the toolbar binding as a child of this one, so rebinds it requests are routed
        // through this binding.
        setContainedBinding(this.include);
        this.internalTips = internalTips;
    }

    /**
     * Implemented by the subclass; getVm returns the last value stored, or null before any call.
     */
    public abstract void setVm(@Nullable InternalShareVm vm);

    @Nullable
    public InternalShareVm getVm() {
        return mVm;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6ActivityInternalBinding)DataBindingUtil.<V6ActivityInternalBinding>inflate(inflater, R.layout.v6_activity_internal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view comes back unattached.
        return (V6ActivityInternalBinding)DataBindingUtil.<V6ActivityInternalBinding>inflate(inflater, R.layout.v6_activity_internal, null, false, bindingComponent);
    }
    public static V6ActivityInternalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from v6_activity_internal instead of inflating a new one.
     */
    public static V6ActivityInternalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6ActivityInternalBinding)bind(bindingComponent, view, R.layout.v6_activity_internal);
    }
}
