/*
 * Parcelable content entry for an agenda, holding link, description, source, title, type, file
 * type, tags and access-restriction settings. writeToParcel writes the string and boolean fields
 * in a fixed order, and the companion CREATOR hands Parcel data to the Parcel constructor.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable
import com.cyrozo.ixrodex.entity.TagVo

 data class ContentsItem(
    val restrictAccessEmail: String="",
    val link: String="",
    val description: String="",
    val share: Boolean=false,
    val source: String="",
    val id: String="",
    val title: String="",
    val type: String="",
    val tags: List<TagVo>?=null,
    val restrictAccess: Boolean=false,
    val fileType: String=""
):Parcelable{
    constructor(parcel: Parcel) : this() {
        parcel.readString()
        parcel.readString()
        parcel.readString()
        parcel.readByte() != 0.toByte()
        parcel.readString()
        parcel.readString()
        parcel.readString()
        parcel.readString()
        TODO("tags")
    }

    /**
     * Fields go out in a fixed order: four strings, share, four strings, restrictAccess, fileType;
     * any reader must follow the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restrictAccessEmail)
        parcel.writeString(link)
        parcel.writeString(description)
        // Each boolean is packed into one byte, 1 for true and 0 for false.
        parcel.writeByte(if (share) 1 else 0)
        parcel.writeString(source)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeByte(if (restrictAccess) 1 else 0)
        parcel.writeString(fileType)
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

/**
 * Naming the companion CREATOR exposes the static field Android looks up when recreating
 * ContentsItem from a Parcel.
 */
companion object CREATOR : Parcelable.Creator<ContentsItem> {
override fun createFromParcel(parcel: Parcel): ContentsItem {
return ContentsItem(parcel)
}

override fun newArray(size: Int): Array<ContentsItem?> {
return arrayOfNulls(size)
}
}
}
