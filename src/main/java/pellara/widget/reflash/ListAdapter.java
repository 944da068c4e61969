package pellara.widget.reflash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of T. Subclasses implement getView with mlist and mlayoutInflater.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    protected final Activity mActivity;
    protected final LayoutInflater mlayoutInflater;
    protected List<T> mlist = new ArrayList<>();

    public ListAdapter(Activity activity) {
        mActivity = activity;
        mlayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Shows the given list (kept by reference); null shows nothing.
     */
    public void setData(List<T> list) {
        mlist = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public T getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
