/*
 * Holds the feed tab's bindable state: the news list, loading flag, footer status, load-more
 * switch and the current sticky item. onRefreshNewsList fetches page "0" for the current newsType,
 * resets paging and separately loads the sticky contents. onLoadMoreList fetches page pageIndex
 * and appends it. A page of fewer than 20 items counts as the last and turns load-more off.
 * subscribe, refresh and onFiltersClickListener only raise newDataLoading and start no request
 * themselves.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.Log;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsItem;
import com.v6.data.source.HomeDataSource;
import com.v6.data.source.NewsApi;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.OldIxroDex;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class NewListVM extends BaseViewModel {
    final public ObservableBoolean newDataLoading = new ObservableBoolean();
    final public ObservableField<List<NewsItem>> newsList = new ObservableField<>();

    final public ObservableField<NewsItem> stickyContents = new ObservableField<>();

    /**
     * Queue of sticky items. Its head is what stickyContents shows, and onStickyContentsClick
     * consumes it.
     */
    private List<NewsItem> allSticky;

    final public ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    final public ObservableField<Boolean> loadMoreEnabled = new ObservableField<>(true);

    final public ObservableField<Boolean> isIncludeMemberPosts = new ObservableField<>();

    HomeDataSource source = MeetingInjection.Companion.get().getHomeDataSource();
    NewsApi newsApi = MeetingInjection.Companion.get().getNewsApi();


    Context mContext;
    public String newsType = "";
    private CompositeDisposable mCompositeDisposable;
    /**
     * Next page number to request. It is 1 after a refresh and grows by one for each non-empty
     * load-more page.
     */
    private int pageIndex = 0;

    public NewListVM(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
        newDataLoading.set(false);
        // Read once at construction from the last selected meeting and not updated afterwards.
        isIncludeMemberPosts.set(OldIxroDex.getApplication().getLastSelectedMeeting().getIncludeMemberPosts());
    }

    @Override
    public void subscribe() {
        newDataLoading.set(true);
    }

    public void refresh() {
        newDataLoading.set(true);
    }

    public void onRefreshNewsList() {
        mCompositeDisposable.add(source
                .getNews(newsType, "0", "", true)
                .doOnSubscribe(disposable -> newDataLoading.set(true))
                .doOnTerminate(() -> newDataLoading.set(false))
                .doOnError(throwable -> newDataLoading.set(false))
                .doOnNext(listResult -> Log.d("home_news_test", "news size: " + listResult.size()))
                .subscribe(list -> {
                    newsList.set(list);
                    // Reset then incremented, so the next load-more asks for page "1". Example: a
                    // refresh returning 20 items leaves pageIndex at 1 with load-more on; one
                    // returning 7 sets THE_END and disables it.
                    pageIndex = 0;
                    pageIndex++;
                    if (list.isEmpty() || list.size() < 20) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                        loadMoreEnabled.set(false);
                    }else{
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                        loadMoreEnabled.set(true);
                    }
                }, Throwable::printStackTrace));
        // The string argument is a cache header value, and null responses are filtered out. An
        // empty list clears the banner without touching allSticky.
        mCompositeDisposable.add(newsApi
                .getStickyContents("public,  max-stale=10")
                .filter(res -> res != null)
                .subscribe(list -> {
                    if (list.size() > 0) {
                        allSticky=list;
                        stickyContents.set(list.get(0));
                    }else{
                        stickyContents.set(null);
                    }
                }, Throwable::printStackTrace));

    }

    // Marks the first sticky item as viewed, opens it and moves on to the next one
    public void onStickyContentsClick(){
        NewsItem item = allSticky.get(0);
        if(item!=null){
            // The result of marking the item viewed is ignored; only errors are printed. mContext
            // must be an Activity for the detail screen to open.
            addDisposable(newsApi.viewStickyContent(item.id).subscribe((isViewed)->{

            },Throwable::printStackTrace));
            NewsDetailActivity.Companion.toContentDetail((Activity) mContext, item, null, false);
        }
        // With a single item left the queue is not shortened; only the banner is cleared.
        if(allSticky.size()>1){
            allSticky.remove(0);
            stickyContents.set(allSticky.get(0));
        }else{
            stickyContents.set(null);
        }
    }

    public void onLoadMoreList() {
        mCompositeDisposable.add(source
                .getNews(newsType, pageIndex + "", "", true)
                .doOnSubscribe(disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .doOnError(throwable -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                .doOnComplete(() -> {
                    // onNext runs before this. If it set THE_END the status is kept, and only a
                    // full page still marked LOADING is reset to GONE.
                    if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    }
                })
                .doOnNext(listResult -> Log.d("home_news_test", "news size: " + listResult.size()))
                .subscribe(list -> {
                    if (!list.isEmpty()) {
                        // Appends into the list object already held by newsList, so notifyChange
                        // is needed because the field reference does not change. A refresh must
                        // have set newsList first.
                        newsList.get().addAll(list);
                        newsList.notifyChange();
                        // Example: with pageIndex 1, a 20-item page appends, moves to 2 and leaves
                        // load-more on. An empty page keeps the index and ends paging.
                        pageIndex += 1;
                    }
                    if (list.isEmpty() || list.size() < 20) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                        loadMoreEnabled.set(false);
                    }else{
                        loadMoreEnabled.set(true);
                    }
                }, Throwable::printStackTrace));
    }

    public void onFiltersClickListener(String newsType) {
        // A null type keeps the previous one. The initial "" asks getNews with an empty type.
        if (newsType != null) {
            this.newsType = newsType;
        }
        newDataLoading.set(true);
    }

}
