package com.v6.widget.refreshView

/**
 * Callbacks for the pull cycle of a CoolRefreshView. Each one receives the view whose state
 * changed, so one listener can serve several views.
 */
interface OnPullListener {

    /**
     * Invoked when the CoolRefreshView enters a refreshing state.
     * @param refreshView The CoolRefreshView whose state has changed.
     */
    fun onRefreshing(refreshView: CoolRefreshView)

    /**
     * Invoked when the CoolRefreshView begins to be dragged.
     * @param refreshView The CoolRefreshView whose state has changed.
     */
    fun onPullBegin(refreshView: CoolRefreshView)

    /**
     * Invoked when a position displacement of the CoolRefreshView is detected.
     * @param refreshView The CoolRefreshView whose state has changed.
     * @param status The current state of the CoolRefreshView.
     * @param dy The y coordinate displacement of the CoolRefreshView.
     * @param currentDistance The current Y coordinate of the CoolRefreshView.
     */
    fun onPositionChange(refreshView: CoolRefreshView, status: Int, dy: Int, currentDistance: Int)

    /**
     * Invoked when the CoolRefreshView enters a reset state.
     * @param refreshView The CoolRefreshView whose state has changed.
     * @param pullRelease Whether the reset is caused by a finger release.
     */
    fun onReset(refreshView: CoolRefreshView, pullRelease: Boolean)

    /**
     * Invoked when the CoolRefreshView refresh is complete.
     * @param refreshView The CoolRefreshView whose state has changed.
     */
    fun onPullRefreshComplete(refreshView: CoolRefreshView)

}
