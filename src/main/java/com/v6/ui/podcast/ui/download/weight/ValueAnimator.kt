/*
 * Adapts Animator.AnimatorListener to four optional lambdas, so a caller passes only the callbacks
 * it needs and the others default to doing nothing.
 */
package com.v6.ui.podcast.ui.download.weight

import android.animation.Animator
import android.animation.ValueAnimator

fun ValueAnimator.addListener(
    onAnimationStart: (Animator) -> Unit = {},
    onAnimationEnd: (Animator) -> Unit = {},
    onAnimationCancel: (Animator) -> Unit = {},
    onAnimationRepeat: (Animator) -> Unit = {}

) {
    // Registers a single listener whose every override forwards the Animator to the matching
    // lambda.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = onAnimationRepeat.invoke(animation)

        override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke(animation)

        override fun onAnimationCancel(animation: Animator) =
            onAnimationCancel.invoke(animation)


        override fun onAnimationStart(animation: Animator) = onAnimationStart.invoke(animation)

    })
}
