/*
 * Fills the profile header from a User and a hide flag. Each setter stores its value, sets a dirty
 * bit (0x1 for the flag, 0x2 for the user) and schedules a rebind. executeBindings then copies and
 * clears the bits under the lock and updates only the views whose inputs changed. The flag alone
 * controls btnBlock, while the user drives the texts, the avatar and the visibility of email,
 * LinkedIn and phone. Bit 0x4 is a full rebind and is the only trigger for setting the fixed
 * button names.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.greendao.User;

public class V6IncludeProfileHeaderBindingImpl extends V6IncludeProfileHeaderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Bits 0x1 (flag), 0x2 (user) and 0x4 (full rebind) are stored here. Higher bits are set only
     * on the local copy inside executeBindings, to record which branch each boolean took.
     */
    private long mDirtyFlags = -1L;

    public V6IncludeProfileHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are mapped. Indices 0 and 2 have no public field, so the private
        // constructor keeps them as mboundView0 and mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private V6IncludeProfileHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[9]
            , (pellara.widget.CTextView) bindings[3]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            );
        this.btnBlock.setTag(null);
        this.btnEmail.setTag(null);
        this.btnFollowers.setTag(null);
        this.btnLinkedin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.userAvatar.setTag(null);
        this.userCompany.setTag(null);
        this.userPhone.setTag(null);
        this.userTitle.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because both masks 0x5 and 0x6 used in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // 56: isHideEmailAndLinkedIn, 68: user
        if (56 == variableId) {
            setIsHideEmailAndLinkedIn((Boolean) variable);
        }
        else if (68 == variableId) {
            setUser((com.cyrozo.ixrodex.greendao.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHideEmailAndLinkedIn(@Nullable Boolean IsHideEmailAndLinkedIn) {
        this.mIsHideEmailAndLinkedIn = IsHideEmailAndLinkedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHideEmailAndLinkedIn = mIsHideEmailAndLinkedIn;
        User user = mUser;

        // visibility of the button block: hidden when isHideEmailAndLinkedIn is true
        int blockVisibility = 0;
        // Runs when the flag changed or on a full rebind. safeUnbox turns null into false, so null
        // gives isHide false and therefore VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isHide = ViewDataBinding.safeUnbox(isHideEmailAndLinkedIn);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isHide) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            blockVisibility = isHide ? View.GONE : View.VISIBLE;
        }

        java.lang.String userFollowers = null;
        java.lang.String userFullName = null;
        java.lang.String userCompany = null;
        java.lang.String userPhoneNumber = null;
        java.lang.String userTitle = null;
        java.lang.String userImage = null;
        boolean userIsPhoneShown = false;
        boolean userAllowEmail = false;
        boolean userIsLinkedInShown = false;
        // With a null user every string stays null and every switch stays false. The texts then
        // become "Followers:null" and "null null", because Java string concatenation prints null
        // as the word null.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String userFollowingMe = null;
            java.lang.String userFirstName = null;
            java.lang.String userLastName = null;
            java.lang.Boolean isPhoneShown = null;
            java.lang.Boolean allowEmail = null;
            java.lang.Boolean isLinkedInShown = null;
            if (user != null) {
                userFollowingMe = user.getFollowingMe();
                userCompany = user.getCompany();
                userPhoneNumber = user.getPhoneNumber();
                userFirstName = user.getFirstName();
                userTitle = user.getTitle();
                isPhoneShown = user.getIsPhoneShown();
                allowEmail = user.getAllowEmail();
                userLastName = user.getLastName();
                isLinkedInShown = user.getIsLinkedInShown();
                userImage = user.getImage();
            }
            userFollowers = "Followers:" + userFollowingMe;
            userIsPhoneShown = ViewDataBinding.safeUnbox(isPhoneShown);
            userAllowEmail = ViewDataBinding.safeUnbox(allowEmail);
            userIsLinkedInShown = ViewDataBinding.safeUnbox(isLinkedInShown);
            if((dirtyFlags & 0x6L) != 0) {
                if(userIsPhoneShown) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userAllowEmail) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userIsLinkedInShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            userFullName = userFirstName + " " + userLastName;
        }

        // the contact fields are only read when the matching "shown" flag is set
        boolean linkedInShown = false;
        // The LinkedIn URL and the email are read only when bit 0x400 or 0x10 was set above, that
        // is, only when the matching switch is on. For example, allowEmail true with an empty
        // email still gives emailShown false.
        if ((dirtyFlags & 0x400L) != 0) {
            linkedInShown = !TextUtils.isEmpty(user != null ? user.getLinkedInURL() : null);
        }
        boolean emailShown = false;
        if ((dirtyFlags & 0x10L) != 0) {
            emailShown = !TextUtils.isEmpty(user != null ? user.getUseremail() : null);
        }
        boolean phoneShown = false;
        // Reuses the phone number read earlier instead of asking the user again. It is checked
        // only when isPhoneShown set bit 0x4000.
        if ((dirtyFlags & 0x4000L) != 0) {
            phoneShown = !TextUtils.isEmpty(userPhoneNumber);
        }

        int emailVisibility = 0;
        int linkedInVisibility = 0;
        int phoneVisibility = 0;
        // A field ends up VISIBLE only when its switch is on and its value is non-empty; otherwise
        // it is GONE. For example, isPhoneShown true with phone "" gives phoneShown false, and the
        // phone view is GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!userAllowEmail) {
                emailShown = false;
            }
            if (!userIsLinkedInShown) {
                linkedInShown = false;
            }
            if (!userIsPhoneShown) {
                phoneShown = false;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(emailShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(linkedInShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(phoneShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            emailVisibility = emailShown ? View.VISIBLE : View.GONE;
            linkedInVisibility = linkedInShown ? View.VISIBLE : View.GONE;
            phoneVisibility = phoneShown ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBlock.setVisibility(blockVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnEmail.setVisibility(emailVisibility);
            TextViewBindingAdapter.setText(this.btnFollowers, userFollowers);
            this.btnLinkedin.setVisibility(linkedInVisibility);
            // mboundView2 takes the LinkedIn visibility, so it appears and disappears together
            // with btnLinkedin.
            this.mboundView2.setVisibility(linkedInVisibility);
            // Receives the image string from the user, which is null when no user is bound.
            DataBinder.userImage(this.userAvatar, userImage);
            TextViewBindingAdapter.setText(this.userCompany, userCompany);
            TextViewBindingAdapter.setText(this.userPhone, userPhoneNumber);
            this.userPhone.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.userTitle, userTitle);
            TextViewBindingAdapter.setText(this.username, userFullName);
        }
        // Button names are constants, so they are set only on a full rebind, never when the flag
        // or the user changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnEmail.name("Email");
            this.btnLinkedin.name("LinkedIn");
        }

    }
}
