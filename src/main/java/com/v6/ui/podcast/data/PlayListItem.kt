/*
 * Holds one playlist episode and makes it Parcelable by flattening its twelve fields into a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types, and the platform finds that constructor through CREATOR.
 */
package com.v6.ui.podcast.data

import android.os.Parcel
import android.os.Parcelable

data class PlayListItem(var isPlayed:Boolean,
                        val index:Int,
                        val image: String,
                        val title: String,
                        val file_url: String,
                        val dateCreated: String,
                        val source: String = "https://cdn.example/audio/20180823034025_riydtwsohr.mp3",
                        val newsId: String = "",
                        val podcastId: String?,
                        val podcastName: String?,
                        val id: String,
                        val duration: Double = 213.028571) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change of order or
     * type on one side must be mirrored on the other; every argument is read, so the Kotlin
     * defaults never apply here.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // isPlayed is written as 1 for true and 0 for false, and on read it becomes true only when
        // the stored int is 1.
        writeInt((if (isPlayed) 1 else 0))
        writeInt(index)
        writeString(image)
        writeString(title)
        writeString(file_url)
        writeString(dateCreated)
        writeString(source)
        writeString(newsId)
        writeString(podcastId)
        writeString(podcastName)
        writeString(id)
        writeDouble(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListItem> = object : Parcelable.Creator<PlayListItem> {
            override fun createFromParcel(source: Parcel): PlayListItem = PlayListItem(source)
            override fun newArray(size: Int): Array<PlayListItem?> = arrayOfNulls(size)
        }
    }
}
