/*
 * Declares typed view handles and a bindable view-model slot for the share-to-members layout, plus
 * static factories that inflate that layout or attach to an already inflated one. A concrete
 * subclass supplies setVm and the rebind logic; callers keep the returned object to reach the
 * views and set the model.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.v6.ui.news.share.MemberShareVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.recyclerView.IRecyclerView;

public abstract class Share2MembersBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout divSubmit;
    @NonNull
    public final IRecyclerView iRecyclerView;
    /**
     * This is the binding of the included header layout rather than a plain view, and the
     * constructor nests it under this binding.
     */
    @NonNull
    public final V6IncludeAttendeesHeaderBinding include;
    @NonNull
    public final RoundRectBtn submit;
    /**
     * Written by the subclass setVm and read by getVm and by the subclass's refresh, load-more and
     * click handlers.
     */
    @Bindable
    protected MemberShareVM mVm;

    protected Share2MembersBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout divSubmit
        , IRecyclerView iRecyclerView
        , V6IncludeAttendeesHeaderBinding include
        , RoundRectBtn submit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divSubmit = divSubmit;
        this.iRecyclerView = iRecyclerView;
        this.include = include;
        // Makes this binding the header's container, so the header's rebinds run as part of this
        // binding's pass rather than on their own.
        setContainedBinding(this.include);
        this.submit = submit;
    }
    public abstract void setVm(@Nullable MemberShareVM vm);
    @Nullable
    public MemberShareVM getVm() {
        return mVm;
    }

    /**
     * Overloads without a component use the process-wide default; with attachToRoot true the
     * inflated tree is added to root.
     */
    @NonNull
    public static Share2MembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Share2MembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Share2MembersBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.share_2_members, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Share2MembersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Share2MembersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Share2MembersBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.share_2_members, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a share_2_members layout inflated with binding tags; the
     * returned binding is cast to this type.
     */
    public static Share2MembersBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Share2MembersBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (Share2MembersBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.share_2_members);
    }
}
