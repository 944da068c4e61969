/*
 * Loads a state-list animator or a view animation from resources through the fragment's context.
 * Both return nullable results, and they need the fragment attached so that a context exists.
 */
package com.v6.utils.extFun

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.support.annotation.AnimatorRes
import android.support.v4.app.Fragment
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun Fragment.loadStateListAnimator(@AnimatorRes animator: Int): StateListAnimator? =
    AnimatorInflater.loadStateListAnimator(context, animator)

fun Fragment.loadAnimation(anim: Int): Animation? =
    AnimationUtils.loadAnimation(context, anim)
