/*
 * Bundle extensions store and read room, floor and building ids under fixed keys. The setter and
 * getter share a name and differ only by the parameter. Setters return the same Bundle so calls
 * chain, for example Bundle().roomId("12").floorId("3").
 */
package com.valronor

import android.os.Bundle

const val CX_MAP_ROOM_KEY = "room_key"

const val CX_MAP_FLOOR_KEY = "floor_key"

const val CX_MAP_BUIlDING_KEY = "building_key"

fun Bundle.roomId(roomId: String): Bundle {
    this.putString(CX_MAP_ROOM_KEY, roomId)
    return this
}

fun Bundle.floorId(fid: String): Bundle {
    this.putString(CX_MAP_FLOOR_KEY, fid)
    return this
}

fun Bundle.buildingId(bid: String): Bundle {
    this.putString(CX_MAP_BUIlDING_KEY, bid)
    return this
}

// Missing values read back as "-1"

fun Bundle.roomId(): String {
    // An id stored explicitly as "-1" cannot be told apart from one that was never stored.
    return (this.getString(CX_MAP_ROOM_KEY) ?: "-1")
}

fun Bundle.floorId(): String {
    return (this.getString(CX_MAP_FLOOR_KEY) ?: "-1")
}

fun Bundle.buildingId(): String {
    return (this.getString(CX_MAP_BUIlDING_KEY) ?: "-1")
}
