/*
 * Small UI helpers: recolouring drawable resources, converting titles according to
 * AppConfig.IS_CAPITAL_TITLE, and scaling checkboxes by screen width.
 */
package com.v6.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.text.TextUtils

import com.v6.AppConfig
import com.v6.IxroDex

object UiUtils {


    /**
     * Changecolor
     */
    fun changeDrawableColor(context:Context,icon:Int,newColor:Int):Drawable{

          // mutate gives this drawable its own state, so the filter does not tint other uses of
          // the resource. SRC_IN keeps the icon's alpha shape and fills it with newColor.
          var mDrawable= ContextCompat.getDrawable(context,icon)!!.mutate()
          mDrawable.colorFilter= PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)


        return mDrawable

    }


    /**
     * 自动处理转换
     */
    private val capitalTitle=AppConfig.IS_CAPITAL_TITLE
    /**
     * null or empty gives "", and other titles are uppercased only when the flag is set.
     */
    fun shouldCapitalTitle(rawTitle:String?):String = when {

        rawTitle==null -> ""
        TextUtils.isEmpty(rawTitle) ->""
        capitalTitle -> rawTitle.toUpperCase()
        else -> rawTitle
    }
    fun shouldCapitalTitle(rawTitle:CharSequence?):String = when {

        rawTitle==null -> ""
        else -> shouldCapitalTitle(rawTitle.toString())
    }
    fun autoCheckboxSize():Float{
        //screen
        val screenWidth=IxroDex.getScreenWidth()
        // Width over density over 360, times 0.8, clamped to 0.8..1.5. For example, 1080 at
        // density 3 gives 0.8, and 1440 at density 2 gives 1.6, which is clamped to 1.5.
        return Math.min(1.5f, Math.max(0.8f, screenWidth / IxroDex.getApplication().resources.displayMetrics.density / 360f * 0.8f))
    }

}
