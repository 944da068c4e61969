package pellara.widget.reflash;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the list is scrolled down to within
 * visibleThreshold rows of its end. No further call is made until setLoading(false).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLinearLayoutManager;
    private boolean loading = false;
    private int visibleThreshold = 1;
    private int currentPage = 0;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || loading) {
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisible = mLinearLayoutManager.findLastVisibleItemPosition();
        if (totalItemCount > 0 && lastVisible >= totalItemCount - 1 - visibleThreshold) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    /** Starts the page count again, e.g. after a refresh. */
    public void reset() {
        currentPage = 0;
        loading = false;
    }

    public abstract void onLoadMore(int currentPage);
}
