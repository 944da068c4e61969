/*
 * Provides the binding for the left-hand chat message row. It exposes the date and message text
 * views and holds the ChatItem being shown. Instances come from the inflate overloads, which
 * inflate R.layout.v6_item_chat_left, or from bind on a view already inflated from that layout.
 * V6ItemChatLeftBindingImpl implements setData and fills both labels from the item.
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

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.ChatItem;

public abstract class V6ItemChatLeftBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final CTextView date;
    @NonNull
    public final CTextView mgs;
    @Bindable
    protected ChatItem mData;

    /**
     * The argument order must match V6ItemChatLeftBindingImpl, which passes slot 2 as date and
     * slot 1 as mgs. Both are CTextView, so a swap would still compile.
     */
    protected V6ItemChatLeftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    CTextView date, CTextView mgs) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.mgs = mgs;
    }

    public abstract void setData(@Nullable ChatItem data);

    @Nullable
    public ChatItem getData() {
        return mData;
    }

    @NonNull
    public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the row later. With true, the row is added to root immediately.
        return (V6ItemChatLeftBinding) DataBindingUtil
                .<V6ItemChatLeftBinding>inflate(inflater, R.layout.v6_item_chat_left, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the row is inflated detached and without container layout
        // parameters.
        return (V6ItemChatLeftBinding) DataBindingUtil.<V6ItemChatLeftBinding>inflate(inflater,
                R.layout.v6_item_chat_left, null, false, bindingComponent);
    }

    public static V6ItemChatLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemChatLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from the v6_item_chat_left layout for the cast to hold.
        return (V6ItemChatLeftBinding) bind(bindingComponent, view, R.layout.v6_item_chat_left);
    }
}
