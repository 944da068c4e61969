/*
 * Exposes the single text view of the v6_item_mec_search_meeting layout as tvItem and provides
 * static factories for the binding. The four inflate overloads collapse into one
 * DataBindingUtil.inflate call with R.layout.v6_item_mec_search_meeting, filling in the default
 * component and, in the shorter forms, a null parent with no attachment. The two bind overloads
 * wrap a view already inflated from that layout. No bindable variables are declared, so callers
 * write to tvItem directly.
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

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemMecSearchMeetingBinding extends ViewDataBinding {
    @NonNull
    public final CTextView tvItem;

    /**
     * tvItem is set once from the view the subclass located and stays fixed for the life of the
     * binding.
     */
    protected V6ItemMecSearchMeetingBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, CTextView tvItem) {
        super(bindingComponent, root_, localFieldCount);
        this.tvItem = tvItem;
    }

    @NonNull
    public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6ItemMecSearchMeetingBinding)DataBindingUtil.<V6ItemMecSearchMeetingBinding>inflate(inflater, R.layout.v6_item_mec_search_meeting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the returned root is unattached, and the caller adds it where it is
        // needed.
        return (V6ItemMecSearchMeetingBinding)DataBindingUtil.<V6ItemMecSearchMeetingBinding>inflate(inflater, R.layout.v6_item_mec_search_meeting, null, false, bindingComponent);
    }

    public static V6ItemMecSearchMeetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemMecSearchMeetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout id producing a binding of this type for the given view.
        return (V6ItemMecSearchMeetingBinding)bind(bindingComponent, view, R.layout.v6_item_mec_search_meeting);
    }
}
