/*
 * Builds the coloured tag strip on an agenda row, adding one equally weighted child view per tag.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import com.cyrozo.ixrodex.temp.agenda.TagItemListItem

/**
 * Create ColorTag View
 */
internal fun createColorTag(container: LinearLayout, tagItems: List<TagItemListItem>?) {
    // Posted, so the rebuild runs after the container's pending work. Earlier children are cleared
    // first so that rebinding a recycled row does not stack strips, and a null list leaves the
    // container empty.
    container.post {
        container.removeAllViews()
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = 0
        // An unparseable colour string stops the loop, and the tags added before it stay in place.
        try {
            val params = LinearLayout.LayoutParams(width, height)
            params.weight = 1f
            tagItems?.forEach {
                val temp = View(container.context)
                temp.setBackgroundColor(Color.parseColor(it.color))
                container.addView(temp, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
