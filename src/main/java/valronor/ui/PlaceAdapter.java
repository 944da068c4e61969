/*
 * Fills a RecyclerView from map search results. Each bind puts one SearchResult into a generated
 * row binding, picks the text by result type (tag or placemark) and sends the row's tap to the
 * subclass's onItemClick.
 */
package valronor.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arubanetworks.meridian.editor.Placemark;
import com.arubanetworks.meridian.search.SearchResult;
import com.arubanetworks.meridian.tags.TagBeacon;
import com.cyrozo.ixrodex.databinding.V6PlaceItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of map search results: the place's name, and its kind below. The list changes only through
 * clear and addAll; the owner calls notifyDataSetChanged. A tapped row goes to onItemClick.
 */
public abstract class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SearchResult> mResults = new ArrayList<>();

    public PlaceAdapter(Context context) {
        mContext = context;
    }

    public abstract void onItemClick(SearchResult result);

    public void clear() {
        mResults.clear();
    }

    /**
     * Appends, so the owner calls clear first to replace the list; a null list adds nothing, and
     * duplicates are kept.
     */
    public void addAll(List<SearchResult> results) {
        if (results != null) {
            mResults.addAll(results);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6PlaceItemBinding binding = V6PlaceItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is below getItemCount, so mResults must not change between the owner's
        // notify and the bind.
        SearchResult result = mResults.get(position);
        holder.mBinding.setData(result);
        // A tag row shows the tag's name over "Tag"; any other row shows the placemark's name over
        // its type, with "" for each missing value.
        if (result.getType() == SearchResult.ResultType.TAG) {
            TagBeacon tag = result.getTag();
            holder.mBinding.name.setText(tag == null ? "" : tag.getName());
            holder.mBinding.name2.setText("Tag");
        } else {
            Placemark placemark = result.getPlacemark();
            holder.mBinding.name.setText(placemark == null ? "" : placemark.getName());
            holder.mBinding.name2.setText(placemark == null || placemark.getType() == null ? "" : placemark.getType());
        }
        // Set on every bind, so a recycled row reports the result it shows now, not an earlier
        // one.
        holder.mBinding.getRoot().setOnClickListener(v -> onItemClick(result));
    }

    @Override
    public int getItemCount() {
        return mResults.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final V6PlaceItemBinding mBinding;

        ViewHolder(V6PlaceItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
