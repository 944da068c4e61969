/*
 * Holds the saved-news state: mNewsResource with the loaded items, plus header, loading, end and
 * load-more footer flags. The constructor listens for NewsVm comment, like and rate events. It
 * patches items with a matching id in place, then calls notifyChange so bound views refresh.
 * onRefreshList fetches page "0"; onLoadMoreList fetches mPageIndex and appends the result. A page
 * with fewer than 20 items marks the end. onRemoveEvent passes the id to saveNews with false.
 */
package com.v6.ui.news.save;

import android.databinding.ObservableField;
import android.util.Log;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.source.NewsApi;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;

import io.reactivex.Observable;

public class SavedVM extends BaseViewModel {
  public final ObservableField<NewsRes> mNewsResource = new ObservableField<>();

  public final ObservableField<Boolean> isHideHeader = new ObservableField<>();
  public final ObservableField<Boolean> isLoading = new ObservableField<>();
  public final ObservableField<LoadMoreFooterView.Status> mLoadMoreStatus = new ObservableField<>(
      LoadMoreFooterView.Status.GONE);
  public final ObservableField<Boolean> isEnd = new ObservableField<>();

  private NewsApi mApi;
  /**
   * Next page number to request; set to 1 by each refresh.
   */
  private int mPageIndex = 0;

  public SavedVM() {
    mApi = MeetingInjection.Companion.get().getNewsApi();
    isLoading.set(false);
    isHideHeader.set(true);
    isEnd.set(false);

    // Events that arrive before the first response are ignored. Every item with the same id is
    // updated.
    addDisposable(NewsVm.getCommentEvent().subscribe(newsItem -> {
      if (mNewsResource.get() == null) {
        return;
      }
      for (NewsItem item : mNewsResource.get().data) {
        if (item.id.equals(newsItem.id)) {
          item.comments = newsItem.comments;
        }
      }
      // The items were changed inside the same object, and set() with that object would not
      // notify, so notifyChange is needed.
      mNewsResource.notifyChange();
    }, Throwable::printStackTrace));

    addDisposable(NewsVm.getLikesEvent().subscribe(newsItem -> {
      if (mNewsResource.get() == null) {
        return;
      }
      for (NewsItem item : mNewsResource.get().data) {
        if (item.id.equals(newsItem.id)) {
          item.likes = newsItem.likes;
          item.isLike = newsItem.isLike;
        }
      }
      mNewsResource.notifyChange();
    }, Throwable::printStackTrace));

    addDisposable(NewsVm.getRateEvent().subscribe(newsItem -> {
      if (mNewsResource.get() == null) {
        return;
      }
      for (NewsItem item : mNewsResource.get().data) {
        if (item.id.equals(newsItem.id)) {
          item.rate = newsItem.rate;
          item.userLastRate = newsItem.userLastRate;
        }
      }
      mNewsResource.notifyChange();
    }, Throwable::printStackTrace));
  }

  @Override
  public void subscribe() {
    onRefreshList();
  }

  /**
   * The header stays hidden while the request runs and shows again on terminate, after success or
   * error.
   */
  public void onRefreshList() {
    isHideHeader.set(true);
    addDisposable(mApi.getSavedNews(false, "0")
        .doOnSubscribe(disposable -> {
          isLoading.set(true);
          isHideHeader.set(true);
        })
        .doOnTerminate(() -> {
          isLoading.set(false);
          isHideHeader.set(false);
        })
        .doOnNext(newsRes -> Log.d("search_result", "results size: " + newsRes.data.size()))
        .subscribe(newsRes -> {
          mNewsResource.set(newsRes);
          // For example, 20 items leave isEnd false, while 7 set it true.
          if (newsRes.data.size() < 20) {
            isEnd.set(true);
          } else {
            isEnd.set(false);
          }
          mPageIndex = 1;
        }, Throwable::printStackTrace));
  }

  /**
   * On error, doOnTerminate runs first and turns LOADING into GONE, then doOnError sets ERROR, so
   * ERROR stays. On success, the subscriber may set THE_END before onComplete, and the LOADING
   * checks then leave it unchanged.
   */
  public void onLoadMoreList() {
    addDisposable(mApi.getSavedNews(false, "" + mPageIndex)
      .doOnSubscribe(disposable -> mLoadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
      .doOnTerminate(() -> {
        if (mLoadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
          mLoadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        }
      })
      .doOnError(throwable -> mLoadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
      .doOnComplete(() -> {
        if (mLoadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
          mLoadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        }
      })
      .subscribe(newsRes -> {
        if (newsRes.data.size() < 20) {
          mLoadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
          isEnd.set(true);
        }
        // The index moves forward even on a short final page.
        mPageIndex ++;
        // Appends to the list from the last refresh, so a refresh must have set mNewsResource
        // first.
        mNewsResource.get().data.addAll(newsRes.data);
        mNewsResource.notifyChange();
      }, Throwable::printStackTrace));
  }

  /**
   * Returns the API's Boolean stream without subscribing; the caller decides what to do with the
   * result.
   */
  public Observable<Boolean> onRemoveEvent(String id) {
    return mApi.saveNews(id, false);
  }
}
