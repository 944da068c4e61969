package com.v6.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.v6.widget.select.PickerEntity;

import java.util.List;

/**
 * What an admin can choose from when sending a notification: who receives it and what it links
 * to.
 */
public class SendNotificationInfo {
    private List<ParticipantTypeBean> participantType;
    private List<LinkTypeBean> linkType;

    public List<ParticipantTypeBean> getParticipantType() {
        return participantType;
    }

    public List<LinkTypeBean> getLinkType() {
        return linkType;
    }

    /**
     * A group of receivers, e.g. "all", "selected" (attendees picked one by one) or "entitlement"
     * (entitlement groups), or an entitlement group itself.
     */
    public static class ParticipantTypeBean implements PickerEntity {
        public String id;
        public String name;

        public ParticipantTypeBean() {
        }

        protected ParticipantTypeBean(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        public static final Creator<ParticipantTypeBean> CREATOR = new Creator<ParticipantTypeBean>() {
            @Override
            public ParticipantTypeBean createFromParcel(Parcel in) {
                return new ParticipantTypeBean(in);
            }

            @Override
            public ParticipantTypeBean[] newArray(int size) {
                return new ParticipantTypeBean[size];
            }
        };
    }

    /**
     * What a notification links to. destinationType "option" means the target is picked from the
     * list at destinationLink, "input" that it is typed in; an entry of such a list is a
     * LinkTypeBean too.
     */
    public static class LinkTypeBean implements PickerEntity {
        public String id;
        public String name;
        public String destinationType;
        public String destinationLink;
        /** Whether this link type has destinations to choose or type (an "input" type then asks for the link). */
        public boolean hasDestinations;

        public LinkTypeBean() {
        }

        protected LinkTypeBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            destinationType = in.readString();
            destinationLink = in.readString();
            hasDestinations = in.readByte() != 0;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        public String getDestinationType() {
            return destinationType;
        }

        public String getDestinationLink() {
            return destinationLink;
        }

        public boolean isHasDestinations() {
            return hasDestinations;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(destinationType);
            dest.writeString(destinationLink);
            dest.writeByte((byte) (hasDestinations ? 1 : 0));
        }

        public static final Creator<LinkTypeBean> CREATOR = new Creator<LinkTypeBean>() {
            @Override
            public LinkTypeBean createFromParcel(Parcel in) {
                return new LinkTypeBean(in);
            }

            @Override
            public LinkTypeBean[] newArray(int size) {
                return new LinkTypeBean[size];
            }
        };
    }
}
