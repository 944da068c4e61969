package com.v6.widget.select

import android.os.Parcelable

/**
 * An entry a picker can offer: an id, the name shown for it. Entries travel between screens as
 * Parcelables.
 */
interface PickerEntity : Parcelable {
    val name: String

    fun getId(): String
}
