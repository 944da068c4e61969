/*
 * Declares the typed handle for the toolbar layout. It exposes ten views as final fields: seven
 * image views, two title texts and the Toolbar. It also declares five bindable values: title,
 * second title, back-button flag, avatar URL and a numeric title mode. The setters are abstract;
 * the concrete binding implements them and turns the values into text, visibility and alpha on the
 * views. Instances come from inflate, which builds R.layout.v6_include_toolbar, or from bind,
 * which wraps a tree that is already inflated.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6IncludeToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnFilter;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final ImageView btnSearchMark;
    @NonNull
    public final ImageView btnWriteMsg;
    @NonNull
    public final ImageView iconPhoto;
    @NonNull
    public final CTextView ltMainTitle;
    @NonNull
    public final CTextView ltSecondTitle;
    /**
     * The concrete binding finds this view through its R.id.toolbar id; every other view here
     * comes from a numbered slot.
     */
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSecondTitle;
    @Bindable
    protected Boolean mBackBtnVisible;
    @Bindable
    protected String mAvatarUrl;
    /**
     * The title mode decides which of the image views the concrete binding shows. A null mode is
     * unboxed there to 0.
     */
    @Bindable
    protected Integer mTitlemode;

    /**
     * The views are received in field order, already located by the subclass, and stored
     * unchanged.
     */
    protected V6IncludeToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView btnBack
            , ImageView btnFilter
            , ImageView btnMore
            , ImageView btnSearch
            , ImageView btnSearchMark
            , ImageView btnWriteMsg
            , ImageView iconPhoto
            , CTextView ltMainTitle
            , CTextView ltSecondTitle
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnFilter = btnFilter;
        this.btnMore = btnMore;
        this.btnSearch = btnSearch;
        this.btnSearchMark = btnSearchMark;
        this.btnWriteMsg = btnWriteMsg;
        this.iconPhoto = iconPhoto;
        this.ltMainTitle = ltMainTitle;
        this.ltSecondTitle = ltSecondTitle;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setSecondTitle(@Nullable String secondTitle);
    public abstract void setBackBtnVisible(@Nullable Boolean backBtnVisible);
    public abstract void setAvatarUrl(@Nullable String avatarUrl);
    public abstract void setTitlemode(@Nullable Integer titlemode);
    /**
     * Each getter returns the last value passed to its setter, or null if none has been set.
     * Reading a value does not trigger a binding pass.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @Nullable
    public Integer getTitlemode() {
        return mTitlemode;
    }
    @Nullable
    public Boolean getBackBtnVisible() {
        return mBackBtnVisible;
    }
    @Nullable
    public String getAvatarUrl() {
        return mAvatarUrl;
    }
    @Nullable
    public String getSecondTitle() {
        return mSecondTitle;
    }

    /**
     * Delegates using the default DataBindingComponent. A caller can supply a different component
     * through the four-argument form.
     */
    @NonNull
    public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6IncludeToolbarBinding>inflate(inflater, R.layout.v6_include_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds with no parent and attachToRoot false, so no parent layout params are applied and the
     * caller must attach the root itself.
     */
    @NonNull
    public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6IncludeToolbarBinding>inflate(inflater, R.layout.v6_include_toolbar, null, false, bindingComponent);
    }
    public static V6IncludeToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view came from v6_include_toolbar; otherwise the library cannot
     * produce this binding type.
     */
    public static V6IncludeToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeToolbarBinding)bind(bindingComponent, view, R.layout.v6_include_toolbar);
    }
}
