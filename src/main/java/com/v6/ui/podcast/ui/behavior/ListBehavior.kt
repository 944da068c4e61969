package com.v6.ui.podcast.ui.behavior

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

import com.ixrodex.aws.R

/**
 * Places the list below an AppBarLayout and lets the list be dragged down by up to barHeight
 * through translationY. Positions come from onDependentViewChanged and drags from
 * onNestedPreScroll. onLayoutChild must run first, since it sets the lateinit header and sticky
 * views and barHeight.
 */
class ListBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>() {
    private var barHeight = 0

    private lateinit var header: View
    private lateinit var sticky: View

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        sticky = parent.findViewById(R.id.tag_sticky)
        header = parent.findViewById(R.id.tag_header)

        // This is the upper limit for the list's downward translation, using measured heights from
        // this layout pass.
        barHeight = sticky.measuredHeight + header.measuredHeight

        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val bottom = dependency.bottom

        // While the app bar's bottom is at or above the sticky view's height, the list's position
        // is left as it is.
        if (bottom <= sticky.height) {
            return super.onDependentViewChanged(parent, child, dependency)
        }

        // Within 32 pixels past the sticky height the list only moves up. With sticky height 100
        // and bottom 120, y becomes min(current y, 120); with bottom 200, y becomes 200.
        val y = if (bottom <= sticky.height + 32) {
            child.y.coerceAtMost(bottom.toFloat()).toInt()
        } else bottom

        // Setting y rewrites translationY as y minus top, so this interacts with the drag offset
        // below.
        child.y = y.toFloat()

        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        if (target is RecyclerView) {
            val layoutManager = target.layoutManager as LinearLayoutManager
            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            if (canScroll(child, dy, findFirstCompletelyVisibleItemPosition)) {
                // A downward drag (negative dy) raises the offset, which is clamped to the range 0
                // to barHeight. For example, with barHeight 300 and translationY 250, dy -80 gives
                // 330, which becomes 300.
                var offsetY = child.translationY - dy
                offsetY = when {
                    offsetY >= barHeight -> {
                        barHeight.toFloat()
                    }
                    offsetY <= 0 -> {
                        0f
                    }
                    else -> {
                        offsetY
                    }
                }
                child.translationY = offsetY
                consumed[1] = dy
            }
        }
    }

    private fun canScroll(child: View, scrollY: Int, pos: Int): Boolean {
        // Pulling down is allowed only when the first item is fully visible and the list's top is
        // at or above the sticky view's bottom.
        if (scrollY <= 0 && child.y <= sticky.height && pos == 0) {
            return true
        }

        // Pushing up with the first item visible only takes back existing translation until it
        // reaches 0; after that the RecyclerView scrolls itself.
        if (scrollY > 0 && pos == 0) {
            return child.translationY > 0
        }

        return false
    }
}
