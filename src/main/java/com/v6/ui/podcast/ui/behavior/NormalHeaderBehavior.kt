package com.v6.ui.podcast.ui.behavior

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View

/**
 * Keeps the child's top edge at the AppBarLayout's bottom, never above 0, and returns true to
 * report that the child moved.
 */
class NormalHeaderBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>() {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val bottom = dependency.bottom.toFloat()

        child.y = if (bottom < 0) {
            0f
        } else {
            bottom
        }

        return true
    }
}
