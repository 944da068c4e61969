/*
 * Slides a header up and out of view as a RecyclerView inside a CoordinatorLayout is scrolled, and
 * can slide it back down. Each touch gesture starts with both reach flags cleared.
 * onNestedPreScroll then moves the header by translationY and consumes the scroll while the list's
 * first item is fully visible. Per gesture, the flags and lastPosition decide when the header
 * stops following the finger.
 */
package com.v6.ui.podcast.ui.behavior

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class HeaderBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<ConstraintLayout>(context, attrs) {
    //  总滑到顶
    private var downReach = false
    //    总向上到头
    private var upReach = false

    override fun onLayoutChild(parent: CoordinatorLayout, child: ConstraintLayout, layoutDirection: Int): Boolean {
        // Marks the header view with the shared tag_header string on every layout pass.
        child.tag = tag_header
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: ConstraintLayout, ev: MotionEvent): Boolean {
        // Clearing the flags on each new touch means a stop set in one gesture does not carry into
        // the next.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downReach = false
            upReach = false
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    /**
     * This is -1 until the first pre-scroll, so the first frame cannot set downReach.
     */
    private var lastPosition = -1

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: ConstraintLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        if (target is RecyclerView) {
            // The cast throws if the list uses a different layout manager.
            val layoutManager = target.layoutManager as LinearLayoutManager
            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // Becomes true when the list has just returned to its top during this gesture, for
            // example from position 3 on the last frame to 0 now. From then on, the header is
            // frozen for the rest of the gesture.
            if (findFirstCompletelyVisibleItemPosition == 0 && findFirstCompletelyVisibleItemPosition < lastPosition) {
                downReach = true
            }

            if (canScroll(child, dy.toFloat()) && findFirstCompletelyVisibleItemPosition == 0) {
                // The offset is clamped between minus the header height and 0. For example, with
                // height 200 and translationY -150, dy 80 gives -230, which is clamped to -200 and
                // sets upReach; dy -50 from -20 gives 30, which is clamped to 0.
                var offsetY = child.translationY - dy
                if (offsetY < -child.height) {
                    offsetY = (-child.height).toFloat()
                    upReach = true
                } else if (offsetY > 0) {
                    offsetY = 0f
                }

                child.translationY = offsetY
                // Consuming the whole vertical delta stops the RecyclerView from also scrolling by
                // it.
                consumed[1] = dy
            }
            lastPosition = findFirstCompletelyVisibleItemPosition

        }
    }

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: ConstraintLayout, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: ConstraintLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    /**
     * 能否向上滑动
     */
    private fun canScroll(child: ConstraintLayout, scrollY: Float): Boolean {
        // An upward drag is refused when the header was already fully hidden before this gesture
        // collapsed it. If this gesture did the collapsing, upReach is true and the drag keeps
        // being consumed.
        if (scrollY > 0 && child.translationY.toInt() == -child.height && !upReach) {
            return false
        }

        if (downReach) {
            return false
        }

        return true
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ConstraintLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Accepting only vertical nested scrolls is what makes the pre-scroll callbacks arrive at
        // all.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }
}
