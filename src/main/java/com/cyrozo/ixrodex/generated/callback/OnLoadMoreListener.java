// Generated-style glue: routes a load-more request to the binding's _internalCallbackOnLoadMore with its source id.
package com.cyrozo.ixrodex.generated.callback;
public final class OnLoadMoreListener implements com.v6.widget.recyclerView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;
    public OnLoadMoreListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onLoadMore() {
        mListener._internalCallbackOnLoadMore(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId );
    }
}
