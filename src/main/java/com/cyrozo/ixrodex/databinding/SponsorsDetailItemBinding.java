/*
 * Abstract base binding for the sponsors_detail_item layout: it keeps the four view references
 * handed over by a subclass constructor and the entity variable, and offers static inflate and
 * bind factories. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.sponsors_detail_item. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and those without a parent pass null and attachToRoot
 * false. bind casts the inherited bind result for the same layout to this type.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity;

public abstract class SponsorsDetailItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setEntity, which also marks it dirty; getEntity returns whatever
     * was last set, or null before the first call.
     */
    @android.databinding.Bindable
    protected SponsorsEntity.SponsorItemEntity mEntity;
    @NonNull
    public final com.v6.widget.cxButton.RoundRectBtn btnGo;
    @NonNull
    public final android.widget.ImageView middle;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.FrameLayout sponsorsLogo;

    /**
     * localFieldCount is the number of observable fields the subclass watches; the implementation
     * shown passes 0. Each view is stored once here in a final field.
     */
    protected SponsorsDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.v6.widget.cxButton.RoundRectBtn btnGo, android.widget.ImageView middle, android.widget.ProgressBar progressBar, android.widget.FrameLayout sponsorsLogo) {
        super(bindingComponent, root, localFieldCount);
        this.btnGo = btnGo;
        this.middle = middle;
        this.progressBar = progressBar;
        this.sponsorsLogo = sponsorsLogo;
    }
    /**
     * Implementations must store the entity in mEntity and schedule a rebind so the row views pick
     * up the new values.
     */
    public abstract void setEntity(@Nullable SponsorsEntity.SponsorItemEntity Entity);
    @Nullable
    public SponsorsEntity.SponsorItemEntity getEntity() {
        return mEntity;
    }
    @NonNull
    public static SponsorsDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a custom DataBindingComponent is only used when
        // passed explicitly.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SponsorsDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SponsorsDetailItemBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SponsorsDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SponsorsDetailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a view tree itself.
        return android.databinding.DataBindingUtil.<SponsorsDetailItemBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_detail_item, null, false, bindingComponent);
    }
    public static SponsorsDetailItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SponsorsDetailItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the inherited bind result for sponsors_detail_item to this type; the view passed
        // in is expected to be the root of that layout.
        return (SponsorsDetailItemBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.sponsors_detail_item);
    }
}
