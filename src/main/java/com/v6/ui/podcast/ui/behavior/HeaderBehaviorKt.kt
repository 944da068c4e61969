/*
 * Holds the tag string that HeaderBehavior assigns to its header view.
 */
@file:JvmName("HeaderBehaviorKt")

package com.v6.ui.podcast.ui.behavior

const val tag_header = "header"
