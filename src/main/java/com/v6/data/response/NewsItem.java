/*
 * Content item model that data binding can observe and that can travel through a Parcel between
 * Android components. writeToParcel and the Parcel constructor form a matched pair, with each
 * field written and read by position; the nested RelatedContents and Comments follow the same
 * pattern, and their lists are rebuilt through their CREATORs. The related-content lists and
 * series start out non-null, while comments starts out null.
 */
package com.v6.data.response;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyrozo.ixrodex.entity.EcontentItemVo;
import com.cyrozo.ixrodex.entity.SeriesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseObservable is what lets data binding watch this object; isPlayList is the only field marked
 * Bindable.
 */
public class NewsItem extends BaseObservable  implements Parcelable {
    public String overview;
    public int likes;
    public String fullContent;
    public String pollId;
    public String timezone;
    public String canonicalUrl;
    public String title;
    public String id;
    public String source;
    public String authorName;
    public String authorCompany;
    public long contentType;
    public String description;
    public String lastModified;
    public String source_url;
    public String file_url;
    /**
     * Both fields start empty rather than null, but after unparceling they hold whatever was
     * written, and that may be null.
     */
    public String thumbnailImage = "";
    public String dateCreated = "";
    public String contentImage;
    public String entryType;
    public boolean isLike;
    public String articleDate;
    public String url;
    public String contentTypeLogo;
    public String region;
    public String authorProfile;
    public String contentTypeName;
    public boolean published;
    public String authorTitle;
    public String entitlement;
    public float duration;
    public String type;
    public String message;
    public String result;
    /**
     * This field is null until set; writeTypedList records a null list as a marker, and
     * createTypedArrayList turns that marker back into null.
     */
    public List<Comments> comments;
    public String internalIcon;
    public boolean isSocial;
    public boolean isSaved;
    public boolean isRated;
    public boolean is_subscribe;
    public float rate;
    public float userLastRate;
    public String moreInfoLabel = "Read More";
    /**
     * These lists start empty so callers can iterate without a null check, until deserialization
     * or unparceling stores null here.
     */
    public List<RelatedContents> relatedContents = new ArrayList<>();
    public List<EcontentItemVo> relatedEContents = new ArrayList<>();
    public SeriesItem series = new SeriesItem();
    public String econtentLabel;
    public String twitterMetaText;
    @Bindable
    public boolean isPlayList;

    public boolean isPodcast() {
        // The constant is placed first so that a null type gives false instead of throwing.
        return "podcasts".equals(type);
    }

    public List<EcontentItemVo> getRelatedEContents() {
        return relatedEContents;
    }

    public void setRelatedEContents(List<EcontentItemVo> relatedEContents) {
        this.relatedEContents = relatedEContents;
    }

    /**
     * An id and title pair that is parceled as two strings, written and read in declaration order.
     */
    public static class RelatedContents implements Parcelable{
        public String id = "";
        public String title = "";

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
        }

        public RelatedContents() {
        }

        /**
         * Values are read in exactly the order writeToParcel wrote them.
         */
        protected RelatedContents(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
        }

        /**
         * createTypedArrayList uses this to rebuild each entry while the outer NewsItem is being
         * read.
         */
        public static final Creator<RelatedContents> CREATOR = new Creator<RelatedContents>() {
            @Override
            public RelatedContents createFromParcel(Parcel source) {
                return new RelatedContents(source);
            }

            @Override
            public RelatedContents[] newArray(int size) {
                return new RelatedContents[size];
            }
        };
    }

    /**
     * A commenter's text and details, parceled as six strings in a fixed order.
     */
    public static class Comments implements Parcelable{
        public String comment;
        public String firstName;
        public String lastName;
        public String image;
        public String dateCreated;
        public String email;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.comment);
            dest.writeString(this.firstName);
            dest.writeString(this.lastName);
            dest.writeString(this.image);
            dest.writeString(this.dateCreated);
            dest.writeString(this.email);
        }

        public Comments() {
        }

        /**
         * The read order must match writeToParcel field for field, or values land in the wrong
         * fields.
         */
        protected Comments(Parcel in) {
            this.comment = in.readString();
            this.firstName = in.readString();
            this.lastName = in.readString();
            this.image = in.readString();
            this.dateCreated = in.readString();
            this.email = in.readString();
        }

        public static final Creator<Comments> CREATOR = new Creator<Comments>() {
            @Override
            public Comments createFromParcel(Parcel source) {
                return new Comments(source);
            }

            @Override
            public Comments[] newArray(int size) {
                return new Comments[size];
            }
        };
    }

    /**
     * The order of writes here is the wire format: the Parcel constructor reads each value with
     * the same type at the same position. A field added to one side and not the other shifts every
     * later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.overview);
        dest.writeInt(this.likes);
        dest.writeString(this.fullContent);
        dest.writeString(this.pollId);
        dest.writeString(this.timezone);
        dest.writeString(this.canonicalUrl);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.source);
        dest.writeString(this.authorName);
        dest.writeString(this.authorCompany);
        dest.writeLong(this.contentType);
        dest.writeString(this.description);
        dest.writeString(this.lastModified);
        dest.writeString(this.source_url);
        dest.writeString(this.file_url);
        dest.writeString(this.thumbnailImage);
        dest.writeString(this.dateCreated);
        dest.writeString(this.contentImage);
        dest.writeString(this.entryType);
        // Booleans are written as a byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeString(this.articleDate);
        dest.writeString(this.url);
        dest.writeString(this.contentTypeLogo);
        dest.writeString(this.region);
        dest.writeString(this.authorProfile);
        dest.writeString(this.contentTypeName);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeString(this.authorTitle);
        dest.writeString(this.entitlement);
        dest.writeFloat(this.duration);
        dest.writeString(this.type);
        dest.writeString(this.message);
        dest.writeString(this.result);
        // Each comment is written through its own writeToParcel, after a count of entries or a
        // null marker.
        dest.writeTypedList(this.comments);
        dest.writeString(this.internalIcon);
        dest.writeByte(this.isSocial ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSaved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_subscribe ? (byte) 1 : (byte) 0);
        // isPlayList is written here, between is_subscribe and rate, rather than at its declared
        // position; the reader keeps the same slot.
        dest.writeByte(this.isPlayList ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.rate);
        dest.writeFloat(this.userLastRate);
        dest.writeString(this.moreInfoLabel);
        dest.writeTypedList(this.relatedContents);
        // Entries are written through EcontentItemVo's own writeToParcel and read back through its
        // CREATOR.
        dest.writeTypedList(this.relatedEContents);
        // writeParcelable stores the class name ahead of the data so readParcelable can locate the
        // class again; a null series is read back as null.
        dest.writeParcelable(this.series, flags);
        dest.writeString(this.econtentLabel);
        dest.writeString(this.twitterMetaText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public NewsItem() {
    }

    /**
     * This mirrors writeToParcel; each read takes the next value of its type from the Parcel.
     */
    protected NewsItem(Parcel in) {
        this.overview = in.readString();
        this.likes = in.readInt();
        this.fullContent = in.readString();
        this.pollId = in.readString();
        this.timezone = in.readString();
        this.canonicalUrl = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.source = in.readString();
        this.authorName = in.readString();
        this.authorCompany = in.readString();
        this.contentType = in.readLong();
        this.description = in.readString();
        this.lastModified = in.readString();
        this.source_url = in.readString();
        this.file_url = in.readString();
        this.thumbnailImage = in.readString();
        this.dateCreated = in.readString();
        this.contentImage = in.readString();
        this.entryType = in.readString();
        this.isLike = in.readByte() != 0;
        this.articleDate = in.readString();
        this.url = in.readString();
        this.contentTypeLogo = in.readString();
        this.region = in.readString();
        this.authorProfile = in.readString();
        this.contentTypeName = in.readString();
        this.published = in.readByte() != 0;
        this.authorTitle = in.readString();
        this.entitlement = in.readString();
        this.duration = in.readFloat();
        this.type = in.readString();
        this.message = in.readString();
        this.result = in.readString();
        // The list is rebuilt as a new ArrayList through Comments.CREATOR, or set to null when a
        // null list was written.
        this.comments = in.createTypedArrayList(Comments.CREATOR);
        this.internalIcon = in.readString();
        this.isSocial = in.readByte() != 0;
        this.isSaved = in.readByte() != 0;
        this.isRated = in.readByte() != 0;
        this.is_subscribe = in.readByte() != 0;
        this.isPlayList = in.readByte() != 0;
        this.rate = in.readFloat();
        this.userLastRate = in.readFloat();
        this.moreInfoLabel = in.readString();
        this.relatedContents = in.createTypedArrayList(RelatedContents.CREATOR);
        this.relatedEContents = in.createTypedArrayList(EcontentItemVo.CREATOR);
        // The SeriesItem class loader lets readParcelable resolve the class named in the stream.
        this.series = in.readParcelable(SeriesItem.class.getClassLoader());
        this.econtentLabel = in.readString();
        this.twitterMetaText = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild a NewsItem from a Parcel, for
     * example from an Intent extra.
     */
    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        @Override
        public NewsItem[] newArray(int size) {
            // The new array is filled with nulls; the Parcel code that calls this fills in the
            // slots.
            return new NewsItem[size];
        }
    };
}
