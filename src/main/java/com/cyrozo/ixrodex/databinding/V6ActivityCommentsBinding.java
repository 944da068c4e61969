/*
 * Declares the view references and the inflate and bind entry points for the comments layout: a
 * recycler view and a post block holding an EditText and a send button. It holds no bindable
 * variables. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.v6_activity_comments, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityCommentsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView commentsView;
    @NonNull
    public final RelativeLayout postBlock;
    @NonNull
    public final EditText postContent;
    @NonNull
    public final RoundRectBtn send;

    /**
     * The subclass supplies the views it located, and localFieldCount is passed on to
     * ViewDataBinding. The fields are final and are set only here.
     */
    protected V6ActivityCommentsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView commentsView
        , RelativeLayout postBlock
        , EditText postContent
        , RoundRectBtn send
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commentsView = commentsView;
        this.postBlock = postBlock;
        this.postContent = postContent;
        this.send = send;
    }

    @NonNull
    public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the inflated view is not added
        // to any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return (V6ActivityCommentsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_activity_comments, null, false, bindingComponent);
    }

    @NonNull
    public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (V6ActivityCommentsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_activity_comments, root, attachToRoot, bindingComponent);
    }
    public static V6ActivityCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ActivityCommentsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view, and the cast assumes that the view came from
        // v6_activity_comments.
        return (V6ActivityCommentsBinding)bind(bindingComponent, view, R.layout.v6_activity_comments);
    }
}
