package com.v6.widget.refreshView

import android.view.View

/**
 * The header a [CoolRefreshView] shows above its content while it is pulled and while it
 * refreshes. It follows the pull through the [OnPullListener] calls.
 */
interface PullHeader : OnPullListener {

    fun createHeaderView(refreshView: CoolRefreshView): View

    /**
     * How far, in pixels, the content must be pulled to start a refresh.
     */
    fun refreshHeight(refreshView: CoolRefreshView): Int
}
