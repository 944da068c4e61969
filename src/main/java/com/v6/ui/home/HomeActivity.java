/*
 * Runs the home screen of the current meeting. It holds a five-tab pager, a right-hand navigation
 * drawer, a search-and-filter popup and a "remove all" popup. When launched from a push, it first
 * reloads the meeting list and checks that the push's meeting exists. It then makes that meeting
 * current and builds the UI; otherwise it builds the UI at once. Every search route ends in
 * performSearch, which records a metric and opens the result screen. Fragments listen for events
 * from this screen through hidden subjects: remove-all, notification sub-page selection and
 * news-list filter. Tab selection sets the titles, metrics and pageIndex, and finish() returns to
 * tab 0 before it closes the screen.
 */
package com.v6.ui.home;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import pellara.widget.CTabGroup;
import pellara.widget.app.App;

import com.crashlytics.android.Crashlytics;
import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.entity.PushInfo;
import com.v6.data.response.ConfigRes;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.source.VenueApi;
import com.v6.ui.Navigator;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.home.wrapper.HomeTabs;
import com.v6.ui.news.search.SearchResultActivity;
import com.v6.ui.notification.admin.AdminOptionsActivity;
import com.v6.ui.notification.notification.source.NotificationApi;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.v6.ui.podcast.floatWindow.FloatView;
import com.v6.ui.podcast.floatWindow.FloatViewListener;
import com.v6.ui.podcast.floatWindow.FloatViewParams;
import com.v6.ui.podcast.ui.PodcastActivity;
import com.v6.ui.profile.ProfileActivity;
import com.v6.ui.suggest.SuggActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.BasicAppConfig;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.multiList.MultiAdapter;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.databinding.V6ActivityHomeBinding;
import com.cyrozo.ixrodex.databinding.V6LayoutPopupSearchBinding;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.utils.StringUtils;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.jetbrains.annotations.NotNull;

public class HomeActivity extends BaseActivity {

    /**
     * Starts the screen with no extras, so the push and path lookups in onMeetingCreated find
     * nothing and only the plain UI is built.
     */
    public static void home(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public static void guestMode(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    /**
     * An existing HomeActivity routes the link in place without a relaunch. Any other context
     * passes the link as the "path" extra, which onMeetingCreated hands to resolvePath after the
     * tabs exist.
     */
    public static void toHomeWithPath(Context context, String pageLink) {
        if( context instanceof HomeActivity ) {
            ((HomeActivity) context).resolvePath(pageLink);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("path", pageLink);
            context.startActivity(intent);
        }
    }

    /**
     * Stays null until onMeetingCreated runs. In the push flow that happens only after the meeting
     * list arrives, so getHomeVM can return null until then.
     */
    HomeVM homeVM;
    private HomeTabs homeTabs;
    private NavigationProxyAdapter mNavigationAdapter;
    private PopupWindow popupWindow;
    private PopupWindow removeAllPopup;
    /**
     * Position of the selected tab, written only by setPageFollowTab. finish() reads it to decide
     * whether to close or to jump back to tab 0.
     */
    private int pageIndex = 0;
    /**
     * Emits the filter item picked in single-select mode while the search text is blank; listeners
     * subscribe through getFilterNewsListEvent.
     */
    private PublishSubject<NewTypeRes.Data> filterNewsListEvent = PublishSubject.create();

    /**
     * Builds the adapter on first use. If construction throws, setupNavigationAdapter2 finishes
     * and relaunches the screen, the field stays unset, and this returns null.
     */
    public NavigationProxyAdapter getNavigationAdapter() {
        if( mNavigationAdapter == null ) {
            setupNavigationAdapter2();
        }
        return mNavigationAdapter;
    }

    public HomeVM getHomeVM() {
        return homeVM;
    }

    /**
     * hide() gives listeners a read-only view, so only confirmRemoveAllPopup can emit on the
     * shared subject.
     */
    public static Observable<Boolean> getRemoveAllAction() {
        return removeAllAction.hide();
    }

    /**
     * Static, so every HomeActivity instance and its listeners share it; it emits true each time
     * the user confirms deleting everything.
     */
    private static PublishSubject<Boolean> removeAllAction = PublishSubject.create();

    /**
     * Returns null both when the bar is absent and before layout, when its height is still 0, so
     * callers must handle null rather than 0.
     */
    @Override
    public Integer getBottomBarHeight() {
        return ( findViewById(R.id.bottom_tab) == null ||
            findViewById(R.id.bottom_tab).getHeight() == 0) ?
            null :
            findViewById(R.id.bottom_tab).getHeight();
    }

    /**
     * Set in onMeetingCreated before setupViewPageAndTabs and the titles update read it; until
     * then it is false.
     */
    private boolean isGuestMode = false;
    /**
     * Indexed by tab position 0–4 in setPageFollowTab and resolved from the app context when the
     * object is built. onMeetingCreated may overwrite entry 2 with the partners label.
     */
    public final String titles[] = {
            IxroDex.getContext().getString(R.string.home_tab0_name),
            IxroDex.getContext().getString(R.string.home_tab1_name),
            IxroDex.getContext().getString(R.string.home_tab2_name),
            IxroDex.getContext().getString(R.string.home_tab3_name),
            IxroDex.getContext().getString(R.string.home_tab4_name)
    };
    private V6ActivityHomeBinding activityHomeBinding;
    /**
     * Snapshots taken when the object is built. The push flow replaces currentMeeting, while
     * currentUser and configRes keep their first values.
     */
    private V62Meeting currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
    private User currentUser = CXGlobalTools.INSTANCE.getCurrentUser();
    private ConfigRes configRes = CXGlobalTools.INSTANCE.getConfig();


    /**
     * Also called directly from onMeetingCreated with the launch intent, so push handling covers
     * both fresh launches and re-delivered intents. With no pushInfo extra it does nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushInfo pushInfo = intent.getParcelableExtra("pushInfo");
        if (pushInfo == null) return;
        String mid = pushInfo.getMid();
        String currentMid = CXGlobalTools.INSTANCE.getCurrentMeeting().getId();
        // Marks the push as read on the server as fire-and-forget. The result is ignored and
        // errors are only printed, so routing below never waits for it.
        addDisposable(
            new NotificationApi().readNotification(pushInfo.getPid()).doOnError(e -> {}).subscribe(
                aBoolean -> {
            },
                Throwable::printStackTrace
            )
        );
        startFromGCM(pushInfo, mid, currentMid);
    }

    /**
     * mid must be non-null, since equals is called on it. A push for the current meeting whose
     * page is "p_home" is marked read through Navigator with no page change. Every other push goes
     * to Navigator.startFromGCM to open its page.
     */
    private void startFromGCM(PushInfo pushInfo, String mid, String currentMid) {
        if( mid.equals(currentMid) && "p_home".equals(pushInfo.getPagePath()) ) {
            String target = "p_surveys".equals(pushInfo.getPagePath()) ?
                "p_surveys" : "notify";
            Navigator.markNotificationAsRead(pushInfo.getPid(), pushInfo.getMid(), target);
        } else {
            Navigator.GO().startFromGCM(
                this,
                pushInfo.getPagePath(),
                pushInfo.getLink(),
                pushInfo
            );
        }
    }

    /**
     * The push path loads the meeting list on the io scheduler and handles it on the main thread.
     * doOnNext runs the legitimacy check before the list is flattened. For example, mid "42" with
     * listed ids "7" and "42" passes the check, the filter keeps meeting 42, and it becomes
     * current before the UI is built. If nothing matches, onMeetingCreated never runs and only the
     * dialog appears.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushInfo pushInfo = getIntent().getParcelableExtra("pushInfo");
        if( pushInfo != null ) {
            addDisposable(
                new VenueApi().getMeetingList(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(legitimacyOfMeeting(pushInfo.getMid()))
                    .flatMap(list ->
                        "beaconing".equals(pushInfo.getMid()) ?
                            Observable.fromIterable(new ArrayList<V62Meeting>() {
                                {
                                    add(CXGlobalTools.INSTANCE.getCurrentMeeting());
                                }
                            }) :
                            Observable.fromIterable(list)
                    )
                    .filter(meeting -> "beaconing".equals(pushInfo.getMid())
                        || meeting.getId().equals(pushInfo.getMid()))
                    .subscribe(meeting -> {
                            currentMeeting = meeting;
                            CXGlobalTools.INSTANCE.resetCurrentMeeting(meeting);
                            onMeetingCreated();
                        },
                        Throwable::printStackTrace
                    )
            );
        } else {
            onMeetingCreated();
        }
        // Runs synchronously right after the request is subscribed, before the push flow has set
        // the content view.
        CxFloatWindowKt.measureFinish(this);
    }

    /**
     * Maps the list to ids and checks whether mid is among them, with "beaconing" always passing.
     * On a miss it shows a dialog whose OK button finishes the screen. pageIndex is still 0 then
     * unless a tab was selected, so finish() closes rather than switching tabs.
     */
    @NonNull
    private Consumer<List<V62Meeting>> legitimacyOfMeeting(String mid) {
        return list -> addDisposable(
            Observable.fromIterable(list)
                .map(V62Meeting::getId)
                .toList()
                .map(l -> l.contains(mid) || "beaconing".equals(mid))
                .subscribe(
                    result -> {
                        if (!result) {
                            new AlertDialog.Builder(HomeActivity.this)
                                .setMessage("Oop! Have a error meeting!")
                                .setPositiveButton("OK", (dialog, which) -> {
                                    finish();
                                    dialog.cancel();
                                })
                                .show();
                        }
                    },
                    Throwable::printStackTrace
                )
        );
    }

    /**
     * Order matters here. The view model must exist before it is bound, and isGuestMode before the
     * tabs read it. The binding must exist before the drawer, tabs and popups use its views, and
     * homeTabs before resolvePath selects a tab. titles[2] is replaced after the tabs exist, which
     * still works because setPageFollowTab reads titles only when a tab is picked.
     */
    private void onMeetingCreated() {
        // The view model is scoped to this activity through its own factory and keeps a
        // back-reference to this screen.
        homeVM = ViewModelProviders.of(this, HomeVM.factory(this)).get(HomeVM.class);
        homeVM.homeActivity = this;
        isGuestMode = IxroDex.get(this).isInGuestMode();
        activityHomeBinding = DataBindingUtil.setContentView(this, getContentLayout());
        activityHomeBinding.setViewModel(homeVM);
        activityHomeBinding.setView(this);
        setupNavigationAdapter2();
        setupViewPageAndTabs();
        popupWindow = setupPopupWindow();
        removeAllPopup = createRemoveAllPopup();
        setupEvent();
        homeVM.subscribe();
        // The partners label only renames the page title for tab 2 outside guest mode;
        // setupViewPageAndTabs renames the tab itself from a different field.
        if( !TextUtils
            .isEmpty(CXGlobalTools.INSTANCE.getCurrentMeeting().getPartnersPageTitleLabel())
            && !isGuestMode ) {
            titles[2] = CXGlobalTools.INSTANCE.getCurrentMeeting().getPartnersPageTitleLabel();
        }
        // Reuses the push handling for the launch intent, because onNewIntent is not called for
        // the intent that created the activity.
        onNewIntent(getIntent());
        resolvePath(getIntent().getStringExtra("path"));
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        activityHomeBinding.setNavigationTitle(meeting.getNavigationTitle());
        activityHomeBinding.setNavigationSubTitle(meeting.getNavigationSubTitle());
    }

    /**
     * Blank or null links return at once, and only "p_notifications_surveys" is acted on; any
     * other value is ignored. It selects tab 4 and, 100 ms later on the UI thread, emits 2 so
     * listening notification pages can switch to their third sub-page.
     */
    public void resolvePath(String pageLink) {
        if( TextUtils.isEmpty(pageLink) ) {
            return;
        }
        switch( pageLink ) {
            case "p_notifications_surveys": {
                homeTabs.selectTab(4);
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onNotificationPageSelectedEvent.onNext(2);
                    }
                }, 100);
                break;
            }
            default:
        }
    }

    /**
     * Static and shared by all instances, so a listener on any HomeActivity receives the sub-page
     * index.
     */
    private static PublishSubject<Integer> onNotificationPageSelectedEvent = PublishSubject
        .create();

    private void setupEvent() {
        activityHomeBinding.include.btnFilter.setOnClickListener(
            view -> {
                drawerToggle();
            }
        );
        // Each time the drawer opens, the view model reloads the user's info counts shown inside
        // it.
        activityHomeBinding.drawerLayout.onDrawerOpened(() -> {
            homeVM.applyUserInfoCount();
        });
        activityHomeBinding.include.btnWriteMsg.setOnClickListener((v) -> {
            SuggActivity.toSuggActivity(this);
        });
        // Goes through the overridden finish(), so on any tab but the first it returns to tab 0
        // instead of closing.
        activityHomeBinding.include.btnBack.setOnClickListener((v) -> {
            finish();
        });
        activityHomeBinding.include.iconPhoto.setOnClickListener((v) -> {
            ProfileActivity.startActivity(v.getContext(), true, true);
        });
        activityHomeBinding.include.btnSearch.setOnClickListener((v) -> {
            popupWindow.showAsDropDown(activityHomeBinding.include.getRoot());
            // Dims the screen behind the search popup until it is dismissed.
            popOutShadow(popupWindow);
            PopupWindowCompat
                .showAsDropDown(
                    popupWindow,
                    activityHomeBinding.include.getRoot(),
                    0,
                    0,
                    Gravity.CENTER);
            // Toggles the soft keyboard so the user can type straight into the popup's search
            // field.
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
        activityHomeBinding.contactSupport
            .setOnClickListener((v) -> onContactSupport(this));
        activityHomeBinding.include.btnMore.setOnClickListener((v) -> {
            removeAllPopup.showAsDropDown(activityHomeBinding.include.btnMore);
        });
    }

    /**
     * Tapping anywhere on the inflated tip view opens the confirmation dialog; the popup itself
     * takes the full width below the anchor.
     */
    private PopupWindow createRemoveAllPopup() {
        View removeView = LayoutInflater.from(this)
            .inflate(R.layout.v6_pop_tips,
                null, false);
        removeView.setOnClickListener(view -> {
            confirmRemoveAllPopup();
        });
        PopupWindow removeAllPopup = new PopupWindow(removeView);
        removeAllPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        removeAllPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        removeAllPopup.setFocusable(true);
        removeAllPopup.setTouchable(true);
        removeAllPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        // A background drawable, transparent here because it is color 0, is set together with
        // outside touch so taps outside dismiss the popup on older platform versions too.
        removeAllPopup.setBackgroundDrawable(new ColorDrawable(0));
        removeAllPopup.setOutsideTouchable(true);
        return removeAllPopup;
    }

    /**
     * YES deletes through the view model and then emits true on the static subject so listening
     * screens can clear their lists. The dismiss listener closes the tip popup whichever button is
     * pressed.
     */
    private void confirmRemoveAllPopup() {
        new android.support.v7.app.AlertDialog.Builder(this)
            .setMessage(
                "Are you sure you want to delete all Notifications and Polls? This action cannot be undone!")
            .setPositiveButton("YES", (d, p) -> {
                homeVM.deleteAllNotification();
                removeAllAction.onNext(true);
            })
            .setNegativeButton("NO",
                (d, p) -> d.cancel())
            .setOnDismissListener(dialog -> removeAllPopup.dismiss())
            .show();
    }

    /**
     * Opens the configured URL in the in-app browser only when the config does not ask for mail
     * and the URL is valid. Otherwise it sends an email, first writing default recipient and
     * subject into configRes.support where they are blank. The context parameter is not read; this
     * activity is used instead.
     */
    private void onContactSupport(final Context context) {
        if( !configRes.support.isSendToMail() && AppUtil.isUrl(configRes.support.url) ) {
            OldIxroDex.openBrower(this, "Support", configRes.support.url, null);
        } else {
            if( TextUtils.isEmpty(configRes.support.mailto) ) {
                configRes.support.mailto = "support@vendor.example";
            }
            if( TextUtils.isEmpty(configRes.support.subject) ) {
                configRes.support.subject = "Support Request";
            }
            AppUtil.sendEmail(this, configRes.support.mailto, configRes.support.subject,
                "");
        }
    }

    /**
     * The IME search action picks a mode in the same order as setupFilterMenu: NEWS_FILTERS first,
     * then the multi-select setting, then a plain text search with empty id strings. Returning
     * true consumes the action so the keyboard's default handling does not run.
     */
    @NonNull
    private PopupWindow setupPopupWindow() {
        V6LayoutPopupSearchBinding popupSearchLayout =
            V6LayoutPopupSearchBinding.inflate(getLayoutInflater(), null, false);
        popupSearchLayout.setVm(homeVM);
        PopupWindow popupWindow = new PopupWindow(popupSearchLayout.getRoot());
        popupSearchLayout.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                if( AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() ==
                    BasicAppConfig.HomeContentFilter.NEWS_FILTERS ) {
                    doNewsFilterSearch(popupSearchLayout);
                } else if( AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER() ) {
                    doMultiFilterSearch(popupSearchLayout.editSearch.getText().toString(),
                        (MultiFilterAdapter) popupSearchLayout.filter.getAdapter());
                } else {
                    performSearch(popupSearchLayout.editSearch.getText().toString(), "", "", "");
                }
                return true;
            }
            return false;
        });
        setupFilterMenu(popupSearchLayout, popupWindow);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        return popupWindow;
    }

    /**
     * NEWS_FILTERS mode wins regardless of the multi-select flag. Otherwise the flag chooses
     * between the multi-select and single-select lists.
     */
    private void setupFilterMenu(V6LayoutPopupSearchBinding binding, PopupWindow popupWindow) {
        if( AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicAppConfig.HomeContentFilter.NEWS_FILTERS ) {
            setNewsFilterSearch(binding);
        } else {
            if( !AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER() ) {
                setNormolFilter(binding, popupWindow);
            } else {
                setMultiFilter(binding, popupWindow);
            }
        }
    }

    /**
     * In single-select mode each tap on a row acts at once, so the separate search button is
     * hidden. With blank text (after trim) the picked item is emitted on filterNewsListEvent and
     * the popup closes. With text, for example "ai" and an item id "5", it calls
     * performSearch("ai", "5", "", "").
     */
    private void setNormolFilter(V6LayoutPopupSearchBinding binding, PopupWindow popupWindow) {
        FilterMenuAdapter adapter = new FilterMenuAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.filter.setLayoutManager(layoutManager);
        binding.filter.setAdapter(adapter);
        binding.btnSearch.setVisibility(View.GONE);
        V6DividerItemDecoration divider = new V6DividerItemDecoration(this);
        divider.setDividerColor(R.color.v6_divider_line_1st);
        divider.setThickness(getResources().getDimensionPixelSize(R.dimen.divider_0_5dp));
        binding.filter.addItemDecoration(divider);
        addDisposable(adapter.getMenuOnClickEvent().subscribe(data -> {
            if( TextUtils.isEmpty(binding.editSearch.getText().toString().trim()) ) {
                binding.filter.smoothScrollToPosition(0);
                filterNewsListEvent.onNext(data);
                binding.editSearch.setText("");
                popupWindow.dismiss();
            } else {
                performSearch(binding.editSearch.getText().toString(), data.id, "", "");
            }
        }, Throwable::printStackTrace));
    }

    /**
     * In multi-select mode rows only toggle selection. The visible search button then runs
     * doMultiFilterSearch, which reads the adapter from the list at click time.
     */
    private void setMultiFilter(V6LayoutPopupSearchBinding binding, PopupWindow popupWindow) {
        MultiFilterAdapter adapter = new MultiFilterAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.filter.setLayoutManager(layoutManager);
        binding.btnSearch.setVisibility(View.VISIBLE);
        binding.filter.setAdapter(adapter);
        binding.btnSearch.setOnClickListener(v -> doMultiFilterSearch(
            binding.editSearch.getText().toString(),
            (MultiFilterAdapter) binding.filter.getAdapter()));
    }

    /**
     * The first two rows are skipped, and each later row supplies a left id and a right id when
     * that side is selected. For example, left ids "a" and "b" plus right id "x" give navTopicIds
     * "a,b" and "x" in one of the two id strings.
     */
    private void doMultiFilterSearch(String inputText, MultiFilterAdapter adapter) {
        List leftIds = StreamSupport
            .stream(adapter.getData())
            .skip(2)
            .filter(data -> data.left.localSelect)
            .map(data -> data.left.id)
            .collect(Collectors.toList());
        List rightIds = StreamSupport
            .stream(adapter.getData())
            .skip(2)
            .filter(data -> data.right.localSelect)
            .map(data -> data.right.id)
            .collect(Collectors.toList());
        boolean isTypeFilter =
            AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicAppConfig.HomeContentFilter.FILTER_TYPE;
        String typeIds = "";
        String filterIds = "";
        // TextUtils.join on an empty list yields "", so with nothing selected the search runs on
        // text alone.
        String navTopicIds = TextUtils.join(",", leftIds);
        // in type-filter mode the right column carries filter ids, otherwise type ids
        if( isTypeFilter ) {
            filterIds = TextUtils.join(",", rightIds);
        } else {
            typeIds = TextUtils.join(",", rightIds);
        }
        performSearch(inputText, navTopicIds, typeIds, filterIds);
    }

    /**
     * In NEWS_FILTERS mode the button searches with the current selections. The filterN lists are
     * filled by their adapters, not here.
     */
    private void setNewsFilterSearch(V6LayoutPopupSearchBinding binding) {
        binding.btnSearch.setVisibility(View.VISIBLE);
        binding.btnSearch.setOnClickListener(v -> {
            doNewsFilterSearch(binding);
        });
    }

    /**
     * Walks every adapter in filterN but reads only SearchFiltersAdapter instances, skipping each
     * one's first item. Selected ids from all of them are merged in adapter order. For example,
     * "3" in one group and "9" in the next give filterIds "3,9", with empty topic and type ids.
     */
    private void doNewsFilterSearch(V6LayoutPopupSearchBinding popupSearchLayout) {
        List filterIds = new ArrayList<>();
        for( MultiAdapter multiAdapter : popupSearchLayout.filterN.getAdapters() ) {
            if( multiAdapter instanceof SearchFiltersAdapter) {
                List datas = StreamSupport.stream(
                    ((SearchFiltersAdapter) multiAdapter).getMData())
                    .skip(1)
                    .filter(NewsFiltersVo.FiltersVo::getMLocalSelected)
                    .map(NewsFiltersVo.FiltersVo::getId)
                    .collect(Collectors.toList());
                if( datas != null ) {
                    filterIds.addAll(datas);
                }
            }
        }
        String filterString = TextUtils.join(",", filterIds);
        performSearch(popupSearchLayout.editSearch.getText().toString(), "", "", filterString);
    }

    /**
     * Sets the window alpha to 0.7 and restores it to 1.0 on dismiss. Setting the listener
     * replaces any earlier one, so it is registered again on each show.
     */
    private void popOutShadow(PopupWindow popupWindow) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams1 = getWindow().getAttributes();
            layoutParams1.alpha = 1.0f;
            getWindow().setAttributes(layoutParams1);
        });
    }

    /**
     * Every search route ends here: the filter ids are logged under "c_news_filter" before the
     * result screen opens with all four values.
     */
    private void performSearch(String mText, String navTopicIds, String typeIds,
        String filterIds) {
        Metric.init().clickAction("c_news_filter", filterIds).commit();
        SearchResultActivity.toSearchResult(this, mText, navTopicIds, typeIds, filterIds);
    }

    /**
     * Swiping is disabled, so only tab taps change pages. An offscreen limit of 4 on each side
     * keeps all five pages alive, so switching tabs does not recreate them. Scrim color 0 stops
     * the drawer from dimming the content.
     */
    private void setupViewPageAndTabs() {
        TabLayout tabLayout = activityHomeBinding.tabLayout;
        TabPageAdapter tabPageAdapter = new TabPageAdapter(getSupportFragmentManager());
        activityHomeBinding.viewPager.setCanScroll(false);
        activityHomeBinding.viewPager.setOffscreenPageLimit(4);
        activityHomeBinding.viewPager.setAdapter(tabPageAdapter);
        activityHomeBinding.drawerLayout.setScrimColor(0);
        tabLayout.setupWithViewPager(activityHomeBinding.viewPager);
        homeTabs = new HomeTabs(this, tabLayout);
        // Tab 2's label comes from the meeting's partners icon label, separate from the partners
        // page title used for titles[2].
        if( !TextUtils.isEmpty(currentMeeting.getPartnersIconLabel()) && !isGuestMode ) {
            homeTabs.updateNameRes(2, currentMeeting.getPartnersIconLabel());
        }
        addDisposable(homeTabs.getSelectEvent().subscribe(this::setPageFollowTab
            , Throwable::printStackTrace));
        // pageIndex is still 0 on the first setup, so this only reselects a tab when setup runs
        // again after a tab was chosen.
        if( pageIndex != 0 ) {
            homeTabs.selectTab(pageIndex);
        }
    }

    /**
     * If the adapter cannot be built, the failure is logged to Crashlytics and the activity
     * finishes and relaunches itself. Menu items come from OldIxroDex's last selected meeting, while
     * the visibility flags below read the current meeting.
     */
    private void setupNavigationAdapter2() {
        try {
            mNavigationAdapter = new NavigationProxyAdapter(activityHomeBinding.navigationMenu);
        } catch( Exception e ) {
            e.printStackTrace();
            Crashlytics.setString("crashes", "setupNavigationAdapter crash");
            finish();
            home(this);
            return;
        }
        List<V62Meeting.V62Navigation> localCompan =
            OldIxroDex.getApplication().getLastSelectedMeeting().getNavigations();
        mNavigationAdapter.setData(localCompan);
        // The admin entry follows the user snapshot taken when the object was built, not a fresh
        // read.
        if( currentUser.getIsAppAdmin() ) {
            activityHomeBinding.adminItem.setVisibility(View.VISIBLE);
            activityHomeBinding.adminItem.setOnClickListener((v) -> {
                AdminOptionsActivity.toAdminOptionsActivity(HomeActivity.this);
                closeDrawer();
            });
        } else {
            activityHomeBinding.adminItem.setVisibility(View.GONE);
        }
        if( CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation() ) {
            activityHomeBinding.digitalTransformation.setVisibility(View.VISIBLE);
            activityHomeBinding.digitalTransformation.setOnClickListener((v) -> {
                // A user with no region goes to the score questionnaire; one with a region sees
                // results for the snapshot user's id. The region comes from the application's
                // current user, not the snapshot.
                if( TextUtils.isEmpty(IxroDex.getApplication().getCurrentUser().getRegion()) ) {
                    DigitalScoreActivity
                        .toDigitalScoreActivity(HomeActivity.this);

                } else {
                    DigitalResultActivity
                        .toDigitalResultActivity(HomeActivity.this,
                            currentUser.getUserId());
                }
                closeDrawer();
            });
        } else {
            activityHomeBinding.digitalTransformation.setVisibility(View.GONE);
        }
        // Podcast and playlist entries are shown or hidden together and open the same screen at
        // page 0 or 1.
        if( CXGlobalTools.INSTANCE.getCurrentMeeting().isShowPodcast() ) {
            activityHomeBinding.podcastItem.setVisibility(View.VISIBLE);
            activityHomeBinding.playlistItem.setVisibility(View.VISIBLE);
            activityHomeBinding.podcastItem.setOnClickListener(v -> {
                closeDrawer();
                PodcastActivity.Companion.start(HomeActivity.this, 0);
            });
            activityHomeBinding.playlistItem.setOnClickListener(v -> {
                closeDrawer();
                PodcastActivity.Companion.start(HomeActivity.this, 1);
            });
        } else {
            activityHomeBinding.podcastItem.setVisibility(View.GONE);
            activityHomeBinding.playlistItem.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing before the adapter exists. Otherwise it updates the first menu item whose link
     * is "p_save_contents" and redraws the list. If no such item exists, get() throws
     * NoSuchElementException, so callers rely on the meeting's menu containing it.
     */
    public void updateNavigationSavedItemCount(int count) {
        if( mNavigationAdapter != null ) {
            V62Meeting.V62Navigation v62Navigation = (V62Meeting.V62Navigation) StreamSupport
                .stream(mNavigationAdapter.getItemList())
                .filter(
                    object -> "p_save_contents"
                        .equals(((V62Meeting.V62Navigation) object).getLink())
                ).findFirst().get();
            v62Navigation.setDisplayName(count);
            mNavigationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The page title comes from titles by position, except on tab 0, which uses the meeting's news
     * header title or a default string. Metrics use the id of the currentMeeting field, while
     * titles read the global current meeting. For example, tab 3 shows titles[3], logs
     * "c_community_tab_message" and sets titleMode 3.
     */
    public void setPageFollowTab(TabLayout.Tab tab) {
        String pageTitle = titles[tab.getPosition()];
        int pos = tab.getPosition();
        switch( pos ) {
            case 0:
                // This local shadows the field, which is why the metric calls below name
                // this.currentMeeting explicitly.
                V62Meeting currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
                pageTitle =
                    !TextUtils.isEmpty(currentMeeting.getNewsHeaderTitle()) ?
                        currentMeeting.getNewsHeaderTitle() :
                        getString(R.string.home_tab0_header);
                Metric.init()
                    .clickAction("c_community_tab_activity", this.currentMeeting.getId())
                    .commit();
                break;
            case 1:
                Metric.init()
                    .clickAction("c_community_tab_events", this.currentMeeting.getId())
                    .commit();
                break;
            case 2:
                Metric.init()
                    .clickAction("c_community_tab_partners", this.currentMeeting.getId())
                    .commit();
                break;
            case 3:
                Metric.init()
                    .clickAction("c_community_tab_message", this.currentMeeting.getId())
                    .commit();
                break;
            case 4:
                Metric.init()
                    .clickAction("c_community_tab_notification", this.currentMeeting.getId())
                    .commit();
                break;
            default:
        }
        homeVM.title.set(StringUtils.titleize(pageTitle));
        homeVM.secondTitle.set(CXGlobalTools.INSTANCE.getCurrentMeeting().getName());
        homeVM.titleMode.set(pos);
        // Tab 4 replaces the title mode with the notification page's own status, so its header can
        // differ from the plain position value.
        if( pos == 4 ) {
            homeVM.titleMode.set(homeVM.notificationTitleStatus);
        }
        pageIndex = pos;
        // false switches pages without the scroll animation, matching a pager that cannot be
        // swiped.
        activityHomeBinding.viewPager.setCurrentItem(pos, false);
    }

    public void drawerToggle() {
        CTabGroup drawerGroup = activityHomeBinding.rightDrawer;
        if( activityHomeBinding.drawerLayout.isDrawerOpen(drawerGroup) ) {
            activityHomeBinding.drawerLayout.closeDrawer(drawerGroup);
        } else {
            activityHomeBinding.drawerLayout.openDrawer(drawerGroup);
        }
    }

    /**
     * Closes whichever drawer sits at the END edge, without checking whether it is open.
     */
    public void closeDrawer() {
        activityHomeBinding.drawerLayout
            .closeDrawer(Gravity.END);
    }

    /**
     * The search popup is dismissed first so its window is not left attached after the activity is
     * destroyed. homeVM can still be null if the push flow never built the UI, hence the check.
     */
    @Override
    protected void onDestroy() {
        if( popupWindow != null && popupWindow.isShowing() ) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        homeTabs = null;
        setIntent(null);
        if( homeVM != null ) {
            homeVM.unSubscribe();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.v6_activity_home;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Back and the back button both come here. From any tab but the first the user goes to tab 0,
     * and only from tab 0 does the screen close.
     */
    @Override
    public void finish() {
        if( pageIndex == 0 ) {
            super.finish();
        } else {
            homeTabs.selectTab(0);
        }
    }

    /**
     * Forwards every result to each added fragment, so each fragment must check requestCode itself
     * before acting on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for( Fragment fragment : fragments ) {
            if( fragment != null && fragment.isAdded() ) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public Observable<NewTypeRes.Data> getFilterNewsListEvent() {
        return this.filterNewsListEvent.hide();
    }

    public static Observable<Integer> getNotificationPageSelectedEvent() {
        return onNotificationPageSelectedEvent.hide();
    }

    @Override
    public int getBodyId() {
        return R.id.content_body;
    }

    @Override
    public boolean needPodcastFloatViewEvent(boolean show, @org.jetbrains.annotations.Nullable MediaSessionCompat.Token mediaSession) {
        return super.needPodcastFloatViewEvent(show,  mediaSession);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When no float view params are stored under "default-viewKey", the button goes back to
        // its 8 dp bottom margin, undoing any raise from onPodFloatViewShow.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.send_to_community);
        if (FloatView.Companion.getShareParamsCache().get("default-viewKey") == null && fab != null){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fab.getLayoutParams();
            layoutParams.bottomMargin = App.dpToPx(8);
            fab.setLayoutParams(layoutParams);
        }
    }

    /**
     * Raises the send button above the floating player by the height of the first cached params.
     * The cache must hold at least one entry, or next() throws. For example, a height of 150 gives
     * a bottom margin of dpToPx(8) + 150, and 200 is used when the entry is null. Setting the
     * listener replaces any earlier one, and only onClose acts: it restores the 8 dp margin.
     */
    @Override
    public void onPodFloatViewShow(@NotNull FloatView floatView) {
        super.onPodFloatViewShow(floatView);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.send_to_community);
        if (fab != null) {
            String key = FloatView.Companion.getShareParamsCache().keySet().iterator().next();
            FloatViewParams params = FloatView.Companion.getShareParamsCache().get(key);
            int height = params != null ? params.getHeight() : 200;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fab.getLayoutParams();
            layoutParams.bottomMargin = App.dpToPx(8) + height;
            fab.setLayoutParams(layoutParams);
        }
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onDragged() {

            }

            @Override
            public void onMoved() {

            }

            @Override
            public void onClose() {
                if (fab != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fab.getLayoutParams();
                    layoutParams.bottomMargin = App.dpToPx(8);
                    fab.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onClick() {

            }
        });
    }
}
