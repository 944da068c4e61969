/*
 * Holds typed references to eleven views of page_content_feed and one bindable NewsItem variable.
 * The concrete subclass's constructor passes the views in, and each is assigned once. setData is
 * left to that subclass, while getData returns whatever mData holds. Instances come from the
 * inflate overloads, each resolving through DataBindingUtil.inflate with this layout id, or from
 * bind on a root that is already inflated. Overloads that omit the DataBindingComponent fall back
 * to the default one.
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

import com.cyrozo.ixrodex.R;

/**
 * Base binding for the news detail page: the article in a web view under its title, author
 * and time, the comment list, the comment input block and the Like/Comment/Share tab bar.
 */
public abstract class PageContentFeedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ScrollView body;
    @NonNull
    public final com.cyrozo.ixrodex.ui.main.CommentView commentView;
    @NonNull
    public final com.cyrozo.ixrodex.ui.main.news.AuthorLayout layoutAuthor;
    @NonNull
    public final android.widget.LinearLayout postBlock;
    @NonNull
    public final android.widget.EditText postContent;
    @NonNull
    public final pellara.widget.CTextView readfull;
    @NonNull
    public final pellara.widget.CTextView send;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final pellara.widget.CTextView tvTime;
    @NonNull
    public final pellara.widget.CTextView viewpoll;
    /**
     * This is a plain android.webkit.WebView, not the ProgressWebView type used by the sign-in
     * binding in this package.
     */
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Bindable
    protected com.v6.data.response.NewsItem mData;

    /**
     * Parameters follow the field order, and the subclass must pass each view in the matching
     * position. Several share the CTextView type, so a swap among readfull, send, tvTime and
     * viewpoll would still compile but would wire the wrong view.
     */
    protected PageContentFeedBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.ScrollView body
        , com.cyrozo.ixrodex.ui.main.CommentView commentView
        , com.cyrozo.ixrodex.ui.main.news.AuthorLayout layoutAuthor
        , android.widget.LinearLayout postBlock
        , android.widget.EditText postContent
        , pellara.widget.CTextView readfull
        , pellara.widget.CTextView send
        , android.support.design.widget.TabLayout tabLayout
        , pellara.widget.CTextView tvTime
        , pellara.widget.CTextView viewpoll
        , android.webkit.WebView webView
        ) {
        // localFieldCount is forwarded so the base class can size its table of observed objects.
        super(bindingComponent, root_, localFieldCount);
        this.body = body;
        this.commentView = commentView;
        this.layoutAuthor = layoutAuthor;
        this.postBlock = postBlock;
        this.postContent = postContent;
        this.readfull = readfull;
        this.send = send;
        this.tabLayout = tabLayout;
        this.tvTime = tvTime;
        this.viewpoll = viewpoll;
        this.webView = webView;
    }

    /**
     * This is abstract: the concrete subclass decides how the item reaches the views.
     */
    public abstract void setData(@Nullable com.v6.data.response.NewsItem data);

    /**
     * Returns mData as last stored, which can be null because the setter accepts null.
     */
    @Nullable
    public com.v6.data.response.NewsItem getData() {
        return mData;
    }

    @NonNull
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the page to root, while false uses root only for layout params.
        // The cast relies on this layout id resolving to this binding type.
        return (PageContentFeedBinding)DataBindingUtil.<PageContentFeedBinding>inflate(inflater, R.layout.page_content_feed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageContentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (PageContentFeedBinding)DataBindingUtil.<PageContentFeedBinding>inflate(inflater, R.layout.page_content_feed, null, false, bindingComponent);
    }
    /**
     * Delegates with the default component.
     */
    public static PageContentFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated page_content_feed layout.
     */
    public static PageContentFeedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base class creates the binding for the given view, keyed by this layout id.
        return (PageContentFeedBinding)bind(bindingComponent, view, R.layout.page_content_feed);
    }
}
