/*
 * Small red circular badge that shows a count; it stays hidden until a positive count is set, and
 * the layout editor shows it with 99.
 */
package com.cyrozo.ixrodex.temp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.cyrozo.ixrodex.R
import kotlin.math.min

class RemindView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.bg_circle_red)
        textSize = 8f
        gravity = Gravity.CENTER
        visibility = View.GONE
        if (isInEditMode) {
            visibility = View.VISIBLE
            text = "99"
        }
    }

    fun setRemind(it:Int){
        // Counts above 99 are capped, so 150 shows as 99, and zero or less hides the badge.
        visibility = if (it>0) View.VISIBLE else View.GONE
        text = min(99,it).toString()
    }

}
