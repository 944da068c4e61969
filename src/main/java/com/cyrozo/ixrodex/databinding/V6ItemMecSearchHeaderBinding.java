/*
 * Exposes the title and content text views of the v6_item_mec_search_header layout and holds the
 * bindable ResultHeadBean the layout reads. Callers pass the bean to setVm, which the concrete
 * subclass implements to store it, mark the binding dirty and schedule a rebind. getVm returns
 * whatever was stored last, or null before the first call. The static inflate and bind overloads
 * all resolve to R.layout.v6_item_mec_search_header, using the default binding component or a
 * null, unattached parent when the caller leaves them out.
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

import pellara.widget.CTextView;

import com.v6.ui.mec.binder.ResultHeadBean;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemMecSearchHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CTextView tvContent;
    @NonNull
    public final CTextView tvTitle;
    /**
     * Only the subclass's setVm writes this, and it then notifies property id 30, the same id
     * setVariable accepts.
     */
    @Bindable
    protected ResultHeadBean mVm;

    protected V6ItemMecSearchHeaderBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, CTextView tvContent, CTextView tvTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    /**
     * An implementation must store the bean in mVm before the next executeBindings, because the
     * title text is computed from mVm at that point.
     */
    public abstract void setVm(@Nullable ResultHeadBean vm);

    @Nullable
    public ResultHeadBean getVm() {
        return mVm;
    }

    @NonNull
    public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6ItemMecSearchHeaderBinding)DataBindingUtil.<V6ItemMecSearchHeaderBinding>inflate(inflater, R.layout.v6_item_mec_search_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns the root detached from any parent, so the caller attaches it.
        return (V6ItemMecSearchHeaderBinding)DataBindingUtil.<V6ItemMecSearchHeaderBinding>inflate(inflater, R.layout.v6_item_mec_search_header, null, false, bindingComponent);
    }

    public static V6ItemMecSearchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemMecSearchHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6ItemMecSearchHeaderBinding)bind(bindingComponent, view, R.layout.v6_item_mec_search_header);
    }
}
