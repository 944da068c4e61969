/*
 * Styles the items of a support-library BottomNavigationView by reflection. Each function reads
 * the private field mMenuView and then its mButtons array to reach the item views, then changes
 * their background or label text size. The fields are looked up by name, so a library build
 * without them makes getDeclaredField throw NoSuchFieldException.
 */
package com.v6.utils.extFun

import android.annotation.SuppressLint
import android.support.annotation.DrawableRes
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.widget.TextView

/**
 * The selected item gets actionRes and the others get inactionRes. The selection comes from
 * mSelectedItemPosition, read once per call, so the function must be called again after the
 * selection changes.
 */
fun BottomNavigationView.setIconColorRes(@DrawableRes actionRes: Int, @DrawableRes inactionRes: Int) {
    val menuView = this.javaClass
            .getDeclaredField("mMenuView")
            .apply {
                isAccessible = true
            }
            .get(this) as BottomNavigationMenuView
    val mButtons =  menuView.javaClass
            .getDeclaredField("mButtons")
            .apply {
                isAccessible = true
            }
            .get(menuView) as Array<*>
    val mSelectedItemPosition = menuView.javaClass
            .getDeclaredField("mSelectedItemPosition")
            .apply {
                isAccessible = true
            }
            .get(menuView) as Int
    var i = 0
    while(i<mButtons.size){
        // i is incremented during the read, so the current index is i-1. Example: with
        // mSelectedItemPosition 1, the second button (after which i becomes 2) gets actionRes. An
        // entry that is null or not an item view stops the whole function, and the items after it
        // stay unchanged.
        val itemView = mButtons.get(i++) as? BottomNavigationItemView ?: return
        if (i-1 == mSelectedItemPosition) {
            itemView.setBackgroundResource(actionRes)
        } else {
            itemView.setBackgroundResource(inactionRes)
        }
    }
}

/**
 * The defaults are 14 and 12, and the textSize setter reads them as scaled pixels.
 */
fun BottomNavigationView.setItemViewLabelSize(
        mLargeLabelSize: Float = 14f,mSmallLabelSize: Float = 12f) {
    val menuViewField = this.javaClass
            .getDeclaredField("mMenuView")
            .apply {
                isAccessible = true
            }
    val menuView = menuViewField
            .get(this) as BottomNavigationMenuView
    val mButtons = menuView.javaClass
            .getDeclaredField("mButtons")
            .apply {
                isAccessible = true
            }
            .get(menuView) as Array<*>
    var i = 0
    while(i<mButtons.size){
        val itemView = mButtons.get(i++) as? BottomNavigationItemView ?: return
        // Each item holds two label views, mLargeLabel and mSmallLabel, and each one is given its
        // own size here.
        itemView.javaClass.getDeclaredField("mLargeLabel").apply {
                    isAccessible = true
                }
                .get(itemView).apply {
                    (this as TextView).textSize = mLargeLabelSize
                }
        itemView.javaClass.getDeclaredField("mSmallLabel").apply {
            isAccessible = true
        }
                .get(itemView).apply {
                    (this as TextView).textSize = mSmallLabelSize
                }
    }
}
@SuppressLint("RestrictedApi")
fun BottomNavigationView.setShiftingMode(mode: Boolean) {
}
