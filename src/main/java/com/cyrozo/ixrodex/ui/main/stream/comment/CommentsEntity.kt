/*
 * Carries one comment's user name, email, timestamp, attendee id, thumbnail, text and id as
 * strings. It implements Parcelable so it can be passed in a Bundle. writeToParcel and the Parcel
 * constructor handle the same seven fields in the same order, and CREATOR connects that
 * constructor to the Android Parcelable machinery.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc: 评论实体类
 */
class CommentsEntity : Parcelable {
    var username: String = ""
    var useremail: String = ""
    var timestamp: String = ""
    var attendeeId: String = ""
    var thumbnail: String = ""
    var content: String = ""
    /**
     * Every field defaults to an empty string, so a comment built in code and never filled in
     * still writes and reads cleanly.
     */
    var _id: String = ""

    constructor()
    /**
     * Reads fields by position. This order must match writeToParcel exactly, including content
     * coming before _id and thumbnail, or the values end up in the wrong fields.
     */
    constructor(source: Parcel) : this() {
        username = source.readString()
        useremail = source.readString()
        timestamp = source.readString()
        attendeeId = source.readString()
        content = source.readString()
        _id = source.readString()
        thumbnail = source.readString()
    }

    override fun describeContents() = 0

    /**
     * Write order is username, useremail, timestamp, attendeeId, content, _id, thumbnail, the same
     * order the Parcel constructor reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(useremail)
        writeString(timestamp)
        writeString(attendeeId)
        writeString(content)
        writeString(_id)
        writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<CommentsEntity> {
        override fun createFromParcel(source: Parcel): CommentsEntity = CommentsEntity(source)
        override fun newArray(size: Int): Array<CommentsEntity?> = arrayOfNulls(size)
    }
}
