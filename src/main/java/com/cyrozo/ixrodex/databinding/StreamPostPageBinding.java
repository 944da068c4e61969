/*
 * Declares the stream_post_page binding type: one photo view, three bindable variables (a
 * V62Meeting, a nullable Boolean isHideShare and a PostVM) with getters and abstract setters, and
 * static inflate and bind helpers that cast the result to this type.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.ui.main.stream.PostVM;

public abstract class StreamPostPageBinding extends ViewDataBinding {

    /**
     * The bindable fields stay null until their setters run, and the getters return them
     * unchanged.
     */
    @Bindable
    protected V62Meeting mMeeting;
    /**
     * A boxed Boolean, so null is a possible state distinct from false.
     */
    @Bindable
    protected Boolean mIsHideShare;
    @Bindable
    protected PostVM mVm;
    @NonNull
    public final android.widget.ImageView photo;

    /**
     * localFieldCount is the number of observable slots the subclass registers; photo arrives
     * already found in the layout.
     */
    protected StreamPostPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView photo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.photo = photo;
    }
    public abstract void setMeeting(@Nullable V62Meeting Meeting);
    @Nullable
    public V62Meeting getMeeting() {
        return mMeeting;
    }
    public abstract void setIsHideShare(@Nullable Boolean IsHideShare);
    @Nullable
    public Boolean getIsHideShare() {
        return mIsHideShare;
    }
    public abstract void setVm(@Nullable PostVM Vm);
    @Nullable
    public PostVM getVm() {
        return mVm;
    }
    /**
     * This overload and the single-argument one use the default DataBindingComponent.
     */
    @NonNull
    public static StreamPostPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StreamPostPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (StreamPostPageBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.stream_post_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StreamPostPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StreamPostPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller must place the root view.
        return (StreamPostPageBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.stream_post_page, null, false, bindingComponent);
    }
    public static StreamPostPageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StreamPostPageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For a view already inflated from stream_post_page.
        return (StreamPostPageBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.stream_post_page);
    }
}
