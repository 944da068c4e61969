// Own missing class (written from its callers): the load-more callback IRecyclerView calls when the list reaches its end.
package com.v6.widget.recyclerView;

/**
 * Told by IRecyclerView that the list was scrolled to its end and the next page should be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
