/*
 * Four callbacks, none taking arguments, that an implementer supplies for a float view.
 */
package com.v6.ui.podcast.floatWindow

interface FloatViewListener {
    fun onDragged()
    fun onMoved()
    fun onClose()
    fun onClick()
}
