/*
 * Binds one NewsItem into the item_content data-binding layout and wires its click actions.
 * bindFeedItem sets the binding data first, because attachAction reads the item back from
 * mBinding.getData(). Tapping the row or the save area opens PageContentDetail with the item and
 * an "isComment" flag. Liking calls NewsApi, and on success flips the item's like state and count
 * in place. Sharing opens a ShareWindow.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pellara.widget.utils.CAppTime;

import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.widget.share.ShareWindow;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ItemContentBinding;
import com.cyrozo.ixrodex.http.Apis.NewsApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    public final ItemContentBinding mBinding;
    private final RecyclerView.Adapter mAdapter;

    /**
     * Each holder creates its own NewsApi instance, which is used only by dueWithLikeEvent.
     */
    NewsApi newsApi = new NewsApi();

    public ContentViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view);
        mBinding = ItemContentBinding.bind(view);
        mAdapter = adapter;
    }

    /**
     * The order matters. attachAction reads the item through mBinding.getData(), so setData must
     * run first.
     */
    public void bindFeedItem(@NonNull NewsItem item) {
        mBinding.setData(item);
        bindCookedData(item);
        attachAction();
    }

    private void bindCookedData(@NonNull NewsItem item) {
        mBinding.tvType.setText(item.entryType);
        String time = CAppTime.calculatePassTimeIgnoreTimeZone(item.dateCreated);
        mBinding.tvTime.setText(time);

        // The like count is shown with a leading space, and the like icon's selected state follows
        // item.isLike.
        mBinding.chkLike.setSelected(item.isLike);
        if (item.isLike) {
            mBinding.tvLike.setText(" " + item.likes);
            mBinding.tvLike.setTextColor(mBinding.tvLike.getResources().getColor(R.color.app_black_1));
        } else {
            mBinding.tvLike.setText(" " + item.likes);
            mBinding.tvLike.setTextColor(mBinding.tvLike.getResources().getColor(R.color.app_black_1));
        }
    }

    private void attachAction() {

        final NewsItem newsItem = mBinding.getData();

        // The row opens the detail page with isComment false. The save area below opens the same
        // page with isComment true.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> map = new HashMap<>();
                map.put("data",newsItem);
                map.put("isComment",false);
                // Requires MainActivity.getmActivityRef() to be non-null when tapped. Unlike the
                // like handler, it has no null check.
                MainActivity.getmActivityRef().getFragmentUtil().add(PageContentDetail.class).argument(map).commit();
            }
        });

        mBinding.layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object> map = new HashMap<>();
                map.put("data",newsItem);
                map.put("isComment",true);
                MainActivity.getmActivityRef().getFragmentUtil().add(PageContentDetail.class).argument(map).commit();
            }
        });

        mBinding.layoutLike.setOnClickListener(view -> dueWithLikeEvent(newsItem));

        mBinding.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the row's context to be a BaseActivity, or the tap throws
                // ClassCastException.
                ShareWindow window = new ShareWindow((BaseActivity)mBinding.getRoot().getContext());
                window.setData(mBinding.getData());
                window.show();
            }
        });
    }


    private void dueWithLikeEvent(NewsItem newsItem) {

        if(MainActivity.getmActivityRef()!=null)
            MainActivity.getmActivityRef().showLoading(true);

        // Requests the opposite of the current state. For example, an item with isLike false and 3
        // likes sends true, and on success it shows isLike true and " 4".
        newsApi.like(!newsItem.isLike,newsItem.id)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean bool) {
                        // Flips the local state based on newsItem.isLike, not on the Boolean
                        // received, so each onNext toggles the state once. The NewsItem is changed
                        // in place, so the adapter's list sees the new values.
                        if (newsItem.isLike) {
                            newsItem.isLike = false;
                            mBinding.chkLike.setSelected(false);
                            newsItem.likes -= 1;
                        } else {
                            newsItem.isLike = true;
                            mBinding.chkLike.setSelected(true);
                            newsItem.likes += 1;
                        }
                        mBinding.tvLike.setText(" " + newsItem.likes);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator shown before the call is closed on either error or
                        // completion. On error the like state and count stay unchanged.
                        if(MainActivity.getmActivityRef()!=null)
                            MainActivity.getmActivityRef().closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        if(MainActivity.getmActivityRef()!=null)
                            MainActivity.getmActivityRef().closeLoading();
                    }
                });
    }


}
