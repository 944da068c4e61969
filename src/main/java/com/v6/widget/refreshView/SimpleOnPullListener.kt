/*
 * Gives empty bodies to four of the OnPullListener callbacks, so a subclass must implement only
 * onRefreshing and can override whichever of the others it needs.
 */
package com.v6.widget.refreshView

abstract class SimpleOnPullListener : OnPullListener {

    override fun onPullBegin(refreshView: CoolRefreshView) {

    }

    override fun onPositionChange(refreshView: CoolRefreshView, status: Int, dy: Int, currentDistance: Int) {

    }

    override fun onReset(refreshView: CoolRefreshView, pullRelease: Boolean) {

    }

    override fun onPullRefreshComplete(refreshView: CoolRefreshView) {

    }

}
