/*
 * Declares the views of the agenda_item_group layout and its AgGroup variable, with static methods
 * that inflate the layout or attach to an existing view. The view fields are final and set once by
 * the constructor. setAg is abstract: implementations store the group in mAg and schedule a
 * redraw, and getAg returns it.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup;

/**
 * Gives direct access to the nine views of a group row, including tvCount and the delete label.
 */
public abstract class AgendaItemGroupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout colorBlock;
    @NonNull
    public final LinearLayout contentBody;
    @NonNull
    public final CTextView date;
    @NonNull
    public final CTextView itemTitle;
    @NonNull
    public final FrameLayout layoutArray;
    @NonNull
    public final LinearLayout layoutMenu;
    @NonNull
    public final View line;
    @NonNull
    public final CTextView tvCount;
    @NonNull
    public final CTextView tvDelete;
    // variables
    @Bindable
    protected AgGroup mAg;

    protected AgendaItemGroupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout colorBlock
        , LinearLayout contentBody
        , CTextView date
        , CTextView itemTitle
        , FrameLayout layoutArray
        , LinearLayout layoutMenu
        , View line
        , CTextView tvCount
        , CTextView tvDelete
        ) {
        // localFieldCount passes through unchanged. It is the number of observable slots the
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.colorBlock = colorBlock;
        this.contentBody = contentBody;
        this.date = date;
        this.itemTitle = itemTitle;
        this.layoutArray = layoutArray;
        this.layoutMenu = layoutMenu;
        this.line = line;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
    }
    /**
     * Implementations must store the group and request a rebind. null is allowed by the
     * annotation.
     */
    public abstract void setAg(@Nullable AgGroup Ag);
    @Nullable
    public AgGroup getAg() {
        return mAg;
    }

    @NonNull
    public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view later.
        return DataBindingUtil.<AgendaItemGroupBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.agenda_item_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the row is built without parent layout parameters.
        return DataBindingUtil.<AgendaItemGroupBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.agenda_item_group, null, false, bindingComponent);
    }
    public static AgendaItemGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgendaItemGroupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view inflated from agenda_item_group. The cast holds only for that layout.
        return (AgendaItemGroupBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.agenda_item_group);
    }

}
