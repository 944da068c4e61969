/*
 * Shows a paged, filterable list of the current meeting's attendees in a RecyclerView.
 * onCreateView wires the views and listeners, fetches the tag and company choices, then calls
 * resetAndLoadData to load the first page. Every list load goes through requestAttendeeDate,
 * whether it comes from the search box, a filter or sort dialog, pull-to-refresh or scrolling near
 * the end. That method builds the query from mIndex, the keyword, the tag and company labels and
 * sortMode, then appends each returned page to both allAttendess_List and the adapter. mIndex is
 * the shared page counter: new queries set it to 0, each successful page increments it, and a
 * response whose page no longer matches mIndex is dropped.
 */
package com.cyrozo.ixrodex.ui.attendees;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pellara.widget.log.L;
import pellara.widget.reflash.EndlessRecyclerOnScrollListener;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.KeyboardUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.v6.AppConfig;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.AttendeeVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.AttendeeApi;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.ui.agenda.AttendeeAdapter;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.perference.PageMyProfile;
import com.cyrozo.ixrodex.widget.DividerItemDecoration;
import com.cyrozo.ixrodex.widget.MyLinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click handler for the search button and the three filter rows, and as the
 * pull-to-refresh listener.
 */
public class AttendeeLeftPage extends CBaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    AttendeeApi mApi = new AttendeeApi();
    private AlertDialog.Builder dialog;
    /**
     * Choice lists for the company and tag dialogs; choosing index 0 in either dialog clears its
     * label instead of showing the entry.
     */
    private String[] companies, alltags;
    /**
     * The tv_company and tv_tag text is sent as the company and tag query parameters, so an empty
     * label means no filter.
     */
    private TextView tv_company, tv_tag, tv_match;
    /**
     * allAttendess_List holds every attendee loaded so far, across pages, and item clicks index
     * into it; attendeelist_temp holds only the latest page, which is what gets appended to the
     * adapter.
     */
    private List<AttendeeItemVo> allAttendess_List, attendeelist_temp;

    private MainActivity mainActivity;
    private User loginUser;
    /**
     * currentMeeting is set in onCreate and drives the page title; choiceMeeting is set in
     * onCreateView and supplies the meetingId query parameter.
     */
    private V62Meeting currentMeeting, choiceMeeting;
    private EndlessRecyclerOnScrollListener scrollListener;
    private RecyclerView recylerView;
    private SwipeRefreshLayout refreshLayout;
    private AttendeeAdapter attendeeAdapter;
    private AttendeeVo lastReturnData;
    private EditText searchInput;
    /**
     * Zero-based number of the next page to request, also used to detect stale responses.
     */
    private int mIndex;

    private View view;

    private boolean isSearch;

    /**
     * Holds the subscriptions of attendee-list requests so onDestroyView can dispose them; the tag
     * and company requests are not added here.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    /**
     * Selected positions in the tag, company and sort dialogs, used to pre-check the current
     * choice when a dialog is reopened.
     */
    private int currentTagIndex = 0, currentCompIndex = 0, currentMatchIndex = 0;

    /**
     * Set in onCreateView to the fragment whose view was created most recently; getInstance
     * returns null until then.
     */
    static AttendeeLeftPage reference;

    public static AttendeeLeftPage getInstance() {
        return reference;
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static AttendeeLeftPage newInstance() {
        Bundle args = new Bundle();
        AttendeeLeftPage fragment = new AttendeeLeftPage();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        reference = this;
        // When social mapping is off, the sort row is hidden below, so the default match-based
        // sort is replaced by name A to Z.
        if (FeartureManager.isUseSocialMapping() == false) {
            sortMode = sortMode_AZ;
        }
        // Inflated with a null root, so the view is not attached here; returning it lets the
        // fragment host attach it.
        view = inflater.inflate(R.layout.page_attendlist, null);
        view.findViewById(R.id.btn_search).setOnClickListener(this);
        recylerView = view.findViewById(R.id.recylerView);
        refreshLayout = view.findViewById(R.id.SwipeRefreshLayout);
        searchInput = view.findViewById(R.id.edt_searchkey);

        if (AppConfig.INSTANCE.getIS_SHOW_REFRESH_TIPS()) {
            view.findViewById(R.id.agenda_tips_block).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.agenda_tips_block).setVisibility(View.GONE);
        }

        refreshLayout.setOnRefreshListener(this);

        attendeeAdapter = new AttendeeAdapter();
        mainActivity = (MainActivity) getActivity();
        // Both flags start true so that the first scroll to the end is allowed to trigger
        // onLoadMore.
        attendeeAdapter.setHasFooter(true);
        attendeeAdapter.setHasMoreData(true);
        // With DEBOUNCE_TIME at 300 ms, a tap at 1000 ms after an accepted tap at 800 ms is
        // dropped, while one at 1100 ms is accepted; mCurrentTime starts at 0, so the first tap
        // always passes.
        attendeeAdapter.setOnItemClickListener((View view1, int i) -> {
            // ignore repeated taps within DEBOUNCE_TIME milliseconds
            long currentTime = System.currentTimeMillis();
            if (currentTime - mCurrentTime < DEBOUNCE_TIME) {
                return;
            }
            mCurrentTime = currentTime;
            // Position i must match allAttendess_List, so that list has to stay in the same order
            // and length as the adapter's rows.
            AttendeeItemVo item = allAttendess_List.get(i);
            // The logged-in user's own row opens the profile page instead of the attendee detail
            // page.
            if (isSelf(item)) {
                mainActivity.getFragmentUtil().add(PageMyProfile.class).commit();
            } else {
                mainActivity.getFragmentUtil().argument(AttendeesPage.getArgument(item)).add(AttendeesPage.class).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
            }
        });


        recylerView.setAdapter(attendeeAdapter);
        recylerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int i) {

                L.showLog("onLoadMore! hasmoredata?" + attendeeAdapter.hasMoreData());

                // Once a short page has cleared the more-data flag, further scrolls to the end
                // request nothing.
                if (!attendeeAdapter.hasMoreData()) {
                    return;
                }
                attendeeAdapter.setHasFooter(true);

                // The count is taken before the request, which completes asynchronously, so the
                // scroll below targets the old end of the list rather than any new rows.
                final int key = attendeeAdapter.getItemCount();
                // mIndex is not reset here, so this asks for the next page using the keyword of
                // the current query.
                requestAttendeeDate(loginUser, currKeyWord, true, (byte) 4);

                attendeeAdapter.setHasFooter(true);
                attendeeAdapter.notifyDataSetChanged();
                recylerView.scrollToPosition(key);

            }
        };
        recylerView.addOnScrollListener(scrollListener);

        // Must run before resetAndLoadData below, because the first request reads the token from
        // loginUser.
        loginUser = OldIxroDex.getApplication().getCurrentUser();
        choiceMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();


        view.findViewById(R.id.layout_companies).setOnClickListener(this);
        view.findViewById(R.id.layout_tags).setOnClickListener(this);
        view.findViewById(R.id.layout_match).setOnClickListener(this);

        tv_company = (TextView) view.findViewById(R.id.tv_company);
        tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_match = (TextView) view.findViewById(R.id.tv_match);

        // Tag and company choices load independently of the list; their responses show or hide the
        // matching filter rows.
        getAttendeesTags();
        getCompanies();
        // The match row is shown only when both the feature and the user's toggle are on; if
        // anything here throws, for example because loginUser is null, the row keeps the
        // visibility set by its layout.
        try {
            if (FeartureManager.isUseSocialMapping() && loginUser.getSocialMappingToogle()) {
                view.findViewById(R.id.layout_match).setVisibility(View.VISIBLE);

            } else {
                view.findViewById(R.id.layout_match).setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }
        // The keyboard's search action takes the same path as the search button; returning true
        // marks the action as handled.
        searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByKeyWord();
                return true;
            }
            return false;
        });

        resetAndLoadData();

        return view;
    }

    /**
     * True only when the attendee shares location with a non-empty invite code and the current
     * meeting has a wayfinding id that is neither empty nor "0"; a null bean gives false.
     */
    private boolean isUsingFindFriend(AttendeeItemVo bean) {

        return bean != null ? (bean.shareMeridianLocation && !TextUtils.isEmpty(bean.meridianInviteCode)) && !TextUtils.isEmpty(currentMeeting.getWayfindingId())
                && !"0".equals(currentMeeting.getWayfindingId()) : false;
    }

    private String currKeyWord = "";// need set to empty when reset

    /**
     * requestAttendeeDate maps each mode to a sort field and reverse flag: AZ is name/0, ZA is
     * name/1, sm01 is socialMapping/1, sm10 is socialMapping/0.
     */
    private final int sortMode_AZ = 1, sortMode_ZA = 2, sortMode_sm01 = 3, sortMode_sm10 = 4;

    private int sortMode = sortMode_sm01;

    /**
     * Requests page mIndex, 20 rows per page, with the given keyword and the current tag, company
     * and sort; type is passed unchanged to the API. Page 0 replaces the list contents and later
     * pages are appended. The keyword is stored in currKeyWord so that onLoadMore reuses it.
     */
    public void requestAttendeeDate(User user, String keyword, final boolean showLoad, final byte type) {

        currKeyWord = keyword;
        isSearch = true;
        if (showLoad)
            showLoading(true);
        KeyboardUtil.hideSoftKeyboard(getActivity());

        // The labels are read now, when the request is built, not when the response arrives.
        String tag = tv_tag.getText().toString();
        String company = tv_company.getText().toString();
        // The index parameter is the zero-based page and pageSize is 20; onNext treats a page
        // shorter than 20 as the last one.
        CxRequest request = new CxRequest("/m/attendees/");

        //----------- Add basic Option

        request.addQueryParameter("meetingId", choiceMeeting.getId())
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("index", mIndex + "")
                .addQueryParameter("pageSize", "20")
                .addQueryParameter("tag", tag)
                .addQueryParameter("company", company)
                .addQueryParameter("keyword", keyword)
                .addQueryParameter("socialMapping", (FeartureManager.isUseSocialMapping() ? "1" : "0"));


        //------------------ sort order
        switch (sortMode) {
            case sortMode_AZ:
                request.addQueryParameter("sort", "name")
                        .addQueryParameter("reverse", "0");
                break;
            case sortMode_ZA:
                request.addQueryParameter("sort", "name")
                        .addQueryParameter("reverse", "1");
                break;
            // This is the default mode and matches the first sort-dialog entry, which puts the
            // highest match first.
            case sortMode_sm01:
                request.addQueryParameter("sort", "socialMapping")
                        .addQueryParameter("reverse", "1");
                break;
            case sortMode_sm10:
                request.addQueryParameter("sort", "socialMapping")
                        .addQueryParameter("reverse", "0");
                break;
        }
        // The captured page acts as a staleness check. If page 2 is in flight and a dialog resets
        // mIndex to 0, the filter drops the page-2 response; two requests both sent at index 0
        // both pass.
        final int page = mIndex;
        // The body is parsed and the lists and adapter are updated only on the main thread.
        mApi.request(request.generator(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(responseHandler -> page == mIndex)
                .map(responseHandler -> {
                    // A body that is not a JSON object makes the parse throw, which ends the
                    // stream in onError.
                    AttendeeVo resultData = new Gson().fromJson(new JsonParser().parse(responseHandler.getBody()).getAsJsonObject(), AttendeeVo.class);
                    lastReturnData = resultData;
                    // A fresh list for each response, so onNext appends only this page; it stays
                    // empty when the request fails.
                    attendeelist_temp = new ArrayList<>();
                    if (responseHandler.IsSuccess() && resultData != null && resultData.attendees != null) {

                        // Page 0 starts a new full list, so allAttendess_List lines up with the
                        // adapter once onNext clears it.
                        if (mIndex <= 0) {
                            allAttendess_List = new ArrayList<>();
                        }
                        for (AttendeeItemVo attendeesBean : resultData.attendees) {
                            allAttendess_List.add(attendeesBean);
                            attendeelist_temp.add(attendeesBean);
                        }
                    }

                    // The lists are filled from the body only when this success flag is set.
                    return responseHandler.IsSuccess();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, after an error or on dispose, so the loading
                    // indicator is closed even when a stale response was filtered out.
                    closeLoading();
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that onDestroyView can dispose this request.
                requestDisposables.add(d);
            }

            @Override
            public void onNext(Boolean success) {

                if (success) {
                    // 显示数据

                    L.showLog("onnext:" + success);
                    // On page 0 the adapter is emptied and scrolled to the top before the new rows
                    // are appended.
                    if (mIndex == 0) {
                        attendeeAdapter.clear();
                        recylerView.scrollToPosition(0);
                    }
                    try {
                        attendeeAdapter.appendToList(attendeelist_temp);
                        attendeeAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A full page of 20 leaves more loading possible, while a page of 7 marks the
                    // list as ended so onLoadMore stops requesting.
                    if (attendeelist_temp == null || attendeelist_temp.size() < 20) {
                        L.showLog("setHasMoreDataAndFooter>>false #1");
                        attendeeAdapter.setHasMoreDataAndFooter(false, true);
                    }
                    // mIndex advances only after a successful page, so a failed request leaves it
                    // unchanged and the next load asks for the same page again.
                    mIndex++;
                } else {
                    // When the success flag is false, the lists keep their contents and mIndex is
                    // not changed.
                    Toast.makeText(getContext(), "NetWork error", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Throwable e) {

                attendeeAdapter.notifyDataSetChanged();
                e.printStackTrace();
                try {
                    // Clearing the scroll listener's loading state allows a later scroll to
                    // trigger onLoadMore again, and the swipe spinner is stopped.
                    scrollListener.setLoading(false);
                    refreshLayout.setRefreshing(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Reached only after a normal end; an error ends the stream in onError instead, which
            // repeats these resets.
            @Override
            public void onComplete() {

                L.showLog("onCompleted");
                try {
                    scrollListener.setLoading(false);
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the tag choices; with one entry or none the tag row is hidden, because the dialog
     * treats the first entry as no tag.
     */
    private void getAttendeesTags() {
        mApi.getAttendeesTags().subscribe(new Observer<String[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String[] s) {
                alltags = s;

                if (s.length <= 1) {
                    view.findViewById(R.id.layout_tags).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.layout_tags).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

                try {
                    // Stops the swipe spinner once the tag list has been delivered.
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the company choices; with one entry or none the company row is hidden, because the
     * dialog treats the first entry as no company.
     */
    private void getCompanies() {
        mApi.getCompanies().subscribe(new Observer<String[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String[] s) {
                companies = s;

                if (companies.length <= 1) {
                    view.findViewById(R.id.layout_companies).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.layout_companies).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the activity title from the meeting's special-event flag, using the currentMeeting that
     * onCreate set.
     */
    @Override
    public void onShow(Activity activityReference) {

        mainActivity = MainActivity.getmActivityRef();
        if (currentMeeting.isSpecialEvent()) {
            mainActivity.setPageTitle("Partners");
        } else {
            mainActivity.setPageTitle("Attendees");
        }
    }

    private static final long DEBOUNCE_TIME = 300;
    private long mCurrentTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same global meeting that onCreateView later stores in choiceMeeting.
        currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        // Records a page view once for each creation of the fragment.
        Metric.init().viewPage("p_attendees", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // Disposes the pending list requests so their callbacks do not touch the destroyed views;
        // clear rather than dispose keeps the container usable if the view is created again.
        requestDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Resets the page counter, keyword and more-data flag, replaces both lists, and requests page
     * 0 with an empty keyword.
     */
    public void resetAndLoadData() {
        mIndex = 0;
        currKeyWord = "";
        attendeeAdapter.setHasMoreData(true);
        allAttendess_List = new ArrayList<AttendeeItemVo>();
        attendeelist_temp = new ArrayList<AttendeeItemVo>();
        requestAttendeeDate(loginUser, "", true, (byte) 4);

        // The adapter is emptied at once; when the page-0 response arrives, onNext empties it
        // again before appending the new rows.
        if (attendeeAdapter != null) {
            attendeeAdapter.clear();
            attendeeAdapter.notifyDataSetChanged();
        }

        // Clears the search box and both filter labels; any exception here is ignored.
        try {
            ((TextView) view.findViewById(R.id.edt_searchkey)).setText("");
            tv_company.setText("");
            tv_tag.setText("");
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_search:// 搜索
            case R.id.btn_search_icon:
                searchByKeyWord();
                break;

            case R.id.layout_companies:
                // If the company list is empty or has not loaded yet, no dialog is shown.
                if (companies == null || companies.length == 0) return;
                dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("Please Select")
                        .setSingleChoiceItems(companies, currentCompIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Choosing the first entry clears the label, which removes the
                                // company filter from the query.
                                if (which == 0) {
                                    tv_company.setText("");
                                } else {
                                    tv_company.setText(companies[which]);
                                }
                                currentCompIndex = which;
                                EditText et_key = (EditText) view.findViewById(R.id.edt_searchkey);
                                // A new company choice restarts paging at 0 and keeps the keyword
                                // currently in the search box.
                                mIndex = 0;
                                currKeyWord = et_key.getText().toString();
                                attendeeAdapter.setHasMoreData(true);
                                requestAttendeeDate(loginUser, currKeyWord, true, (byte) 3);
                            }
                        });
                dialog.show();
                break;

            case R.id.layout_match:
                // The order of these labels must match the switch below: 0 is sm01, 1 is sm10, 2
                // is AZ and 3 is ZA.
                String[] matchs = new String[]{
                        "match % (high - low)",
                        "match % (low - high)",
                        "alphabetical (a - z)",
                        "alphabetical (z - a)",
                };


                dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("Please Select")
                        .setSingleChoiceItems(matchs, currentMatchIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tv_match.setText(matchs[which]);
                                currentMatchIndex = which;
                                EditText et_key = (EditText) view.findViewById(R.id.edt_searchkey);

                                mIndex = 0;
                                currKeyWord = et_key.getText().toString();
                                attendeeAdapter.setHasMoreData(true);

                                switch (which) {
                                    case 0:
                                        sortMode = sortMode_sm01;
                                        break;
                                    case 1:
                                        sortMode = sortMode_sm10;
                                        break;
                                    case 2:
                                        sortMode = sortMode_AZ;
                                        break;
                                    case 3:
                                        sortMode = sortMode_ZA;
                                        break;
                                }
                                requestAttendeeDate(loginUser, currKeyWord, true, (byte) 4);

                            }
                        });
                dialog.show();
                break;
            case R.id.layout_tags:
                // If the tag list is empty or has not loaded yet, no dialog is shown.
                if (alltags == null || alltags.length == 0) return;
                dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("Please Select")
                        .setSingleChoiceItems(alltags, currentTagIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Choosing the first entry clears the label, which removes the tag
                                // filter from the query.
                                if (which == 0) {
                                    tv_tag.setText("");
                                } else {
                                    tv_tag.setText(alltags[which]);
                                }
                                currentTagIndex = which;
                                EditText et_key = (EditText) view.findViewById(R.id.edt_searchkey);

                                mIndex = 0;
                                currKeyWord = et_key.getText().toString();
                                attendeeAdapter.setHasMoreData(true);
                                requestAttendeeDate(loginUser, currKeyWord, true, (byte) 3);
                            }
                        });
                dialog.show();
                break;

        }
    }

    /**
     * Restarts at page 0 with the search-box text and empties the adapter at once, so old rows
     * disappear while the new page loads.
     */
    private void searchByKeyWord() {

        mIndex = 0;
        currKeyWord = searchInput.getText().toString();
        attendeeAdapter.setHasMoreData(true);
        attendeeAdapter.clear();
        requestAttendeeDate(loginUser, currKeyWord, true, (byte) 4);
    }

    /**
     * Restarts at page 0 without the loading dialog, because the swipe spinner shows progress; the
     * old rows stay until the page-0 response replaces them.
     */
    @Override
    public void onRefresh() {
        mIndex = 0;

        EditText et_key = (EditText) view.findViewById(R.id.edt_searchkey);
        currKeyWord = et_key.getText().toString();
        attendeeAdapter.setHasMoreData(true);

        requestAttendeeDate(loginUser, currKeyWord, false, (byte) 4);

    }

    /**
     * Updates the logged-in user's own entries in place; other message codes skip the loop but
     * still reach the delayed refresh below. Any exception is ignored, and the message is always
     * passed on to the superclass.
     */
    @Override
    public boolean onReceiveMessage(int _what, String _value) {
        try {
            // 52: profile picture updated, 53: profile bio updated
            if (_what == 52
                    || _what == 53) {
                for (AttendeeItemVo vo : allAttendess_List) {
                    if (vo.id.equals(loginUser.getUserId())) {
                        if (_what == 52) {
                            vo.image = _value;
                        } else if (_what == 53) {
                            vo.bio = _value;
                        }
                    }
                }
            }
            // The adapter is notified 500 ms later through the view's message queue, whichever
            // message code arrived.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attendeeAdapter.notifyDataSetChanged();
                }
            }, 500);
        } catch (Exception e) {
        }

        return super.onReceiveMessage(_what, _value);
    }

    /**
     * Returns false when either the item or the logged-in user is null; otherwise it compares the
     * item's id with the user's id.
     */
    private boolean isSelf(AttendeeItemVo item) {
        if (item != null && loginUser != null) {
            return item.id.equals(loginUser.getUserId());
        } else {
            return false;
        }
    }




}
