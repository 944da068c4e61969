/*
 * Profile data read through getters only, with the job list nested as PositionsBean, ValuesBeanX
 * and CompanyBean. To pass as a Parcelable, it writes its whole object graph through Java
 * serialization, so every nested class must stay Serializable. CREATOR reads that graph back as a
 * new object.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A LinkedIn profile as the sign-in returns it. It travels in fragment arguments as a Parcelable
 * that carries its serialized form.
 */
public class LinkedInInfoVO2 implements Serializable, Parcelable {
    /**
     * An explicit value replaces the default one computed from the class shape. A serialized form
     * reads back only while this value matches the one it was written with.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String firstname;
    private String lastname;
    private String emailAddress;
    /** The picture's address. */
    private String upicUri;
    private String publicProfileUrl;
    private String summary;
    private PositionsBean positions;

    public LinkedInInfoVO2() {
    }

    public String getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getUpicUri() {
        return upicUri;
    }

    public String getPublicProfileUrl() {
        return publicProfileUrl;
    }

    public String getSummary() {
        return summary;
    }

    public PositionsBean getPositions() {
        return positions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the object as one serializable value instead of field by field, which keeps the
        // nested beans included.
        dest.writeSerializable(this);
    }

    public static final Creator<LinkedInInfoVO2> CREATOR = new Creator<LinkedInInfoVO2>() {
        @Override
        public LinkedInInfoVO2 createFromParcel(Parcel in) {
            // The cast holds because writeToParcel stores only an instance of this class.
            return (LinkedInInfoVO2) in.readSerializable();
        }

        @Override
        public LinkedInInfoVO2[] newArray(int size) {
            return new LinkedInInfoVO2[size];
        }
    };

    /**
     * The jobs of the profile, current first.
     */
    public static class PositionsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<ValuesBeanX> values;

        public List<ValuesBeanX> getValues() {
            return values;
        }

        public static class ValuesBeanX implements Serializable {
            private static final long serialVersionUID = 1L;

            private String title;
            private CompanyBean company;

            public String getTitle() {
                return title;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public static class CompanyBean implements Serializable {
                private static final long serialVersionUID = 1L;

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
