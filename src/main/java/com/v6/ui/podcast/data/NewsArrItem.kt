/*
 * Carries one episode across Parcels. writeToParcel writes five strings, then the duration as a
 * double, the episode index, the source url, the added flag, the add time and the played flag. The
 * Parcel constructor reads them back in the same order. DataItem embeds these records in its own
 * parcel through CREATOR.
 */
package com.v6.ui.podcast.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One episode of a podcast (an item of DataItem.newsArr). isAdded, addDateTime and isPlayed
 * describe the caller's playlist entry for it; duration is in seconds.
 */
data class NewsArrItem(val id: String = "",
                       val title: String = "",
                       val description: String = "",
                       val image: String = "",
                       val dateCreated: String = "",
                       val duration: Double = 0.0,
                       val episodeIndex: Int = 0,
                       val sourceUrl: String = "",
                       var isAdded: Boolean = false,
                       var addDateTime: String = "",
                       var isPlayed: Boolean = false) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readDouble(),
            source.readInt(),
            source.readString() ?: "",
            1 == source.readInt(),
            source.readString() ?: "",
            1 == source.readInt()
    )

    override fun describeContents() = 0

    /**
     * The order of these writes is the format the Parcel constructor expects. Moving, adding or
     * dropping a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(description)
        writeString(image)
        writeString(dateCreated)
        // The duration keeps its fractional seconds as a double, so 90.5 stays 90.5. The
        // constructor reads it with readDouble at the same position.
        writeDouble(duration)
        writeInt(episodeIndex)
        writeString(sourceUrl)
        // isAdded and isPlayed are each sent as 1 or 0; on reading, 1 gives true and any other int
        // gives false.
        writeInt(if (isAdded) 1 else 0)
        writeString(addDateTime)
        writeInt(if (isPlayed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsArrItem> = object : Parcelable.Creator<NewsArrItem> {
            override fun createFromParcel(source: Parcel): NewsArrItem = NewsArrItem(source)
            override fun newArray(size: Int): Array<NewsArrItem?> = arrayOfNulls(size)
        }
    }
}
