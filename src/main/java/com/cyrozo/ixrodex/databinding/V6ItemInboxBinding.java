/*
 * Declares the public shape of the inbox row binding. It exposes the six views with ids in the
 * layout plus the bindable inbox item. The static inflate and bind methods resolve to the
 * layout-specific implementation through DataBindingUtil.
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

/**
 * Code working with inbox rows uses this type. Its concrete subclass fills the view fields and
 * implements setData.
 */
public abstract class V6ItemInboxBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.cyrozo.ixrodex.greendao.InboxItem mData;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final pellara.widget.CTextView bubbleTv;
    @NonNull
    public final pellara.widget.CTextView message;
    @NonNull
    public final pellara.widget.CTextView name;
    @NonNull
    public final pellara.widget.CTextView songLong;
    @NonNull
    public final pellara.widget.CTextView title;
    /**
     * Receives views already located by mapBindings. The field count passed to the base class sets
     * how many observable slots exist.
     */
    protected V6ItemInboxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , pellara.widget.CTextView bubbleTv
        , pellara.widget.CTextView message
        , pellara.widget.CTextView name
        , pellara.widget.CTextView songLong
        , pellara.widget.CTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bubbleTv = bubbleTv;
        this.message = message;
        this.name = name;
        this.songLong = songLong;
        this.title = title;
    }
    //getters and abstract setters
    @Nullable
    public com.cyrozo.ixrodex.greendao.InboxItem getData() {
        return mData;
    }
    /**
     * Implementations store the item and schedule a rebind; the views change on the next
     * executeBindings pass.
     */
    public abstract void setData(@Nullable com.cyrozo.ixrodex.greendao.InboxItem Data);
    //static methods
    @NonNull
    public static V6ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the implementation registered for layout
        // v6_item_inbox.
        return (V6ItemInboxBinding)DataBindingUtil.<V6ItemInboxBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_item_inbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return (V6ItemInboxBinding)DataBindingUtil.<V6ItemInboxBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_item_inbox, null, false, bindingComponent);
    }
    public static V6ItemInboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemInboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from v6_item_inbox; the layout id picks the
        // implementation.
        return (V6ItemInboxBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_item_inbox);
    }

}
