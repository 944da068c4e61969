package com.v6.ui.news.detail

/**
 * These action strings share the ixrodex.podcast prefix, so any receiver must match them exactly.
 */
const val ACTION_SUBSCRIBE_STATUS = "ixrodex.podcast.ACTION_SUBSCRIBE_STATUS"
const val ACTION_DOWNLOAD_STATUS = "ixrodex.podcast.ACTION_DOWNLOAD_STATUS"
const val ACTION_ADDTOPLAY_STATUS = "ixrodex.podcast.ACTION_ADDTOPLAY_STATUS"

const val KEY_NEWS_DATA = "KEY_NEWS_DATA"

const val KEY_PLAYED_PODCAST = "KEY_PLAYED_PODCAST"
const val ACTION_PLAYED_PODCAST = "ixrodex.podcast.ACTION_PLAYED_PODCAST"

const val KEY_IS_SUBSCRIBE = "KEY_IS_SUBSCRIBE"
const val KEY_IS_ADDTOPLAY = "KEY_IS_ADDTOPLAY"
const val KEY_DOWNLOAD_STATUS = "KEY_DOWNLOAD_STATUS"
