/*
 * Concrete binding for the feed page layout. It maps thirteen view slots, keeps the root
 * LinearLayout and the text view in slot 1 for itself, and passes the eleven id-tagged views to
 * the base class. A NewsItem is the only variable and is observed as local field 0. setData and
 * change callbacks set dirty bits, and executeBindings reads and clears those bits under the lock
 * before it writes the title into slot 1. The constructor ends with invalidateAll, so the first
 * pass runs even if no item has been set.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * Binds the NewsItem's title. The item is observed, so a notified change redraws the title.
 */
public class PageContentFeedBindingImpl extends PageContentFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the cast applied to the same index in the private
        // constructor. A mismatch fails with ClassCastException when the view is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.layout_author, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.viewpoll, 6);
        sViewsWithIds.put(R.id.readfull, 7);
        sViewsWithIds.put(R.id.commentView, 8);
        sViewsWithIds.put(R.id.post_block, 9);
        sViewsWithIds.put(R.id.post_content, 10);
        sViewsWithIds.put(R.id.send, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;

    public PageContentFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array. It must stay one above the highest slot used, which is
        // 12 (tabLayout).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageContentFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields. Its one slot, index 0, holds the NewsItem that
        // setData registers.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[2]
            , (com.cyrozo.ixrodex.ui.main.CommentView) bindings[8]
            , (com.cyrozo.ixrodex.ui.main.news.AuthorLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[11]
            , (android.support.design.widget.TabLayout) bindings[12]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[6]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to find this view while mapping, so it is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings, so the title view is written (with null) even before
        // setData is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits. That is fine because
                // bit 0x2 alone passes the 0x3 test in executeBindings, so the title is still
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the data variable's id, the same value passed to notifyPropertyChanged in setData.
        // Any other id is ignored and reported as not set.
        if (5 == variableId) {
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Observes the new item as local field 0 so its change callbacks reach onFieldChange.
        // Passing null stops observing the previous item.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Marks the title dirty. requestRebind below only schedules executeBindings and does
            // not run it inline.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Returning true tells the base class a rebind is
        // needed, and false drops the event.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed inside the lock. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.v6.data.response.NewsItem data = mData;
        java.lang.String dataTitle = null;

        // For example, after setData only 0x1 is set, and after invalidateAll only 0x2 is set.
        // Either one makes flags & 0x3 non-zero, so the title is read. A null item leaves
        // dataTitle null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here clears the text shown in the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
