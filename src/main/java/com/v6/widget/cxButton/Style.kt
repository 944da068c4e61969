/*
 * Color resource IDs, not color ints, that RoundRectBtn resolves for stroke, fill and label.
 */
package com.v6.widget.cxButton

import com.ixrodex.aws.R

data class Style(
    val stroke: Int = R.color.v6_cx_btn_stroke,
    val bgColor: Int = R.color.v6_cx_btn_bg_color,
    val textColor: Int = R.color.v6_cx_btn_text
)
