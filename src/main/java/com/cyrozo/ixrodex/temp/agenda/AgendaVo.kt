/*
 * Holds one agenda entry, either a single session or a group whose nested entries sit in items,
 * and lets it cross Android component boundaries as a Parcelable. Gson fills it from JSON, with
 * the keys sessionId and duration going into private backing fields. The public sessionId and
 * duration getters turn a null field into an empty string. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, so any new field has to be added at the same
 * position in both.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyrozo.ixrodex.entity.AttendeeItemVo

/**
 * Nested entries in items are AgendaVo too, so parcelling recurses through CREATOR for every level
 * of nesting.
 */
data class AgendaVo(
    val date: String = "",
    val id: String = "",
    val tagItemList: List<TagItemListItem>?,
    val areaOfInterestItemList: List<AreaItem>?,
    val leaders: List<AttendeeItemVo>?,
    var items: List<AgendaVo>?,
    val endDateTime: String = "",
    val startDateTime: String = "",
    val googleMapURL: String? = "",
    val staticMapImage: String? = "",
    val city: String? = "",
    val stateProvince: String? = "",
    val address: String? = "",
    val country: String? = "",
    val zipCode: String? = "",
    val phone: String? = "",
    val location: String? = "",
    val roomId: String? = "",
    val room: String? = "",
    val name: String = "",
    val tag: String? = "",
    val startTime: String = "",
    val endTime: String = "",
    val mapName: String? = "",
    val isFull: Boolean? = false,
    val showSpeakerNotes: Boolean? = false,
    val speakerNotes: String? = "",
    @SerializedName("sessionId")
    private val _sessionId: String? = "",
    @SerializedName("duration")
    private val _duration: String? = "",
    var isMyAgenda: Boolean = false,
    val isGroup: Boolean = false
) : Parcelable {

    /**
     * Callers get "" rather than null when the JSON lacked sessionId or held null for it.
     */
    val sessionId: String
        get() = if (_sessionId == null) "" else _sessionId

    val duration: String
        get() = if (_duration == null) "" else _duration

    /**
     * Rebuilds an entry by reading values in writeToParcel's order; the last two ints are decoded
     * as true only when they equal 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(TagItemListItem.CREATOR),
        parcel.createTypedArrayList(AreaItem.CREATOR),
        parcel.createTypedArrayList(AttendeeItemVo.CREATOR),
        parcel.createTypedArrayList(CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    /**
     * Field order here is the wire format the Parcel constructor depends on; the nullable raw
     * fields are written instead of their getters, so a null stays null after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(id)
        dest.writeTypedList(tagItemList)
        dest.writeTypedList(areaOfInterestItemList)
        dest.writeTypedList(leaders)
        dest.writeTypedList(items)
        dest.writeString(endDateTime)
        dest.writeString(startDateTime)
        dest.writeString(googleMapURL)
        dest.writeString(staticMapImage)
        dest.writeString(city)
        dest.writeString(stateProvince)
        dest.writeString(address)
        dest.writeString(country)
        dest.writeString(zipCode)
        dest.writeString(phone)
        dest.writeString(location)
        dest.writeString(roomId)
        dest.writeString(room)
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(mapName)
        // writeValue tags each value with its type, so a null Boolean comes back as null and not
        // as false.
        dest.writeValue(isFull)
        dest.writeValue(showSpeakerNotes)
        dest.writeString(speakerNotes)
        dest.writeString(_sessionId)
        dest.writeString(_duration)
        // Non-null Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (isMyAgenda) 1 else 0)
        dest.writeInt(if (isGroup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels
         * this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaVo> = object : Parcelable.Creator<AgendaVo> {
            override fun createFromParcel(source: Parcel): AgendaVo {
                return AgendaVo(source)
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<AgendaVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
