// Own missing class (written from its callers): the refresh callback IRecyclerView calls on a pull-to-refresh.
package com.v6.widget.recyclerView;

/**
 * Told by IRecyclerView that the user pulled the list to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
