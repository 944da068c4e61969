/*
 * Declares the typed view fields and the three bindable variables (type, time and a CommentsVM)
 * for the stream_item_n layout, along with the static inflate and bind entry points that return
 * this type. Subclasses implement the setters and the rebinding; the getters here return the last
 * value a setter stored.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM;

public abstract class StreamItemNBinding extends ViewDataBinding {

    /**
     * The bindable fields are written by the subclass setters and read when the views are
     * refreshed; they stay null until set.
     */
    @Bindable
    protected String mType;
    @Bindable
    protected String mTime;
    @Bindable
    protected CommentsVM mVm;
    /**
     * Each view field is assigned once in the constructor and never changes afterwards.
     */
    @NonNull
    public final android.widget.FrameLayout assetUrl;
    @NonNull
    public final pellara.widget.CTextView commentsNum;
    @NonNull
    public final pellara.widget.CTextView content;
    @NonNull
    public final android.widget.RelativeLayout headLayout;
    @NonNull
    public final android.widget.ImageView likeImg;
    @NonNull
    public final pellara.widget.CTextView likeTxt;
    @NonNull
    public final android.widget.ImageView middle;
    @NonNull
    public final android.widget.ImageView msgImg;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final pellara.widget.CTextView songLong;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final pellara.widget.CTextView typename;
    @NonNull
    public final pellara.widget.CTextView username;
    @NonNull
    public final pellara.widget.VideoEnabledWebView videoView;

    /**
     * localFieldCount tells the base binding how many observable slots the subclass registers; the
     * views arrive already found and cast by the subclass.
     */
    protected StreamItemNBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout assetUrl
        , pellara.widget.CTextView commentsNum
        , pellara.widget.CTextView content
        , android.widget.RelativeLayout headLayout
        , android.widget.ImageView likeImg
        , pellara.widget.CTextView likeTxt
        , android.widget.ImageView middle
        , android.widget.ImageView msgImg
        , android.widget.ProgressBar progressBar
        , pellara.widget.CTextView songLong
        , android.widget.ImageView thumbnail
        , pellara.widget.CTextView typename
        , pellara.widget.CTextView username
        , pellara.widget.VideoEnabledWebView videoView
        ) {
            super(bindingComponent, root, localFieldCount);
            this.assetUrl = assetUrl;
            this.commentsNum = commentsNum;
            this.content = content;
            this.headLayout = headLayout;
            this.likeImg = likeImg;
            this.likeTxt = likeTxt;
            this.middle = middle;
            this.msgImg = msgImg;
            this.progressBar = progressBar;
            this.songLong = songLong;
            this.thumbnail = thumbnail;
            this.typename = typename;
            this.username = username;
            this.videoView = videoView;
    }
    /**
     * Implementations store the value and schedule a rebind rather than touching views directly.
     */
    public abstract void setType(@Nullable String Type);
    @Nullable
    public String getType() {
        return mType;
    }
    public abstract void setTime(@Nullable String Time);
    @Nullable
    public String getTime() {
        return mTime;
    }
    public abstract void setVm(@Nullable CommentsVM Vm);
    @Nullable
    public CommentsVM getVm() {
        return mVm;
    }
    @NonNull
    public static StreamItemNBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StreamItemNBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on stream_item_n being the layout this binding type belongs to.
        return (StreamItemNBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.stream_item_n, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StreamItemNBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StreamItemNBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (StreamItemNBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.stream_item_n, null, false, bindingComponent);
    }
    public static StreamItemNBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from stream_item_n, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StreamItemNBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (StreamItemNBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.stream_item_n);
    }
}
