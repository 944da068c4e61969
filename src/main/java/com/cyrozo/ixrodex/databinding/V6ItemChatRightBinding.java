/*
 * Provides the binding for the right-hand chat message row. Besides the date and message text
 * views, it exposes an error image and a progress bar, and it holds the ChatItem being shown.
 * inflate creates the row from R.layout.v6_item_chat_right, and bind attaches to a view already
 * inflated from it. V6ItemChatRightBindingImpl implements setData, which drives the labels and the
 * progress bar.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.ChatItem;

public abstract class V6ItemChatRightBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final CTextView date;
    @NonNull
    public final ImageView error;
    @NonNull
    public final CTextView mgs;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected ChatItem mData;

    /**
     * V6ItemChatRightBindingImpl passes slot 3 as date, 4 as error, 2 as mgs and 1 as progressBar.
     * This parameter order has to stay in step with that call.
     */
    protected V6ItemChatRightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     CTextView date, ImageView error, CTextView mgs, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.error = error;
        this.mgs = mgs;
        this.progressBar = progressBar;
    }

    public abstract void setData(@Nullable ChatItem data);

    @Nullable
    public ChatItem getData() {
        return mData;
    }

    @NonNull
    public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root immediately or only takes
        // its layout parameters from it.
        return (V6ItemChatRightBinding) DataBindingUtil
                .<V6ItemChatRightBinding>inflate(inflater, R.layout.v6_item_chat_right, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no container layout parameters apply until the row is
        // attached.
        return (V6ItemChatRightBinding) DataBindingUtil.<V6ItemChatRightBinding>inflate(inflater,
                R.layout.v6_item_chat_right, null, false, bindingComponent);
    }

    public static V6ItemChatRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemChatRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view has to come from v6_item_chat_right for the cast to this binding type to hold.
        return (V6ItemChatRightBinding) bind(bindingComponent, view, R.layout.v6_item_chat_right);
    }
}
