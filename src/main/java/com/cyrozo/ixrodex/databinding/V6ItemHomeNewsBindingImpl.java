/*
 * Binds a news item and a news view model onto a list-item layout that includes a footer layout
 * with its own binding. The setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads the item's fields once and
 * writes them to the views. It also passes the view model to the footer binding, then runs the
 * footer's pending bindings in the same pass. For change tracking, the footer is observed in local
 * slot 0 and the news item in slot 1.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class V6ItemHomeNewsBindingImpl extends V6ItemHomeNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 15 binding slots. The footer layout is included under the view in slot 1,
        // and its own root takes slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"v6_news_footer"},
            new int[] {7},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_news_footer});
        // These views have ids but no expressions. Mapping them to slots 8 to 14 makes mapBindings
        // place them in the bindings array so the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.header, 8);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.tv_time, 9);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.middle, 10);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.progress_bar, 11);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.line, 12);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.content, 13);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.ttitle, 14);
    }
    /**
     * Bits are 0x1 footer changed, 0x2 item changed, 0x4 view model changed and 0x8 full
     * invalidate. The initial -1 is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final pellara.widget.CTextView mboundView5;

    public V6ItemHomeNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns a 15-element array indexed by the
        // slot numbers above; the footer's entry holds its binding object.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V6ItemHomeNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields (footer and item) that updateRegistration
        // may use.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (pellara.widget.CTextView) bindings[14]
            , (pellara.widget.CTextView) bindings[9]
            , (pellara.widget.CTextView) bindings[2]
            );
        // The layout's binding tags are cleared once mapBindings has used them to locate each
        // bound view.
        this.body.setTag(null);
        this.indicator.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (pellara.widget.CTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.middleLayout.setTag(null);
        this.root.setTag(null);
        this.tvType.setTag(null);
        // Attaches this binding to the root view so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings (0xa and 0xc), so the next
                // pass writes every view and hands the view model to the footer.
                mDirtyFlags = 0x8L;
        }
        // The footer is a separate binding with its own dirty state, so it must be invalidated
        // explicitly.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included footer counts as pending for this binding too.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the view model and id 5 is the item. Any other id returns false, so the caller
        // can tell that this layout does not declare that variable.
        if (30 == variableId) {
            setVm((com.v6.ui.home.tab0.NewsVm) variable);
        }
        else if (5 == variableId) {
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab0.NewsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Registers the new item in slot 1 so its change notifications reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) object, fieldId);
            case 1 :
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(V6NewsFooterBinding Footer, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty. Returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInternalIcon = null;
        com.v6.ui.home.tab0.NewsVm vm = mVm;
        int dataInternalIconViewGONEViewVISIBLE = 0;
        java.lang.String dataContentTypeName = null;
        java.lang.String dataContentTypeLogo = null;
        java.lang.String dataDescription = null;
        com.v6.data.response.NewsItem data = mData;
        boolean dataInternalIconIsEmpty = false;
        java.lang.String dataThumbnailImage = null;

        // Mask 0xa is the item bit 0x2 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null item every string stays null. isEmpty(null) is then true, so the
                // icon view is hidden.
                if (data != null) {
                    // read data.contentTypeName
                    dataContentTypeName = data.contentTypeName;
                    // read data.contentTypeLogo
                    dataContentTypeLogo = data.contentTypeLogo;
                    // read data.description
                    dataDescription = data.description;
                    // read data.internalIcon
                    dataInternalIcon = data.internalIcon;
                    // read data.thumbnailImage
                    dataThumbnailImage = data.thumbnailImage;
                }


                // read TextUtils.isEmpty(data.internalIcon)
                dataInternalIconIsEmpty = android.text.TextUtils.isEmpty(dataInternalIcon);
            // Records in the local flags which branch of the icon test was taken; 0x20 means
            // empty, 0x10 means non-empty.
            if((dirtyFlags & 0xaL) != 0) {
                if(dataInternalIconIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(data.internalIcon) ? View.GONE : View.VISIBLE
                dataInternalIconViewGONEViewVISIBLE = ((dataInternalIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc is the view-model bit 0x4 or the full-invalidate bit 0x8.
            this.footer.setVm(vm);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The internal icon view is set to GONE when the icon string is null or empty, and its
            // URL is still passed to setImageUrl.
            com.v6.ui.DataBinder.setCycleImageUrl(this.indicator, dataContentTypeLogo);
            this.mboundView4.setVisibility(dataInternalIconViewGONEViewVISIBLE);
            com.v6.ui.DataBinder.setImageUrl(this.mboundView4, dataInternalIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataDescription);
            com.v6.ui.DataBinder.loadPhotoWithProgress(this.middleLayout, dataThumbnailImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataContentTypeName);
        }
        // Runs after setVm so the footer's pass uses the view model just passed to it.
        executeBindingsOn(footer);
    }
}
