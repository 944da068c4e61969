package com.cyrozo.ixrodex.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ItemDecorator.StickyHeaderDecoration;
import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;
import pellara.widget.reflash.EndlessRecyclerOnScrollListener;
import pellara.widget.ui.CBaseFragment;

import com.v6.IxroDex;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.MainApi;
import com.cyrozo.ixrodex.ui.main.news.ContentAdapter;
import com.cyrozo.ixrodex.ui.main.stream.PostPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Root page of MainActivity for the current meeting: the meeting overview (its news, newest
 * first, grouped by week) and, in its place when the drawer asks for it, the activity stream.
 * Both lists load 20 rows a page and ask for the next page when scrolled near their end.
 */
public class MainPage extends CBaseFragment {

    /**
     * Work to do once the next refreshMeeting has started reloading the page, e.g. opening a page
     * a push asked for. It runs once and is cleared.
     */
    public static Runnable callback;

    /**
     * The most recently created page, for the pages opened above it. Null before the first one.
     */
    private static MainPage mInstance;

    public static MainPage getInstance() {
        return mInstance;
    }

    static final int PAGE_SIZE = 20;

    private MainActivity mActivity;
    private View mView;
    private SwipeRefreshLayout mNewsRefresh;
    private SwipeRefreshLayout mStreamRefresh;
    private View mStreamBlock;
    private RecyclerView mNewsList;
    private RecyclerView mStreamList;
    private EndlessRecyclerOnScrollListener mNewsScroll;
    private EndlessRecyclerOnScrollListener mStreamScroll;

    private final ContentAdapter mNewsAdapter = new ContentAdapter();
    private final AdapterStream mAdapter = new AdapterStream();
    private StickyHeaderDecoration mHeaderDecoration;

    private boolean isShowStream = false;
    /**
     * The next page to ask for; each is 0 until its list has been loaded once.
     */
    private int mNewsPage = 0;
    private int mStreamPage = 0;
    private boolean isStreamLoaded = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity.
        mActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.page_main, container, false);
        mNewsRefresh = mView.findViewById(R.id.main_page_news_refresh);
        mStreamRefresh = mView.findViewById(R.id.main_page_stream_refresh);
        mStreamBlock = mView.findViewById(R.id.main_page_stream_block);
        mNewsList = mView.findViewById(R.id.main_page_news_list);
        mStreamList = mView.findViewById(R.id.main_page_stream_list);

        LinearLayoutManager newsManager = new LinearLayoutManager(getContext());
        mNewsList.setLayoutManager(newsManager);
        mNewsList.setAdapter(mNewsAdapter);
        mHeaderDecoration = new StickyHeaderDecoration(mNewsAdapter);
        mNewsList.addItemDecoration(mHeaderDecoration);
        mNewsScroll = new EndlessRecyclerOnScrollListener(newsManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mNewsAdapter.hasMoreData()) {
                    loadNews(mNewsPage);
                } else {
                    setLoading(false);
                }
            }
        };
        mNewsList.addOnScrollListener(mNewsScroll);
        mNewsRefresh.setOnRefreshListener(this::resetNews);

        LinearLayoutManager streamManager = new LinearLayoutManager(getContext());
        mStreamList.setLayoutManager(streamManager);
        mStreamList.setAdapter(mAdapter);
        mStreamScroll = new EndlessRecyclerOnScrollListener(streamManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mAdapter.hasMoreData()) {
                    loadFeeds(mStreamPage);
                } else {
                    setLoading(false);
                }
            }
        };
        mStreamList.addOnScrollListener(mStreamScroll);
        mStreamRefresh.setOnRefreshListener(this::resetFetchFeeds);

        mView.findViewById(R.id.main_page_btn_post).setOnClickListener(v -> {
            Metric.init().clickAction(Metric.C_ACITIVITYSTREAM_POST, MainActivity.getMeetingId()).commit();
            mActivity.start(PostPage.Companion.newInstance());
        });
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the drawer's rows follow the meeting shown here
        if (DrawerFragment.getInstance() != null) {
            DrawerFragment.getInstance().setupButtonFollowApi();
        }
        showBlock();
        resetNews();
        if (isShowStream) {
            resetFetchFeeds();
        }
    }

    @Override
    public void onShow(Activity activity) {
        super.onShow(activity);
        setTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
    }

    public ContentAdapter getNewsAdapter() {
        return mNewsAdapter;
    }

    public AdapterStream getmAdapter() {
        return mAdapter;
    }

    /**
     * Shows the activity stream in place of the overview, loading its first page the first time.
     */
    public void showStream() {
        isShowStream = true;
        Metric.init().viewPage("p_activitystream", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
        showBlock();
        setTitle();
        if (!isStreamLoaded) {
            resetFetchFeeds();
        }
    }

    /**
     * Back to the meeting overview.
     */
    public void hideStream() {
        isShowStream = false;
        Metric.init().viewPage("p_overview", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
        showBlock();
        setTitle();
    }

    /**
     * Reloads the page for the meeting that is current now (after a switch of meeting): the drawer
     * rows, the title, the overview and, once it has been shown, the stream. Then runs callback.
     */
    public void refreshMeeting() {
        if (mActivity != null) {
            mActivity.v62Meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        }
        if (DrawerFragment.getInstance() != null) {
            DrawerFragment.getInstance().setupButtonFollowApi();
        }
        if (mView != null) {
            setTitle();
            resetNews();
            if (isShowStream || isStreamLoaded) {
                resetFetchFeeds();
            }
        }
        Runnable run = callback;
        callback = null;
        if (run != null) {
            run.run();
        }
    }

    /**
     * Reloads the activity stream from its first page, e.g. after a new post.
     */
    public void resetFetchFeeds() {
        mStreamPage = 0;
        if (mStreamScroll != null) {
            mStreamScroll.reset();
        }
        loadFeeds(0);
    }

    private void resetNews() {
        mNewsPage = 0;
        if (mNewsScroll != null) {
            mNewsScroll.reset();
        }
        loadNews(0);
    }

    private void showBlock() {
        if (mView == null) return;
        mStreamBlock.setVisibility(isShowStream ? View.VISIBLE : View.GONE);
        mNewsRefresh.setVisibility(isShowStream ? View.GONE : View.VISIBLE);
    }

    private void setTitle() {
        if (mActivity == null) return;
        if (isShowStream) {
            mActivity.setPageTitle(getString(R.string.activity_steam));
        } else {
            V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
            mActivity.setPageTitle(meeting == null ? "" : meeting.getName());
        }
    }

    /**
     * Loads one page of the stream; page 0 replaces the rows, later pages are added after them.
     */
    private void loadFeeds(int page) {
        addDisposable(new MainApi().fetchFeeds("", String.valueOf(page))
                .doFinally(() -> {
                    if (mStreamRefresh != null) mStreamRefresh.setRefreshing(false);
                    if (mStreamScroll != null) mStreamScroll.setLoading(false);
                })
                .subscribe(feeds -> {
                    if (page != mStreamPage) return;
                    isStreamLoaded = true;
                    mStreamPage = page + 1;
                    showPage(mAdapter, page, feeds);
                }, Throwable::printStackTrace));
    }

    /**
     * Loads one page of the meeting's news, newest first; page 0 replaces the rows.
     */
    private void loadNews(int page) {
        User user = CXGlobalTools.INSTANCE.getCurrentUser();
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        String token = user == null ? "" : user.getToken();
        String meetingId = meeting == null ? "" : meeting.getId();
        addDisposable(IxroDex.getInstance().getApiServices()
                .getNews(meetingId, "", "", "", "", String.valueOf(page), String.valueOf(PAGE_SIZE), token, "public, no-cache")
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    NewsRes res = result.response() == null ? null : result.response().body();
                    if (res == null) {
                        throw new Exception("news not loaded");
                    }
                    return res.data == null ? new ArrayList<NewsItem>() : res.data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mNewsRefresh != null) mNewsRefresh.setRefreshing(false);
                    if (mNewsScroll != null) mNewsScroll.setLoading(false);
                })
                .subscribe(news -> {
                    if (page != mNewsPage) return;
                    mNewsPage = page + 1;
                    if (mHeaderDecoration != null) mHeaderDecoration.clearHeaderCache();
                    showPage(mNewsAdapter, page, news);
                }, Throwable::printStackTrace));
    }

    /**
     * Puts a loaded page into the list. A full page means more may follow. The footer shows while
     * more may follow; after the last page it stays (saying there is no more) only where
     * FeartureManager.isAlwaysShowStreamFooter() says so.
     */
    static <T> void showPage(BaseLoadMoreRecyclerAdapter<T, ?> adapter, int page, List<T> rows) {
        if (page == 0) {
            adapter.clear();
        }
        adapter.appendToList(rows);
        boolean hasMore = rows != null && rows.size() >= PAGE_SIZE;
        adapter.setHasMoreDataAndFooter(hasMore, hasMore || FeartureManager.isAlwaysShowStreamFooter());
    }
}
