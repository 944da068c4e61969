/*
 * Turns each dataSource item into a TabLayout tab whose custom view is a TagBtn, and turns the
 * layout's selection events into calls on the subclass hooks. createAllTabs clears old tabs and
 * listeners, attaches one listener, builds the tabs in data order, and falls back to the first tab
 * when whichIsSelect reports none. It runs from init, so the overrides it calls run before the
 * subclass's own constructor and property initializers.
 */
package com.v6.widget

import android.support.design.widget.TabLayout
import android.view.ViewGroup
import android.widget.LinearLayout
import com.v6.widget.cxButton.TagBtn

abstract class TabLayoutAdapter<T>(val tabLayout: TabLayout, val dataSource: MutableList<T> = mutableListOf(), val multipleSelect: Boolean = false) {

    abstract fun onSelected(index: Int, selected: Boolean)
    abstract fun whichIsSelect(): Int
    abstract fun isTabSelect(index: Int): Boolean
    open fun onCreateTabItem(newTab: TabLayout.Tab, data: T, index: Int): TagBtn = TagBtn(tabLayout.context)
    /**
     * Positions below zero come from tabs selected before being added. Only selections reach
     * onSelected, since onTabUnselected just restyles the button.
     */
    open fun onTabSelected(tagBtn: TagBtn, position: Int){
        if (position < 0) return
        tagBtn.selected(true)
        onSelected(position, true)
    }
    open fun onTabUnselected(tagBtn: TagBtn, position: Int){
        tagBtn.selected(false)

    }
    /**
     * Set again on every rebuild, so the first selected event after each rebuild is dropped by the
     * listener.
     */
    var firstCreate = true

    init {
        createAllTabs()
    }

    fun createAllTabs() {
        firstCreate = true
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: TabLayout.Tab?) {
                if (p0 == null || p0.customView == null) return
                // Resolves to this listener's own onTabSelected, so a reselect takes the same path
                // as a new selection, firstCreate check included.
                onTabSelected(p0)

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                if (p0 == null || p0.customView == null) return
                if (p0.customView !is TagBtn) return
                val typeBtn = p0.customView as TagBtn
                onTabUnselected(typeBtn,p0.position)


            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // the selection made while the tabs are being created is ignored
                if (firstCreate) {
                    firstCreate = false
                    return
                }
                if (p0 == null || p0.customView == null) return
                if (p0.customView !is TagBtn) return
                val typeBtn = p0.customView as TagBtn
                onTabSelected(typeBtn, p0.position)

            }

        })
        dataSource.forEachIndexed { index, d ->
            val newTab = tabLayout.newTab()
            val dogTabBtn = onCreateTabItem(newTab, d, index)
            // The custom button takes the touch itself, so its click selects the tab explicitly to
            // reach the listener.
            dogTabBtn.setOnClickListener {
                newTab.select()
            }
            newTab.customView = dogTabBtn
            if (isTabSelect(index)) {
                newTab.select()
                // Not yet added, the tab has position -1 and the listener skips it, so its button
                // is marked here.
                dogTabBtn.selected(true)
            }
            tabLayout.addTab(newTab)
            setTabWidthAsWrapContent(tabLayout, index)
        }
        if (whichIsSelect() == -1) {
            // Example: with three items and whichIsSelect returning -1, tab 0 is selected; with no
            // items getTabAt(0) is null and nothing is selected.
            tabLayout.getTabAt(0)?.select()
        }
    }


    /**
     * Lets the tab at [index] take the width of its own content instead of an equal share.
     */
    private fun setTabWidthAsWrapContent(tabLayout: TabLayout, index: Int) {
        // The first child is taken as the row holding one view per tab, in tab order; if it is not
        // a ViewGroup the width is left as it was.
        val tabView = (tabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(index) ?: return
        val params = tabView.layoutParams as LinearLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT
        params.weight = 0f
        tabView.layoutParams = params
    }
}
