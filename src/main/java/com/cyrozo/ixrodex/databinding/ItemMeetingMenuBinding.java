/*
 * Abstract binding for item_meeting_menu that holds three views as public final fields: an icon, a
 * RemindView and a title. It has no bindable variables, so callers fill these views directly. The
 * constructor only stores the views handed in by the subclass. The inflate overloads and bind
 * create or wrap the binding through DataBindingUtil, with the default DataBindingComponent when
 * none is passed.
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

public abstract class ItemMeetingMenuBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.cyrozo.ixrodex.temp.RemindView remind;
    @NonNull
    public final pellara.widget.CTextView tvTitle;

    /**
     * The subclass passes bindings slots 1, 3 and 2 in this parameter order, casting each to the
     * matching type.
     */
    protected ItemMeetingMenuBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, android.widget.ImageView ivIcon, com.cyrozo.ixrodex.temp.RemindView remind, pellara.widget.CTextView tvTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.ivIcon = ivIcon;
        this.remind = remind;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMeetingMenuBinding)DataBindingUtil.<ItemMeetingMenuBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_meeting_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the view comes back unattached.
        return (ItemMeetingMenuBinding)DataBindingUtil.<ItemMeetingMenuBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_meeting_menu, null, false, bindingComponent);
    }
    public static ItemMeetingMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMeetingMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated item_meeting_menu view.
        return (ItemMeetingMenuBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.item_meeting_menu);
    }
}
