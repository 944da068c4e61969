package com.v6.ui.podcast.ui.album

/**
 * The key's value is its own name, so senders and readers must share this constant.
 */
const val KEY_ALBUM_DATA = "KEY_ALBUM_DATA"
const val RESULT_CODE_SUBSCRIBE = 1001
