/*
 * Declares the bound views and the bindable notification item for the v6_item_notiys layout, and
 * gives the static ways to get a binding: inflate the layout fresh, or bind a view already
 * inflated from it. Each inflate overload ends in DataBindingUtil.inflate and each bind overload
 * in ViewDataBinding.bind. The default DataBindingComponent is used when none is given. A subclass
 * assigns the views through the constructor and implements setItem.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;

public abstract class V6ItemNotiysBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout contentBody;
    @NonNull
    public final android.widget.LinearLayout contents;
    @NonNull
    public final pellara.widget.CTextView date;
    @NonNull
    public final pellara.widget.CTextView description;
    @NonNull
    public final android.widget.ImageView indicator;
    @NonNull
    public final android.widget.LinearLayout layoutMenu;
    @NonNull
    public final pellara.widget.CTextView title;
    @NonNull
    public final pellara.widget.CTextView tvDelete;
    // variables
    @Bindable
    protected Notication mItem;

    /**
     * Receives the views in a fixed order from the subclass constructor; because the fields are
     * final, they point at the same views for the binding's lifetime.
     */
    protected V6ItemNotiysBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.LinearLayout contentBody, android.widget.LinearLayout contents, pellara.widget.CTextView date
        , pellara.widget.CTextView description, android.widget.ImageView indicator, android.widget.LinearLayout layoutMenu
        , pellara.widget.CTextView title, pellara.widget.CTextView tvDelete) {
        super(bindingComponent, root_, localFieldCount);
        this.contentBody = contentBody;
        this.contents = contents;
        this.date = date;
        this.description = description;
        this.indicator = indicator;
        this.layoutMenu = layoutMenu;
        this.title = title;
        this.tvDelete = tvDelete;
    }
    /**
     * V6ItemNotiysBindingImpl stores the item, sets dirty bit 0x1 and requests a rebind, so the
     * views show it on the next binding pass rather than at once.
     */
    public abstract void setItem(@Nullable Notication Item);
    @Nullable
    public Notication getItem() {
        // Returns the last item passed to setItem, or null if none has been set.
        return mItem;
    }

    @NonNull
    public static V6ItemNotiysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemNotiysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only if the layout resolves to a binding of this type; when
        // attachToRoot is true, the inflated view is added to root.
        return (V6ItemNotiysBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_notiys, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemNotiysBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemNotiysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // container itself.
        return (V6ItemNotiysBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_notiys, null, false, bindingComponent);
    }
    public static V6ItemNotiysBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemNotiysBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells bind which binding class to build for a view inflated from
        // v6_item_notiys.
        return (V6ItemNotiysBinding)bind(bindingComponent, view, R.layout.v6_item_notiys);
    }
}
