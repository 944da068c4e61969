/*
 * Declares the typed handle for the send-notification row layout. It exposes three located views
 * as final fields and three bindable values: title, arrow flag and description. The setters for
 * those values are abstract and are implemented by a subclass. Callers obtain an instance through
 * inflate, which builds the tree from R.layout.v6_include_send_notification, or through bind,
 * which wraps a tree that already exists. After that, values go in through the setters and come
 * back out through the getters.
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

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6IncludeSendNotificationBinding extends ViewDataBinding {
    @NonNull
    public final CTextView edit;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final CTextView selectedDescription;
    /**
     * These fields back the bindable properties. The getters below return whatever was last stored
     * here, which is null until a setter runs.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected Boolean mHasArrow;
    @Bindable
    protected String mDescription;

    /**
     * The views arrive already located in the inflated tree and are stored unchanged.
     * _localFieldCount is passed straight on to ViewDataBinding.
     */
    protected V6IncludeSendNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CTextView edit
            , LinearLayout editLayout
            , CTextView selectedDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.editLayout = editLayout;
        this.selectedDescription = selectedDescription;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setHasArrow(@Nullable Boolean hasArrow);
    public abstract void setDescription(@Nullable String description);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @Nullable
    public Boolean getHasArrow() {
        return mHasArrow;
    }
    @Nullable
    public String getDescription() {
        return mDescription;
    }

    /**
     * Uses the process-wide default DataBindingComponent. The four-argument overload lets a caller
     * supply its own component instead.
     */
    @NonNull
    public static V6IncludeSendNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6IncludeSendNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6IncludeSendNotificationBinding>inflate(inflater, R.layout.v6_include_send_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6IncludeSendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static V6IncludeSendNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6IncludeSendNotificationBinding>inflate(inflater, R.layout.v6_include_send_notification, null, false, bindingComponent);
    }
    public static V6IncludeSendNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view was inflated from v6_include_send_notification, because
     * the library chooses the binding class from that layout id.
     */
    public static V6IncludeSendNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeSendNotificationBinding)bind(bindingComponent, view, R.layout.v6_include_send_notification);
    }
}
