/*
 * Concrete binding for the content detail layout, driven by a bit set of dirty flags. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of the flags and clears them, reads vm.data, vm.msg and the plain variables, and
 * updates only the views whose inputs changed. The bits are: 0x1 for the vm.data field, 0x2 for
 * the NewsItem, 0x4 for vm.msg, 0x8 for the footer, 0x10 for vm, 0x20 for the indicator flag, 0x40
 * for image, 0x80 for the image flag and 0x100 for everything. A two-way listener copies text
 * typed into postContent back into vm.msg. The included footer binding is invalidated, given the
 * same lifecycle owner and executed together with this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class V6PageContentDetailBindingImpl extends V6PageContentDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 37 binding slots. The view at slot 10 (bottomTab) contains the
        // v6_news_footer include, and that include's binding fills slot 13.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(10, 
            new String[] {"v6_news_footer"},
            new int[] {13},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_news_footer});
        // Views with ids but no binding expression are found by id and placed at slots 14 to 36.
        // Slots 0 to 12 are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.body, 14);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.middle, 15);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.progress_bar, 16);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.pod_control_panel, 17);
        sViewsWithIds.put(com.ixrodex.aws.R.id.title, 18);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.layout_author, 19);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.pod_btn_open, 20);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.tv_time, 21);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.time_line, 22);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.podcast_feature, 23);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.episode, 24);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.song_time, 25);
        sViewsWithIds.put(com.ixrodex.aws.R.id.btn_subscribe, 26);
        sViewsWithIds.put(com.ixrodex.aws.R.id.subscribe_icon, 27);
        sViewsWithIds.put(com.ixrodex.aws.R.id.subscribe_text, 28);
        sViewsWithIds.put(com.ixrodex.aws.R.id.download, 29);
        sViewsWithIds.put(com.ixrodex.aws.R.id.download_btn, 30);
        sViewsWithIds.put(com.ixrodex.aws.R.id.download_description, 31);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.webView, 32);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.econtent_layout, 33);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.viewpoll, 34);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.commentView, 35);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.post_block, 36);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Slots 1, 2, 3 and 8 have binding expressions but no public field, so only this class reaches
     * them. Slot 1 shows the content image, slot 2 the internal icon, slot 3 shares slot 1's
     * visibility and slot 8 shows related contents.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final com.v6.ui.news.detail.V6RelateContentsView mboundView8;
    /**
     * The constructor's invalidateAll replaces this initial value with 0x100 before any binding
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener postContentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.msg.get()
            //         is vm.msg.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(postContent);
            // localize variables for thread safety
            // vm
            com.v6.ui.home.tab0.NewsVm vm = mVm;
            if (vm != null) {
                // vm.msg
                android.databinding.ObservableField<java.lang.String> vmMsg = vm.msg;
                if (vmMsg != null) {
                    vmMsg.set(callbackArg_0);
                }
            }
        }
    };

    public V6PageContentDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 37-element array from the tags, the id
        // table and the include table. It also creates the footer binding for slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private V6PageContentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local field slots are: 0 for vm.data, 1 for the NewsItem it holds, 2 for vm.msg
        // and 3 for the footer binding. Each array entry is cast to the type the base constructor
        // expects at that position.
        super(bindingComponent, root, 4
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (com.v6.ui.news.detail.V6CommentView) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (com.v6.ui.podcast.ui.download.DownloaderButton) bindings[30]
            , (pellara.widget.CTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (pellara.widget.CTextView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (com.cyrozo.ixrodex.ui.main.news.AuthorLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (com.v6.ui.podcast.CxAudioPanel) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (pellara.widget.CTextView) bindings[6]
            , (android.widget.RatingBar) bindings[5]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (pellara.widget.CTextView) bindings[12]
            , (pellara.widget.CTextView) bindings[25]
            , (com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (pellara.widget.CTextView) bindings[28]
            , (android.view.View) bindings[22]
            , (pellara.widget.CTextView) bindings[18]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[21]
            , (pellara.widget.CTextView) bindings[34]
            , (android.webkit.WebView) bindings[32]
            );
        // Clears the marker tags that mapBindings used to locate these views, so the views' tags
        // are free for other use.
        this.bottomTab.setTag(null);
        this.indicator.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (com.v6.ui.news.detail.V6RelateContentsView) bindings[8];
        this.mboundView8.setTag(null);
        this.postContent.setTag(null);
        this.rateThisContent.setTag(null);
        this.ratingBar.setTag(null);
        this.readfull.setTag(null);
        this.rootBody.setTag(null);
        this.send.setTag(null);
        this.tvDescription.setTag(null);
        // Associates the root view with this binding so that later bind calls on the root can find
        // it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 instead of ORing it in. Every block in executeBindings tests a
                // mask that includes 0x100, so the next pass recomputes every view and reattaches
                // the text watcher.
                mDirtyFlags = 0x100L;
        }
        // The footer is invalidated too, because its bindings are executed at the end of this
        // binding's pass.
        stickerFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any local dirty bit is set or if the footer still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stickerFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 30, 47, 17 and 46 are the same property ids the matching setters pass to
        // notifyPropertyChanged. Any other id returns false without changing anything, and a value
        // of the wrong type fails the cast.
        if (30 == variableId) {
            setVm((com.v6.ui.home.tab0.NewsVm) variable);
        }
        else if (47 == variableId) {
            setIsHideIndicator((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setIsHideImage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab0.NewsVm Vm) {
        // Only mVm is replaced here. vm.data and vm.msg are registered again on the next pass,
        // through updateRegistration in executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIsHideIndicator(@Nullable Boolean IsHideIndicator) {
        // Bit 0x20 limits the next pass to the indicator's visibility.
        this.mIsHideIndicator = IsHideIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable String Image) {
        // Bit 0x40 limits the next pass to the content image load into slot 1.
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsHideImage(@Nullable Boolean IsHideImage) {
        // Bit 0x80 limits the next pass to the visibility of slots 1 and 3.
        this.mIsHideImage = IsHideImage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the footer so both bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        stickerFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registered slot to its dirty bit. Each handler reacts only to fieldId 0; any
        // other field id returns false and does not trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((android.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
            case 1 :
                return onChangeVmDataGet((com.v6.data.response.NewsItem) object, fieldId);
            case 2 :
                return onChangeVmMsg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStickerFooter((com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * vm.data changed, so bit 0x1 is set and the item and every view that depends on it are
     * recomputed.
     */
    private boolean onChangeVmData(android.databinding.ObservableField<com.v6.data.response.NewsItem> VmData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The NewsItem itself notified a change, so bit 0x2 is set and it is read again even though
     * vm.data still holds the same object.
     */
    private boolean onChangeVmDataGet(com.v6.data.response.NewsItem VmDataGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.msg changed, so bit 0x4 is set and the message text and the send button state are
     * refreshed.
     */
    private boolean onChangeVmMsg(android.databinding.ObservableField<java.lang.String> VmMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The footer notified a change, which sets bit 0x8.
     */
    private boolean onChangeStickerFooter(com.cyrozo.ixrodex.databinding.V6NewsFooterBinding StickerFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and resets them under the lock. A change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bindable variable is read once, so the whole pass works on consistent values even
        // if a setter runs concurrently.
        com.v6.ui.home.tab0.NewsVm vm = mVm;
        java.lang.Boolean isHideIndicator = mIsHideIndicator;
        java.lang.String image = mImage;
        java.lang.Boolean isHideImage = mIsHideImage;
        // Defaults for the derived values apply when vm, vm.data or the item is null: null
        // strings, rate 0, type not "news" and no podcast.
        java.util.List<com.v6.data.response.NewsItem.RelatedContents> vmDataGetRelatedContents = null;
        java.lang.String vmDataGetDescription = null;
        boolean vmDataGetTypeEqualsNews = false;
        int vmDataGetInternalIconVisibility = 0;
        java.lang.String vmDataGetInternalIcon = null;
        java.lang.String vmDataGetMoreInfoLabel = null;
        float vmDataGetRate = 0;
        com.v6.data.response.NewsItem vmDataGet = null;
        boolean sendEnabled = false;
        java.lang.String vmMsgGet = null;
        java.lang.String vmDataGetContentTypeLogo = null;
        int isHideIndicatorVisibility = 0;
        int isHideImageVisibility = 0;
        boolean vmDataGetIsPodcast = false;
        int rateVisibility = 0;

        // 0x117 covers every bit that depends on vm: vm, data, item, msg and all.
        if ((dirtyFlags & 0x117L) != 0) {

            // 0x113 means vm, vm.data, the item or a full invalidation changed.
            if ((dirtyFlags & 0x113L) != 0) {
                // read vm.data
                android.databinding.ObservableField<com.v6.data.response.NewsItem> vmData = null;
                if (vm != null) {
                    vmData = vm.data;
                }
                // updateRegistration drops any earlier observable in slot 0 and listens to the
                // current vm.data. Replacing the whole field is therefore caught through bit 0x1.
                updateRegistration(0, vmData);

                // read vm.data.get()
                if (vmData != null) {
                    vmDataGet = vmData.get();
                }
                // The item is registered at slot 1 as well, so a change notified by the item
                // itself is caught through bit 0x2.
                updateRegistration(1, vmDataGet);

                java.lang.String vmDataGetType = null;
                if (vmDataGet != null) {
                    vmDataGetType = vmDataGet.type;
                    vmDataGetRate = vmDataGet.rate;
                    vmDataGetMoreInfoLabel = vmDataGet.moreInfoLabel;
                    vmDataGetInternalIcon = vmDataGet.internalIcon;
                    vmDataGetContentTypeLogo = vmDataGet.contentTypeLogo;
                    vmDataGetRelatedContents = vmDataGet.relatedContents;
                    vmDataGetDescription = vmDataGet.description;
                }

                // read vm.data.get().type.equals("news")
                if (vmDataGetType != null) {
                    vmDataGetTypeEqualsNews = vmDataGetType.equals("news");
                }
                // Bits 0x400 and 0x200 record which branch of the type check applies. 0x200 (not
                // "news") later allows isPodcast to be called.
                if(vmDataGetTypeEqualsNews) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read android.text.TextUtils.isEmpty(vm.data.get().internalIcon)
                boolean vmDataGetInternalIconEmpty = android.text.TextUtils.isEmpty(vmDataGetInternalIcon);
                if(vmDataGetInternalIconEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read isEmpty(vm.data.get().internalIcon) ? View.GONE : View.VISIBLE
                vmDataGetInternalIconVisibility = (vmDataGetInternalIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // 0x114 means vm, vm.msg or a full invalidation changed.
            if ((dirtyFlags & 0x114L) != 0) {
                // read vm.msg
                android.databinding.ObservableField<java.lang.String> vmMsg = null;
                if (vm != null) {
                    vmMsg = vm.msg;
                }
                updateRegistration(2, vmMsg);

                // read vm.msg.get()
                if (vmMsg != null) {
                    vmMsgGet = vmMsg.get();
                }

                // read !isEmpty(vm.msg.get())
                sendEnabled = !android.text.TextUtils.isEmpty(vmMsgGet);
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // read safeUnbox(isHideIndicator)
            boolean safeUnboxIsHideIndicator = android.databinding.ViewDataBinding.safeUnbox(isHideIndicator);
            if(safeUnboxIsHideIndicator) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }

            // read safeUnbox(isHideIndicator) ? View.GONE : View.VISIBLE
            isHideIndicatorVisibility = (safeUnboxIsHideIndicator) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // read safeUnbox(isHideImage)
            boolean safeUnboxIsHideImage = android.databinding.ViewDataBinding.safeUnbox(isHideImage);
            if(safeUnboxIsHideImage) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            // read safeUnbox(isHideImage) ? View.GONE : View.VISIBLE
            isHideImageVisibility = (safeUnboxIsHideImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // the podcast check is only read when the type is not "news"
        if ((dirtyFlags & 0x200L) != 0 && vmDataGet != null) {
            vmDataGetIsPodcast = vmDataGet.isPodcast();
        }
        if ((dirtyFlags & 0x113L) != 0) {
            // read vm.data.get().type.equals("news") ? true : vm.data.get().isPodcast()
            if (vmDataGetTypeEqualsNews) {
                vmDataGetIsPodcast = true;
            }
            if(vmDataGetIsPodcast) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }

            rateVisibility = (vmDataGetIsPodcast) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x120L) != 0) {
            // The indicator's visibility comes only from the hide flag, but its image below comes
            // from the item's contentTypeLogo.
            this.indicator.setVisibility(isHideIndicatorVisibility);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            com.v6.ui.DataBinder.setCycleImageUrl(this.indicator, vmDataGetContentTypeLogo);
            // Slot 2 shows the internal icon and is hidden when its URL is empty. The load is
            // still requested with that value.
            this.mboundView2.setVisibility(vmDataGetInternalIconVisibility);
            com.v6.ui.DataBinder.setImageUrl(this.mboundView2, vmDataGetInternalIcon);
            this.mboundView8.setupData(vmDataGetRelatedContents);
            // The rating label and the rating bar share one visibility, so they are always shown
            // or hidden together.
            this.rateThisContent.setVisibility(rateVisibility);
            this.ratingBar.setVisibility(rateVisibility);
            this.ratingBar.setRating(vmDataGetRate);
            this.readfull.name(vmDataGetMoreInfoLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, vmDataGetDescription);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Slots 1 and 3 share the hide-image visibility.
            this.mboundView1.setVisibility(isHideImageVisibility);
            this.mboundView3.setVisibility(isHideImageVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Only image changes or a full invalidation reload the content image. Toggling the
            // hide flag alone does not reload it.
            com.v6.ui.DataBinder.setContentImg(this.mboundView1, image);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // Pushes the model's message into the edit box. It runs when vm.msg changes, including
            // the change the inverse listener itself causes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, vmMsgGet);
            this.send.setEnabled(sendEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The inverse listener is attached only on full invalidation, with no before, on or
            // after text callbacks, so each invalidateAll reattaches it once.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postContentandroidTextAttrChanged);
        }
        // The footer is bound last in every pass, whatever bits were dirty here.
        executeBindingsOn(stickerFooter);
    }
}
