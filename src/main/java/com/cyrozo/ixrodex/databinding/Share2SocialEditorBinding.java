/*
 * Declares typed handles for the social share editor layout's header, close, content, post and URL
 * views, and a bindable share URL string. Static factories inflate that layout or attach to one
 * that is already inflated. A subclass implements setShareUrl and pushes the value into the URL
 * view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

public abstract class Share2SocialEditorBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final CTextView header;
    @NonNull
    public final CTextView shareClose;
    @NonNull
    public final CEditText shareContent;
    @NonNull
    public final CTextView sharePost;
    @NonNull
    public final CTextView shareUrl;
    /**
     * Written through the subclass setShareUrl; getShareUrl returns the value as last set, or null
     * until then.
     */
    @Bindable
    protected String mShareUrl;

    protected Share2SocialEditorBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CTextView header
        , CTextView shareClose
        , CEditText shareContent
        , CTextView sharePost
        , CTextView shareUrl
    ) {
        // There is no contained binding here: all five handles are plain views, stored as given.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.shareClose = shareClose;
        this.shareContent = shareContent;
        this.sharePost = sharePost;
        this.shareUrl = shareUrl;
    }
    public abstract void setShareUrl(@Nullable String shareUrl);
    @Nullable
    public String getShareUrl() {
        return mShareUrl;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated tree is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static Share2SocialEditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Share2SocialEditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Share2SocialEditorBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.share_2_social_editor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Share2SocialEditorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so no container layout parameters apply until the caller adds the
     * view.
     */
    @NonNull
    public static Share2SocialEditorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Share2SocialEditorBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.share_2_social_editor, null, false, bindingComponent);
    }
    public static Share2SocialEditorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a share_2_social_editor layout inflated with binding tags; the
     * result is cast to this type.
     */
    public static Share2SocialEditorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (Share2SocialEditorBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.share_2_social_editor);
    }
}
