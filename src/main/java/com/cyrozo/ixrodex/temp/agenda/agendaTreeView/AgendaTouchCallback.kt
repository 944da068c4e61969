/*
 * Controls drag and swipe for the agenda tree list. Group rows never move, item rows ask their own
 * ViewHolder for flags, and any other row gets the default flags. Horizontal swipes are not passed
 * to the base class; instead onChildDraw slides only the item's contentBody left, no further than
 * its action panel is wide. onMove accepts every move and onSwiped does nothing, so any reordering
 * or data change has to happen elsewhere.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.graphics.Canvas
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.cyrozo.ixrodex.widget.itemtouch.ItemTouchHelperExtension

/**
 * Agenda Item Touch Callback
 */
class AgendaTouchCallback : ItemTouchHelperExtension.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder) {
            is AgGroupBinder.ViewHolder -> {
                0
            }
            is AgItemBinder.ViewHolder -> {
                viewHolder.getMovementFlags()
            }
            else -> ItemTouchHelperExtension.Callback.makeMovementFlags(3, 16)
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Long press never starts a drag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * Falls back to the whole itemView when the holder's view is not a ViewGroup or has fewer than
     * two children.
     */
    override fun getItemFrontView(viewHolder: RecyclerView.ViewHolder?): View? {
        if (viewHolder == null) return null
        if (viewHolder.itemView is ViewGroup) {
            // the second-to-last child is the front view
            if ((viewHolder.itemView as ViewGroup).childCount > 1)
                return (viewHolder.itemView as ViewGroup).getChildAt((viewHolder.itemView as ViewGroup).childCount - 2)
        }
        return viewHolder.itemView
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The base drawing runs only for purely vertical movement; any horizontal offset is
        // handled below instead.
        if (dY != 0f && dX == 0f) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        when (viewHolder) {
            is AgItemBinder.ViewHolder -> {
                // Clamps leftward travel to the action width. For example, with a 200px panel a dX
                // of -350 becomes -200, while -80 stays as it is, and a rightward dX passes
                // through unchanged.
                val x: Float = if (dX < -viewHolder.getActionWidth()) -viewHolder.getActionWidth() else dX

                // Sliding logic
                viewHolder.binding.contentBody.translationX = x
            }
        }
    }

}
