/*
 * Overloads addOnPageChangeListener with lambdas so that only onPageSelected is required. The
 * scroll and state callbacks default to no-ops. Each call adds a new listener that this code never
 * removes.
 */
package com.v6.utils.extFun

import android.support.v4.view.ViewPager

/**
 * The lambda parameter types make Kotlin pick this overload instead of the platform method that
 * takes a listener object.
 */
fun ViewPager.addOnPageChangeListener(onPageSelected:(Int) -> Unit, onPageScrolled:(Int,Float,Int) -> Unit = {_,_,_ -> }, onPageScrollStateChanged: (state: Int) -> Unit = {}){
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged(state)
        }
    })
}
