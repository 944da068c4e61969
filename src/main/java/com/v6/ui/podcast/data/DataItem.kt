/*
 * Carries one podcast and its episodes across Parcels. writeToParcel writes the seven strings,
 * then the subscribe flag as an int, then the episode list in NewsArrItem's parcel format. The
 * Parcel constructor reads them back in the same order, and CREATOR is the entry point Android
 * uses to rebuild items.
 */
package com.v6.ui.podcast.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One podcast (an album) of PodcastGson.data, with its episodes in newsArr. is_subscribe tells
 * whether the caller subscribes to it.
 */
data class DataItem(val id: String = "",
                    val meetingId: String = "",
                    val name: String = "",
                    val title: String = "",
                    val description: String = "",
                    val image: String = "",
                    val dateCreated: String = "",
                    var is_subscribe: Boolean = false,
                    val newsArr: List<NewsArrItem>? = null) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            1 == source.readInt(),
            source.createTypedArrayList(NewsArrItem.CREATOR)
    )

    override fun describeContents() = 0

    /**
     * This field order is the parcel format. Any field that is added, removed or moved must be
     * changed the same way in the Parcel constructor, or every later field reads shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(meetingId)
        writeString(name)
        writeString(title)
        writeString(description)
        writeString(image)
        writeString(dateCreated)
        // The flag is sent as an int: 1 reads back as true and any other value as false.
        writeInt(if (is_subscribe) 1 else 0)
        // A null newsArr is written as a -1 length and read back as null, not as an empty list.
        writeTypedList(newsArr)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataItem> = object : Parcelable.Creator<DataItem> {
            override fun createFromParcel(source: Parcel): DataItem = DataItem(source)
            override fun newArray(size: Int): Array<DataItem?> = arrayOfNulls(size)
        }
    }
}
