/*
 * Models a named sponsor group and its sponsor items, and makes both Parcelable so they can travel
 * in a Bundle or Intent. Each class writes its fields in a fixed order, and its Parcel constructor
 * reads them back in that same order. The group writes its items as a typed list and rebuilds them
 * with the item class's CREATOR. Built with the no-argument constructor, the fields default to
 * empty strings and an empty list.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.os.Parcel
import android.os.Parcelable

class SponsorsEntity() : Parcelable {
    var id: String = ""
    var name: String = ""
    var items: List<SponsorItemEntity> = ArrayList()

    /**
     * Reads must follow the order of writeToParcel exactly; adding or moving a field means
     * changing both.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        items = parcel.createTypedArrayList(SponsorItemEntity.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeTypedList(items)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class SponsorItemEntity() : Parcelable {
        var description: String = ""
        var lastModified: String = ""
        var logoImage: String = ""
        var dateCreated: String = ""
        var logoLink: String = ""
        var roomId: String = ""
        var id: String = ""

        /**
         * Field order here mirrors writeToParcel below; a mismatch would shift every later value
         * into the wrong field.
         */
        constructor(parcel: Parcel) : this() {
            description = parcel.readString()
            lastModified = parcel.readString()
            logoImage = parcel.readString()
            dateCreated = parcel.readString()
            logoLink = parcel.readString()
            roomId = parcel.readString()
            id = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(lastModified)
            parcel.writeString(logoImage)
            parcel.writeString(dateCreated)
            parcel.writeString(logoLink)
            parcel.writeString(roomId)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion named CREATOR becomes the static CREATOR field that Android's Parcelable
         * lookup and createTypedArrayList need.
         */
        companion object CREATOR : Parcelable.Creator<SponsorItemEntity> {
            override fun createFromParcel(parcel: Parcel): SponsorItemEntity {
                return SponsorItemEntity(parcel)
            }

            override fun newArray(size: Int): Array<SponsorItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SponsorsEntity> {
        override fun createFromParcel(parcel: Parcel): SponsorsEntity {
            return SponsorsEntity(parcel)
        }

        override fun newArray(size: Int): Array<SponsorsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
