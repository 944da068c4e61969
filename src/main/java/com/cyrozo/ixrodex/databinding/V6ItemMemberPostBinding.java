/*
 * Abstract typed handle for the v6_item_member_post layout. It holds the author, text, image,
 * progress and comment views, a nested footer binding, and a bindable NewsVm model. The subclass
 * passes every view in through the constructor, which also links the footer as a contained
 * binding. setVm is abstract so the subclass can raise its own dirty bits, while getVm just
 * returns the stored model. The static inflate and bind overloads create or wrap instances through
 * DataBindingUtil.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import pellara.widget.CTextView;

import com.v6.ui.home.tab0.NewsVm;
import com.v6.ui.news.detail.V6CommentView;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemMemberPostBinding extends ViewDataBinding {
    @NonNull
    public final CTextView authorCompany;
    @NonNull
    public final ImageView authorIcon;
    @NonNull
    public final CTextView authorJobs;
    @NonNull
    public final CTextView authorName;
    @NonNull
    public final V6CommentView comments;
    @NonNull
    public final CTextView content;
    /**
     * Binding of an included footer layout rather than a plain view; its root sits inside this
     * layout.
     */
    @NonNull
    public final V6NewsFooterBinding footer;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final CTextView header;
    @NonNull
    public final ImageView middle;
    @NonNull
    public final CTextView postTime;
    @NonNull
    public final ImageView postTimeIcon;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Current model, written only by the subclass setVm and possibly null.
     */
    @Bindable
    protected NewsVm mVm;

    protected V6ItemMemberPostBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CTextView authorCompany
        , ImageView authorIcon
        , CTextView authorJobs
        , CTextView authorName
        , V6CommentView comments
        , CTextView content
        , V6NewsFooterBinding footer
        , LinearLayout headLayout
        , CTextView header
        , ImageView middle
        , CTextView postTime
        , ImageView postTimeIcon
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.authorCompany = authorCompany;
        this.authorIcon = authorIcon;
        this.authorJobs = authorJobs;
        this.authorName = authorName;
        this.comments = comments;
        this.content = content;
        this.footer = footer;
        // Links the footer to this binding so its rebind requests go through this binding instead
        // of running on their own.
        setContainedBinding(this.footer);
        this.headLayout = headLayout;
        this.header = header;
        this.middle = middle;
        this.postTime = postTime;
        this.postTimeIcon = postTimeIcon;
        this.progressBar = progressBar;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind. A null model leaves
     * every text null and hides the author rows and the image frame.
     */
    public abstract void setVm(@Nullable NewsVm Vm);

    @Nullable
    public NewsVm getVm() {
        // Returns whatever setVm last stored, without reading the views.
        return mVm;
    }

    @NonNull
    public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates v6_item_member_post and casts the binding DataBindingUtil returns; attachToRoot
        // controls whether the view is added to root.
        return (V6ItemMemberPostBinding)DataBindingUtil.<V6ItemMemberPostBinding>inflate(inflater, R.layout.v6_item_member_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return (V6ItemMemberPostBinding)DataBindingUtil.<V6ItemMemberPostBinding>inflate(inflater, R.layout.v6_item_member_post, null, false, bindingComponent);
    }
    public static V6ItemMemberPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemMemberPostBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view tree; view should be the root inflated from v6_item_member_post.
        return bind(bindingComponent, view, R.layout.v6_item_member_post);
    }

}
