/*
 * Plugs a drawing step into the given view that draws nothing on the canvas.
 */
package com.v6.ui.podcast.ui.download

import android.graphics.Canvas
import android.view.View

import com.v6.ui.podcast.ui.download.weight.DrawTemplate

class EmptyConcrete(view: View) : DrawTemplate(view) {

    override fun onDraw(canvas: Canvas) {

    }
}
