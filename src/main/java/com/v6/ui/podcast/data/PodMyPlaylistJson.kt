/*
 * Wraps the playlist response, whose data array becomes the list of items.
 */
package com.v6.ui.podcast.data

import java.util.ArrayList

data class PodMyPlaylistJson(
    val data: ArrayList<PlayListItem>
)
