/*
 * Lists news search results in a RecyclerView, each row bound through data binding to one
 * NewsItem. setData filters out items without a creation date before swapping them in, and tapping
 * a row opens the detail screen with the row's image passed along.
 */
package com.v6.ui.news.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemHomeSearchBinding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<IViewHolder> {
    /**
     * Cast from the constructor argument, so the adapter must be created with a BaseActivity; it
     * owns the disposable for setData and is the context for opening details.
     */
    private BaseActivity mActivity;
    private List<NewsItem> mList = new ArrayList<>();

    public ResultAdapter(Activity activity) {
        mActivity = (BaseActivity) activity;
    }

    public void setData(List<NewsItem> list) {
        // Items whose dateCreated is null are dropped; e.g. five items with two missing dates
        // leave three rows. The filtered list replaces mList rather than being merged into it.
        mActivity.addDisposable(Observable.fromIterable(list).filter(newsItem -> newsItem.dateCreated != null).toList().subscribe(list1 -> {
            mList = list1;
            notifyDataSetChanged();
        }));
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemHomeSearchBinding binding =
                V6ItemHomeSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class ViewHolder extends IViewHolder {
        private final V6ItemHomeSearchBinding binding;

        public ViewHolder(V6ItemHomeSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(NewsItem newsItem) {
            binding.setData(newsItem);
            binding.executePendingBindings();

            // The listener captures this bind's newsItem and is replaced on each rebind, so a
            // recycled row opens its current item.
            binding.getRoot().setOnClickListener(v -> {
                NewsDetailActivity.Companion.toContentDetail(mActivity, newsItem, binding.image, false);
            });
        }
    }
}
