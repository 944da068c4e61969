/*
 * An ImageView that only adds a private URL string, empty at start; @JvmOverloads gives it the
 * usual view constructors.
 */
package com.v6.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SpeedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    private var mUrl: String=""
}
