/*
 * Keeps an in-memory map from media id to MediaMetadataCompat in a singleton, seeded at start with
 * one demo record. buildMediaMeta builds a full record from its arguments and stores it, while
 * getDemoMedia returns a stored record or builds a demo one.
 */
package com.v6.ui.podcast.player

import android.support.v4.media.MediaMetadataCompat

object MusicSource {
    private val cache = mutableMapOf<String, MediaMetadataCompat>()
    init {
        // The map is initialized before this block, so this lookup misses, builds the demo record
        // and stores it. Later calls with the default id return that same instance.
        cache["123"] = getDemoMedia()
    }
    fun getDemoMedia(id: String = "123"): MediaMetadataCompat {
        var metaData: MediaMetadataCompat? = cache[id]
        // A miss builds a fresh demo record that is not stored. It carries the default media id
        // whatever id was passed.
        if (metaData == null) {
            val b = MediaMetadataCompat.Builder()
            b.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "123")
            b.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, "https://media-stage.example/files/L2FwcGhvc3RpbmdfZ2xvYmFsL2Jsb2JzL0FFbkIyVXF6M0NQMkI0Zi1YZHhDclA1S1pHWXNWMnBQUlJuN19qald6NDdtazBGdThwWnpQRDFsMVFNVjlRd1VwNC1zNzY4NS1nOWVNVXduZ0JqX09JaERCcnR2YkNuX29RLl8yZjByRHg2cWp6akdZMTc")
            b.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "hi root")
            b.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Sam Rivers ")
            b.putString(MediaMetadataCompat.METADATA_KEY_TITLE, "DemoApp")
            b.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "hahaha")
            b.putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Dj")
            metaData = b.build()
        }
        return metaData!!
    }
    fun buildMediaMeta(id: String,mediaUri: String, title: String, subtitle:String, duration:Long, album: String,
                       artist: String = "Demo app", newsId: String, image: String) : MediaMetadataCompat {
        val b = MediaMetadataCompat.Builder()
        b.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
        b.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
        b.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
        b.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
        b.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        b.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle)
        b.putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Dj")

        // A custom key sits next to the standard ones; readers must use the same literal string to
        // get the news id back.
        b.putString("METADATA_NEW_ID_KEY", newsId)
        b.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, image)

        val v = b.build()
        // An existing entry with the same id is replaced.
        cache[id] = v
        return v
    }
}
