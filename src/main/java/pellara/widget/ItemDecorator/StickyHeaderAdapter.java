package pellara.widget.ItemDecorator;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Supplies the headers drawn by {@link StickyHeaderDecoration}. Consecutive rows with the same
 * header id share one header; the id {@link StickyHeaderDecoration#NO_HEADER_ID} means no header.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
