/*
 * Carries one attendee's profile and notification settings as public fields and moves them between
 * Android components through a Parcel. writeToParcel writes the fields one at a time, and the
 * protected constructor reads them back in exactly the same sequence. CREATOR calls that
 * constructor to rebuild an instance. Strings use writeString/readString, and each boolean is
 * packed into one byte, 1 for true and 0 for false. The tags list is left out of parcelling.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the Parcel constructor is declared, so outside code gets instances through CREATOR or a
 * subclass.
 */
public class AttendeeItemVo implements Parcelable {

    public String updateTime;
    public boolean allowEmail;
    public String bio;
    public String image;
    public String regionId;
    public boolean notifyLikes;
    public String meridianInviteCode;
    public boolean shareMeridianLocation;
    public String meridianUserID;
    public String updateBy;
    public String id;
    public String city;
    public String entitlement;
    public String title;

    public boolean receiveNotifications;
    public boolean isLinkedInShown;
    public boolean isFollow;
    public String state;
    public String phoneNumber;
    public String location;
    public String followingMe;
    public String email;
    public boolean notifyFollowingComments;
    public String companySize;
    public boolean isEmailDisappear;
    public String company;
    public String mapping;
    public boolean notifyFollowingLikes;
    public String schools;
    public boolean isSocialMapping;
    public boolean isPhoneShown;
    public String name;
    public String firstName;
    public String companyIndustry;
    public String lastName;
    public String region;
    public String skills;
    public String linkedInURL;
    public boolean showCustomProfile;
    /**
     * Neither written nor read by the Parcel code, so after createFromParcel it is null.
     */
    public List<?> tags;
    public boolean notifyComments;
    public boolean isCustomer;

    /**
     * The reads must mirror writeToParcel one for one; adding, removing or reordering a field in
     * only one of the two shifts every later read onto the wrong value.
     */
    protected AttendeeItemVo(Parcel in) {
        updateTime = in.readString();
        // Any nonzero byte reads as true.
        allowEmail = in.readByte() != 0;
        bio = in.readString();
        image = in.readString();
        regionId = in.readString();
        notifyLikes = in.readByte() != 0;
        meridianInviteCode = in.readString();
        shareMeridianLocation = in.readByte() != 0;
        meridianUserID = in.readString();
        updateBy = in.readString();
        id = in.readString();
        city = in.readString();
        entitlement = in.readString();
        title = in.readString();
        receiveNotifications = in.readByte() != 0;
        isLinkedInShown = in.readByte() != 0;
        isFollow = in.readByte() != 0;
        state = in.readString();
        phoneNumber = in.readString();
        location = in.readString();
        followingMe = in.readString();
        email = in.readString();
        notifyFollowingComments = in.readByte() != 0;
        companySize = in.readString();
        isEmailDisappear = in.readByte() != 0;
        company = in.readString();
        mapping = in.readString();
        notifyFollowingLikes = in.readByte() != 0;
        schools = in.readString();
        isSocialMapping = in.readByte() != 0;
        isPhoneShown = in.readByte() != 0;
        name = in.readString();
        firstName = in.readString();
        companyIndustry = in.readString();
        lastName = in.readString();
        region = in.readString();
        skills = in.readString();
        linkedInURL = in.readString();
        showCustomProfile = in.readByte() != 0;
        notifyComments = in.readByte() != 0;
        isCustomer = in.readByte() != 0;
    }

    /**
     * flags is not used; the order of these writes is the layout that the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updateTime);
        dest.writeByte((byte) (allowEmail ? 1 : 0));
        dest.writeString(bio);
        dest.writeString(image);
        dest.writeString(regionId);
        dest.writeByte((byte) (notifyLikes ? 1 : 0));
        dest.writeString(meridianInviteCode);
        dest.writeByte((byte) (shareMeridianLocation ? 1 : 0));
        dest.writeString(meridianUserID);
        dest.writeString(updateBy);
        dest.writeString(id);
        dest.writeString(city);
        dest.writeString(entitlement);
        dest.writeString(title);
        dest.writeByte((byte) (receiveNotifications ? 1 : 0));
        dest.writeByte((byte) (isLinkedInShown ? 1 : 0));
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeString(state);
        dest.writeString(phoneNumber);
        dest.writeString(location);
        dest.writeString(followingMe);
        dest.writeString(email);
        dest.writeByte((byte) (notifyFollowingComments ? 1 : 0));
        dest.writeString(companySize);
        dest.writeByte((byte) (isEmailDisappear ? 1 : 0));
        dest.writeString(company);
        dest.writeString(mapping);
        dest.writeByte((byte) (notifyFollowingLikes ? 1 : 0));
        dest.writeString(schools);
        dest.writeByte((byte) (isSocialMapping ? 1 : 0));
        dest.writeByte((byte) (isPhoneShown ? 1 : 0));
        dest.writeString(name);
        dest.writeString(firstName);
        dest.writeString(companyIndustry);
        dest.writeString(lastName);
        dest.writeString(region);
        dest.writeString(skills);
        dest.writeString(linkedInURL);
        dest.writeByte((byte) (showCustomProfile ? 1 : 0));
        dest.writeByte((byte) (notifyComments ? 1 : 0));
        dest.writeByte((byte) (isCustomer ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * The platform looks up this static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<AttendeeItemVo> CREATOR = new Creator<AttendeeItemVo>() {
        @Override
        public AttendeeItemVo createFromParcel(Parcel in) {
            return new AttendeeItemVo(in);
        }

        @Override
        public AttendeeItemVo[] newArray(int size) {
            // Array slots start as null.
            return new AttendeeItemVo[size];
        }
    };
}
