/*
 * A tab button for a TabLayout custom view whose border, fill and label colors come from a color
 * string. bindData builds two TagStyles from that string, an outline on white and a solid fill,
 * paints one and records the choice in isCheck. selected later switches between the same two. Both
 * styles are lateinit and set only in bindData, so selected must not run before it.
 */
package com.v6.widget.cxButton

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import pellara.widget.CTextView
import com.ixrodex.aws.R
import com.v6.AppConfig
import com.v6.utils.extFun.getColorExt
import java.util.Locale

/**
 * 用于tabLayout的customView的Btn
 */
open class TagBtn(context: Context):LinearLayout(context) {
    private lateinit var defaultStyle: TagStyle
    private lateinit var solidStyle: TagStyle
    /**
     * Mirrors the style last painted: true means solidStyle.
     */
    var isCheck = false

    init {
        gravity = Gravity.CENTER

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The label and icon views looked up below by id come from this layout.
        layoutInflater.inflate(R.layout.view_tab_layout_btn, this, true)
        findViewById<CTextView>(com.cyrozo.ixrodex.R.id.label).setTextColor(resources.getColor(R.color.v6_cx_btn_text))
        setBackgroundResource(R.drawable.tag_btn_bg)
        orientation = HORIZONTAL

        stateListAnimator =  AnimatorInflater.loadStateListAnimator(context, R.animator.selector_come_in);//selector是定义的一个xml文件

    }

    fun bindData(label: String, btnColor: String, selected: Boolean) {

        // Accepts forms such as #RRGGBB; any other string makes parseColor throw before either
        // style is changed.
        val colorInt = Color.parseColor(btnColor)

        val default = TagStyle(
            colorInt,
            Color.WHITE,
            context.getColorExt(R.color.font_1st)
        )
        defaultStyle = default
        solidStyle = TagStyle(
            colorInt,
            colorInt,
            context.getColorExt(R.color.v6_cx_btn_text_solid)
        )
        findViewById<CTextView>(com.cyrozo.ixrodex.R.id.label).apply {
            // The label is set as given; only name applies the capital setting.
            this.text = label
        }
        if(selected)
            setCxBtnStyle(solidStyle)
        else
            setCxBtnStyle(default)
        isCheck = selected
    }

    @SuppressLint("ResourceAsColor")
    private fun setCxBtnStyle(style: TagStyle) {
        val myGrad: GradientDrawable = background.mutate().current as GradientDrawable
        myGrad.setColor(style.bgColor)
        // Colors here are already ints, and the stroke is 7 pixels wide.
        myGrad.setStroke(7, style.stroke)
        findViewById<CTextView>(com.cyrozo.ixrodex.R.id.label).setTextColor(style.textColor)
    }


    fun name(label: String) {
        findViewById<CTextView>(com.cyrozo.ixrodex.R.id.label).text =
            if (AppConfig.IS_CAPITAL_BTN()) label.uppercase(Locale.getDefault()) else label
    }

    fun color(res: Int) {
        // This color is overridden by the next style change, which sets the style's text color.
        findViewById<CTextView>(com.cyrozo.ixrodex.R.id.label).setTextColor(resources.getColor(res))
    }

    fun icon(resId: Int) {
        findViewById<ImageView>(com.cyrozo.ixrodex.R.id.icon).setImageResource(resId)
    }

    open fun selected(selected: Boolean) {
        isCheck = selected
        if(isCheck){
            setCxBtnStyle(solidStyle)
        }else{
            setCxBtnStyle(defaultStyle)
        }
    }
}
