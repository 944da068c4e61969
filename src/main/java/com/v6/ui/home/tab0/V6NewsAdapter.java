package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.CTextView;
import pellara.widget.ItemDecorator.StickyHeaderAdapter;
import pellara.widget.ItemDecorator.StickyHeaderDecoration;
import pellara.widget.utils.CAppTime;

import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.news.share.MemberShareActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.share.ShareWindow;
import com.cyrozo.ixrodex.databinding.V6ItemHomeNewsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the community feed. Each row has its own NewsVm, so like, save, playlist and comment
 * actions change the row's item in place. Changes made on other screens (detail, comments, saved)
 * arrive through NewsVm's static events and are copied into the item with the same id.
 */
public class V6NewsAdapter extends RecyclerView.Adapter<IViewHolder> implements StickyHeaderAdapter<V6NewsAdapter.HeaderHolder> {
    private BaseActivity mActivity;
    private List<NewsItem> mList = new ArrayList<>();
    /**
     * The share window opened last; its editor takes the social sign-in results.
     */
    private ShareWindow mShareWindow;

    public V6NewsAdapter(Activity activity) {
        mActivity = (BaseActivity) activity;
        mActivity.addDisposable(NewsVm.getLikesEvent().subscribe(newsItem -> {
            for (NewsItem item : mList) {
                // The detail page may hold this very item; the row is told all the same.
                if (item.id != null && item.id.equals(newsItem.id)) {
                    item.likes = newsItem.likes;
                    item.isLike = newsItem.isLike;
                    item.notifyChange();
                }
            }
        }, Throwable::printStackTrace));
        mActivity.addDisposable(NewsVm.getCommentEvent().subscribe(newsItem -> {
            for (NewsItem item : mList) {
                if (item != newsItem && item.id != null && item.id.equals(newsItem.id)) {
                    item.comments = newsItem.comments;
                    item.notifyChange();
                }
            }
        }, Throwable::printStackTrace));
        mActivity.addDisposable(NewsVm.getSavedEvent().subscribe(newsItem -> {
            for (NewsItem item : mList) {
                if (item != newsItem && item.id != null && item.id.equals(newsItem.id)) {
                    item.isSaved = newsItem.isSaved;
                    item.notifyChange();
                }
            }
        }, Throwable::printStackTrace));
        mActivity.addDisposable(NewsVm.getRateEvent().subscribe(newsItem -> {
            for (NewsItem item : mList) {
                if (item != newsItem && item.id != null && item.id.equals(newsItem.id)) {
                    item.rate = newsItem.rate;
                    item.userLastRate = newsItem.userLastRate;
                    item.notifyChange();
                }
            }
        }, Throwable::printStackTrace));
    }

    /**
     * Keeps the list by reference: NewListVM appends the next pages to the same list and only
     * notifies, so the rows follow it.
     */
    public void setData(List<NewsItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Hands sign-in results (LinkedIn, Twitter) to the share editor, if one is open.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mShareWindow != null && mShareWindow.getEditor() != null) {
            mShareWindow.getEditor().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemHomeNewsBinding binding = V6ItemHomeNewsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The decoration reports positions of the IRecyclerView's wrapper, in which the refresh header
     * and the header container come before the first item; -1 for those fixed rows.
     */
    private int toItemIndex(int position) {
        int index = position - 2;
        return index >= 0 && index < getItemCount() ? index : -1;
    }

    /**
     * Items created in the same week share a header; the fixed rows of the list get none.
     */
    @Override
    public long getHeaderId(int position) {
        int index = toItemIndex(position);
        if (index < 0) return StickyHeaderDecoration.NO_HEADER_ID;
        return CAppTime.getTime(mList.get(index).dateCreated, null) / CAppTime.TimePass.week;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_time, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * The first group ends with "Present"; the others end one week before the item above them.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        int index = toItemIndex(position);
        if (index < 0) return;
        String start = CAppTime.covertLong(CAppTime.getTime(mList.get(index).dateCreated, null)
                - CAppTime.TimePass.week, "MMM dd");
        if (index == 0) {
            viewholder.time.setText(start + " - " + "Present");
        } else {
            String end = CAppTime.covertLong(CAppTime.getTime(mList.get(index - 1).dateCreated, null)
                    - CAppTime.TimePass.week, "MMM dd");
            viewholder.time.setText(start + " - " + end);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public CTextView time;

        public HeaderHolder(View view) {
            super(view);
            time = (CTextView) view.findViewById(R.id.header_time);
        }
    }

    private class ViewHolder extends IViewHolder {
        private final V6ItemHomeNewsBinding binding;
        private final NewsVm vm;

        public ViewHolder(V6ItemHomeNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.vm = new NewsVm(mActivity);
            // The listeners read the holder's current item, so a recycled row acts on what it
            // shows now.
            binding.getRoot().setOnClickListener(v ->
                    NewsDetailActivity.Companion.toContentDetail(mActivity, vm.data.get(), null, false));
            binding.footer.like.getRoot().setOnClickListener(vm::applyLike);
            binding.footer.saved.getRoot().setOnClickListener(vm::onSaveEvent);
            binding.footer.addToPlay.getRoot().setOnClickListener(vm::onAddPlaylist);
            binding.footer.comment.getRoot().setOnClickListener(v ->
                    CommentsActivity.toCommentsActivity(mActivity, vm.data.get()));
            binding.footer.share.getRoot().setOnClickListener(v -> {
                // Builds that share with attendees open the attendee picker instead of the menu.
                if (AppConfig.INSTANCE.getIS_HAS_SHARE2MEMBER()) {
                    MemberShareActivity.toMemberShareActivity(mActivity, vm.data.get().id);
                    return;
                }
                mShareWindow = new ShareWindow(mActivity);
                mShareWindow.setData(vm.data.get());
                mShareWindow.show();
            });
        }

        public void bind(NewsItem item) {
            if (item.comments == null) {
                item.comments = new ArrayList<>();
            }
            vm.setItem(item);
            binding.setData(item);
            binding.setVm(vm);
            binding.footer.setIsHidePlay(!item.isPodcast());
            binding.footer.setIsHideComment(false);
            binding.footer.setIsHideLike(false);
            binding.footer.setIsHideSaved(false);
            binding.footer.setIsHideShare(false);
            binding.ttitle.setText(item.title);
            binding.tvTime.setText(TextUtils.isEmpty(item.dateCreated) ? "" :
                    CAppTime.calculatePassTimeIgnoreTimeZone(item.dateCreated));
            binding.executePendingBindings();
        }
    }
}
