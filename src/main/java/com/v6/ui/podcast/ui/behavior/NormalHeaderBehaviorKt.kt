/*
 * Holds the tag string named tag_sticky, in a file-level class.
 */
@file:JvmName("NormalHeaderBehaviorKt")

package com.v6.ui.podcast.ui.behavior

const val tag_sticky = "Sticky"
