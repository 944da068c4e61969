/*
 * Holds one agenda session's details, filled from JSON by Gson, and passes them between Android
 * components as a Parcelable. Gson matches properties by name, and the two annotated private
 * fields take the keys sessionId and duration. writeToParcel and the Parcel constructor are a pair
 * that must stay in step. They handle the same 37 values in the same order: strings as strings,
 * booleans as 1 or 0 ints, and the two lists as typed lists. The framework uses CREATOR to rebuild
 * an instance from a Parcel.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyrozo.ixrodex.entity.AttendeeItemVo

/**
 * The two list properties have no default, so Kotlin callers must pass them, and either may be
 * null. completed is the only var, so it is the one value that can change after construction, and
 * writeToParcel carries the current value.
 */
data class AgendaDetailVo(
    val date: String = "",
    val attendeesVisible: Boolean = false,
    val zipCode: String = "",
    val country: String = "",
    val googleMapURL: String = "",
    val city: String = "",
    val virtualLink: String = "",
    val description: String = "",
    val leaders: List<AttendeeItemVo>?,
    val surveylink: String = "",
    val isMyAgenda: Boolean = false,
    val roomId: String = "",
    val result: String = "",
    val startTime: String = "",
    val tag: String = "",
    val id: String = "",
    val mapName: String = "",
    val virtualLinkUseIFrame: Boolean = false,
    val address: String = "",
    val isNotify: Boolean = false,
    val stateProvince: String = "",
    var completed: Boolean = false,
    val endDateTime: String = "",
    val room: String = "",
    val virtualTurnOn: Boolean = false,
    val startDateTime: String = "",
    val contents: List<ContentsItem>?,
    val phone: String = "",
    val name: String = "",
    val staticMapImage: String = "",
    val speakerNotes: String = "",
    @SerializedName("sessionId")
    private val _sessionId: String?= "",
    @SerializedName("duration")
    private val _duration: String?= "",
    val showSpeakerNotes: Boolean = false,
    val location: String = "",
    val isFull: Boolean = false,
    val endTime: String = "") : Parcelable {

        /**
         * Gson may store null in the nullable backing field, for example from a JSON null, so
         * callers of sessionId get an empty string instead.
         */
        val sessionId get() = _sessionId ?: ""

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a property means changing both places, or every later read shifts onto the wrong
     * value. A boolean is true only when its stored int equals 1, so true written as 1 reads back
     * true and 0 reads back false.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            1 == source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createTypedArrayList(AttendeeItemVo.CREATOR),
                source.readString(),
            1 == source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            1 == source.readInt(),
                source.readString(),
            1 == source.readInt(),
                source.readString(),
            1 == source.readInt(),
                source.readString(),
                source.readString(),
            1 == source.readInt(),
                source.readString(),
            source.createTypedArrayList(ContentsItem.CREATOR),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            1 == source.readInt(),
                source.readString(),
            1 == source.readInt(),
                source.readString()
    )

    /**
     * Zero tells the framework the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt((if (attendeesVisible) 1 else 0))
        dest.writeString(zipCode)
        dest.writeString(country)
        dest.writeString(googleMapURL)
        dest.writeString(city)
        dest.writeString(virtualLink)
        dest.writeString(description)
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList returns
        // null for that. A null leaders list therefore comes back as null, not as an empty list.
        dest.writeTypedList(leaders)
        dest.writeString(surveylink)
        dest.writeInt((if (isMyAgenda) 1 else 0))
        dest.writeString(roomId)
        dest.writeString(result)
        dest.writeString(startTime)
        dest.writeString(tag)
        dest.writeString(id)
        dest.writeString(mapName)
        dest.writeInt((if (virtualLinkUseIFrame) 1 else 0))
        dest.writeString(address)
        dest.writeInt((if (isNotify) 1 else 0))
        dest.writeString(stateProvince)
        dest.writeInt((if (completed) 1 else 0))
        dest.writeString(endDateTime)
        dest.writeString(room)
        dest.writeInt((if (virtualTurnOn) 1 else 0))
        dest.writeString(startDateTime)
        dest.writeTypedList(contents)
        dest.writeString(phone)
        dest.writeString(name)
        dest.writeString(staticMapImage)
        dest.writeString(speakerNotes)
        // Writes the raw backing fields rather than the sessionId getter, so a null here stays
        // null after the round trip.
        dest.writeString(_sessionId)
        dest.writeString(_duration)
        dest.writeInt((if (showSpeakerNotes) 1 else 0))
        dest.writeString(location)
        dest.writeInt((if (isFull) 1 else 0))
        dest.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaDetailVo> = object : Parcelable.Creator<AgendaDetailVo> {
            override fun createFromParcel(source: Parcel): AgendaDetailVo = AgendaDetailVo(source)
            override fun newArray(size: Int): Array<AgendaDetailVo?> = arrayOfNulls(size)
        }

        /**
         * Does the same as CREATOR's method and can be called directly from Kotlin without going
         * through the Creator object.
         */
        fun createFromParcel(parcel: Parcel): AgendaDetailVo = AgendaDetailVo(parcel)

        fun newArray(size: Int): Array<AgendaDetailVo?> = arrayOfNulls(size)
    }
}
