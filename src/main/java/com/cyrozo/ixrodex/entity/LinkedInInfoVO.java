/*
 * Holds a profile record: names, an id, a summary, picture URLs and a list of positions, each with
 * a title, summary, id and company. The outer class and each of the four nested classes implement
 * both Serializable and Parcelable, so the same structure can go through Java serialization or a
 * Parcel. Parcelling nests: the outer writeToParcel writes its strings and then passes positions
 * and pictureUrls to writeParcelable, positions writes its items with writeList, and each
 * constructor reads back in the same order. Field initializers run in every constructor, so fields
 * a class does not parcel keep those defaults after reading.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LinkedInInfoVO implements Serializable,Parcelable {
    public String firstName;
    public String lastName;
    /**
     * Starts as an empty string; the Parcel constructor replaces it with whatever was written,
     * which can be null.
     */
    public String publicProfileUrl="";
    public String id;
    public String summary;
    public String pictureUrl;
    /**
     * No default, so null until set or read. writeParcelable writes a null marker for it, and
     * readParcelable then returns null.
     */
    public PictureUrls  pictureUrls;
    /**
     * A new instance gets an empty positions holder, not null.
     */
    public LinkedinPositionInfo  positions  = new LinkedinPositionInfo();

    protected LinkedInInfoVO(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        publicProfileUrl = in.readString();
        id = in.readString();
        summary = in.readString();
        pictureUrl = in.readString();
        // The class loader lets readParcelable find the nested class. Reads follow the write
        // order: positions first, then pictureUrls.
        positions = in.readParcelable(LinkedinPositionInfo.class.getClassLoader());
        pictureUrls= in.readParcelable(PictureUrls.class.getClassLoader());
    }

    public static final Creator<LinkedInInfoVO> CREATOR = new Creator<LinkedInInfoVO>() {
        @Override
        public LinkedInInfoVO createFromParcel(Parcel in) {
            return new LinkedInInfoVO(in);
        }

        @Override
        public LinkedInInfoVO[] newArray(int size) {
            return new LinkedInInfoVO[size];
        }
    };

    public LinkedInInfoVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(publicProfileUrl);
        dest.writeString(id);
        dest.writeString(summary);
        dest.writeString(pictureUrl);
        // Same order as the reads in the Parcel constructor; either value may be null.
        dest.writeParcelable(positions,flags);
        dest.writeParcelable(pictureUrls,flags);
    }
    /**
     * _total travels as its own int and is not derived from values.size().
     */
    public static class LinkedinPositionInfo implements  Parcelable, Serializable {

        public int _total;


        /**
         * LinkedList is used only for instances built with the no-arg constructor; the Parcel
         * constructor replaces it with an ArrayList.
         */
        public List<LinkedinPositionItem> values = new LinkedList<>();
        protected LinkedinPositionInfo(Parcel in) {
            _total = in.readInt();
            values= new ArrayList<>() ;
            // readList appends each element that writeList wrote, resolving LinkedinPositionItem
            // through its CREATOR with this class loader.
            in.readList(values, LinkedinPositionItem.class.getClassLoader());
        }

        public static final Creator<LinkedinPositionInfo> CREATOR = new Creator<LinkedinPositionInfo>() {
            @Override
            public LinkedinPositionInfo createFromParcel(Parcel in) {
                return new LinkedinPositionInfo(in);
            }

            @Override
            public LinkedinPositionInfo[] newArray(int size) {
                return new LinkedinPositionInfo[size];
            }
        };

        public LinkedinPositionInfo() {
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(_total);
            // writeList writes the size and then each element through writeValue, which uses the
            // item's Parcelable form.
            dest.writeList(values);
        }
    }
    /**
     * Static nested class: an instance needs no enclosing LinkedInInfoVO.
     */
    public static  class LinkedinPositionItem implements Parcelable, Serializable {

        public String  summary ="";
        public String  title="";
        public int   id;
        /**
         * company is not parcelled: after a Parcel round trip it is a fresh
         * LinkedinPositionCompany with name "", while Java serialization keeps it.
         */
        public LinkedinPositionCompany    company = new LinkedinPositionCompany();

        /**
         * The read order summary, title, id must match writeToParcel.
         */
        protected LinkedinPositionItem(Parcel in) {
            summary = in.readString();
            title = in.readString();
            id = in.readInt();
        }

        public static final Creator<LinkedinPositionItem> CREATOR = new Creator<LinkedinPositionItem>() {
            @Override
            public LinkedinPositionItem createFromParcel(Parcel in) {
                return new LinkedinPositionItem(in);
            }

            @Override
            public LinkedinPositionItem[] newArray(int size) {
                return new LinkedinPositionItem[size];
            }
        };

        public LinkedinPositionItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(summary);
            dest.writeString(title);
            dest.writeInt(id);
        }
    }
    /**
     * LinkedinPositionItem does not call this class's writeToParcel, so a company is parcelled
     * only when it is written directly.
     */
    public static  class LinkedinPositionCompany implements  Parcelable, Serializable {
        public String  name ="";

        protected LinkedinPositionCompany(Parcel in) {
            name = in.readString();
        }

        public static final Creator<LinkedinPositionCompany> CREATOR = new Creator<LinkedinPositionCompany>() {
            @Override
            public LinkedinPositionCompany createFromParcel(Parcel in) {
                return new LinkedinPositionCompany(in);
            }

            @Override
            public LinkedinPositionCompany[] newArray(int size) {
                return new LinkedinPositionCompany[size];
            }
        };

        public LinkedinPositionCompany() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }
    /**
     * _total and values travel separately; values is declared at the end of the class.
     */
    public static class PictureUrls implements Parcelable, Serializable {

        public int _total;

        protected PictureUrls(Parcel in) {
            _total = in.readInt();
            // createStringArrayList returns null when a null list was written, so values can come
            // back as null.
            values = in.createStringArrayList();
        }

        public static final Creator<PictureUrls> CREATOR = new Creator<PictureUrls>() {
            @Override
            public PictureUrls createFromParcel(Parcel in) {
                return new PictureUrls(in);
            }

            @Override
            public PictureUrls[] newArray(int size) {
                return new PictureUrls[size];
            }
        };

        public PictureUrls() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(_total);
            // writeStringList records a null list as length -1, which the read side turns back
            // into null.
            dest.writeStringList(values);
        }

        public List<String>  values;
    }
}
