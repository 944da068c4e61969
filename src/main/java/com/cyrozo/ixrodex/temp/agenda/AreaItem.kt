/*
 * Parcelable area-of-interest entry with a selectable flag, written and read back field by field
 * through a Parcel.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class AreaItem(
    val areaOfInterest: String="",
    val id: String="",
    val order: Int=0,
    var selected: Boolean=false
):Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every later value.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(areaOfInterest)
        writeString(id)
        writeInt(order)
        // Parcel has no boolean write here, so selected is stored as an int, 1 or 0.
        writeInt((if (selected) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The static CREATOR field is what Android uses to rebuild AreaItem instances from a
         * Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<AreaItem> = object : Parcelable.Creator<AreaItem> {
            override fun createFromParcel(source: Parcel): AreaItem {
                return AreaItem(source)
            }

            override fun newArray(size: Int): Array<AreaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
