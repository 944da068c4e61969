/*
 * Declares the views and the AgItem variable of the agenda_item row layout, and the static entry
 * points that inflate that layout or attach to a view that already exists. Each view field is
 * final and set once by the constructor from the view the subclass found. The subclass implements
 * setAg, which stores the item and schedules a redraw, and getAg returns what was stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem;

/**
 * Holds one reference to each view in an agenda_item row, so code such as a list adapter can reach
 * the views without calling findViewById.
 */
public abstract class AgendaItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout btn;
    @NonNull
    public final LinearLayout colorBlock;
    @NonNull
    public final LinearLayout contentBody;
    @NonNull
    public final CTextView date;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CTextView itemAdress;
    @NonNull
    public final CTextView itemTitle;
    @NonNull
    public final CTextView label;
    @NonNull
    public final FrameLayout layoutArray;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout mActionContainer;
    @NonNull
    public final CTextView tvDelete;
    // variables
    @Bindable
    protected AgItem mAg;

    /**
     * localFieldCount is passed up unchanged. It is the number of observable slots the subclass
     * may register.
     */
    protected AgendaItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout btn
        , LinearLayout colorBlock
        , LinearLayout contentBody
        , CTextView date
        , ImageView icon
        , CTextView itemAdress
        , CTextView itemTitle
        , CTextView label
        , FrameLayout layoutArray
        , View line
        , LinearLayout mActionContainer
        , CTextView tvDelete
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btn = btn;
        this.colorBlock = colorBlock;
        this.contentBody = contentBody;
        this.date = date;
        this.icon = icon;
        this.itemAdress = itemAdress;
        this.itemTitle = itemTitle;
        this.label = label;
        this.layoutArray = layoutArray;
        this.line = line;
        this.mActionContainer = mActionContainer;
        this.tvDelete = tvDelete;
    }
    /**
     * Implementations must store the item in mAg and schedule a rebind. A null item clears the
     * bound text.
     */
    public abstract void setAg(@Nullable AgItem Ag);
    @Nullable
    public AgItem getAg() {
        return mAg;
    }

    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the row is not added to root, but root still supplies its layout
        // parameters, as a list adapter needs.
        return DataBindingUtil.<AgendaItemBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.agenda_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent, so the row is built without parent layout parameters and is not
        // attached anywhere.
        return DataBindingUtil.<AgendaItemBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.agenda_item, null, false, bindingComponent);
    }
    public static AgendaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgendaItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from agenda_item. The cast holds only for
        // views from that layout.
        return (AgendaItemBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.agenda_item);
    }

}
