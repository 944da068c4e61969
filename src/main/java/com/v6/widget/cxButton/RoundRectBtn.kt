/*
 * A bordered button with a label and an optional icon, drawn by painting one of three Style color
 * sets onto its background GradientDrawable. The constructor reads the Btn attributes and applies
 * defaultStyle. It then lets checked switch to reverseStyle and solid switch to solidStyle, so
 * solid wins when both are set. name, color, icon and checked change the same bound views
 * afterwards.
 */
package com.v6.widget.cxButton

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixrodex.aws.R
import com.v6.AppConfig
import com.cyrozo.ixrodex.databinding.V6ViewBtnRoundRectBinding
import java.util.Locale

class RoundRectBtn(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val defaultStyle = Style(
        R.color.v6_cx_btn_stroke,
        R.color.v6_cx_btn_bg_color,
        R.color.v6_cx_btn_text
    )
    private val reverseStyle = Style(
        R.color.v6_cx_btn_stroke,
        R.color.v6_cx_btn_bg_color_reverse,
        R.color.v6_cx_btn_text_reverse
    )
    private val solidStyle = Style(
        R.color.v6_cx_btn_stroke,
        R.color.v6_cx_btn_bg_color_solid,
        R.color.v6_cx_btn_text_solid
    )

    private lateinit var mBinding: V6ViewBtnRoundRectBinding

    init {
        val tA = context.obtainStyledAttributes(attrs, com.cyrozo.ixrodex.R.styleable.Btn)
        gravity = Gravity.CENTER
        val pad = 1

        setPadding(pad, pad, pad, pad)

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = V6ViewBtnRoundRectBinding.inflate(layoutInflater, this, true)


        mBinding.label.setTextColor(resources.getColor(R.color.v6_cx_btn_text))
        // Must be set before any setCxBtnStyle call, which casts this background to a
        // GradientDrawable.
        setBackgroundResource(R.drawable.v6_btn_bg)
        orientation = HORIZONTAL

        // styleable indices of Btn: 0 checked, 1 icon, 2 label, 3 solid
        var name = tA.getString(2)
        name?.apply {
            if (AppConfig.IS_CAPITAL_BTN()) {
                // Uppercased with the default locale only when the app setting asks; a missing
                // label attribute leaves name null, and that null is what the label receives.
                name = name?.uppercase(Locale.getDefault())
            }
        }
        mBinding.label.text = name
        if (tA.hasValue(1)) {
            val headerIconResId = tA.getResourceId(1, 0)
            mBinding.icon.setImageResource(headerIconResId)
        } else {
            // icon() later sets the image and makes this view visible again.
            mBinding.icon.visibility = View.GONE
        }

        setCxBtnStyle(defaultStyle)
        if (tA.hasValue(0)) {
            val isCheck = tA.getBoolean(0, true)
            checked(isCheck)
        }
        if (tA.hasValue(3)) {
            val isSolid = tA.getBoolean(3, true)
            if (isSolid) {
                setCxBtnStyle(solidStyle)
            }
        }
        // Recycled only after the last attribute read above.
        tA.recycle()
    }

    private fun setCxBtnStyle(style: Style) {
        // mutate keeps these color changes from reaching other views that load the same drawable;
        // current gives the drawable being shown when the background is a state container.
        val myGrad: GradientDrawable = background.mutate().current as GradientDrawable
        myGrad.setColor(resources.getColor(style.bgColor))
        // The stroke width is 4 pixels, not dp.
        myGrad.setStroke(4, resources.getColor(style.stroke))
        mBinding.label.setTextColor(resources.getColor(style.textColor))
    }



    fun name(label: String) {
        mBinding.label.text = if (AppConfig.IS_CAPITAL_BTN()) label.uppercase(Locale.getDefault()) else label
    }

    fun color(res: Int) {
        // Only the label color changes; the next checked call or style change puts the style's
        // text color back.
        mBinding.label.setTextColor(resources.getColor(res))
    }

    fun icon(resId: Int) {
        mBinding.icon.setImageResource(resId)
        mBinding.icon.visibility = View.VISIBLE
    }
    fun checked(isCheck:Boolean){
        if(isCheck){
            setCxBtnStyle(reverseStyle)
        }else{
            setCxBtnStyle(defaultStyle)
        }
    }
}
