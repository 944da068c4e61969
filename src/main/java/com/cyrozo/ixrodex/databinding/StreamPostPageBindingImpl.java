/*
 * Binds a post-composing screen to a PostVM, a V62Meeting and an isHideShare flag. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and pushes only the affected values into the views. Three
 * checkboxes and the content EditText are two-way: inverse listeners copy user input into the view
 * model's ObservableFields, and rebinds write field values back into the views. The meeting's feed
 * status picks which checkboxes are shown, isHideShare hides the divider and share row, and the
 * post button calls vm.post() through a numbered click callback.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.PostVM;

/**
 * Implementing the generated click Listener lets the post button's callback, created with id 1,
 * arrive at _internalCallbackOnClick.
 */
public class StreamPostPageBindingImpl extends StreamPostPageBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 8 of the bindings array holds the photo view, found by its id rather than by a
        // binding tag; the constructor hands it to the superclass as the ImageView field.
        sViewsWithIds.put(R.id.photo, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout shareContainer;
    @NonNull
    private final android.widget.CheckBox facebookCheck;
    @NonNull
    private final android.widget.CheckBox linkedInCheck;
    @NonNull
    private final android.widget.CheckBox twitterCheck;
    @NonNull
    private final android.widget.EditText contentEdit;
    @NonNull
    private final com.v6.widget.cxButton.RoundRectBtn postButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener facebookCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.selFacebook.get()
            //         is vm.selFacebook.set((Boolean) value)
            boolean isChecked = facebookCheck.isChecked();
            // vm
            PostVM vm = mVm;
            // vm.selFacebook != null
            boolean vmSelFacebookJavaLangObjectNull = false;
            // vm.selFacebook
            android.databinding.ObservableField<java.lang.Boolean> vmSelFacebook = null;



            // The write happens only when both vm and its selFacebook field exist; with either one
            // null the user's toggle reaches no model, and nothing here reverts the checkbox.
            vmSelFacebookJavaLangObjectNull = (vm) != (null);
            if (vmSelFacebookJavaLangObjectNull) {


                vmSelFacebook = vm.getSelFacebook();

                vmSelFacebookJavaLangObjectNull = (vmSelFacebook) != (null);
                if (vmSelFacebookJavaLangObjectNull) {




                    // When the stored value changes, the field's callback reaches onFieldChange
                    // slot 3 and sets bit 0x8, so the next rebind writes this same value back to
                    // the checkbox.
                    vmSelFacebook.set(((boolean) (isChecked)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener linkedInCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.selLinkedIn.get()
            //         is vm.selLinkedIn.set((Boolean) value)
            boolean isChecked = linkedInCheck.isChecked();
            // vm
            PostVM vm = mVm;
            // vm.selLinkedIn != null
            boolean vmSelLinkedInJavaLangObjectNull = false;
            // vm.selLinkedIn
            android.databinding.ObservableField<java.lang.Boolean> vmSelLinkedIn = null;



            // Same null-guarded write-back as the Facebook listener, into selLinkedIn, which is
            // watched as slot 0 (bit 0x1).
            vmSelLinkedInJavaLangObjectNull = (vm) != (null);
            if (vmSelLinkedInJavaLangObjectNull) {


                vmSelLinkedIn = vm.getSelLinkedIn();

                vmSelLinkedInJavaLangObjectNull = (vmSelLinkedIn) != (null);
                if (vmSelLinkedInJavaLangObjectNull) {




                    vmSelLinkedIn.set(((boolean) (isChecked)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener twitterCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.selTwitter.get()
            //         is vm.selTwitter.set((Boolean) value)
            boolean isChecked = twitterCheck.isChecked();
            // vm
            PostVM vm = mVm;
            // vm.selTwitter != null
            boolean vmSelTwitterJavaLangObjectNull = false;
            // vm.selTwitter
            android.databinding.ObservableField<java.lang.Boolean> vmSelTwitter = null;



            // Same null-guarded write-back, into selTwitter, which is watched as slot 1 (bit 0x2).
            vmSelTwitterJavaLangObjectNull = (vm) != (null);
            if (vmSelTwitterJavaLangObjectNull) {


                vmSelTwitter = vm.getSelTwitter();

                vmSelTwitterJavaLangObjectNull = (vmSelTwitter) != (null);
                if (vmSelTwitterJavaLangObjectNull) {




                    vmSelTwitter.set(((boolean) (isChecked)));
                }
            }
        }
    };
    // Property getter and setter
    @Override
    public void setVm(@Nullable PostVM vm) {
        // Bit 0x10 falls inside each of the masks 0x91, 0x92, 0x94 and 0x98, so a new vm makes the
        // next pass re-read and re-register all four observable fields; it does not touch
        // visibilities.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 30 is the same id setVariable maps to vm, so observers of this binding see the vm
        // property change.
        notifyPropertyChanged(30);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row are merged into one pass over their combined bits.
        super.requestRebind();
    }
    @Override
    public void setMeeting(@Nullable V62Meeting meeting) {
        this.mMeeting = meeting;
        synchronized(this) {
            // Bit 0x20 lies only inside mask 0xa0, so a new meeting recomputes just the three
            // checkbox visibilities.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsHideShare(@Nullable Boolean isHideShare) {
        this.mIsHideShare = isHideShare;
        synchronized(this) {
            // Bit 0x40 lies only inside mask 0xc0, so this changes just the divider and share
            // container visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    private android.databinding.InverseBindingListener contentEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mContentObs.get()
            //         is vm.mContentObs.set((String) value)
            java.lang.String contentEditTextString = null;
            // vm
            PostVM vm = mVm;
            // vm.mContentObs
            android.databinding.ObservableField<java.lang.String> vmMContentObs = null;
            // vm.mContentObs != null
            boolean vmMContentObsJavaLangObjectNull = false;



            // The EditText's text is read as a String before the null checks, so it is read even
            // when no vm will receive it.
            contentEditTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            vmMContentObsJavaLangObjectNull = (vm) != (null);
            if (vmMContentObsJavaLangObjectNull) {


                vmMContentObs = vm.getMContentObs();

                vmMContentObsJavaLangObjectNull = (vmMContentObs) != (null);
                if (vmMContentObsJavaLangObjectNull) {




                    // When the value changes this fires slot 2 (bit 0x4), and the next rebind
                    // passes the text back through TextViewBindingAdapter.setText, which leaves
                    // the view alone when the text is unchanged.
                    vmMContentObs.set(((java.lang.String) (contentEditTextString)));
                }
            }
        }
    };
    /**
     * Starts with every bit set so hasPendingBindings is true right away; the constructor's
     * invalidateAll then replaces it with 0x80. Bits 0x1, 0x2, 0x4 and 0x8 are the LinkedIn,
     * Twitter, content and Facebook fields, 0x10 vm, 0x20 meeting, 0x40 isHideShare, 0x80 full
     * invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StreamPostPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a nine-slot array: the tagged views at indexes
        // 0 to 7 and the photo view at index 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StreamPostPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange and the four
        // updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.shareContainer = (android.widget.LinearLayout) bindings[2];
        this.shareContainer.setTag(null);
        this.facebookCheck = (android.widget.CheckBox) bindings[3];
        this.facebookCheck.setTag(null);
        this.linkedInCheck = (android.widget.CheckBox) bindings[4];
        this.linkedInCheck.setTag(null);
        this.twitterCheck = (android.widget.CheckBox) bindings[5];
        this.twitterCheck.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[6];
        this.contentEdit.setTag(null);
        this.postButton = (com.v6.widget.cxButton.RoundRectBtn) bindings[7];
        this.postButton.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it later for that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that installs the checkbox
        // listeners, text watcher and click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 falls inside every mask tested in
                // executeBindings: all views are rewritten and listeners attached, so other bits
                // would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from observable fields whose change has not yet
            // been rebound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setVm((PostVM) variable);
        }
        else if (15 == variableId) {
            setMeeting((V62Meeting) variable);
        }
        else if (40 == variableId) {
            setIsHideShare((Boolean) variable);
        }
        else {
            // An id other than 30, 15 or 40 changes no state and returns false, telling the caller
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 LinkedIn, 1
        // Twitter, 2 content text, 3 Facebook.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelLinkedIn((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelTwitter((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMContentObs((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSelFacebook((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelLinkedIn(android.databinding.ObservableField<java.lang.Boolean> vmSelLinkedIn, int fieldId) {
        // Only BR._all, the id an ObservableField reports when set, marks the slot dirty;
        // returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelTwitter(android.databinding.ObservableField<java.lang.Boolean> vmSelTwitter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMContentObs(android.databinding.ObservableField<java.lang.String> vmMContentObs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelFacebook(android.databinding.ObservableField<java.lang.Boolean> vmSelFacebook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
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
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmSelLinkedInGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmSelTwitterGet = false;
        com.v6.ui.test.V62Meeting.V62FeedStatue meetingFeedStatus = null;
        PostVM vm = mVm;
        java.lang.String vmMContentObsGet = null;
        java.lang.Boolean vmSelFacebookGet = null;
        android.databinding.ObservableField<java.lang.Boolean> vmSelFacebook = null;
        android.databinding.ObservableField<java.lang.Boolean> vmSelLinkedIn = null;
        int isHideShareViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxVmSelFacebookGet = false;
        V62Meeting meeting = mMeeting;
        java.lang.Boolean vmSelTwitterGet = null;
        int facebookCheckAndroidVisibilityVISIBLEVISIBLEGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxVmSelLinkedInGet = false;
        int twitterCheckAndroidVisibilityVISIBLEVISIBLEGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> vmSelTwitter = null;
        boolean facebookJavaLangBoolean = false;
        java.lang.Boolean isHideShare = mIsHideShare;
        int linkedInCheckAndroidVisibilityVISIBLEVISIBLEGONE = 0;
        boolean twitter = false;
        boolean mIsHideShareBoolean = false;
        boolean linkedin = false;
        android.databinding.ObservableField<java.lang.String> vmMContentObs = null;

        // 0x9f covers the four field bits, vm (0x10) and full invalidation (0x80). Each nested
        // test is 0x90 plus one field bit: dirtyFlags 0x10 after setVm passes all four, while 0x2
        // from a Twitter change passes only 0x92.
        if ((dirtyFlags & 0x9fL) != 0L) {


            if ((dirtyFlags & 0x91L) != 0L) {

                    if (vm != null) {
                        // read vm.selLinkedIn
                        vmSelLinkedIn = vm.getSelLinkedIn();
                    }
                    // Registering even a null field moves slot 0 off any earlier vm's field, so a
                    // replaced vm no longer triggers rebinds.
                    updateRegistration(0, vmSelLinkedIn);


                    // With a null vm or field the Boolean stays null and safeUnbox turns it into
                    // false, so the checkbox is shown unchecked.
                    if (vmSelLinkedIn != null) {
                        // read vm.selLinkedIn.get()
                        vmSelLinkedInGet = vmSelLinkedIn.get();
                    }
                // read android.databinding.ViewDataBinding.safeUnbox(vm.selLinkedIn.get())
                androidDatabindingViewDataBindingSafeUnboxVmSelLinkedInGet = android.databinding.ViewDataBinding.safeUnbox(vmSelLinkedInGet);
            }
            if (((dirtyFlags & 0x92L) != 0L)) {

                    if (vm != null) {
                        // read vm.selTwitter
                        vmSelTwitter = vm.getSelTwitter();
                    }
                    updateRegistration(1, vmSelTwitter);


                    if (vmSelTwitter != null) {
                        // read vm.selTwitter.get()
                        vmSelTwitterGet = vmSelTwitter.get();
                    }
                // read android.databinding.ViewDataBinding.safeUnbox(vm.selTwitter.get())
                androidDatabindingViewDataBindingSafeUnboxVmSelTwitterGet = android.databinding.ViewDataBinding.safeUnbox(vmSelTwitterGet);
            }
            if (((dirtyFlags & 0x94L) != 0L)) {

                    if (vm != null) {
                        // read vm.mContentObs
                        vmMContentObs = vm.getMContentObs();
                    }
                    updateRegistration(2, vmMContentObs);


                    // A null vm or field leaves the text null, and that null is what setText
                    // receives.
                    if (vmMContentObs != null) {
                        // read vm.mContentObs.get()
                        vmMContentObsGet = vmMContentObs.get();
                    }
            }
            if (((dirtyFlags & 0x98L) != 0L)) {

                    if (vm != null) {
                        // read vm.selFacebook
                        vmSelFacebook = vm.getSelFacebook();
                    }
                    updateRegistration(3, vmSelFacebook);


                    if (vmSelFacebook != null) {
                        // read vm.selFacebook.get()
                        vmSelFacebookGet = vmSelFacebook.get();
                    }
                // read android.databinding.ViewDataBinding.safeUnbox(vm.selFacebook.get())
                androidDatabindingViewDataBindingSafeUnboxVmSelFacebookGet = android.databinding.ViewDataBinding.safeUnbox(vmSelFacebookGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0L) {

                // read meeting.feedStatus
                meetingFeedStatus = (meeting != null) ? meeting.getFeedStatus() : null;

                // With no meeting or no feed status all three flags stay false and every checkbox
                // becomes GONE; for example linkedin true, twitter false, facebook false shows
                // only the LinkedIn box.
                if (meetingFeedStatus != null) {
                    // read meeting.feedStatus.linkedin
                    linkedin = meetingFeedStatus.isLinkedin();
                    // read meeting.feedStatus.twitter
                    twitter = meetingFeedStatus.isTwitter();
                    // read meeting.feedStatus.facebook
                    facebookJavaLangBoolean = meetingFeedStatus.isFacebook();
                }
            if ((dirtyFlags & 0xa0L) != 0L) {
                if (linkedin) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (((dirtyFlags & 0xa0L) != 0L)) {
                if (twitter) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (((dirtyFlags & 0xa0L) != 0L)) {
                if (facebookJavaLangBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read linkedin ? View.VISIBLE : View.GONE
                linkedInCheckAndroidVisibilityVISIBLEVISIBLEGONE = ((linkedin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read twitter ? View.VISIBLE : View.GONE
                twitterCheckAndroidVisibilityVISIBLEVISIBLEGONE = ((twitter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read facebook ? View.VISIBLE : View.GONE
                facebookCheckAndroidVisibilityVISIBLEVISIBLEGONE = ((facebookJavaLangBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null isHideShare unboxes to false, so the divider and share container stay VISIBLE;
        // only an explicit true hides them.
        if ((dirtyFlags & 0xc0L) != 0L) {

                // read android.databinding.ViewDataBinding.safeUnbox(isHideShare)
                mIsHideShareBoolean = android.databinding.ViewDataBinding.safeUnbox(isHideShare);
        }

        if ((dirtyFlags & 0xc0L) != 0L) {
            if (mIsHideShareBoolean) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

                // read isHideShare ? View.GONE : View.VISIBLE
                isHideShareViewVISIBLEViewGONE = ((mIsHideShareBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // The visibility value is computed on every pass but applied only when isHideShare changed
        // or on full invalidation.
        if ((dirtyFlags & 0xc0L) != 0L) {

            this.divider.setVisibility(isHideShareViewVISIBLEViewGONE);
            this.shareContainer.setVisibility(isHideShareViewVISIBLEViewGONE);
        }
        // Applied only under mask 0x98; when that mask is clear the local stays false but is not
        // written to the checkbox.
        if (((dirtyFlags & 0x98L) != 0L)) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.facebookCheck, androidDatabindingViewDataBindingSafeUnboxVmSelFacebookGet);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {

            this.facebookCheck.setVisibility(facebookCheckAndroidVisibilityVISIBLEVISIBLEGONE);
            this.linkedInCheck.setVisibility(linkedInCheckAndroidVisibilityVISIBLEVISIBLEGONE);
            this.twitterCheck.setVisibility(twitterCheckAndroidVisibilityVISIBLEVISIBLEGONE);
        }
        // Listeners are attached only on full invalidation, so they are not set again for every
        // field change. The null argument means the inverse listener is the only checked-change
        // listener installed.
        if ((dirtyFlags & 0x80L) != 0L) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.facebookCheck, null, facebookCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.linkedInCheck, null, linkedInCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.twitterCheck, null, twitterCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEditandroidTextAttrChanged);
            // Clicks go through mCallback1 to _internalCallbackOnClick with source id 1.
            this.postButton.setOnClickListener(mCallback1);
        }
        if (((dirtyFlags & 0x91L) != 0L)) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.linkedInCheck, androidDatabindingViewDataBindingSafeUnboxVmSelLinkedInGet);
        }
        if (((dirtyFlags & 0x92L) != 0L)) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.twitterCheck, androidDatabindingViewDataBindingSafeUnboxVmSelTwitterGet);
        }
        if (((dirtyFlags & 0x94L) != 0L)) {

            // vmMContentObsGet is null when vm or its content field is missing, and that null is
            // passed to setText unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, vmMContentObsGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        PostVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback1 with id 1 is the only callback created; a
        // click before a vm is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.post();
        }
    }

}
