/*
 * Models a news filter group, with its flags, meeting ids and nested FiltersVo entries, and moves
 * the whole tree between Android components as a Parcelable. writeToParcel writes the scalars,
 * then meetingIds, then each entry through FiltersVo's own writeToParcel. The Parcel constructor
 * must read them back in exactly that order. FiltersVo extends BaseObservable so bound views
 * refresh when its selection flag changes.
 */
package com.v6.data.response

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class NewsFiltersVo() : Parcelable{
    var meetingIds: ArrayList<String> = arrayListOf()
    var isActiveInWebFilter: Boolean = false
    var index: Int = 0
    var name: String = ""
    var isActiveInApp: Boolean = false
    var id: String = ""
    var isActiveInAppFilter:Boolean = false
    /**
     * Reads follow writeToParcel's order exactly: web-filter byte, index, name, app byte, id,
     * app-filter byte, then meetingIds and filters.
     */
    constructor(parcel: Parcel) : this() {
        isActiveInWebFilter = parcel.readByte() != 0.toByte()
        index = parcel.readInt()
        name = parcel.readString()
        isActiveInApp = parcel.readByte() != 0.toByte()
        id = parcel.readString()
        isActiveInAppFilter = parcel.readByte() != 0.toByte()
        // readStringList and readTypedList fill existing lists in place. filters, though declared
        // below, is already set up here because this() runs every property initialiser before this
        // body.
        parcel.readStringList(meetingIds)
        parcel.readTypedList(filters, FiltersVo.CREATOR)
    }

    var filters = arrayListOf<FiltersVo>()


    class FiltersVo : BaseObservable, Parcelable {
        // Only this property notifies observers; setting any other FiltersVo field does not
        // refresh bound views.
        @get:Bindable
        var mLocalSelected : Boolean = false
            set(value) {
                field = value
                // generated binding id for mLocalSelected
                notifyPropertyChanged(58)
            }
        var category: String = ""
        var index: Int = 0
        var name: String = ""
        var region: String = ""
        var logo: String = ""
        var id: String = ""

        constructor()

        // Reads the seven values in the same order writeToParcel below writes them. Assigning
        // mLocalSelected goes through its setter, so a change notification fires during
        // construction.
        constructor(parcel: Parcel) : this() {
            category = parcel.readString()
            index = parcel.readInt()
            name = parcel.readString()
            region = parcel.readString()
            logo = parcel.readString()
            id = parcel.readString()
            mLocalSelected = parcel.readByte() != 0.toByte()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeInt(index)
            parcel.writeString(name)
            parcel.writeString(region)
            parcel.writeString(logo)
            parcel.writeString(id)
            parcel.writeByte(if (mLocalSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FiltersVo> {
            override fun createFromParcel(parcel: Parcel): FiltersVo {
                return FiltersVo(parcel)
            }

            override fun newArray(size: Int): Array<FiltersVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position,
     * or every later value is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isActiveInWebFilter) 1 else 0)
        parcel.writeInt(index)
        parcel.writeString(name)
        parcel.writeByte(if (isActiveInApp) 1 else 0)
        parcel.writeString(id)
        parcel.writeByte(if (isActiveInAppFilter) 1 else 0)
        parcel.writeStringList(meetingIds)
        parcel.writeTypedList(filters)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsFiltersVo> {
        override fun createFromParcel(parcel: Parcel): NewsFiltersVo {
            return NewsFiltersVo(parcel)
        }

        override fun newArray(size: Int): Array<NewsFiltersVo?> {
            return arrayOfNulls(size)
        }
    }
}
