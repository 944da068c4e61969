/*
 * Binds one stream post row to a CommentsVM plus plain type and time strings. The view model's
 * like flag picks the heart icon, and its feed detail supplies the username, thumbnail, asset,
 * like count and comment count. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings swaps the flags out under the lock, registers the two
 * observables in slots 0 and 1, and refreshes just the views whose masks match. A click on the
 * like image returns through _internalCallbackOnClick and calls vm.like().
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM;

/**
 * Implementing the Listener lets the click callback route back into this binding along with its
 * source id.
 */
public class StreamItemNBindingImpl extends StreamItemNBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions, placed at slots 9–14 of the bindings array.
        sViewsWithIds.put(R.id.head_layout, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.videoView, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.msgImg, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public StreamItemNBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 is the root LinearLayout, 1–8 the bound views, 9–14 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StreamItemNBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for vm.isLike and 1 for vm.mFeedDetailObs.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (pellara.widget.CTextView) bindings[8]
            , (pellara.widget.CTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (pellara.widget.CTextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (pellara.widget.CTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.VideoEnabledWebView) bindings[12]
            );
        this.assetUrl.setTag(null);
        this.commentsNum.setTag(null);
        this.likeImg.setTag(null);
        this.likeTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songLong.setTag(null);
        this.thumbnail.setTag(null);
        this.typename.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; the listener exists before
        // invalidateAll, so the first bind can attach it.
        mCallback10 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every view mask and is the only bit that gates the click listener, so
                // the listener is set only after an invalidate.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged: 30 for vm, 8 for
        // type, 67 for time.
        if (30 == variableId) {
            setVm((CommentsVM) variable);
        }
        else if (8 == variableId) {
            setType((String) variable);
        }
        else if (67 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CommentsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in the like mask 0x25 and the feed mask 0x26, so a new view model
            // refreshes both groups but leaves type and time alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x8 reaches only the typename view, through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x10 reaches only the songLong view, through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLike((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMFeedDetailObs((android.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLike(android.databinding.ObservableField<java.lang.Boolean> VmIsLike, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField sends on set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMFeedDetailObs(android.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> VmMFeedDetailObs, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change made during the refresh sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.ui.main.FeedDetailEntity vmMFeedDetailObsGet = null;
        java.lang.String likeTxtJavaLangStringValueOfVmMFeedDetailObsGetNumLike = null;
        java.lang.String vmMFeedDetailObsGetUsername = null;
        int vmMFeedDetailObsGetNumComment = 0;
        java.lang.Boolean vmIsLikeGet = null;
        java.lang.String vmMFeedDetailObsGetAssetUrl = null;
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;
        int vmMFeedDetailObsGetNumLike = 0;
        android.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> vmMFeedDetailObs = null;
        java.lang.String vmMFeedDetailObsGetThumbnail = null;
        android.databinding.ObservableField<java.lang.Boolean> vmIsLike = null;
        // Each plain variable is read once into a local for this pass.
        java.lang.String songLong = mTime;
        java.lang.String likeTxtJavaLangStringValueOfVmMFeedDetailObsGetNumComment = null;
        java.lang.String type = mType;
        int vmIsLikeImageRes = 0;
        boolean vmIsLikeGet1 = false;

        // 0x27 covers every bit that needs the view model; for example, a type-only change (0x8)
        // skips all reads here and, through mask 0x28, updates only typename.
        if ((dirtyFlags & 0x27L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.isLike
                        vmIsLike = vm.isLike();
                    }
                    // Registered even when null, so slot 0 follows the current view model's isLike
                    // field.
                    updateRegistration(0, vmIsLike);


                    // A null vm or field leaves the Boolean null, and safeUnbox then yields false,
                    // so the plain like icon is chosen.
                    if (vmIsLike != null) {
                        // read vm.isLike.get()
                        vmIsLikeGet = vmIsLike.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(vm.isLike.get())
                    vmIsLikeGet1 = android.databinding.ViewDataBinding.safeUnbox(vmIsLikeGet);
                if((dirtyFlags & 0x25L) != 0) {
                    if(vmIsLikeGet1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // liked items show the highlighted heart
                    vmIsLikeImageRes = (vmIsLikeGet1 ? com.cyrozo.ixrodex.R.mipmap.heart_hl_2x : com.cyrozo.ixrodex.R.mipmap.icon_like);
            }
            // 0x26 is feed detail (0x2), vm (0x4) and invalidate (0x20).
            if ((dirtyFlags & 0x26L) != 0) {

                    if (vm != null) {
                        // read vm.mFeedDetailObs
                        vmMFeedDetailObs = vm.getMFeedDetailObs();
                    }
                    updateRegistration(1, vmMFeedDetailObs);


                    if (vmMFeedDetailObs != null) {
                        // read vm.mFeedDetailObs.get()
                        vmMFeedDetailObsGet = vmMFeedDetailObs.get();
                    }


                    // With no feed detail, the strings stay null and both counts stay 0.
                    if (vmMFeedDetailObsGet != null) {
                        // read vm.mFeedDetailObs.get().username
                        vmMFeedDetailObsGetUsername = vmMFeedDetailObsGet.getUsername();
                    }


                    // String concatenation turns each count into its decimal text; for example, a
                    // null detail leaves 0 here, and commentsNum then shows 0 rather than nothing.
                    if (vmMFeedDetailObsGet != null) {
                        // read vm.mFeedDetailObs.get().getNumComment()
                        vmMFeedDetailObsGetNumComment = vmMFeedDetailObsGet.getNumComment();
                    }


                    // read "" + vm.mFeedDetailObs.get().getNumComment()
                    likeTxtJavaLangStringValueOfVmMFeedDetailObsGetNumComment = ("" + vmMFeedDetailObsGetNumComment);


                    if (vmMFeedDetailObsGet != null) {
                        // read vm.mFeedDetailObs.get().thumbnail
                        vmMFeedDetailObsGetThumbnail = vmMFeedDetailObsGet.getThumbnail();
                    }


                    if (vmMFeedDetailObsGet != null) {
                        // read vm.mFeedDetailObs.get().assetUrl
                        vmMFeedDetailObsGetAssetUrl = vmMFeedDetailObsGet.getAssetUrl();
                    }


                    if (vmMFeedDetailObsGet != null) {
                        // read vm.mFeedDetailObs.get().getNumLike()
                        vmMFeedDetailObsGetNumLike = vmMFeedDetailObsGet.getNumLike();
                    }


                    // read "" + vm.mFeedDetailObs.get().getNumLike()
                    likeTxtJavaLangStringValueOfVmMFeedDetailObsGetNumLike = ("" + vmMFeedDetailObsGetNumLike);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typename, type);
        }
        // likeImg gets icon_like or heart_hl_2x, as chosen from the unboxed like flag.
        if ((dirtyFlags & 0x25L) != 0) {

            this.likeImg.setImageResource(vmIsLikeImageRes);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.songLong, songLong);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // One feed-detail change refreshes all five of these views together, even if only one
            // value differs.
            com.v6.ui.DataBinder.loadPhotoWithProgress(this.assetUrl, vmMFeedDetailObsGetAssetUrl);
            // commentsNum and likeTxt receive the decimal text of the two counts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentsNum, likeTxtJavaLangStringValueOfVmMFeedDetailObsGetNumComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeTxt, likeTxtJavaLangStringValueOfVmMFeedDetailObsGetNumLike);
            com.v6.ui.DataBinder.setCycleImageUrl(this.thumbnail, vmMFeedDetailObsGetThumbnail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, vmMFeedDetailObsGetUsername);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only full invalidates carry 0x20, so the listener is not attached again on ordinary
            // updates.
            this.likeImg.setOnClickListener(mCallback10);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;


        vmJavaLangObjectNull = (vm) != (null);
        // Without a view model, the click does nothing.
        if (vmJavaLangObjectNull) {

            vm.like();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLike
        flag 1 (0x2L): vm.mFeedDetailObs
        flag 2 (0x4L): vm
        flag 3 (0x8L): type
        flag 4 (0x10L): time
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(vm.isLike.get()) ? R.mipmap.heart_hl_2x : R.mipmap.icon_like
        flag 7 (0x80L): safeUnbox(vm.isLike.get()) ? R.mipmap.heart_hl_2x : R.mipmap.icon_like
    flag mapping end*/
}
