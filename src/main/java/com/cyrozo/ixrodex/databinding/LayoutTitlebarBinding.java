/*
 * Base type for layout_titlebar: holds the bindable title string and the static inflate and bind
 * entry points, and leaves setTitle to the subclass that writes the text. No views are exposed as
 * fields, so callers change the bar only through the title variable.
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
 * Base binding for the simple title bar that other layouts include. Its only variable is the
 * title text.
 */
public abstract class LayoutTitlebarBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected java.lang.String mTitle;

    protected LayoutTitlebarBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        // No views are passed up; localFieldCount is the number of observable fields the subclass
        // tracks.
        super(bindingComponent, root_, localFieldCount);
    }

    /**
     * Abstract so the subclass can mark the title dirty and schedule a rebind; getTitle only reads
     * mTitle.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        // Null until a title has been set.
        return mTitle;
    }

    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast because DataBindingUtil picks the implementation by layout id.
        return (LayoutTitlebarBinding)DataBindingUtil.<LayoutTitlebarBinding>inflate(inflater, R.layout.layout_titlebar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (LayoutTitlebarBinding)DataBindingUtil.<LayoutTitlebarBinding>inflate(inflater, R.layout.layout_titlebar, null, false, bindingComponent);
    }
    public static LayoutTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated layout_titlebar layout.
     */
    public static LayoutTitlebarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding the mapper makes for layout_titlebar on this view.
        return (LayoutTitlebarBinding)bind(bindingComponent, view, R.layout.layout_titlebar);
    }
}
