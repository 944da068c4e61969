package pellara.widget.reflash;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter base that holds the row listeners. Subclasses keep their own data and
 * implement onCreateViewHolder, onBindViewHolder and getItemCount.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told when a row is tapped. */
    protected OnRecyclerItemActionListener mListener;

    /** Told when a view inside a row is tapped. */
    protected OnRecyclerItemActionListener mSubViewListener;

    public void setOnItemClickListener(OnRecyclerItemActionListener listener) {
        mListener = listener;
    }

    public void setOnItemSubViewClickListener(OnRecyclerItemActionListener listener) {
        mSubViewListener = listener;
    }
}
