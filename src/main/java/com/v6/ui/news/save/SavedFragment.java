/*
 * Shows the saved list bound to the activity's SavedVM and handles removal. A remove click from
 * the adapter calls onRemoveEvent. onUnSave then deletes the item from the VM's NewsRes data,
 * lowers total and notifies the bound views. It also drops items un-saved elsewhere through
 * NewsVm's saved event. mDisposableManager is cleared in onDestroyView; the adapter's click stream
 * uses BaseFragment's addDisposable.
 */
package com.v6.ui.news.save;

import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.databinding.V6PageSavedBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SavedFragment extends BaseFragment {
  private V6PageSavedBinding v6PageSavedBinding;
  private SavedVM mSavedVM;
  private SavedActivity mSavedActivity;
  private CompositeDisposable mDisposableManager = new CompositeDisposable();

  public static SavedFragment newInstance() {
    SavedFragment fragment = new SavedFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    v6PageSavedBinding = V6PageSavedBinding.inflate(inflater);
    // Subscribed per view and cleared in onDestroyView. An event with isSaved false counts as a
    // successful removal.
    mDisposableManager.add(NewsVm.getSavedEvent()
        .subscribe(newsItem -> {
          if (!newsItem.isSaved) {
            onUnSave(newsItem, true);
          }
        }, Throwable::printStackTrace));
    return v6PageSavedBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The host must be SavedActivity, and its mSavedVM is already set in onCreate before this
    // fragment is added.
    mSavedActivity = (SavedActivity) getBaseActivity();
    mSavedVM = mSavedActivity.mSavedVM;
    // subscribe starts the first page load through onRefreshList.
    mSavedVM.subscribe();
    v6PageSavedBinding.setVm(mSavedVM);

    v6PageSavedBinding.recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
    SavedAdapter savedAdapter = new SavedAdapter(getActivity());
    addDisposable(savedAdapter.getRemoveOnClickEvent()
        .subscribe(newsItem -> {
          // The removal request goes into mDisposableManager, so leaving the view cancels requests
          // still in flight.
          mDisposableManager.add(mSavedVM.onRemoveEvent(newsItem.id)
              .subscribe(removeRes -> {
                onUnSave(newsItem, removeRes);
              }, throwable -> {
                throwable.printStackTrace();
                // A failed request is treated like a refused removal and shows the error toast.
                onUnSave(newsItem, false);
              }));
        }, Throwable::printStackTrace));
    v6PageSavedBinding.recylerView.setIAdapter(savedAdapter);
    V6DividerItemDecoration divider = new V6DividerItemDecoration(getContext());
    divider.setSkipAfter(2);
    divider.setSkipBefore(2);
    divider.setDividerColor(R.color.v6_divider_line_1st);
    divider.setThickness(getResources().getDimensionPixelSize(R.dimen.divider_0_5dp));
    v6PageSavedBinding.recylerView.addItemDecoration(divider);
  }

  /**
   * Expects mNewsResource to hold a response. The loop keeps the last item whose id matches. When
   * one is found it is removed and total drops by one, for example 12 to 11. The views are
   * notified even if nothing matched. A false isChange only shows a toast.
   */
  private void onUnSave(NewsItem newsItem, Boolean isChange) {
    if (isChange) {
      List<NewsItem> list = mSavedVM.mNewsResource.get().data;
      NewsItem searchResultItem = null;
      for (NewsItem item : list) {
        if (item.id.equals(newsItem.id)) {
          searchResultItem = item;
        }
      }
      if (searchResultItem != null) {
        list.remove(searchResultItem);
        mSavedVM.mNewsResource.get().total -= 1;
      }
      mSavedVM.mNewsResource.notifyChange();
    } else {
      toast("error!");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the shared VM's streams together with this view.
    mSavedVM.unSubscribe();
    mDisposableManager.clear();
  }

  /**
   * Ignores a null list and casts the recycler's adapter to SavedAdapter, so setIAdapter must have
   * supplied one.
   */
  @BindingAdapter("bindSavedList")
  public static void bindSavedList(IRecyclerView recyclerView,
                                   List<NewsItem> newsItems) {
    if (newsItems != null) {
      SavedAdapter adapter = (SavedAdapter) recyclerView.getIAdapter();
      adapter.setData(newsItems);
    }
  }

  @Override
  public String getTitle() {
    return "Saved";
  }
}
