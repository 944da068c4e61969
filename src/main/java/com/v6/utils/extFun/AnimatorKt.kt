/*
 * Adapters that turn Kotlin lambdas into Android animation listener objects. Each callback in the
 * anonymous object forwards to the matching lambda, and repeat events are ignored.
 */
package com.v6.utils.extFun

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.Animation

/**
 * Every lambda defaults to doing nothing, so callers pass by name only the events they need.
 */
fun ValueAnimator.addListener(
    onAnimationStart: (animator: Animator) -> Unit = {},
    onAnimationEnd: (animator: Animator) -> Unit = {},
    onAnimationCancel: (animator: Animator) -> Unit = {}
) = addListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator) {
        // no-op
    }

    override fun onAnimationEnd(p0: Animator) {
        onAnimationEnd.invoke(p0)
    }

    override fun onAnimationCancel(p0: Animator) {
        onAnimationCancel.invoke(p0)
    }

    override fun onAnimationStart(p0: Animator) {
        onAnimationStart.invoke(p0)
    }
})

/**
 * The lambda is crossinline because it runs inside the listener object and not in this function
 * body; only the end event reaches it.
 */
inline fun Animation.setAnimationListener(crossinline onAnimationEnd: (animation: Animation?) -> Unit) = setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animation?) {
        onAnimationEnd.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation?) {
        //nothing
    }
})
