/*
 * Holds one feed post's details, such as author, content, media, likes and comments, and lets it
 * pass between Android components as a Parcelable. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and the CREATOR companion calls that constructor. A
 * field added on one side must be added at the same position on the other, or every later field is
 * read wrong.
 */
package com.cyrozo.ixrodex.ui.main

import android.os.Parcel
import android.os.Parcelable

import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity

/**
 * @description: Feed Detail实体类
 */
class FeedDetailEntity() : Parcelable {

    var content: String = ""
    var likers = ArrayList<String>()
    var numComment = 0
    var timestamp: String = ""
    var userTitle: String = ""
    var max: Int = 0
    var isShow: Boolean = false
    var assetUrl: String = ""
    var comments = ArrayList<CommentsEntity>()
    var numLike: Int = 0
    var useremail: String = ""// 用户邮箱
    var thumbnail: String = ""// 缩略图
    var username: String = "" //用户名字
    var result: String = ""
    var attendeeId: String = ""
    var type: String = ""
    var _id: String = ""
    var target: String = ""
    var meeting: String = ""
    var targetUrl: String = ""
    var include: Boolean = false

    /**
     * The no-argument constructor runs first to set defaults. Each String field is declared
     * non-null and written that way, which is why the reads use !!.
     */
    constructor(parcel: Parcel) : this() {
        username = parcel.readString()!!
        max = parcel.readInt()
        _id = parcel.readString()!!
        // Booleans travel as one byte: they are written as 1 or 0 and read back as true for any
        // nonzero value.
        isShow = parcel.readByte() != 0.toByte()
        target = parcel.readString()!!
        userTitle = parcel.readString()!!
        type = parcel.readString()!!
        attendeeId = parcel.readString()!!
        timestamp = parcel.readString()!!
        thumbnail = parcel.readString()!!
        content = parcel.readString()!!
        assetUrl = parcel.readString()!!
        result = parcel.readString()!!
        numLike = parcel.readInt()
        targetUrl = parcel.readString()!!
        include = parcel.readByte() != 0.toByte()
        meeting = parcel.readString()!!
        numComment = parcel.readInt()
        useremail = parcel.readString()!!
        likers = parcel.createStringArrayList()!!
        // CommentsEntity.CREATOR must rebuild each comment the way writeTypedList wrote it at the
        // end of the parcel.
        comments = parcel.createTypedArrayList(CommentsEntity.CREATOR)!!
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<FeedDetailEntity> {
        override fun createFromParcel(parcel: Parcel): FeedDetailEntity {
            return FeedDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<FeedDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeInt(max)
        parcel.writeString(_id)
        parcel.writeByte(if (isShow) 1 else 0)
        parcel.writeString(target)
        parcel.writeString(userTitle)
        parcel.writeString(type)
        parcel.writeString(attendeeId)
        parcel.writeString(timestamp)
        parcel.writeString(thumbnail)
        parcel.writeString(content)
        parcel.writeString(assetUrl)
        parcel.writeString(result)
        parcel.writeInt(numLike)
        parcel.writeString(targetUrl)
        parcel.writeByte(if (include) 1 else 0)
        parcel.writeString(meeting)
        parcel.writeInt(numComment)
        parcel.writeString(useremail)
        parcel.writeStringList(likers)
        parcel.writeTypedList(comments)
    }
}
