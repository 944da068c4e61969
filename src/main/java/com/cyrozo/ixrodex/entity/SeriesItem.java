/*
 * A podcast series record passed as a Parcelable. writeToParcel writes id, name and image in that
 * order, and the Parcel constructor reads them back in the same order, which both must keep.
 */
package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The podcast series a news item belongs to.
 */
public class SeriesItem implements Parcelable {
    public String id;
    public String name;
    public String image;

    public SeriesItem() {
    }

    /**
     * A field added to one of the two methods but not the other shifts every later read.
     */
    protected SeriesItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SeriesItem> CREATOR = new Creator<SeriesItem>() {
        @Override
        public SeriesItem createFromParcel(Parcel in) {
            return new SeriesItem(in);
        }

        @Override
        public SeriesItem[] newArray(int size) {
            return new SeriesItem[size];
        }
    };
}
