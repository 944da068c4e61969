/*
 * A RecyclerView adapter for news items, with sticky headers that group items by the week they
 * were created. Each item row is bound by ContentViewHolder. The header id of a position is its
 * creation time divided by one week, so items from the same week share a header. A header is
 * labelled with a date range taken from its own item and the item before it.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.CTextView;
import pellara.widget.ItemDecorator.StickyHeaderAdapter;
import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public class ContentAdapter extends BaseLoadMoreRecyclerAdapter<NewsItem, ContentViewHolder> implements StickyHeaderAdapter<ContentAdapter.HeaderHolder> {

    private Context mContext;

    @Override
    public ContentViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View rv = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
        return new ContentViewHolder(rv, this);
    }

    @Override
    public void onBindItemViewHolder(ContentViewHolder holder, final int position) {
        // mList is the list inherited from BaseLoadMoreRecyclerAdapter. Binding goes entirely
        // through ContentViewHolder.
        holder.bindFeedItem(mList.get(position));
    }


    @Override
    public long getHeaderId(int position) {

        // Positions past the end of mList, such as the load-more row, get Long.MAX_VALUE, so they
        // never share an id with a real week bucket.
        if (position >= mList.size()) return Long.MAX_VALUE;
        // Integer division by the week length buckets the timestamps. Two items whose times differ
        // by a few days within the same bucket get the same id and so one header.
        long i = CAppTime.getTime(mList.get(position).dateCreated, null) / CAppTime.TimePass.week;
        return i;
    }


    @Override
    public ContentAdapter.HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_time, parent, false);
        return new ContentAdapter.HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ContentAdapter.HeaderHolder viewholder, int position1) {
        if (position1 >= mList.size()) return;
        // The start label is this item's time minus one week, formatted as "MMM dd".
        String start = CAppTime.covertLong( CAppTime.getTime(mList.get(position1).dateCreated, null)
                - CAppTime.TimePass.week,"MMM dd");
        // The first header ends at "Present". Any later header ends one week before the previous
        // item's time, so labels run backwards in time down the list.
        if (position1 == 0) {
            viewholder.time.setText(start+" - "+"Present");
        } else {
            String end = CAppTime.covertLong(CAppTime.getTime(mList.get(position1 - 1).dateCreated, null)
                    - CAppTime.TimePass.week,"MMM dd");
            viewholder.time.setText(start+" - "+end);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public CTextView time;

        public HeaderHolder(View view) {
            super(view);
            time = (CTextView) view.findViewById(R.id.header_time);
        }
    }

}
