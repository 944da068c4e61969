/*
 * Color ints, not resource IDs, for a TagBtn's stroke, fill and label.
 */
package com.v6.widget.cxButton

data class TagStyle(
    val stroke: Int,
    val bgColor: Int,
    val textColor: Int,
)
