/*
 * Binds the post-to-community screen to a PostToCommunityVM. It keeps the post text box in two-way
 * sync with the view model's mContent field and sends taps on the send button to the view model's
 * post method. setVm, a change reported by the observed mContent field, and invalidateAll each set
 * a bit in mDirtyFlags and ask for a rebind: 0x1 means the content changed, 0x2 means a new view
 * model, and 0x4 means everything. executeBindings takes and clears those bits under the lock,
 * then re-applies only the view updates whose mask overlaps them. Typed text flows back through
 * postContentandroidTextAttrChanged, which writes it into mContent.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import pellara.widget.CTextView;

import com.ixrodex.aws.R;
import com.v6.ui.home.tab0.PostToCommunityVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.title.TitleBar;

public class V6ActivityPostToCommunityBindingImpl extends V6ActivityPostToCommunityBinding  {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have ids but no binding
        // expressions. Slots 0 to 2 (root, text box, send button) are read by position in the
        // constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.header, 4);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.header_desc, 5);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.photo_layout, 6);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.photo, 7);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.post_block, 8);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // variables
    private OnClickListenerImpl mVmPostAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener postContentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text box's text changes. It copies the new text into vm.mContent only when
        // both the view model and its mContent field exist; otherwise the edit is kept only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of vm.mContent.get()
            //         is vm.mContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(postContent);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mContent != null
            boolean vmContentJavaLangObjectNull = false;
            // vm
            PostToCommunityVM vm = mVm;
            // vm.mContent
            ObservableField<java.lang.String> vmContent = null;


            // mVm is read once into a local, so a setVm call during this callback cannot swap the
            // object between the null check and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.mContent;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // Setting the field notifies onChangeVmMContent and so schedules a rebind.
                    // TextViewBindingAdapter.setText then sees the same text and leaves the box as
                    // it is.
                    vmContent.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree into a 9-slot array. Slots hold the tagged views and
     * the id-mapped views at indices 3 to 8.
     */
    public V6ActivityPostToCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V6ActivityPostToCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked. Only mContent is tracked, as local
        // field id 0.
        super(bindingComponent, root, 1
            , (CTextView) bindings[4]
            , (CTextView) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[1]
            , (RoundRectBtn) bindings[2]
            , (TitleBar) bindings[3]
            );
        // The tags on the bound views are cleared once they have been collected into fields.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.postContent.setTag(null);
        this.send.setTag(null);
        // Ties this binding to the root view so a later lookup on that view can find it.
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 lies inside every mask in executeBindings (0x7,
                // 0x6, 0x4), so a full invalidation re-runs all three blocks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 maps to a variable here. For any other id the method returns false
        // so the caller knows nothing was set.
        if (30 == variableId) {
            setVm((PostToCommunityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PostToCommunityVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls in masks 0x7 and 0x6. A new view model therefore refreshes the text
            // and the click listener but does not re-attach the text watcher.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's bindable properties that the vm variable changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the registration made by updateRegistration(0, vmContent) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMContent(ObservableField<java.lang.String> VmMContent, int fieldId) {
        // Field id 0 is the whole-object notification an ObservableField sends when set is called.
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
        // Bits are copied and zeroed under the same lock the setters use, so a change made during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        PostToCommunityVM vm = mVm;
        // vm.mContent.get()
        java.lang.String vmContentGet = null;
        // vm.mContent
        ObservableField<java.lang.String> vmContent = null;
        android.view.View.OnClickListener vmPostAndroidViewViewOnClickListener = null;
        // vm.mContent.get()
        java.lang.String vmContentVmContentGet1Get = null;

        // If vm is null, vmContent stays null and updateRegistration(0, null) drops any listener
        // on an earlier mContent. The box then receives a null text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mContent
                    vmContent = vm.mContent;
                }
            updateRegistration(0, vmContent);


            if (vmContent != null) {
                // read vm.mContent.get()
                vmContentVmContentGet1Get = vmContent.get();
            }
            vmContentGet = vmContentVmContentGet1Get;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                if (mVmPostAndroidViewViewOnClickListener == null) {
                    mVmPostAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                vmPostAndroidViewViewOnClickListener = mVmPostAndroidViewViewOnClickListener.setValue(vm);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.postContent, vmContentGet);
        }
        // Only a full invalidation (bit 0x4) attaches the inverse-binding text watcher, which
        // happens at construction and after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.postContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, postContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.send.setOnClickListener(vmPostAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the click forwards to. It is set through setValue before the listener is
         * installed.
         */
        private PostToCommunityVM value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * that would call post on nothing.
         */
        public OnClickListenerImpl setValue(PostToCommunityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the view model's post method.
            this.value.post(arg0); 
        }
    }
}
