/*
 * An item that travels as a Parcelable. writeToParcel writes the six strings and the share flag in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An e-content item: a file or, with type "URL", a link.
 */
public class EcontentItemVo implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String type;
    /** "pdf" or another file extension. */
    public String fileType = "";
    public String link = "";
    /** Whether the item may be shared. */
    public boolean share;

    public EcontentItemVo() {
    }

    /**
     * Reading out of order would put values into the wrong fields. A null written for fileType or
     * link comes back as null, not as the "" default.
     */
    protected EcontentItemVo(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        type = in.readString();
        fileType = in.readString();
        link = in.readString();
        // The flag travels as one byte: 1 for true, 0 for false.
        share = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(fileType);
        dest.writeString(link);
        dest.writeByte((byte) (share ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EcontentItemVo> CREATOR = new Creator<EcontentItemVo>() {
        @Override
        public EcontentItemVo createFromParcel(Parcel in) {
            return new EcontentItemVo(in);
        }

        @Override
        public EcontentItemVo[] newArray(int size) {
            return new EcontentItemVo[size];
        }
    };
}
