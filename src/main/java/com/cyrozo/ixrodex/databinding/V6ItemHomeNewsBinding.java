/*
 * Declares the typed holder for the home news item layout. Its header, body, middle image area,
 * progress bar, text views and an included footer binding are public final fields. Two bindable
 * values, a NewsVm and a NewsItem, are read through getters and set through abstract setters that
 * the subclass implements. The constructor registers the footer as a contained binding, and the
 * static inflate and bind helpers resolve R.layout.v6_item_home_news through DataBindingUtil.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import pellara.widget.CTextView;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemHomeNewsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout body;
    @NonNull
    public final LinearLayout content;
    /**
     * This is a nested binding for the included footer layout. The subclass builds it and hands it
     * in, rather than a plain view.
     */
    @NonNull
    public final V6NewsFooterBinding footer;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final android.widget.ImageView indicator;
    @NonNull
    public final View line;
    @NonNull
    public final android.widget.ImageView middle;
    @NonNull
    public final android.widget.FrameLayout middleLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This FrameLayout field is not the constructor's view parameter; that parameter is what super
     * takes as the binding's root.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final CTextView ttitle;
    @NonNull
    public final CTextView tvTime;
    @NonNull
    public final CTextView tvType;
    /**
     * The subclass setters write both values. Read them through getVm and getData, which return
     * null until something is set.
     */
    @Bindable
    protected NewsVm mVm;
    @Bindable
    protected NewsItem mData;

    protected V6ItemHomeNewsBinding(DataBindingComponent bindingComponent, View view, int localFieldCount
        , RelativeLayout body
        , LinearLayout content
        , V6NewsFooterBinding footer
        , RelativeLayout header
        , android.widget.ImageView indicator
        , View line
        , android.widget.ImageView middle
        , android.widget.FrameLayout middleLayout
        , ProgressBar progressBar
        , android.widget.FrameLayout root
        , CTextView ttitle
        , CTextView tvTime
        , CTextView tvType
    ) {
        super(bindingComponent, view, localFieldCount);
        this.body = body;
        this.content = content;
        this.footer = footer;
        // Registers this binding as the footer's container, so a rebind the footer requests is
        // routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.footer);
        this.header = header;
        this.indicator = indicator;
        this.line = line;
        this.middle = middle;
        this.middleLayout = middleLayout;
        this.progressBar = progressBar;
        this.root = root;
        this.ttitle = ttitle;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    /**
     * The subclass supplies these. The getters below only return what the setters stored.
     */
    public abstract void setVm(@Nullable NewsVm Vm);
    public abstract void setData(@Nullable NewsItem Data);

    @Nullable
    public NewsVm getVm() {
        return mVm;
    }

    @Nullable
    public NewsItem getData() {
        return mData;
    }

    @NonNull
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Either way, a non-null root
        // supplies the layout parameters.
        return android.databinding.DataBindingUtil.<V6ItemHomeNewsBinding>inflate(inflater, R.layout.v6_item_home_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // There is no parent and no attach, so the caller adds the returned root to a container.
        return android.databinding.DataBindingUtil.<V6ItemHomeNewsBinding>inflate(inflater, R.layout.v6_item_home_news, null, false, bindingComponent);
    }
    public static V6ItemHomeNewsBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemHomeNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view tree inflated from this layout instead of inflating a new one.
        return (V6ItemHomeNewsBinding)bind(bindingComponent, view, R.layout.v6_item_home_news);
    }

}
