// Generated-style glue: routes a pull-to-refresh to the binding's _internalCallbackOnRefresh with its source id.
package com.cyrozo.ixrodex.generated.callback;
public final class OnRefreshListener implements com.v6.widget.recyclerView.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId );
    }
}
