/*
 * Parcelable tag holding a label and id, parceled as two strings.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val tag: String="",
    val id: String=""
):Parcelable{
    /**
     * Reads tag then id, matching the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR serves as the static field Android needs to rebuild Tag objects.
     */
    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
