/*
 * Holds one page of podcasts as Gson parses it, with each SerializedName key matching a JSON
 * field. It is also Parcelable. Its fields are written and read in the order total, data,
 * pageIndex, pageSize.
 */
package com.v6.ui.podcast.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PodcastGson(
        @SerializedName("total")
        val total: Int = 0,
        @SerializedName("data")
        val data: List<DataItem>?,
        @SerializedName("pageIndex")
        val pageIndex: Int = 0,
        @SerializedName("pageSize")
        val pageSize: Int = 0
) : Parcelable {
        constructor(source: Parcel) : this(
                source.readInt(),
                ArrayList<DataItem>().apply { source.readList(this as MutableList<Any?>, DataItem::class.java.classLoader) },
                source.readInt(),
                source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(total)
                writeList(data)
                writeInt(pageIndex)
                writeInt(pageSize)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PodcastGson> = object : Parcelable.Creator<PodcastGson> {
                        override fun createFromParcel(source: Parcel): PodcastGson = PodcastGson(source)
                        override fun newArray(size: Int): Array<PodcastGson?> = arrayOfNulls(size)
                }
        }
}
