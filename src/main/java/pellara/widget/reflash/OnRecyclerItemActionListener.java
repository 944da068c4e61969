package pellara.widget.reflash;

import android.view.View;

/**
 * Click callbacks of the recycler adapters in this package: a tap on a row, and optionally a tap
 * on a view inside a row.
 */
public interface OnRecyclerItemActionListener {

    void onItemClicked(View view, int position);

    /**
     * A view inside the row was tapped; subViewId is that view's id. Does nothing unless
     * overridden.
     */
    default void onItemSubViewClicked(View itemView, int position, View subView, int subViewId) {
    }
}
