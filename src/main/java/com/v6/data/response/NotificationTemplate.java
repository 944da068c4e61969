/*
 * Holds a venue's notification templates as parsed from a reply. Each DataBean is shown in a
 * picker and can be passed between screens as a Parcel. The Parcel constructor must read back the
 * six strings in exactly the order writeToParcel writes them.
 */
package com.v6.data.response;

import android.os.Parcel;

import com.v6.widget.select.PickerEntity;

import java.util.List;

/**
 * The notification templates of a venue: ready-made subject, message, participants and link.
 */
public class NotificationTemplate {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A template; a picker lists it by its subject.
     */
    public static class DataBean implements PickerEntity {
        public String _id;
        private String subject;
        private String message;
        /**
         * The id of a SendNotificationInfo.ParticipantTypeBean.
         */
        private String participantType;
        /**
         * The id of a SendNotificationInfo.LinkTypeBean.
         */
        private String linkType;
        /**
         * The id of the entry of the link type's list, or the link typed in.
         */
        private String linkTo;

        /**
         * The no-argument constructor is the one a JSON parser can use; the Parcel constructor is
         * reached through CREATOR.
         */
        public DataBean() {
        }

        /**
         * Adding a field means reading it here at the same position as it is written in
         * writeToParcel; otherwise every later field is read from the wrong slot.
         */
        protected DataBean(Parcel in) {
            _id = in.readString();
            subject = in.readString();
            message = in.readString();
            participantType = in.readString();
            linkType = in.readString();
            linkTo = in.readString();
        }

        @Override
        public String getId() {
            return _id;
        }

        @Override
        public String getName() {
            return subject;
        }

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        public String getParticipantType() {
            return participantType;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkTo() {
            return linkTo;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_id);
            dest.writeString(subject);
            dest.writeString(message);
            dest.writeString(participantType);
            dest.writeString(linkType);
            dest.writeString(linkTo);
        }

        /**
         * Rebuilds a DataBean from a Parcel, for example when a picked template comes back in an
         * Intent's extras. newArray returns an array of the requested size with every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
