/*
 * Declares the binding type for the activity_meeting layout, with an AdvancedDrawerLayout and a
 * FrameLayout named contentBody and no data variables. The inflate overloads pass either an
 * explicit or the default DataBindingComponent to DataBindingUtil with the layout id, and the bind
 * overloads attach to a view already inflated from that layout.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityMeetingBinding extends ViewDataBinding {
    /**
     * In the implementation, contentBody is looked up through the content_body id rather than by a
     * binding tag.
     */
    @NonNull
    public final android.widget.FrameLayout contentBody;
    /**
     * In the implementation this is the root view, slot 0 of the mapped array.
     */
    @NonNull
    public final com.cyrozo.ixrodex.widget.AdvancedDrawerLayout drawerLayout;

    protected ActivityMeetingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout contentBody
        , com.cyrozo.ixrodex.widget.AdvancedDrawerLayout drawerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentBody = contentBody;
        this.drawerLayout = drawerLayout;
    }

    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so each overload ends in the
        // four-argument form below or in the parentless one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMeetingBinding)DataBindingUtil.<ActivityMeetingBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_meeting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching; the caller must add the returned root to a
        // hierarchy.
        return (ActivityMeetingBinding)DataBindingUtil.<ActivityMeetingBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_meeting, null, false, bindingComponent);
    }
    public static ActivityMeetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMeetingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from activity_meeting.
        return (ActivityMeetingBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.activity_meeting);
    }
}
