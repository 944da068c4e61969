/*
 * Drives a news item's footer of five action items from a NewsVm and three of the hide switches.
 * The vm, saved, share and play setters and the field-change callbacks only OR bits into
 * mDirtyFlags, and the setters also request a rebind. executeBindings takes and clears that mask,
 * reads vm.data.get() once, derives labels, icons and visibilities, writes only the groups whose
 * bits are set, then flushes each child binding. Each pass that touches data re-registers vm.data
 * and its current NewsItem, so later changes in either return through onFieldChange.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to all five children.
 */
package com.cyrozo.ixrodex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

import java.util.List;

public class V6NewsFooterBindingImpl extends V6NewsFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at index 0, and five footer items included under it at indices 1 to
        // 5, each inflated from v6_news_footer_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"v6_news_footer_item", "v6_news_footer_item", "v6_news_footer_item", "v6_news_footer_item", "v6_news_footer_item"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.v6_news_footer_item,
                R.layout.v6_news_footer_item,
                R.layout.v6_news_footer_item,
                R.layout.v6_news_footer_item,
                R.layout.v6_news_footer_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V6NewsFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six slots, turning each include into a child binding object.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6NewsFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is like 1, comment 2, saved 3, addToPlay 4, share 5. The superclass takes the
        // items in parameter order, so these indices must match sIncludes. The 7 is the number of
        // local observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (V6NewsFooterItemBinding) bindings[4]
            , (V6NewsFooterItemBinding) bindings[2]
            , (V6NewsFooterItemBinding) bindings[1]
            , (V6NewsFooterItemBinding) bindings[3]
            , (V6NewsFooterItemBinding) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial mask and also invalidates every child, so
        // the first pass fills in every item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the one bit contained in every group mask tested in executeBindings
                // (0x608a, 0x408a, 0x4100, 0x4400, 0x5000, 0x4000), so setting it alone forces
                // every group to rebind.
                mDirtyFlags = 0x4000L;
        }
        // Children are invalidated too, so their own views are rewritten and not just the values
        // handed to them.
        like.invalidateAll();
        comment.invalidateAll();
        saved.invalidateAll();
        addToPlay.invalidateAll();
        share.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this mask or any child's bindings are unfinished. Children are
            // checked in turn, and the first true returns at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (like.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        if (saved.hasPendingBindings()) {
            return true;
        }
        if (addToPlay.hasPendingBindings()) {
            return true;
        }
        if (share.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter, and the ids match those the setters pass to
        // notifyPropertyChanged (30 vm, 29 saved, 12 play, 40 share). A value of the wrong type
        // fails the cast with ClassCastException, and an unknown id returns false with no change.
        if (30 == variableId) {
            setVm((NewsVm) variable);
        }
        else if (29 == variableId) {
            setIsHideSaved((Boolean) variable);
        }
        else if (36 == variableId) {
            setIsHideLike((Boolean) variable);
        }
        else if (40 == variableId) {
            setIsHideShare((Boolean) variable);
        }
        else if (57 == variableId) {
            setIsHideComment((Boolean) variable);
        }
        else if (12 == variableId) {
            setIsHidePlay((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable NewsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 lies inside both 0x608a and 0x408a. A new vm therefore re-registers the
            // observers on vm.data and rebinds every data-driven label and icon.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setIsHideComment(@Nullable Boolean IsHideComment) {
        this.mIsHideComment = IsHideComment;
    }
    public void setIsHideLike(@Nullable Boolean IsHideLike) {
        this.mIsHideLike = IsHideLike;
    }
    public void setIsHidePlay(@Nullable Boolean IsHidePlay) {
        this.mIsHidePlay = IsHidePlay;
        synchronized(this) {
            // 0x1000 falls only inside 0x5000, so just addToPlay's visibility is recomputed and
            // written.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setIsHideSaved(@Nullable Boolean IsHideSaved) {
        this.mIsHideSaved = IsHideSaved;
        synchronized(this) {
            // 0x100 is matched only by 0x4100, so just the saved item's visibility is redone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setIsHideShare(@Nullable Boolean IsHideShare) {
        this.mIsHideShare = IsHideShare;
        synchronized(this) {
            // 0x400 is matched only by 0x4400, which is the share visibility group.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each child, so the parent and all five items share one
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        like.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
        saved.setLifecycleOwner(lifecycleOwner);
        addToPlay.setLifecycleOwner(lifecycleOwner);
        share.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and executeBindings
        // registers slot 1 for vm.data and slot 3 for its value. A true return tells the framework
        // the change needs a rebind, and false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeAddToPlay((V6NewsFooterItemBinding) object, fieldId);
            case 1 :
                // Unchecked cast: executeBindings only ever registers slot 1 with vm.data's
                // ObservableField<NewsItem>.
                return onChangeVmData((ObservableField<NewsItem>) object, fieldId);
            case 2 :
                return onChangeLike((V6NewsFooterItemBinding) object, fieldId);
            case 3 :
                return onChangeVmDataGet((NewsItem) object, fieldId);
            case 4 :
                return onChangeComment((V6NewsFooterItemBinding) object, fieldId);
            case 5 :
                return onChangeShare((V6NewsFooterItemBinding) object, fieldId);
            case 6 :
                return onChangeSaved((V6NewsFooterItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddToPlay(V6NewsFooterItemBinding AddToPlay, int fieldId) {
        // Only fieldId 0 from a child sets that child's bit and returns true. Any other id is
        // ignored, and the child handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(ObservableField<NewsItem> VmData, int fieldId) {
        // fieldId 0, the whole field, sets 0x2 and so reruns every data group. Id 11 sets 0x2000,
        // which lies in 0x608a but not 0x408a, so only the playlist label and icon are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLike(V6NewsFooterItemBinding Like, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataGet(NewsItem VmDataGet, int fieldId) {
        // The current NewsItem itself changed. fieldId 0 sets 0x8, so every data group rebinds, id
        // 11 sets 0x2000 for the playlist group only, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(V6NewsFooterItemBinding Comment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShare(V6NewsFooterItemBinding Share, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaved(V6NewsFooterItemBinding Saved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for the next one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one snapshot of each
        // value.
        NewsVm vm = mVm;
        Boolean isHideSaved = mIsHideSaved;
        Boolean isHideShare = mIsHideShare;
        Boolean isHidePlay = mIsHidePlay;
        List<NewsItem.Comments> vmDataGetComments = null;
        String vmDataGetIsPlayListRemovePlaylist = null;
        String vmDataGetIsSavedSavedSave = null;
        int vmDataGetIsLikeIcon = 0;
        String vmDataGetLikesString = null;
        String vmDataGetCommentsSizeString = null;
        int vmDataGetIsPlayListIcon = 0;
        int vmDataGetIsSavedIcon = 0;
        int isHideSavedViewGONEViewVISIBLE = 0;
        int isHideShareViewINVISIBLEViewVISIBLE = 0;
        int isHidePlayViewGONEViewVISIBLE = 0;
        ObservableField<NewsItem> vmData = null;
        NewsItem vmDataGet = null;
        boolean vmDataGetIsSaved = false;
        boolean vmDataGetIsLike = false;
        int vmDataGetLikes = 0;
        int vmDataGetCommentsSize = 0;
        boolean vmDataGetIsPlayList = false;
        boolean safeUnboxIsHideSaved = false;
        boolean safeUnboxIsHideShare = false;
        boolean safeUnboxIsHidePlay = false;

        // Example: setVm sets 0x80, which both 0x608a and 0x408a contain, so both blocks run. A
        // field-11 change sets only 0x2000, so the inner 0x408a block is skipped and only the
        // playlist values are derived.
        if ((dirtyFlags & 0x608aL) != 0) {

                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
                // This runs even when vmData is null, so the slot-1 listener moves to the current
                // field or is dropped. Without it, later changes to vm.data would never reach
                // onChangeVmData.
                updateRegistration(1, vmData);


                if (vmData != null) {
                    // read vm.data.get()
                    vmDataGet = vmData.get();
                }
                // Same for slot 3 with the NewsItem now held in vm.data. Replacing the item moves
                // the listener to the new object.
                updateRegistration(3, vmDataGet);
            if ((dirtyFlags & 0x408aL) != 0) {

                    // If vm, its data or the item is null, the defaults stay: no comments, not
                    // saved, not liked and zero likes.
                    if (vmDataGet != null) {
                        // read vm.data.get().comments
                        vmDataGetComments = vmDataGet.comments;
                        // read vm.data.get().isSaved
                        vmDataGetIsSaved = vmDataGet.isSaved;
                        // read vm.data.get().isLike
                        vmDataGetIsLike = vmDataGet.isLike;
                        // read vm.data.get().likes
                        vmDataGetLikes = vmDataGet.likes;
                    }
                if((dirtyFlags & 0x408aL) != 0) {
                    if(vmDataGetIsSaved) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // With a null item the like flag stays false, so the icon_like image and a likes
                // label of "0" are shown. A null comments list also counts as 0, while a list of 3
                // gives "3".
                if((dirtyFlags & 0x408aL) != 0) {
                    if(vmDataGetIsLike) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read vm.data.get().comments != null ? vm.data.get().comments.size() : 0
                    vmDataGetCommentsSize = ((vmDataGetComments != null) ? (vmDataGetComments.size()) : (0));
                    // read vm.data.get().isSaved ? R.mipmap.icon_ctab_save_sel : R.mipmap.icon_ctab_save_nor
                    vmDataGetIsSavedIcon = ((vmDataGetIsSaved) ? (R.mipmap.icon_ctab_save_sel) : (R.mipmap.icon_ctab_save_nor));
                    // read vm.data.get().isSaved ? "Saved" : "Save"
                    vmDataGetIsSavedSavedSave = ((vmDataGetIsSaved) ? ("Saved") : ("Save"));
                    // read vm.data.get().isLike ? R.mipmap.heart_hl_2x : R.mipmap.icon_like
                    vmDataGetIsLikeIcon = ((vmDataGetIsLike) ? (R.mipmap.heart_hl_2x) : (R.mipmap.icon_like));
                    // read "" + vm.data.get().likes
                    vmDataGetLikesString = "" + vmDataGetLikes;
                    // read "" + comments size
                    vmDataGetCommentsSizeString = "" + vmDataGetCommentsSize;
            }

                // isPlayList is read outside the 0x408a block because it feeds the playlist group,
                // which also runs when only 0x2000 is set.
                if (vmDataGet != null) {
                    // read vm.data.get().isPlayList
                    vmDataGetIsPlayList = vmDataGet.isPlayList;
                }
            if((dirtyFlags & 0x608aL) != 0) {
                if(vmDataGetIsPlayList) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // read vm.data.get().isPlayList ? R.mipmap.pod_btn_remove_from_list : R.mipmap.pod_btn_add_to_list
                vmDataGetIsPlayListIcon = ((vmDataGetIsPlayList) ? (R.mipmap.pod_btn_remove_from_list) : (R.mipmap.pod_btn_add_to_list));
                // read vm.data.get().isPlayList ? "Remove" : "Playlist"
                vmDataGetIsPlayListRemovePlaylist = ((vmDataGetIsPlayList) ? ("Remove") : ("Playlist"));
        }
        // safeUnbox maps a null isHideSaved to false, so an unset switch leaves the saved item
        // VISIBLE, and true makes it GONE.
        if ((dirtyFlags & 0x4100L) != 0) {

                // read ViewDataBinding.safeUnbox(isHideSaved)
                safeUnboxIsHideSaved = ViewDataBinding.safeUnbox(isHideSaved);
            if((dirtyFlags & 0x4100L) != 0) {
                if(safeUnboxIsHideSaved) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read isHideSaved ? View.GONE : View.VISIBLE
                isHideSavedViewGONEViewVISIBLE = ((safeUnboxIsHideSaved) ? (View.GONE) : (View.VISIBLE));
        }
        // Share uses INVISIBLE rather than GONE, so a hidden share item keeps its space in the
        // row.
        if ((dirtyFlags & 0x4400L) != 0) {

                // read ViewDataBinding.safeUnbox(isHideShare)
                safeUnboxIsHideShare = ViewDataBinding.safeUnbox(isHideShare);
            if((dirtyFlags & 0x4400L) != 0) {
                if(safeUnboxIsHideShare) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read isHideShare ? View.INVISIBLE : View.VISIBLE
                isHideShareViewINVISIBLEViewVISIBLE = ((safeUnboxIsHideShare) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // A null or false isHidePlay leaves addToPlay VISIBLE, and true makes it GONE.
        if ((dirtyFlags & 0x5000L) != 0) {

                // read ViewDataBinding.safeUnbox(isHidePlay)
                safeUnboxIsHidePlay = ViewDataBinding.safeUnbox(isHidePlay);
            if((dirtyFlags & 0x5000L) != 0) {
                if(safeUnboxIsHidePlay) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read isHidePlay ? View.GONE : View.VISIBLE
                isHidePlayViewGONEViewVISIBLE = ((safeUnboxIsHidePlay) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5000L) != 0) {

                // Visibility is set on each child's root view directly rather than through a child
                // variable.
                addToPlay.getRoot().setVisibility(isHidePlayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x608aL) != 0) {

                // Example: isPlayList true gives "Remove" with pod_btn_remove_from_list, and false
                // gives "Playlist" with pod_btn_add_to_list.
                addToPlay.setDescription(vmDataGetIsPlayListRemovePlaylist);
                addToPlay.setImage(vmDataGetIsPlayListIcon);
        }
        if ((dirtyFlags & 0x408aL) != 0) {

                // The comment item's label is the list size as text, for example "0" when the list
                // is null.
                comment.setDescription(vmDataGetCommentsSizeString);
                like.setDescription(vmDataGetLikesString);
                like.setImage(vmDataGetIsLikeIcon);
                saved.setDescription(vmDataGetIsSavedSavedSave);
                saved.setImage(vmDataGetIsSavedIcon);
        }
        // These fixed values are written only when 0x4000 is set, which in this class happens only
        // through invalidateAll and the initial mask.
        if ((dirtyFlags & 0x4000L) != 0) {

                comment.setImage(R.mipmap.icon_comment);
                share.setDescription("Share");
                share.setImage(R.mipmap.icon_news_share);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

                saved.getRoot().setVisibility(isHideSavedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

                share.getRoot().setVisibility(isHideShareViewINVISIBLEViewVISIBLE);
        }
        // batch finished
        executeBindingsOn(like);
        // Children are flushed after all of this binding's writes above, so each item shows its
        // new description, image and visibility within this same pass.
        executeBindingsOn(comment);
        executeBindingsOn(saved);
        executeBindingsOn(addToPlay);
        executeBindingsOn(share);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addToPlay
        flag 1 (0x2L): vm.data
        flag 2 (0x4L): like
        flag 3 (0x8L): vm.data.get()
        flag 4 (0x10L): comment
        flag 5 (0x20L): share
        flag 6 (0x40L): saved
        flag 7 (0x80L): vm
        flag 8 (0x100L): isHideSaved
        flag 10 (0x400L): isHideShare
        flag 12 (0x1000L): isHidePlay
        flag 13 (0x2000L): vm.data.get() field 11
        flag 14 (0x4000L): null
    flag mapping end*/
}
