/*
 * Implements the attendee profile binding, turning an AttendeeVm's attendee record and two hide
 * flags into text, an avatar and visibility for the profile views. Setters and the observer on
 * vm.attendee only raise bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, reads the current record once, and writes only the views whose
 * masks match. Bits 0x1 to 0x10 are inputs. Higher bits are set on the local copy to record which
 * branch each condition took and to gate lazy reads of the LinkedIn URL, phone and email.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.v6.ui.DataBinder;
import com.v6.ui.attendee.AttendeeVm;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

public class V6PageAttendeeProfileBindingImpl extends V6PageAttendeeProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views found by resource id get the fixed slots 12 to 18; slots 0 to 11 are located
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_block_1, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.btn_block_2, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.digital_transformation_layout, 16);
        sViewsWithIds.put(R.id.digital_transformation, 17);
        sViewsWithIds.put(R.id.user_bio, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public V6PageAttendeeProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 through 18, the highest slot assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private V6PageAttendeeProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots, and slot 0 holds vm.attendee. The bindings array is
        // indexed by slot, so bindings[8] is btnEmail, bindings[2] the avatar and bindings[4] the
        // username.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[8]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[11]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[9]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[10]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (pellara.widget.CTextView) bindings[18]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            );
        // Only views in slots 0 to 11 have their tags cleared; the id-mapped views in slots 12 to
        // 18 are left as they are.
        this.btnEmail.setTag(null);
        this.btnFollow.setTag(null);
        this.btnLinkedin.setTag(null);
        this.btnMessage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.userAvatar.setTag(null);
        this.userCompany.setTag(null);
        this.userPhone.setTag(null);
        this.userTitle.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit first, then invalidateAll leaves only 0x10, the
        // full-refresh bit that every view mask below includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Outside the initial value, mDirtyFlags holds only input bits, because the branch
            // bits are set on the local copy in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30, 60 and 3 match the ids that setVm, setIsHideMessage and setIsHideFollow pass to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type fails
        // its cast.
        if (30 == variableId) {
            setVm((AttendeeVm) variable);
        }
        else if (60 == variableId) {
            setIsHideMessage((Boolean) variable);
        }
        else if (3 == variableId) {
            setIsHideFollow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AttendeeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x13, so replacing the view model rereads its attendee field
            // and re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIsHideMessage(@Nullable Boolean IsHideMessage) {
        this.mIsHideMessage = IsHideMessage;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x14, so this change rebinds only btnMessage's
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setIsHideFollow(@Nullable Boolean IsHideFollow) {
        this.mIsHideFollow = IsHideFollow;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18, which drives btnFollow's visibility alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, the vm.attendee field set up by
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAttendee((android.databinding.ObservableField<com.cyrozo.ixrodex.entity.AttendeeItemVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAttendee(android.databinding.ObservableField<com.cyrozo.ixrodex.entity.AttendeeItemVo> VmAttendee, int fieldId) {
        // field id 0 means every property of the field changed
        if (fieldId == 0) {
            // Only a whole-value change marks bit 0x1 and returns true, which lets the base class
            // schedule a rebind; other field ids are ignored.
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
        // Taking and zeroing the bits inside one lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and none of them are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttendeeVm vm = mVm;
        java.lang.Boolean isHideMessage = mIsHideMessage;
        java.lang.Boolean isHideFollow = mIsHideFollow;
        // These defaults stand in for whatever the chain vm, vm.attendee, get() fails to supply:
        // null strings, false booleans and 0, which equals View.VISIBLE.
        ObservableField<AttendeeItemVo> vmAttendee = null;
        AttendeeItemVo vmAttendeeGet = null;
        java.lang.String vmAttendeeGetImage = null;
        java.lang.String attendeeName = null;
        java.lang.String vmAttendeeGetTitle = null;
        java.lang.String attendeeCompany = null;
        java.lang.String vmAttendeeGetPhoneNumber = null;
        java.lang.String vmAttendeeGetLinkedInURL = null;
        java.lang.String vmAttendeeGetEmail = null;
        java.lang.String btnFollowName = null;
        boolean attendeeIsLinkedInShown = false;
        boolean attendeeAllowEmail = false;
        boolean attendeeIsPhoneShown = false;
        boolean attendeeIsFollow = false;
        boolean linkedInShown = false;
        boolean phoneShown = false;
        boolean emailShown = false;
        int vmAttendeeVisibility = 0;
        int attendeeNameVisibility = 0;
        int attendeeTitleVisibility = 0;
        int attendeeCompanyVisibility = 0;
        int isHideMessageVisibility = 0;
        int isHideFollowVisibility = 0;
        int btnEmailVisibility = 0;
        int userPhoneVisibility = 0;
        int btnLinkedinVisibility = 0;

        if ((dirtyFlags & 0x13L) != 0) {
                if (vm != null) {
                    // read vm.attendee
                    vmAttendee = vm.attendee;
                }
                // This is called even when vmAttendee is null, so slot 0 stays in step with the
                // current view model.
                updateRegistration(0, vmAttendee);

                if (vmAttendee != null) {
                    // read vm.attendee.get()
                    vmAttendeeGet = vmAttendee.get();
                }

                // A null record leaves every field at its default: no text, all contact flags
                // false and isFollow false.
                if (vmAttendeeGet != null) {
                    vmAttendeeGetImage = vmAttendeeGet.image;
                    attendeeIsLinkedInShown = vmAttendeeGet.isLinkedInShown;
                    attendeeAllowEmail = vmAttendeeGet.allowEmail;
                    attendeeIsPhoneShown = vmAttendeeGet.isPhoneShown;
                    attendeeName = vmAttendeeGet.name;
                    attendeeIsFollow = vmAttendeeGet.isFollow;
                    vmAttendeeGetTitle = vmAttendeeGet.title;
                    attendeeCompany = vmAttendeeGet.company;
                    vmAttendeeGetPhoneNumber = vmAttendeeGet.phoneNumber;
                }
            if ((dirtyFlags & 0x13L) != 0) {
                // Each pair of high bits marks one branch on the local copy. Of these, 0x40000000,
                // 0x400 and 0x100000 are tested later to decide whether the LinkedIn URL, email
                // and phone presence are checked.
                if (attendeeIsLinkedInShown) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (attendeeAllowEmail) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (attendeeIsPhoneShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (attendeeIsFollow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The block then derives page-level values: the follow label, "Unfollow" when isFollow
            // is true and otherwise "Follow"; whether name, title and company are non-empty; and
            // vmAttendeeVisibility, which hides the LinearLayout in slot 1 when the record is
            // null.
            if ((dirtyFlags & 0x13L) != 0) {
                if (vmAttendeeGet != null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read !TextUtils.isEmpty(attendee.name)
                boolean attendeeNameNotEmpty = !TextUtils.isEmpty(attendeeName);
                // read attendee.isFollow ? "Unfollow" : "Follow"
                btnFollowName = ((attendeeIsFollow) ? ("Unfollow") : ("Follow"));
                // read !TextUtils.isEmpty(attendee.title)
                boolean attendeeTitleNotEmpty = !TextUtils.isEmpty(vmAttendeeGetTitle);
                // read !TextUtils.isEmpty(attendee.company)
                boolean attendeeCompanyNotEmpty = !TextUtils.isEmpty(attendeeCompany);
                // read attendee != null ? View.VISIBLE : View.GONE
                vmAttendeeVisibility = ((vmAttendeeGet != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x13L) != 0) {
                if (attendeeNameNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (attendeeTitleNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (attendeeCompanyNotEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // TextUtils.isEmpty treats null and "" alike, so a missing or empty name, title or
                // company becomes GONE; for example, title "" gives attendeeTitleVisibility GONE.
                attendeeNameVisibility = attendeeNameNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                attendeeTitleVisibility = attendeeTitleNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                attendeeCompanyVisibility = attendeeCompanyNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox reads a null Boolean as false, so an unset isHideMessage shows the
                // message button, while true gives GONE.
                boolean isHideMessageBoolean = ViewDataBinding.safeUnbox(isHideMessage);
            if ((dirtyFlags & 0x14L) != 0) {
                if (isHideMessageBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read isHideMessage ? View.GONE : View.VISIBLE
                isHideMessageVisibility = ((isHideMessageBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // As with the message flag, a null isHideFollow leaves the follow button visible.
                boolean isHideFollowBoolean = ViewDataBinding.safeUnbox(isHideFollow);
            if ((dirtyFlags & 0x18L) != 0) {
                if (isHideFollowBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read isHideFollow ? View.GONE : View.VISIBLE
                isHideFollowVisibility = ((isHideFollowBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The URL is read only when the record's isLinkedInShown branch bit was set; otherwise
        // linkedInShown stays false and the field is never touched.
        if ((dirtyFlags & 0x40000000L) != 0) {
                if (vmAttendeeGet != null) {
                    // read vm.attendee.get().linkedInURL
                    vmAttendeeGetLinkedInURL = vmAttendeeGet.linkedInURL;
                }
                linkedInShown = !TextUtils.isEmpty(vmAttendeeGetLinkedInURL);
        }
        // The phone number was already read above, so only its emptiness is checked here, and only
        // when isPhoneShown is true.
        if ((dirtyFlags & 0x100000L) != 0) {
                phoneShown = !TextUtils.isEmpty(vmAttendeeGetPhoneNumber);
        }
        // The email is read only on the allowEmail branch.
        if ((dirtyFlags & 0x400L) != 0) {
                if (vmAttendeeGet != null) {
                    // read vm.attendee.get().email
                    vmAttendeeGetEmail = vmAttendeeGet.email;
                }
                emailShown = !TextUtils.isEmpty(vmAttendeeGetEmail);
        }
        // Example: allowEmail true with email "" leaves emailShown false, so btnEmail is GONE.
        // isPhoneShown false hides userPhone even when a number exists.
        if ((dirtyFlags & 0x13L) != 0) {
                // a contact button is shown only when it is allowed and its value is present
                if (!attendeeAllowEmail) {
                    emailShown = false;
                }
                if (!attendeeIsPhoneShown) {
                    phoneShown = false;
                }
                if (!attendeeIsLinkedInShown) {
                    linkedInShown = false;
                }
            if ((dirtyFlags & 0x13L) != 0) {
                if (emailShown) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (phoneShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (linkedInShown) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                btnEmailVisibility = emailShown ? android.view.View.VISIBLE : android.view.View.GONE;
                userPhoneVisibility = phoneShown ? android.view.View.VISIBLE : android.view.View.GONE;
                btnLinkedinVisibility = linkedInShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Every view driven by the record updates together under mask 0x13, so a record change, a
        // new view model or a full refresh rewrites all of them from the same snapshot.
        if ((dirtyFlags & 0x13L) != 0) {
            this.btnEmail.setVisibility(btnEmailVisibility);
            this.btnFollow.checked(attendeeIsFollow);
            this.btnFollow.name(btnFollowName);
            this.btnLinkedin.setVisibility(btnLinkedinVisibility);
            this.mboundView1.setVisibility(vmAttendeeVisibility);
            // The ImageView in slot 3 shares btnLinkedin's visibility, so it appears and
            // disappears with the LinkedIn button.
            this.mboundView3.setVisibility(btnLinkedinVisibility);
            // The avatar receives the record's image string, which is null when there is no
            // record.
            DataBinder.userImage(this.userAvatar, vmAttendeeGetImage);
            this.userCompany.setVisibility(attendeeCompanyVisibility);
            this.userCompany.setTextOrGone(attendeeCompany);
            this.userPhone.setVisibility(userPhoneVisibility);
            // The phone text is set even when userPhone is GONE.
            TextViewBindingAdapter.setText(this.userPhone, vmAttendeeGetPhoneNumber);
            this.userTitle.setVisibility(attendeeTitleVisibility);
            this.userTitle.setTextOrGone(vmAttendeeGetTitle);
            this.username.setVisibility(attendeeNameVisibility);
            this.username.setTextOrGone(attendeeName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These fixed labels depend on no input, so they are written only on a full refresh
            // (bit 0x10), which includes the first pass after construction.
            this.btnEmail.name("Email");
            this.btnLinkedin.name("LinkedIn");
            this.btnMessage.name("Message");
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnFollow.setVisibility(isHideFollowVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnMessage.setVisibility(isHideMessageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.attendee
        flag 1 (0x2L): vm
        flag 2 (0x4L): isHideMessage
        flag 3 (0x8L): isHideFollow
        flag 4 (0x10L): null
    flag mapping end*/
}
