package com.v6.ui.podcast.floatWindow

import android.support.v4.media.session.MediaSessionCompat

/**
 * What a float window is built from; kept in [FloatView.shareParamsCache] while the window is
 * open, so every activity shows the same window again.
 */
class FloatViewParams(
        var screenWidth: Int,
        var screenHeight: Int,
        var statusBarHeight: Int
) {
    var widthRatio = 1f
    var heightRatio = 0.16f
    var marginBottom = 0
    var layoutId = 0
    var token: MediaSessionCompat.Token? = null
    var customInit: ((FloatView, FloatViewParams) -> Unit)? = null
    var onClose: (() -> Unit)? = null

    val width: Int get() = (screenWidth * widthRatio).toInt()
    /** Measured against the screen width, as the panel's height is a share of its width. */
    val height: Int get() = (screenWidth * heightRatio).toInt()
}
