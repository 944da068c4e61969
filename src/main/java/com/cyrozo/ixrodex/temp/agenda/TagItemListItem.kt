/*
 * Holds one tag entry (color string, label, id, order and a selection flag) and makes it
 * Parcelable so it can be passed through a Parcel. The secondary constructor reads the fields in
 * exactly the order that writeToParcel writes them, so the two must always change together.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable

data class TagItemListItem(
    val color: String = "#00000000",
    val tag: String = "",
    val id: String = "",
    val order: Int = 0,
    var selected: Boolean = false
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(color)
        writeString(tag)
        writeString(id)
        writeInt(order)
        // The flag travels as an Int: true is written as 1, and the reader treats any value other
        // than 1 as false.
        writeInt((if (selected) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagItemListItem> = object : Parcelable.Creator<TagItemListItem> {
            override fun createFromParcel(source: Parcel): TagItemListItem = TagItemListItem(source)
            override fun newArray(size: Int): Array<TagItemListItem?> = arrayOfNulls(size)
        }

        fun createFromParcel(parcel: Parcel): TagItemListItem = TagItemListItem(parcel)

        fun newArray(size: Int): Array<TagItemListItem?> = arrayOfNulls(size)
    }
}
