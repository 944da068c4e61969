/*
 * Binds a chat screen's views to a ChatVm. The vm's chat items and load-more status feed the
 * recycler view, vm.msg is kept in two-way sync with the post field, and the vm's attendName
 * becomes the toolbar title. Setters and field-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and pushes
 * only the affected values to the views. Listeners are attached once, on a full invalidation, and
 * each forwards to whatever vm is current when the event fires; the included toolbar binding is
 * invalidated, checked and executed along with this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.v6.ui.DataBinder;
import com.v6.ui.chatroom.ChatVm;
import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.generated.callback.OnClickListener;
import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;

/**
 * Both callback interfaces are implemented so that the two forwarding listeners built in the
 * constructor call back into _internalCallbackOnLoadMore and _internalCallbackOnClick, passing
 * source ids 1 and 2.
 */
public class V6ActivityChatBindingImpl extends V6ActivityChatBinding implements OnLoadMoreListener.Listener, OnClickListener.Listener {

    /**
     * Records one included layout, the toolbar, placed under the root (index 0) in binding slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; only post_block, which goes in slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener for the send view; it forwards to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Load-more listener for the recycler view; it forwards to _internalCallbackOnLoadMore.
     */
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback25;
    // inverse binding
    private InverseBindingListener postContentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits postContent. It copies the text into vm.msg and does nothing if
        // vm or vm.msg is null. The write fires onChangeVmMsg, which sets bit 0x8, so the next
        // pass re-reads the text and updates whether send is enabled.
        @Override
        public void onChange() {
            // postContent.getText()
            String postContentandroidTextAttrChanged = TextViewBindingAdapter.getTextString(postContent);
            // localize variables for thread safety
            // vm
            ChatVm vm = mVm;
            // vm.msg != null
            boolean vmMsgJavaLangObjectNull = false;
            // vm.msg
            ObservableField<String> vmMsg = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMsg = vm.msg;

                vmMsgJavaLangObjectNull = (vmMsg) != (null);
                if (vmMsgJavaLangObjectNull) {




                    vmMsg.set(((String) (postContentandroidTextAttrChanged)));
                }
            }
        }
    };


    /**
     * Bits follow the flag mapping at the end of the class. The initial -1 (all bits set) is
     * replaced with 0x20 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 6 matches the six binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_toolbar"},
            new int[] {4},
            new int[] {R.layout.v6_include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_block, 5);
    }

    public V6ActivityChatBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills six slots: 0 is the FrameLayout root, 1 to 3 are the
        // recycler view, post field and send view, 4 is the toolbar include and 5 is post_block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private V6ActivityChatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of tracked local fields, ids 0 to 3: chatItems, loadMoreStatus, toolbar
        // and msg.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[0]
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (pellara.widget.CTextView) bindings[3]
            , (com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) bindings[4]
            );
        // The tags that were used to locate these views are cleared once the views are captured,
        // and setRootTag marks root as belonging to this binding.
        this.contentBody.setTag(null);
        this.iRecyclerView.setTag(null);
        this.postContent.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        // Listeners must exist before invalidateAll, because the first pass attaches them under
        // bit 0x20.
        mCallback26 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here: every mask tested in executeBindings includes
                // 0x20, so this one bit makes every branch run.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar is invalidated too, so its own bindings also re-run.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here or if the toolbar reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30, the vm, is accepted; any other id returns false. A non-ChatVm
        // object passed with id 30 fails the cast.
        if (30 == variableId) {
            setVm((com.v6.ui.chatroom.ChatVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.chatroom.ChatVm Vm) {
        // mVm is stored before the flag is set, so a pass triggered by the flag sees the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 falls within the masks 0x31, 0x32, 0x30 and 0x38, so a new vm refreshes the
            // list, the load status, the title and the message.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to the toolbar so that the included binding observes
        // with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used in updateRegistration, and each handler sets bit 1 << id.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmChatItems((android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.ChatItem>>) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) object, fieldId);
            case 3 :
                return onChangeVmMsg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChatItems(android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.ChatItem>> VmChatItems, int fieldId) {
        // ObservableField.set reports BR._all, so that is the change that counts. Other field ids
        // return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is in none of the masks tested in executeBindings. It only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMsg(android.databinding.ObservableField<java.lang.String> VmMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a change that arrives during
            // the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local so that every branch in this pass uses the same vm.
        com.v6.ui.chatroom.ChatVm vm = mVm;
        java.util.List<com.cyrozo.ixrodex.greendao.ChatItem> vmChatItemsGet = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        java.lang.String vmMsgGet = null;
        java.lang.String javaLangStringMessage = null;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        java.lang.String vmAttendName = null;
        android.databinding.ObservableField<java.lang.String> vmMsg = null;
        android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.ChatItem>> vmChatItems = null;
        boolean vmMsgGetNotEmpty = false;

        // 0x3b covers every bit except the toolbar's 0x4, so a toolbar-only change reads nothing
        // here.
        if ((dirtyFlags & 0x3bL) != 0) {


                // For example, setting a new list on vm.chatItems sets 0x1, 0x31 matches, and the
                // list is re-read; 0x10 (new vm) and 0x20 (invalidateAll) also match.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (vm != null) {
                            // read vm.chatItems
                            vmChatItems = vm.chatItems;
                        }
                        // Moves local field 0's listener to the current observable, or drops it
                        // when that is null, so edits to a replaced vm's field stop setting flags.
                        updateRegistration(0, vmChatItems);


                        if (vmChatItems != null) {
                            // read vm.chatItems.get()
                            vmChatItemsGet = vmChatItems.get();
                        }
                }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.loadMoreStatus
                            vmLoadMoreStatus = vm.loadMoreStatus;
                        }
                        updateRegistration(1, vmLoadMoreStatus);


                        if (vmLoadMoreStatus != null) {
                            // read vm.loadMoreStatus.get()
                            vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                        }
                }
                // attendName is a plain field, not an observable, so changing it appears only
                // after setVm or invalidateAll. With a null vm or name the title reads "Message:
                // null".
                if ((dirtyFlags & 0x30L) != 0) {



                            if (vm != null) {
                                // read vm.attendName
                                vmAttendName = vm.attendName;
                            }


                        // read ("Message: ") + (vm.attendName)
                        javaLangStringMessage = ("Message: ") + (vmAttendName);
                }
                // For example, vm.msg holding "" or null gives false and send is disabled; "hi"
                // gives true and send is enabled.
                if ((dirtyFlags & 0x38L) != 0) {



                            if (vm != null) {
                                // read vm.msg
                                vmMsg = vm.msg;
                            }
                            updateRegistration(3, vmMsg);


                            if (vmMsg != null) {
                                // read vm.msg.get()
                                vmMsgGet = vmMsg.get();
                            }


                        // sending is only possible with a non-empty message
                        vmMsgGetNotEmpty = !TextUtils.isEmpty(vmMsgGet);
                }
        }

        if ((dirtyFlags & 0x31L) != 0) {
                    // When vm or chatItems is null, the list passed on is null.
                    DataBinder.bindChat(this.iRecyclerView, vmChatItemsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                    iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Only a full invalidation attaches the listeners, text watcher and toolbar settings. The
        // listeners read mVm when they fire, so a later setVm needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(mCallback25);
            TextViewBindingAdapter.setTextWatcher(this.postContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, postContentandroidTextAttrChanged);
            this.send.setOnClickListener(mCallback26);
            this.toolbar.setBackBtnVisible(true);
            this.toolbar.setTitlemode(1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The text and the send state share one branch, so the enabled state always tracks the
            // same value that the field shows.
            TextViewBindingAdapter.setText(this.postContent, vmMsgGet);
            this.send.setEnabled(vmMsgGetNotEmpty);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setTitle(javaLangStringMessage);
        }
        // Runs the toolbar's pending bindings after its title and settings have been applied here.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // vm
        ChatVm vm = mVm;


        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A load-more request is ignored when no vm is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.OnLoadMoreList();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        ChatVm vm = mVm;


        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click is ignored when no vm is set; otherwise the vm's sendMsg is called.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.sendMsg();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.chatItems
        flag 1 (0x2L): vm.loadMoreStatus
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): vm.msg
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
