/*
 * Binds the comment page to a CommentsVM. It shows the feed's comments in a recycler, keeps an
 * EditText in two-way sync with the model's draft text, and routes pull-to-refresh and the post
 * button to the model. Three observables (feed detail, draft text, refreshing flag), a model swap
 * and a full invalidation each own one dirty bit. executeBindings snapshots and clears the bits
 * and re-reads only the paths whose masks match. Typing flows back through contentTextAttrChanged
 * into the draft observable, whose change bit then pushes the text back to the EditText. Callbacks
 * read mVm at the moment they fire.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class StreamCommentPageBindingImpl extends StreamCommentPageBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.view has no binding expression, so it is listed here to get slot 4 from
        // mapBindings.
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.EditText contentEdit;
    @NonNull
    private final com.v6.widget.cxButton.RoundRectBtn postBtn;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mRefreshCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.mPostContentObs
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
            // Vm
            com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM Vm = mVm;
            // Vm.mPostContentObs
            android.databinding.ObservableField<java.lang.String> VmMPostContentObs = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.mPostContentObs != null
            boolean VmMPostContentObsJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                VmMPostContentObs = Vm.getMPostContentObs();

                VmMPostContentObsJavaLangObjectNull = (VmMPostContentObs) != (null);
                if (VmMPostContentObsJavaLangObjectNull) {




                    // This set fires onChangeVmMPostContentObs and bit 0x2, so setText runs again;
                    // TextViewBindingAdapter.setText leaves the EditText alone when the text is
                    // unchanged, which stops the loop.
                    VmMPostContentObs.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public StreamCommentPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 the recycler, 2 the EditText, 3 the post button,
        // 4 the untagged view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StreamCommentPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 feed detail, 1 draft text, 2 refreshing flag, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.commentRecycleView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        // Tags that mapBindings used to find views are cleared here; setRootTag then links the
        // root to this binding.
        this.contentLayout.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[2];
        this.contentEdit.setTag(null);
        this.postBtn = (com.v6.widget.cxButton.RoundRectBtn) bindings[3];
        this.postBtn.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 2);
        mRefreshCallback = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask, and it is the only bit that installs the
                // listeners and the text watcher.
                mDirtyFlags = 0x10L;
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
        // 30 is the binding variable id of vm
        if (30 == variableId) {
            setVm((com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model re-reads the comments, the draft text
            // and the refreshing state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMFeedDetailObs((android.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity>) object, fieldId);
            case 1 :
                return onChangeVmMPostContentObs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsRefresh((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMFeedDetailObs(android.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> VmMFeedDetailObs, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x19, so a new feed detail re-notifies the comments
                    // adapter only.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPostContentObs(android.databinding.ObservableField<java.lang.String> VmMPostContentObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0x1a, so a draft change only rewrites the EditText
                    // text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefresh(android.databinding.ObservableField<java.lang.Boolean> VmIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is only in mask 0x1c, so only setRefreshing runs.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during binding sets new bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM Vm = mVm;
        java.lang.String VmMPostContentObsGet = null;
        com.cyrozo.ixrodex.ui.main.FeedDetailEntity VmMFeedDetailObsGet = null;
        java.util.ArrayList<com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity> VmMFeedDetailObsGetComments = null;
        boolean VmIsRefreshGet = false;
        android.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> VmMFeedDetailObs = null;
        android.databinding.ObservableField<java.lang.String> VmMPostContentObs = null;
        android.databinding.ObservableField<java.lang.Boolean> VmIsRefresh = null;

        // 0x19 is 0x1 + 0x8 + 0x10; for example, a feed change gives flags 0x1, 0x1 & 0x19 = 1,
        // and the comments are read again.
        if ((dirtyFlags & 0x19L) != 0) {



                if (Vm != null) {
                    // read Vm.mFeedDetailObs
                    VmMFeedDetailObs = Vm.getMFeedDetailObs();
                }
                // Registers even a null observable, so a null model stops listening to the old
                // model's feed.
                updateRegistration(0, VmMFeedDetailObs);


                if (VmMFeedDetailObs != null) {
                    // read Vm.mFeedDetailObs.get()
                    VmMFeedDetailObsGet = VmMFeedDetailObs.get();
                }


                // The comments list stays null if the model, the observable or the feed entity is
                // null.
                if (VmMFeedDetailObsGet != null) {
                    // read Vm.mFeedDetailObs.get().comments
                    VmMFeedDetailObsGetComments = VmMFeedDetailObsGet.getComments();
                }
        }
        // 0x1a is 0x2 + 0x8 + 0x10; a refresh-only change (0x4) gives 0x4 & 0x1a = 0 and skips
        // this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (Vm != null) {
                    // read Vm.mPostContentObs
                    VmMPostContentObs = Vm.getMPostContentObs();
                }
                updateRegistration(1, VmMPostContentObs);


                if (VmMPostContentObs != null) {
                    // read Vm.mPostContentObs.get()
                    VmMPostContentObsGet = VmMPostContentObs.get();
                }
        }
        // 0x1c is 0x4 + 0x8 + 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (Vm != null) {
                    // read Vm.isRefresh
                    VmIsRefresh = Vm.isRefresh();
                }
                updateRegistration(2, VmIsRefresh);


                // safeUnbox turns a null Boolean into false, so the indicator turns off when there
                // is no value.
                if (VmIsRefresh != null) {
                    // read Vm.isRefresh.get()
                    VmIsRefreshGet = ViewDataBinding.safeUnbox(VmIsRefresh.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            this.commentRecycleView.setRefreshing(VmIsRefreshGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Can receive null, as traced above.
            com.cyrozo.ixrodex.ui.main.stream.comment.CommentsPageKt.notifyCommentsAdapter(this.commentRecycleView, VmMFeedDetailObsGetComments);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These listeners never change, so they are set only on full invalidation; the null
            // hooks mean only contentTextAttrChanged reacts to typing.
            this.commentRecycleView.setOnRefreshListener(mRefreshCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextAttrChanged);
            this.postBtn.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writes the model's draft into the EditText; with no model or observable it writes
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, VmMPostContentObsGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Vm
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // mVm is read at click time; with no model the click is ignored.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            Vm.postComment();
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Vm
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // With no model bound, the refresh gesture is dropped.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            Vm.refreshComments();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.mFeedDetailObs
        flag 1 (0x2L): Vm.mPostContentObs
        flag 2 (0x4L): Vm.isRefresh
        flag 3 (0x8L): Vm
        flag 4 (0x10L): null
    flag mapping end*/
}
