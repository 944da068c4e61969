/*
 * Declares the recycler view, the included attendees header binding and the FollowersListVm slot
 * of the followers_page layout. The inflate overloads pass that layout id to
 * DataBindingUtil.inflate, and the bind overloads pass it to ViewDataBinding.bind, with the
 * default component filled in when none is given. The concrete subclass implements setVm, and the
 * header include is registered as a contained binding in the constructor, so it rebinds together
 * with this page.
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

import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.followers.FollowersListVm;

public abstract class FollowersPageBinding extends ViewDataBinding {
    @NonNull
    public final IRecyclerView iRecyclerView;
    @NonNull
    public final V6IncludeAttendeesHeaderBinding include;
    @Bindable
    protected FollowersListVm mVm;

    protected FollowersPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        IRecyclerView iRecyclerView, V6IncludeAttendeesHeaderBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iRecyclerView = iRecyclerView;
        this.include = include;
        // Registering the header include here makes this page its parent, so rebind requests from
        // the header are handled by the page.
        setContainedBinding(this.include);
    }

    @Nullable
    public FollowersListVm getVm() {
        return mVm;
    }

    /**
     * The subclass must store the vm in mVm, or getVm will not return it.
     */
    public abstract void setVm(@Nullable FollowersListVm vm);

    @NonNull
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the page is added to root at once. When it is false, root
        // only supplies layout params.
        return DataBindingUtil.<FollowersPageBinding>inflate(inflater, R.layout.followers_page, root,
            attachToRoot, bindingComponent);
    }

    @NonNull
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowersPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false gives a detached page, and the layout params on its XML root
        // are not applied until the page is added to a parent.
        return DataBindingUtil.<FollowersPageBinding>inflate(inflater, R.layout.followers_page, null,
            false, bindingComponent);
    }

    public static FollowersPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FollowersPageBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from followers_page for this cast to hold.
        return (FollowersPageBinding)bind(bindingComponent, view, R.layout.followers_page);
    }
}
