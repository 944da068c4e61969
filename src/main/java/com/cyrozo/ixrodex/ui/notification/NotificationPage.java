package com.cyrozo.ixrodex.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import pellara.widget.ui.CBaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The old notification centre: tabs for notifications, surveys and polls (and promos where
 * NotiFeatureManage turns them on), each a PageFragment over one of the static lists below. The
 * lists are reloaded from the server each time the page is shown; the adapters read them and
 * report reads back through the dec* methods, which keep the tab badges (unread counts) in step.
 */
public class NotificationPage extends CBaseFragment {
    public static final int PAGE_NOTIFICATIONS = 0;
    public static final int PAGE_SURVEYS = 1;
    public static final int PAGE_POLLS = 2;
    public static final int PAGE_PROMOS = 3;

    /** Every notification of the meeting, polls and promos included. */
    public static List<Notication> meetings = new ArrayList<>();
    public static List<Notication> surveysList = new ArrayList<>();
    /** The notifications that link to a poll. */
    public static List<Notication> pollList = new ArrayList<>();
    /** The notifications that show a promo. */
    public static List<Notication> promosList = new ArrayList<>();

    /**
     * The page made last; the adapters and the drawer reach the page through it.
     */
    private static NotificationPage instance;

    public static NotificationPage getInstance() {
        return instance;
    }

    private MainActivity mainActivity;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private BasePageAdapter pageAdapter;
    private final NotificationApi notificationApi = new NotificationApi();
    private int mCurrentPage = PAGE_NOTIFICATIONS;
    private int notiCnt, surveyCnt, pollCnt, promosCnt;

    public NotificationPage() {
        instance = this;
    }

    /**
     * The tab to open with; call it before the page is started.
     */
    public void setCurrentPage(int page) {
        mCurrentPage = page;
    }

    /**
     * Turns to a tab of the page already shown; before that it only sets the tab to open with.
     */
    public void setCurrentItem(int page) {
        mCurrentPage = page;
        if (viewPager != null && pageAdapter != null && page >= 0 && page < pageAdapter.getCount()) {
            viewPager.setCurrentItem(page);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Metric.init().viewPage("p_notifications", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
        // Delete all (title menu): the server and the local table drop the notifications and
        // polls; the surveys stay.
        addDisposable(MainActivity.getDeleteNotifyPublish().subscribe(deleted -> {
            if (!deleted) return;
            meetings.clear();
            pollList.clear();
            promosList.clear();
            onDataChanged();
        }, Throwable::printStackTrace));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_notifications, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        pageAdapter = new NotiFeatureManage(mainActivity).getPageAdapter(getChildFragmentManager(), mainActivity);
        viewPager.setOffscreenPageLimit(pageAdapter.getCount());
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                mainActivity.setPageTitle(String.valueOf(pageAdapter.getPageTitle(position)));
            }
        });
        // The custom tab views (icon, title, badge) can only be set once the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pageAdapter.getTabView(i));
            }
        }
        if (mCurrentPage < 0 || mCurrentPage >= pageAdapter.getCount()) {
            mCurrentPage = PAGE_NOTIFICATIONS;
        }
        viewPager.setCurrentItem(mCurrentPage);
        return view;
    }

    @Override
    public void onShow(Activity activity) {
        if (mainActivity == null || pageAdapter == null) return;
        mainActivity.setPageTitle(String.valueOf(pageAdapter.getPageTitle(viewPager.getCurrentItem())));
        mainActivity.showMore();
        onDataChanged();
        loadServerData();
    }

    @Override
    public void onHidden(Activity activity) {
        if (mainActivity != null) mainActivity.hideMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mainActivity != null) mainActivity.hideMore();
    }

    /**
     * Reloads notifications and surveys; the lists change only when both have loaded.
     */
    public void loadServerData() {
        boolean firstLoad = meetings.isEmpty() && surveysList.isEmpty();
        if (firstLoad) showLoading(true);
        addDisposable(Observable.zip(notificationApi.getNotifications(false), notificationApi.getNotifications(true),
                (notifications, surveys) -> {
                    setLists(notifications, surveys);
                    return true;
                })
                .doFinally(this::closeLoading)
                .subscribe(b -> onDataChanged(), err -> {
                    err.printStackTrace();
                    onDataChanged();
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private static void setLists(List<Notication> notifications, List<Notication> surveys) {
        List<Notication> polls = new ArrayList<>();
        List<Notication> promos = new ArrayList<>();
        for (Notication notication : notifications) {
            if ("p_notifications_polls".equals(notication.getLinkType())) {
                polls.add(notication);
            } else if ("p_promo".equals(notication.getLinkType())) {
                promos.add(notication);
            }
        }
        meetings = new ArrayList<>(notifications);
        surveysList = new ArrayList<>(surveys);
        pollList = polls;
        promosList = promos;
    }

    /**
     * Recounts the unread items, shows the counts on the tabs and redraws the lists.
     */
    private void onDataChanged() {
        recount();
        if (pageAdapter == null) return;
        for (PageFragment fragment : pageAdapter.pageFragments) {
            if (fragment != null) {
                fragment.notifyDataChanged();
            }
        }
    }

    private void recount() {
        notiCnt = unread(meetings);
        surveyCnt = unread(surveysList);
        pollCnt = unread(pollList);
        promosCnt = unread(promosList);
        showCounts();
    }

    /**
     * The adapters call the dec* methods just before they mark the item read, so the lists are
     * counted again once they have.
     */
    private void recountLater() {
        if (viewPager != null) viewPager.post(this::recount);
    }

    private static int unread(List<Notication> list) {
        int count = 0;
        for (Notication notication : list) {
            if (notication.getIsRead() == null || !notication.getIsRead()) count++;
        }
        return count;
    }

    private void showCounts() {
        if (pageAdapter == null) return;
        pageAdapter.setMessageCount(PAGE_NOTIFICATIONS, notiCnt);
        pageAdapter.setMessageCount(PAGE_SURVEYS, surveyCnt);
        pageAdapter.setMessageCount(PAGE_POLLS, pollCnt);
        if (pageAdapter.getCount() > PAGE_PROMOS) {
            pageAdapter.setMessageCount(PAGE_PROMOS, promosCnt);
        }
    }

    /**
     * A notification was read in the notifications tab.
     */
    public void decNotiCnt() {
        notiCnt = Math.max(0, notiCnt - 1);
        showCounts();
        recountLater();
    }

    /**
     * The notification read in the notifications tab was a poll: its poll tab count goes too.
     */
    public void decPollCntOnly() {
        pollCnt = Math.max(0, pollCnt - 1);
        showCounts();
        recountLater();
    }

    /**
     * A poll was read in the polls tab; it is a notification as well.
     */
    public void decPolliCnt() {
        pollCnt = Math.max(0, pollCnt - 1);
        notiCnt = Math.max(0, notiCnt - 1);
        showCounts();
        recountLater();
    }

    /**
     * A promo was read in the promos tab; it is a notification as well.
     */
    public void decPromos() {
        promosCnt = Math.max(0, promosCnt - 1);
        notiCnt = Math.max(0, notiCnt - 1);
        showCounts();
        recountLater();
    }

    /**
     * A survey was opened in the surveys tab.
     */
    public void decSurveyCnt() {
        surveyCnt = Math.max(0, surveyCnt - 1);
        showCounts();
        recountLater();
    }

    /**
     * The notification read in the notifications tab was a survey: its survey tab count goes too.
     */
    public void decSurveyCntOnly() {
        surveyCnt = Math.max(0, surveyCnt - 1);
        showCounts();
        recountLater();
    }
}
