/*
 * Holds an id and display value pair that a picker shows through PickerEntity, with name returning
 * value. It travels between Android components as a Parcelable, and its constructor reads id then
 * value in the order writeToParcel writes them.
 */
package com.v6.data.response

import android.os.Parcel
import android.os.Parcelable
import com.v6.widget.select.PickerEntity

data class ConciergeOptionsRes(internal val id:String,val value:String): PickerEntity , Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())


  override val name: String
    get() = value
    override fun getId(): String {
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcelable unmarshalling can find it.
     */
    companion object CREATOR : Parcelable.Creator<ConciergeOptionsRes> {
        override fun createFromParcel(parcel: Parcel): ConciergeOptionsRes {
            return ConciergeOptionsRes(parcel)
        }

        override fun newArray(size: Int): Array<ConciergeOptionsRes?> {
            return arrayOfNulls(size)
        }
    }

}
