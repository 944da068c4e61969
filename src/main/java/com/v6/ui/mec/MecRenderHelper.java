/*
 * Turns a flat list of meetings into the node list of a tree adapter, either for the main screen
 * or for search results. Both paths sort each non-Community item into a bucket by comparing its
 * parsed start and end with the bounds of the current local day. An item that starts after today
 * ends is upcoming, one that ends before today starts is past, and anything else overlaps today.
 * The main screen groups each bucket by venue into parent nodes, while search lists matches flat
 * under a title per category. Any exception while classifying yields an empty adapter instead of a
 * partial one.
 */
package com.v6.ui.mec;

import android.util.Log;

import pellara.widget.utils.CAppTime;

import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.IxroDex;
import com.v6.ui.mec.binder.CommunityBean;
import com.v6.ui.mec.binder.CommunityViewBinder;
import com.v6.ui.mec.binder.DividerBean;
import com.v6.ui.mec.binder.DividerViewBinder;
import com.v6.ui.mec.binder.MeetingItemBean;
import com.v6.ui.mec.binder.MeetingItemViewBinder;
import com.v6.ui.mec.binder.MeetingTypeBean;
import com.v6.ui.mec.binder.MeetingTypeViewBinder;
import com.v6.ui.mec.binder.ProfileBean;
import com.v6.ui.mec.binder.ProfileViewBinder;
import com.v6.ui.mec.binder.ResultHeadBean;
import com.v6.ui.mec.binder.ResultHeadBinder;
import com.v6.ui.mec.binder.ResultItemBean;
import com.v6.ui.mec.binder.ResultItemBinder;
import com.v6.ui.mec.binder.ResultTypeBean;
import com.v6.ui.mec.binder.ResultTypeBinder;
import com.v6.ui.mec.binder.TipsTypeBean;
import com.v6.ui.mec.binder.TipsTypeBinder;
import com.v6.ui.mec.binder.TodayBean;
import com.v6.ui.mec.binder.TodayViewBinder;
import com.v6.ui.mec.binder.VenueBean;
import com.v6.ui.mec.binder.VenueViewBinder;
import com.v6.ui.test.V62Meeting;
import com.v6.ui.test.V62Meeting.V62Venue;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewAdapter;
import com.cyrozo.ixrodex.greendao.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class MecRenderHelper {

    /**
     * Builds the main screen with a profile row and a divider first. With no meetings, only those
     * two rows and two binders are returned. Otherwise the order is the today header (plus an
     * optional tips row), then today's venues or a single divider, then one community row, then up
     * to four sections in the fixed order upcoming events, upcoming meetings, past events, past
     * meetings, each skipped when empty.
     */
    static TreeViewAdapter renderMecAdapter(User user, List<V62Meeting> mList) {
        List<TreeNode> mlist = new ArrayList<>();
        mlist.add(new TreeNode(new ProfileBean(user)));
        mlist.add(new TreeNode(new DividerBean()));
        if (mList != null && !mList.isEmpty()) {

            List<V62Meeting> mCommunityList = new ArrayList<>();

            // Linked maps keep venues in the order their first item is put. Because each list is
            // sorted before insertion, venue order follows each venue's earliest start, or its
            // latest start for past items. Grouping relies on the equals and hashCode of V62Venue
            // as a map key.
            Map<V62Venue, List<V62Meeting>> mTodayMeetingList = new LinkedHashMap<>();
            LinkedHashMap<V62Venue, List<V62Meeting>> mUpcomingMeetingList = new LinkedHashMap<>();
            LinkedHashMap<V62Venue, List<V62Meeting>> mUpcomingEventList = new LinkedHashMap<>();
            LinkedHashMap<V62Venue, List<V62Meeting>> mPastEventList = new LinkedHashMap<>();
            LinkedHashMap<V62Venue, List<V62Meeting>> mPastMeetingList = new LinkedHashMap<>();

            try {
                // Both bounds are taken once, so every item is compared against the same day even
                // if the loop runs across midnight.
                long timeStart = getTodayMorningTimestamp();
                long timeEnd = getTodayNightTimestamp();

                List<V62Meeting> mPassedMeetingList = new ArrayList<>();
                List<V62Meeting> mFutureMeetingList = new ArrayList<>();
                List<V62Meeting> mOnlyTodayList = new ArrayList<>();

                for (V62Meeting mMeeting : mList) {
                    // A null type makes equals throw, which sends control to the catch and returns
                    // an empty adapter. Types other than Community, Meeting or Event are dropped
                    // from the upcoming and past sections but still shown under today.
                    if (mMeeting.getType().equals("Community")) {
                        mCommunityList.add(mMeeting);
                        continue;
                    }

                    // An unparseable date does not throw: CAppTime logs it and returns 0.
                    long startTime = CAppTime.getTimeSince1970(mMeeting.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    long endTime = CAppTime.getTimeSince1970(mMeeting.getEndTime(), "yyyy-MM-dd HH:mm:ss");

                    // Example: with today spanning 00:00 to 23:59:59.999, an item from yesterday
                    // 20:00 to today 02:00 neither starts after timeEnd nor ends before timeStart,
                    // so it counts as today. Multi-day items that span the whole day count as
                    // today as well.
                    if (startTime > timeEnd) { //未开始
                        mFutureMeetingList.add(mMeeting);
                    } else if (endTime < timeStart) { //已结束
                        mPassedMeetingList.add(mMeeting);
                    } else {
                        mOnlyTodayList.add(mMeeting);
                    }
                }

                /**
                 * 分类排序
                 */

                //未来的按正序排列
                Collections.sort(mFutureMeetingList, (o1, o2) -> {
                    // Each comparison parses both start strings again. Items with equal starts
                    // keep their input order, because Collections.sort is stable.
                    Long time1 = CAppTime.getTimeSince1970(o1.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    Long time2 = CAppTime.getTimeSince1970(o2.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    return time1.compareTo(time2);
                });

                //已结束的按倒序排列
                Collections.sort(mPassedMeetingList, (o1, o2) -> {
                    // Arguments are swapped for newest first, so a start on 10 March sorts ahead
                    // of one on 2 March.
                    Long time1 = CAppTime.getTimeSince1970(o1.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    Long time2 = CAppTime.getTimeSince1970(o2.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    return time2.compareTo(time1);
                });

                //今天的按照时间排序从早到晚
                Collections.sort(mOnlyTodayList, (o1, o2) -> {
                    Long time1 = CAppTime.getTimeSince1970(o1.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    Long time2 = CAppTime.getTimeSince1970(o2.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    return time1.compareTo(time2);
                });

                /**
                 * 将排好序的数据加入到对应的集合中
                 */

                //未开始的
                for (V62Meeting mMeeting : mFutureMeetingList) {
                    // Only Meeting and Event are placed in the upcoming maps, and they go to
                    // separate maps so they can appear as separate sections.
                    if (mMeeting.getType().equals("Meeting")) {
                        putMeetingToMapAutoCreateList(mUpcomingMeetingList, mMeeting);
                    } else if (mMeeting.getType().equals("Event")) {
                        putMeetingToMapAutoCreateList(mUpcomingEventList, mMeeting);
                    }
                }

                //已结束的
                for (V62Meeting mMeeting : mPassedMeetingList) {
                    if (mMeeting.getType().equals("Meeting")) {
                        putMeetingToMapAutoCreateList(mPastMeetingList, mMeeting);
                    } else if (mMeeting.getType().equals("Event")) {
                        putMeetingToMapAutoCreateList(mPastEventList, mMeeting);
                    }
                }

                //今天的
                for (V62Meeting mMeeting : mOnlyTodayList) {
                    // Today's items are grouped by venue whatever their type, so there is a single
                    // today section.
                    putMeetingToMapAutoCreateList(mTodayMeetingList, mMeeting);
                }
            } catch (Exception e) {
                // Any failure discards everything built so far, including the profile row, and
                // returns an adapter with no nodes and no binders.
                e.printStackTrace();
                Log.e("TAG", e.toString());
                return new TreeViewAdapter(new ArrayList(), Collections.emptyList());
            }

            /**
             * 将数据设置到adapter
             */
            if (!mTodayMeetingList.isEmpty()) {
                //今天的标题
                mlist.add(new TreeNode(getTodayVo(true)));
                // The tips row is shown in both branches, and it always sits directly under the
                // today header.
                if (AppConfig.INSTANCE.getIS_SHOW_REFRESH_TIPS()) {
                    mlist.add(new TreeNode(new TipsTypeBean()));
                }
                //根据场馆位置将meeting分类加入
                for (V62Venue mVenue : mTodayMeetingList.keySet()) {
                    List<V62Meeting> mData = mTodayMeetingList.get(mVenue);
                    int count = mData.size();
                    boolean multi = count >= 2;
                    TreeNode<VenueBean> venLocationBean = new TreeNode<>(new VenueBean(mVenue, multi));
                    for (int j = 0; j < count; j++) {
                        MeetingItemBean mIt = new MeetingItemBean(mData.get(j));
                        mIt.setToday(true);
                        // Each item is preceded by its own divider, so a venue with n items gets
                        // 2n children, starting with a divider.
                        venLocationBean.addChild(new TreeNode<>(new DividerBean()));
                        venLocationBean.addChild(new TreeNode<>(mIt));
                    }
                    mlist.add(venLocationBean);
                    // A top-level divider follows each venue node, which separates one venue from
                    // the next.
                    mlist.add(new TreeNode(new DividerBean()));
                }
            } else {
                //今天的标题
                mlist.add(new TreeNode(getTodayVo(false)));
                if (AppConfig.INSTANCE.getIS_SHOW_REFRESH_TIPS()) {
                    mlist.add(new TreeNode(new TipsTypeBean()));
                }
                // With nothing happening today, this divider takes the place of the venue rows, so
                // the next section is still separated.
                mlist.add(new TreeNode(new DividerBean()));
            }

            //添加社区数据
            if (!mCommunityList.isEmpty()) {
                // Community items are neither sorted nor grouped by venue. They keep their input
                // order and all go into one bean.
                mlist.add(new TreeNode(new CommunityBean(mCommunityList)));
                mlist.add(new TreeNode(new DividerBean()));
            }
            // The linked map fixes the section order. Its keys are the localized titles, so those
            // four strings must be distinct for all four sections to appear.
            Map<String, Map<V62Venue, List<V62Meeting>>> library = new LinkedHashMap<>();
            library.put(IxroDex.getContext().getString(R.string.mec_upcoming_event), mUpcomingEventList);
            library.put(IxroDex.getContext().getString(R.string.mec_coming_meetings), mUpcomingMeetingList);
            library.put(IxroDex.getContext().getString(R.string.mec_past_events), mPastEventList);
            library.put(IxroDex.getContext().getString(R.string.mec_past_meetings), mPastMeetingList);
            for (String libTypeString : library.keySet()) {
                Map<V62Venue, List<V62Meeting>> mData = library.get(libTypeString);
                if (mData.isEmpty()) {
                    continue;
                }
                // The section title is added only for non-empty maps, because of the continue
                // above.
                mlist.add(new TreeNode(new MeetingTypeBean(libTypeString)));
                for (V62Venue mVenue : mData.keySet()) {
                    List<V62Meeting> mItems = mData.get(mVenue);
                    int count = mItems.size();
                    boolean mulit = count > 1;
                    TreeNode<VenueBean> venLocationBean = new TreeNode<>(new VenueBean(mVenue, mulit));
                    for (int j = 0; j < count; j++) {
                        MeetingItemBean mIt = new MeetingItemBean(mItems.get(j));
                        mIt.setToday(false);
                        venLocationBean.addChild(new TreeNode<>(new DividerBean()));
                        venLocationBean.addChild(new TreeNode<>(mIt));
                    }
                    mlist.add(venLocationBean);
                    mlist.add(new TreeNode(new DividerBean()));
                }
            }
        } else {
            //只有profile
            TreeViewAdapter adapter = new TreeViewAdapter(
                    mlist,
                    Arrays.asList(
                            new ProfileViewBinder(),
                            new DividerViewBinder()
                    )
            );
            // The profile-only list needs just the profile and divider binders.
            return adapter;
        }

        // The adapter gets the nodes together with the binders for the bean types placed in them
        // above.
        TreeViewAdapter adapter = new TreeViewAdapter(
                mlist,
                Arrays.asList(
                        new ProfileViewBinder(),
                        new TodayViewBinder(),
                        new TipsTypeBinder(),
                        new DividerViewBinder(),
                        new VenueViewBinder(),
                        new MeetingItemViewBinder(),
                        new MeetingTypeViewBinder(),
                        new CommunityViewBinder(),
                        new VenueViewBinder()
                )
        );
        return adapter;
    }

    /**
     * Search view. Null or empty input gives an empty adapter with no header. Otherwise a result
     * head flagged with whether anything matched comes first, then each non-empty category as a
     * title, a divider, and each item followed by a divider. Items are not sorted or grouped by
     * venue, so they keep the order of mList.
     */
    static TreeViewAdapter renderSearchAdapter(List<V62Meeting> mList, String key_word) {
        if (mList == null || mList.isEmpty()) {
            return new TreeViewAdapter(new ArrayList(), Collections.emptyList());
        }

        List<TreeNode> mlist = new ArrayList<>();

        List<V62Meeting> mListAfterSearch = new ArrayList<>();
        for (V62Meeting mMeeting : mList) {
            if (searchFilter(key_word, mMeeting)) {
                mListAfterSearch.add(mMeeting);
            }
        }


        // The head is added even when nothing matched, carrying false so it can show an
        // empty-result state.
        mlist.add(new TreeNode(new ResultHeadBean(!mListAfterSearch.isEmpty())));
        mlist.add(new TreeNode(new DividerBean()));

        /**
         * 数据分类
         */
        List<V62Meeting> mCommunityList = new LinkedList<>();

        List<V62Meeting> mTodayMeetingList = new LinkedList<>();
        List<V62Meeting> mUpcomingMeetingList = new LinkedList<>();
        List<V62Meeting> mUpcomingEventList = new LinkedList<>();
        List<V62Meeting> mPastMeetingList = new LinkedList<>();
        List<V62Meeting> mPastEventList = new LinkedList<>();



        try {
            long timeStart = getTodayMorningTimestamp();
            long timeEnd = getTodayNightTimestamp();
            for (V62Meeting mMeeting : mListAfterSearch) {

                if (mMeeting.getType().equals("Community")) {
                    mCommunityList.add(mMeeting);
                    continue;
                }

                // Unlike renderMecAdapter, which parses getStartDate with an explicit pattern,
                // this reads getStartTime and passes a null pattern to CAppTime.
                long startTimeSince1970 = CAppTime.getTimeSince1970(mMeeting.getStartTime(), null);
                long endTimeSince1970 = CAppTime.getTimeSince1970(mMeeting.getEndTime(), null);

                if (startTimeSince1970 > timeEnd) {
                    //未来的
                    if (mMeeting.getType().equals("Meeting")) {
                        mUpcomingMeetingList.add(mMeeting);
                    } else if (mMeeting.getType().equals("Event")) {
                        mUpcomingEventList.add(mMeeting);
                    }
                } else if (endTimeSince1970 < timeStart) {
                    //过去的
                    if (mMeeting.getType().equals("Meeting")) {
                        mPastMeetingList.add(mMeeting);
                    } else if (mMeeting.getType().equals("Event")) {
                        mPastEventList.add(mMeeting);
                    }
                } else {
                    mTodayMeetingList.add(mMeeting);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", e.toString());
            // As on the main screen, a failure drops the head row too and returns an adapter with
            // no nodes.
            return new TreeViewAdapter(new ArrayList(), Collections.emptyList());
        }

        /**
         * 将数据设置到adapter
         */

        LinkedHashMap<String, List<V62Meeting>> lists = new LinkedHashMap<>();
        // The TODAY and COMMUNITIES keys are literal titles, and the other four come from
        // resources. Insertion order fixes the display order: today, communities, upcoming events,
        // upcoming meetings, past events, past meetings.
        lists.put("TODAY", mTodayMeetingList);
        lists.put("COMMUNITIES", mCommunityList);
        lists.put(IxroDex.getContext().getString(R.string.mec_upcoming_event), mUpcomingEventList);
        lists.put(IxroDex.getContext().getString(R.string.mec_coming_meetings), mUpcomingMeetingList);
        lists.put(IxroDex.getContext().getString(R.string.mec_past_events), mPastEventList);
        lists.put(IxroDex.getContext().getString(R.string.mec_past_meetings), mPastMeetingList);
        for (String keys : lists.keySet()) {
            List<V62Meeting> meeting = lists.get(keys);
            if (meeting.isEmpty()) continue;
            mlist.add(new TreeNode(new ResultTypeBean(keys)));
            mlist.add(new TreeNode(new DividerBean()));
            for (V62Meeting mMeeting : lists.get(keys)) {
                mlist.add(new TreeNode(new ResultItemBean(mMeeting)));
                mlist.add(new TreeNode(new DividerBean()));
            }
        }

        TreeViewAdapter adapter = new TreeViewAdapter(
                mlist,
                Arrays.asList(
                        new ResultHeadBinder(),
                        new ResultItemBinder(),
                        new ResultTypeBinder(),
                        new DividerViewBinder()
                )
        );

        return adapter;
    }

    // 搜索条件过滤合理的数据
    private static boolean searchFilter(String key_word, V62Meeting mMeeting) {
        // The match is a case-insensitive substring of the name, using the default locale, so
        // "board" matches "Annual Board Review". An empty keyword would match everything, since
        // contains("") is true.
        return mMeeting.getName().toLowerCase().contains(key_word.toLowerCase());
    }

    /**
     * 当前时间的天的最后一秒的时间戳(23:59:59)
     */
    private static Long getTodayNightTimestamp() {
        // The date is taken from now in the default time zone, and only the time-of-day fields are
        // overwritten. At 15:20 this returns that same day's 23:59:59.999 as epoch milliseconds,
        // which is unboxed into a long at the call sites.
        Calendar todayStartY = Calendar.getInstance(TimeZone.getDefault());
        todayStartY.setTimeInMillis(System.currentTimeMillis());
        todayStartY.set(Calendar.HOUR_OF_DAY, 23);
        todayStartY.set(Calendar.MINUTE, 59);
        todayStartY.set(Calendar.SECOND, 59);
        todayStartY.set(Calendar.MILLISECOND, 999);
        return todayStartY.getTimeInMillis();
    }

    /**
     * 当前时间的天的第一秒的时间戳(00:00:00)
     */
    private static Long getTodayMorningTimestamp() {
        // The same approach with every time field zeroed gives local midnight at the start of the
        // current day.
        Calendar todayStartY = Calendar.getInstance(TimeZone.getDefault());
        todayStartY.setTimeInMillis(System.currentTimeMillis());
        todayStartY.set(Calendar.HOUR_OF_DAY, 0);
        todayStartY.set(Calendar.MINUTE, 0);
        todayStartY.set(Calendar.SECOND, 0);
        todayStartY.set(Calendar.MILLISECOND, 0);
        return todayStartY.getTimeInMillis();
    }

    private static TodayBean getTodayVo(boolean visib) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.setTimeZone(TimeZone.getDefault());
        // The weekday and month names follow the default locale. In an English locale this gives
        // "Tuesday" and a day string such as "March 5 ", which keeps its trailing space. The title
        // text stays fixed.
        String weekday = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        String month = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        String day = month + " " + c.get(Calendar.DATE) + " ";
        return new TodayBean("Today's Activities", weekday, day, visib);
    }

    private static void putMeetingToMapAutoCreateList(Map<V62Venue, List<V62Meeting>> mMap, V62Meeting mMeeting) {
        // The first item for a venue creates that venue's list, and later items are appended to
        // it. Sorted input therefore stays sorted within each venue, and a null venue is allowed
        // as a LinkedHashMap key.
        List<V62Meeting> list = mMap.get(mMeeting.getVenue());
        if (list == null) {
            List<V62Meeting> list2 = new ArrayList<>();
            list2.add(mMeeting);
            mMap.put(mMeeting.getVenue(), list2);
        } else {
            mMap.get(mMeeting.getVenue()).add(mMeeting);
        }
    }

}
