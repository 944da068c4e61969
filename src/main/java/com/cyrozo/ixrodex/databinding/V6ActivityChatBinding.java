/*
 * Declares the views and the ChatVm variable of the v6_activity_chat layout as an abstract
 * binding; a concrete subclass provides setVm and the binding logic. The static inflate and bind
 * methods all call DataBindingUtil or ViewDataBinding.bind with this layout id. They use the
 * default DataBindingComponent when none is given and cast the result to this type.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import pellara.widget.CTextView;

import com.v6.ui.chatroom.ChatVm;
import com.v6.widget.recyclerView.IRecyclerView;

public abstract class V6ActivityChatBinding extends ViewDataBinding {

    @Bindable
    protected ChatVm mVm;
    @NonNull
    public final FrameLayout contentBody;
    @NonNull
    public final IRecyclerView iRecyclerView;
    @NonNull
    public final RelativeLayout postBlock;
    @NonNull
    public final EditText postContent;
    @NonNull
    public final CTextView send;
    @NonNull
    public final V6IncludeToolbarBinding toolbar;

    protected V6ActivityChatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout contentBody, IRecyclerView iRecyclerView, RelativeLayout postBlock, EditText postContent,
        CTextView send, V6IncludeToolbarBinding toolbar) {
        // localFieldCount is passed straight to the base class as the number of observable slots
        // the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.contentBody = contentBody;
        this.iRecyclerView = iRecyclerView;
        this.postBlock = postBlock;
        this.postContent = postContent;
        this.send = send;
        this.toolbar = toolbar;
        // Links the included toolbar's own binding to this one, so it is treated as a child and
        // executed along with this binding.
        setContainedBinding(this.toolbar);
    }

    public abstract void setVm(@Nullable ChatVm vm);

    @Nullable
    public ChatVm getVm() {
        // Returns whatever mVm holds, which is null until a value is stored.
        return mVm;
    }

    @NonNull
    public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the binding class registered for this layout extends this type.
        return (V6ActivityChatBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the root view is created detached.
        return (V6ActivityChatBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_chat, null, false, bindingComponent);
    }

    public static V6ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ActivityChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one; the layout
        // id selects the binding class.
        return (V6ActivityChatBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_activity_chat);
    }

}
