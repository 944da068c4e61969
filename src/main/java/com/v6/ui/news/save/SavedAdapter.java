/*
 * RecyclerView adapter for saved news items. setData drops items without a dateCreated and
 * replaces the list. Tapping a row opens the detail screen with the row image for the transition.
 * Clicks on a row's remove button go out through a PublishSubject that callers receive read-only
 * from getRemoveOnClickEvent.
 */
package com.v6.ui.news.save;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import pellara.widget.utils.CAppTime;

import com.jakewharton.rxbinding2.view.RxView;
import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemSavedBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SavedAdapter extends RecyclerView.Adapter<IViewHolder> {
  private BaseActivity mActivity;
  private List<NewsItem> mList = new ArrayList<>();

  /**
   * A PublishSubject gives subscribers only the remove clicks that happen after they subscribe.
   */
  private PublishSubject<NewsItem> mViewClickSubject = PublishSubject.create();

  public SavedAdapter(Activity activity) {
    mActivity = (BaseActivity) activity;
  }

  /**
   * hide() keeps callers from casting back to the subject and pushing their own items.
   */
  public Observable<NewsItem> getRemoveOnClickEvent() {
    return mViewClickSubject.hide();
  }

  /**
   * Expects a non-null list. With no scheduler, fromIterable runs at once, so mList is already
   * filtered when the later notify runs. For example, three items with one null dateCreated give
   * two rows.
   */
  public void setData(List<NewsItem> newsItemList) {
    mActivity.addDisposable(Observable.fromIterable(newsItemList)
        .filter(newsItem -> newsItem.dateCreated != null)
        .toList()
        .subscribe(list ->{
      mList = list;
      SavedAdapter.this.notifyDataSetChanged();
    }));
    notifyDataSetChanged();
  }

  @Override
  public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    V6ItemSavedBinding binding = V6ItemSavedBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(IViewHolder holder, int position) {
    ((ViewHolder) holder).bind(mList.get(position));
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  private class ViewHolder extends IViewHolder {
    private final V6ItemSavedBinding binding;

    public ViewHolder(V6ItemSavedBinding itemView) {
      super(itemView.getRoot());
      binding = itemView;
    }

    public void bind(NewsItem data) {
      // executePendingBindings applies the new data right away, so a recycled row doesn't show the
      // old item for a frame.
      binding.setData(data);
      binding.executePendingBindings();
      binding.getRoot().setOnClickListener(v -> {
        NewsDetailActivity.Companion.toContentDetail(mActivity, data, binding.image, false);
      });
      // The click stream ends when the row detaches. map reads binding.getData() at click time, so
      // it reports the item bound now, not the one first captured.
      mActivity.addDisposable(
          RxView.clicks(binding.remove)
              .takeUntil(RxView.detaches(binding.getRoot()))
              .map(v -> binding.getData())
              .subscribe(v -> {
                mViewClickSubject.onNext(v);
              }));
      // Shows the time since lastModified after "Saved ".
      binding.saveTime.setText("Saved "+ CAppTime.calculatePassTimeIgnoreTimeZone(data.lastModified));
    }
  }
}
