/*
 * Turns TabLayout's three-method listener into a single lambda that runs only on selection,
 * ignoring reselect and unselect. Each call adds another listener, and this code never removes it.
 */
package com.v6.utils.extFun

import android.support.design.widget.TabLayout

fun TabLayout.setOnTabSelected(tabSelected: (TabLayout.Tab) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabSelected(
                tab
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }
    })
}
