package com.cyrozo.ixrodex.temp.overview

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView

/**
 * 首页菜单
 */
@BindingAdapter("bindMeetingMenu")
fun bindMenu(recyclerView: RecyclerView, items: List<MeetingMenuVo>?) {
    // Null items are ignored, and the RecyclerView must already hold an OverviewMenuAdapter, or
    // the cast throws.
    if (items != null) {
        val adapter = recyclerView.adapter as OverviewMenuAdapter
        adapter.setData(items)
    }
}
