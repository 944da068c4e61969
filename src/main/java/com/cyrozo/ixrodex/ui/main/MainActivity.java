/*
 * Hosts the app's main screen: a title bar, a content body that holds a stack of fragments, and
 * two side drawers, and it routes push-notification intents to pages of the matching meeting.
 * onCreate wires the views, loads MainPage as the root and passes the launch intent through
 * onNewIntent. For an intent whose intent_type is "from_push", a delayed message reaches
 * RedirectHandler, which calls handleRedireactInten. That method loads the meeting list, checks
 * the mid extra, then calls handlerRedireactIntent, which switches the current meeting, marks the
 * notification read in two databases and opens the page named by pagePath. Static state is shared
 * across instances: a weak reference to the latest instance, the current meeting id and vid, and a
 * subject that fires after all notifications are deleted.
 */
package com.cyrozo.ixrodex.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import torrito.lib.share.linkedin.LinkedInTempSDKKt;

import pellara.widget.log.L;
import pellara.widget.ui.FragmentUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.linkedin.platform.DeepLinkHelper;
import com.linkedin.platform.LISessionManager;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.source.VenueApi;
import com.v6.ui.concierge.ConciergeActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.beacon.CxBeacon;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;
import com.cyrozo.ixrodex.temp.agenda.detail.AgendaDetailFragment;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.attendees.AttendeeMainPage;
import com.cyrozo.ixrodex.ui.attendees.AttendeesPage;
import com.cyrozo.ixrodex.ui.econtent.EcontentPage;
import com.cyrozo.ixrodex.ui.main.stream.PostPage;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsPage;
import com.cyrozo.ixrodex.ui.notification.NotificationApi;
import com.cyrozo.ixrodex.ui.notification.NotificationPage;
import com.cyrozo.ixrodex.ui.notification.PollActionFragment;
import com.cyrozo.ixrodex.ui.perference.PageMyProfile;
import com.cyrozo.ixrodex.ui.travel.TravelPage;
import com.cyrozo.ixrodex.utils.DialogUtil;
import com.cyrozo.ixrodex.widget.AdvancedDrawerLayout;

import valronor.ValroNorKt;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;

/**
 * onBeaconServiceConnect is empty, and beaconManager exists only when the beacon feature is on, so
 * beacon handling here is limited to switching background mode and unbinding.
 */
public class MainActivity extends BaseActivity implements BeaconConsumer {


    /**
     * Used only by handleRedireactInten, to fetch the meeting list before a redirect.
     */
    VenueApi mSource = new VenueApi();
    private ViewGroup viewGroup;
    private AdvancedDrawerLayout mDrawerLayout;
    private CallbackManager callbackManager;
    private TextView mTitleTextView;
    private RelativeLayout layoutTop;
    private FrameLayout layoutBody;
    private ImageView btnBack;
    private ImageView btnSearch;
    private View menuToggle;
    private View secondMenu;
    private ImageView btnSpark;
    private boolean capitalTitle;
    /**
     * When set, this listener gets a chance at each back press before the default handling;
     * returning true consumes the press.
     */
    private MainActivity.BackEvent backEvent;
    private FragmentUtils mFragmentUtil;

    private BeaconManager beaconManager;


    /**
     * Set again in onCreate and onResume, so getmActivityRef returns the most recent instance
     * without keeping it alive; the result is null once that instance has been collected.
     */
    private static WeakReference<MainActivity> mActivityRef;
    public static void updateActivity(MainActivity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    /**
     * The meeting this screen shows. handlerRedireactIntent replaces it when a push targets
     * another meeting, and showConcierge reads its concierge flag.
     */
    public V62Meeting v62Meeting;

    //concierge
    private ImageView btnConcierge;

    /**
     * Static, so every instance shares one subject. A PublishSubject has no replay: only observers
     * subscribed when confirmRemoveAllPopup emits receive the true.
     */
    private static PublishSubject<Boolean> mDeleteNotifyPublish = PublishSubject.create();

    /**
     * hide() exposes only the Observable side, so callers can subscribe but cannot push values.
     */
    public static Observable<Boolean> getDeleteNotifyPublish() {
        return mDeleteNotifyPublish.hide();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated. If the stored current meeting
        // has no name, the app restarts at MecActivity in a new, cleared task.
        if(savedInstanceState != null)
        {
            v62Meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
            if(v62Meeting.getName() == null)
            {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, MecActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                finish();
            }
        }



        updateActivity(this);
        setContentView(R.layout.main_activity);
        // Read once here; setPageTitle upper-cases every title afterwards when it is true.
        capitalTitle = AppConfig.INSTANCE.getIS_CAPITAL_TITLE();
        FacebookSdk.sdkInitialize(this);

        // When the beacon feature is off, beaconManager stays null, and onPause, onResume and
        // onDestroy check for null before using it.
        if(CxBeacon.CB().isUseBeaconFearture()){
            CxBeacon.CB().checkPermission(this);
            beaconManager = BeaconManager.getInstanceForApplication(this);
        }

        mDrawerLayout = findViewById(R.id.drawerLayout);
        // A scrim colour of 0 is fully transparent, so the content is not dimmed while a drawer is
        // open.
        mDrawerLayout.setScrimColor(0);
        // Must follow setContentView, because the fragment is declared in that layout. Its root
        // view is the drawer panel that rightToggle and closeToggle open and close.
        viewGroup = (ViewGroup) getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        secondMenu = findViewById(R.id.second_menu);
        menuToggle = findViewById(R.id.toggle);

        findViewById(R.id.toggle).setOnClickListener((view) -> {
            rightToggle();
        });

        btnBack = findViewById(R.id.btn_back);
        btnSpark = findViewById(R.id.btn_spark);
        btnBack.setOnClickListener((v) -> onBackPressedSupport());
        btnSpark.setOnClickListener((v) -> openSpark());
        // the spark button is only shown for the cisco_cec build flavor
        if("cisco_cec".equals("amazon")){
            btnSpark.setVisibility(View.VISIBLE);
        }else {
            btnSpark.setVisibility(View.GONE);
        }

        layoutTop = findViewById(R.id.layout_top);
        layoutBody = findViewById(R.id.content_body);
        mTitleTextView = findViewById(com.ixrodex.aws.R.id.title);
        // Read again here so that fresh launches, not only recreated ones, have the meeting before
        // showConcierge reads it.
        v62Meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        //concierge
        btnConcierge = findViewById(R.id.btn_concierge);

        btnSearch = findViewById(R.id.btn_search);
        // The concierge button starts hidden; pages that want it call showConcierge.
        hideConcierge();

        mFragmentUtil = new FragmentUtils(this);

        //for find friend
        ValroNorKt.getMapImpl().initFindFriendInfoIfNeed(getCurrentUser());

        // The launch intent goes through the same push routing. Its redirect is a delayed message
        // on the main looper, so it cannot run before onCreate returns, by which time
        // loadRootFragment below has queued MainPage.
        onNewIntent(getIntent());

        // MainPage is the bottom of the fragment stack. Several redirect paths call
        // MainPage.getInstance() and popTo(MainPage.class), so they rely on it being there.
        loadRootFragment(R.id.content_body, new MainPage());

        //for LinkedIn
        LinkedInTempSDKKt.initLinkedinSDK(this);
    }

    //concierge
    public void hideConcierge() {
        btnConcierge.setVisibility(View.GONE);
    }

    //concierge
    public void showConcierge() {
        //meeting switch
        if(v62Meeting.isShowConcierge()) {
            btnConcierge.setVisibility(View.VISIBLE);
            btnConcierge.setOnClickListener(v -> {
                ConciergeActivity.Companion.toConciergeActivity(this);
            });
        } else {
            btnConcierge.setVisibility(View.GONE);
        }
    }

    public void hideSearch() {
        btnSearch.setVisibility(View.GONE);
    }

    /**
     * Each call replaces the previous listener, so the search action belongs to whichever page
     * called last.
     */
    public void showSearch(View.OnClickListener onClickListener) {
        btnSearch.setVisibility(View.VISIBLE);
        btnSearch.setOnClickListener(onClickListener);
    }

    /**
     * 隐藏页面Title
     */
    public void hideTitle() {
        layoutTop.setVisibility(View.GONE);
    }

    /**
     * 显示页面Title
     */
    public void showTitle() {
        layoutTop.setVisibility(View.VISIBLE);
    }

    /**
     * The more button is optional in the title layout; without it both showMore and hideMore do
     * nothing.
     */
    public void showMore(){
        View more = layoutTop.findViewById(R.id.btn_more);
        if(more != null){
            more.setOnClickListener(v -> {
                createRemoveAllPopup().showAsDropDown(v);
            });
            more.setVisibility(View.VISIBLE);
        }
    }

    public void hideMore(){
        View more = layoutTop.findViewById(R.id.btn_more);
        if(more != null){
            more.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new popup on every tap of the more button. Touching its content view opens the
     * delete-all confirmation.
     */
    private PopupWindow createRemoveAllPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.v6_pop_tips, null, false);
        PopupWindow popupWindow = new PopupWindow(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // Giving the popup a background drawable, here a transparent colour, together with
        // setOutsideTouchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setOutsideTouchable(true);
        inflate.setOnClickListener(v -> {
            confirmRemoveAllPopup(popupWindow);
        });
        return popupWindow;
    }
    private void confirmRemoveAllPopup(PopupWindow popupWindow) {
        NotificationApi api = new NotificationApi();

        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setMessage("Are you sure you want to delete all Notifications and Polls? This action cannot be undone!")
                .setPositiveButton("YES", (dialogInterface, i) -> {
                    // The delete result is observed on the main thread. The popup is dismissed
                    // when the stream completes, and each success item emits true to
                    // getDeleteNotifyPublish subscribers. Errors are only printed, so a failed
                    // delete leaves the popup and the list as they were.
                    api.deleteAllNotification().observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(popupWindow::dismiss)
                            .subscribe(success -> {
                                mDeleteNotifyPublish.onNext(true);
                            }, Throwable::printStackTrace);
                }).setNegativeButton("NO", (dialogInterface, i) -> {
                    // NO only cancels the dialog; cancelling also triggers the dismiss listener
                    // below, which closes the popup.
                    dialogInterface.cancel();
                 })
                .setOnDismissListener((dialog)->popupWindow.dismiss()).show()
                .setCanceledOnTouchOutside(true);

    }

    /**
     * Created lazily. onActivityResult goes through this getter, so Facebook results always reach
     * a manager even if no page asked for one first.
     */
    public CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    public static MainActivity getmActivityRef() {
        if (mActivityRef != null) {
            return mActivityRef.get();
        }
        return null;
    }

    /**
     * Runs the task on the UI thread after a fixed 100 ms, using the handler of the root content
     * view.
     */
    public void postDelayed(Runnable runnable) {
        findViewById(android.R.id.content).postDelayed(runnable, 100);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without intent_type are ignored. Only "from_push" is stored with setIntent,
        // because handleRedireactInten reads its extras from getIntent() when message 1 fires 180
        // ms later.
        if (intent == null) return;
        if (intent.getStringExtra("intent_type") == null) return;
        if (intent.getStringExtra("intent_type").equals("from_push")) {
            setIntent(intent);
            redirectHandler.sendEmptyMessageDelayed(1, 180);
        }
    }

    /**
     * Notifications are keyed by notifyId plus the user's email; for example, notifyId "42" and
     * email "u1" give the uuid "42u1". An existing row is flagged read and updated; otherwise a
     * new row is inserted already flagged read. Any exception is printed and leaves the table
     * unchanged.
     */
    public void markNotificationAsRead(String notifyId, String meetingUUID, String type) {
        try {
            String userId = IxroDex.getApplication().getCurrentUser().getUseremail();
            DaoSession mSession = IxroDex.getApplication().getDaoMaster().newSession();
            Notication notication =  mSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(notifyId + userId)).build().unique();

            if(notication != null)
            {
                notication.setIsRead(true);
                notication.setLocal_has_read(true);
                mSession.getNoticationDao().update(notication);
            }
            else
            {
                notication = new Notication();
                notication.setId(notifyId);
                notication.setupAsNew(userId, notifyId, meetingUUID, type);
                notication.setUuid(notifyId + userId);
                notication.setLocal_has_read(true);
                notication.setIsRead(true);

                mSession.getNoticationDao().insert(notication);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRedireactInten() {

        // Returns early when the intent was cleared, for example by a finished redirect that
        // called setIntent(null).
        Intent intent = getIntent();
        if (intent == null) return;
        final String link = intent.getStringExtra("link");
        final String surveyCompleted = intent.getStringExtra("surveyCompleted");
        final String pagePath = intent.getStringExtra("pagePath");
        final String title = intent.getStringExtra("title");
        final String mid = intent.getStringExtra("mid");
        final String pid = intent.getStringExtra("pid");

        // Loads the meeting list, shows an error dialog if mid is unknown, then redirects for the
        // meeting whose id equals mid, or for the current meeting when mid is "beaconing". If no
        // meeting matches, the filter emits nothing and no redirect happens.
        this.addDisposable(this.mSource.getMeetingList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(legitimacyOfMeeting(mid))
                .flatMap((method) -> {
                    // For mid "beaconing", the fetched list is ignored and only the current
                    // meeting is emitted, after the drawer's buttons are refreshed.
                    if ("beaconing".equals(mid)) {
                        List<V62Meeting> infos = new ArrayList<>();
                        infos.add(CXGlobalTools.INSTANCE.getCurrentMeeting());
                        DrawerFragment.getInstance().setupButtonFollowApi();
                        return Observable.fromIterable(infos);
                    }
                    return Observable.fromIterable(method);
                })
                .filter((info) -> "beaconing".equals(mid) || info.getId().equals(mid))
                .subscribe((v62Meeting) -> handlerRedireactIntent(link, surveyCompleted, pagePath, title, v62Meeting,pid), Throwable::printStackTrace));

    }


    /**
     * Runs as doOnNext on the main thread, beside the main chain rather than in it. For ids ["a",
     * "b"] and mid "c", contains gives false and an error dialog is shown; its OK button finishes
     * the activity. A null mid also gives false unless some meeting id is null.
     */
    @NonNull
    private Consumer<List<V62Meeting>> legitimacyOfMeeting(String mid) {
        return (list) -> {
            addDisposable(Observable.fromIterable(list)
                    .map(V62Meeting::getId).toList()
                    .map(datum -> datum.contains(mid) || "beaconing".equals(mid))
                    .subscribe((aBoolean) -> {
                        if (!aBoolean) {
                            new android.app.AlertDialog.Builder(MainActivity.this)
                                    .setMessage("Oop! Have a error meeting!")
                                    .setPositiveButton("OK", (dialog, which) -> {
                                        finish();
                                        dialog.cancel();
                                    })
                                    .show();
                        }
                    }, Throwable::printStackTrace));


        };
    }

    private void handlerRedireactIntent(String link, String surveyCompleted, String pagePath, String title, V62Meeting v62Meeting, String pid) {
        // Switches meetings only when the target is neither equal to the current meeting nor has
        // the same id. The switch updates the static id and the global current meeting, then shows
        // MainPage for the new meeting.
        if (!v62Meeting.equals(this.v62Meeting) && !v62Meeting.getId().equals(this.v62Meeting.getId())) {
            this.v62Meeting = v62Meeting;
            setCurrentMeetingId(this.v62Meeting.getId());
            CXGlobalTools.INSTANCE.resetCurrentMeeting(v62Meeting);

            // If MainPage is not on the stack, a new one replaces the top fragment. Otherwise the
            // stack is popped back to it, and refreshMeeting runs after the pop.
            if (findFragment(MainPage.class) == null) {
                replaceFragment(new MainPage(), false);
            } else {
                popTo(MainPage.class, false, () -> MainPage.getInstance().refreshMeeting());
            }
        }

        // Persists the chosen meeting id under "CURRENT_MEETING_ID" and stamps its choice date in
        // the old database. getMeetingById must return a row, because m is used without a null
        // check.
        Paper.book().write("CURRENT_MEETING_ID", v62Meeting.getId());
        Meeting m = OldIxroDex.getApplication().getMeetingById(v62Meeting.getId());
        m.setId(v62Meeting.getId());
        m.setChoiceDate(new Date());
        OldIxroDex.getApplication().DBSession().getMeetingDao().insertOrReplace(m);


        setCurrentMeetingId(v62Meeting.getId());

        // The read state is written to both stores: the old database here and the IxroDex session in
        // markNotificationAsRead(). Both use the key pid + user email.
        undateNotifiAsRead(pid);
        // "p_surveys" keeps its own type; every other pagePath, null included, is recorded as
        // "notify".
        String type = "p_surveys".equals(pagePath) ? "p_surveys" : "notify";
        if (pid != null) {
            markNotificationAsRead(pid, v62Meeting.getId(), type);
        }


        // pagePath must be non-null: a switch on a null String throws NullPointerException, which
        // reaches the subscribe error handler in handleRedireactInten and is printed, so no page
        // opens.
        switch (pagePath) {
            case "p_home":
                start(new MainPage());
                break;
            case "p_activity_stream":
                // The navigation is stored in MainPage.callback rather than run now, and
                // refreshMeeting is called on the current MainPage instance. p_agenda and
                // p_agenda_detail follow the same pattern.
                MainPage.callback = () -> DrawerFragment.getInstance().toggleActivitySteam(true);
                MainPage.getInstance().refreshMeeting();
                break;
            case "p_activity_stream_detail":
                // -1 is passed as the item position because a post opened from a push has no
                // position in a list.
                goToComment(-1, link);
                break;
            case "p_agenda":
                MainPage.callback = () -> start(AgendasFragment.Companion.newInstance());
                MainPage.getInstance().refreshMeeting();
                break;
            case "p_agenda_detail":
                MainPage.callback = () -> AgendaDetailFragment.Companion.startFromId(MainActivity.this, link);
                MainPage.getInstance().refreshMeeting();
                break;
            case "p_venue": {
                // The venue page restarts the app at MecActivity in a new task and clears the
                // current task, this activity included.
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, MecActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case "p_attendees":
                start(new AttendeeMainPage());
                break;
            case "p_attendees_detail":
                // When the link is the current user's id, their own profile opens instead of the
                // attendee page.
                if (isSelf(link)) {
                    start(new PageMyProfile());
                    break;
                }
                AttendeesPage attendeesPage = new AttendeesPage();
                attendeesPage.setLink(link);
                start(attendeesPage);
                break;
            case "p_econtent":
                start(new EcontentPage());
                break;
            case "p_econtent_detail":
                WebActivity.Companion.go(MainActivity.this, link, "");
                break;
            case "p_travel_logistics":
                TravelPage travelPage = new TravelPage();
                travelPage.setPageLinkTo(link);
                start(travelPage);
                break;
            case "p_surveys":
                // An empty link does nothing. A survey marked completed ("1") shows a tip dialog
                // instead of opening the survey.
                if (!android.text.TextUtils.isEmpty(link)) {
                    if("1".equals(surveyCompleted)){
                        DialogUtil.showOKDialog(MainActivity.this,"",getString(R.string.survey_finish_tips),null);
                        break;
                    }
                    WebActivity.Companion.go(MainActivity.this, link, getString(R.string.Surveys));
                }
                break;
            case "p_notifications":
                start(new NotificationPage());
                break;
            case "p_notifications_surveys": {
                NotificationPage p = new NotificationPage();
                // NotificationPage tabs used here: 1 for surveys, 2 for polls and 3 for promos;
                // p_notifications leaves the default.
                p.setCurrentPage(1);
                start(p);
                break;
            }
            case "p_notifications_polls": {
                // A link is treated as a poll id and opens PollActionFragment with argument
                // "pollid"; without a link, the polls tab opens.
                if (link != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pollid", link);
                    getFragmentUtil().add(PollActionFragment.class).argument(map).commit();
                    break;
                }
                NotificationPage p = new NotificationPage();
                p.setCurrentPage(2);
                start(p);
                break;
            }
            case "p_promo": {
                if (!android.text.TextUtils.isEmpty(link)) {
                    try {
                        // The link is split at its first colon into an image key and a target. For
                        // "img7:page:2", img is "img7" and href is "page:2". A link without a
                        // colon makes substring(0, -1) throw, which the catch prints, so nothing
                        // opens.
                        String img = link.substring(0, link.indexOf(":"));
                        String href = link.substring(link.indexOf(":") + 1, link.length());
                        L.d("DeepLink", "img: " + img);
                        L.d("DeepLink", "href: " + href);
                        // Both parts are HTML-encoded before being placed in single-quoted
                        // attributes, so quotes inside them cannot end an attribute.
                        String html = "<a href='" + TextUtils.htmlEncode(href) + "'><img src='" + TextUtils.htmlEncode(String.valueOf(AppConfig.INSTANCE.getImageUrl(img))) + "' width=\"100%\" /></a>";
                        WebActivity.Companion.loadHtml(MainActivity.this, html, getString(R.string.polls));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    NotificationPage notificationPage = new NotificationPage();
                    notificationPage.setCurrentPage(3);  // promo
                    start(notificationPage);
                }
                break;
            }
            case "p_surveys_detail":
                WebActivity.Companion.go(MainActivity.this, link, getString(R.string.Surveys));
                break;
            case "p_external_link":
            case "externalUrlInBrowser":
                // Goes through the static weak reference, which points to this activity once
                // onCreate or onResume has run.
                OldIxroDex.openExternalUrl(getmActivityRef(),link);
                break;
            case "IFRAME_URL":
            case "iFrameURL":
            case "externalUrl":
            case "external_url":
            case "external url":
            case "p_internal_link":
                // All these labels open the link in the in-app web view, using the title extra.
                WebActivity.Companion.go(MainActivity.this, link, title);
                break;
            case "p_digital_transformation":
                User user1 = OldIxroDex.getApplication().getCurrentUser();
                // A user with no region is sent to the score questionnaire; otherwise their result
                // page opens for their user id.
                if (TextUtils.isEmpty(user1.getRegion())) {
                    DigitalScoreActivity.toDigitalScoreActivity(this);
                } else {
                    DigitalResultActivity.toDigitalResultActivity(this, user1.getUserId());
                }
           default:
                break;
        }

        // Clearing the intent makes a later handleRedireactInten call return at its null check
        // instead of repeating this redirect.
        setCurrentMeetingId(v62Meeting.getId());
        setIntent(null);
    }

    /**
     * 评论点击动态时间
     *
     * @param postId   动态postid
     *                 itemPosition
     */
    public void goToComment(int itemPosition, String postId) {
        start(CommentsPage.Companion.newInstance(postId, itemPosition));
    }

    private void undateNotifiAsRead(String pid) {
        // Writes to the old database; a missing row is created with key pid plus the user's email,
        // already flagged read.
        if (pid == null) return;
        String userId = OldIxroDex.getApplication().getCurrentUser().getUseremail();
        Notication nn = OldIxroDex.getApplication().getNoticationByUUid(pid, userId);
        if (nn != null) {
            nn.setIsRead(true);
            OldIxroDex.getApplication().DBSession().update(nn);
        }else{
            nn = new Notication(pid + userId);
            nn.setUserId(userId);
            nn.setId(pid);
            nn.setIsRead(true);
            OldIxroDex.getApplication().DBSession().insert(nn);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Closing the second drawer does not consume the press; handling continues to backEvent
        // and then to the default back behaviour.
        if(secondMenu != null && mDrawerLayout.isDrawerOpen(secondMenu)){
            mDrawerLayout.closeDrawer(secondMenu);
        }
        if (backEvent != null && !isFinishing()) {
            onResume();
            if (backEvent.onBack()) {
                return;
            }
        }
        super.onBackPressedSupport();
    }



    public void setBackListener(MainActivity.BackEvent backEvent) {
        // Only one listener is held; a new call replaces the old one, and null removes it.
        this.backEvent = backEvent;
    }

    public interface BackEvent {
        boolean onBack();
    }

    public void openSpark() {
        // Any exception while reading the configured link or opening it falls back to a fixed web
        // address.
        try {
            IxroDex.openExternalUrl(this, CXGlobalTools.INSTANCE.getConfig().sparkLink);
        } catch (Exception e) {
            IxroDex.openExternalUrl(this, "https://web.ciscospark.com/");
            e.printStackTrace();
        }
    }

    public void resetMessageCount(int numberCount) {
        TextView textDes = findViewById(R.id.tv_title_msg_count);
        // Counts of 0 or less hide the badge, and anything above 99 is capped: 150 shows "99", 42
        // shows "42".
        if (numberCount <= 0) {
            textDes.setVisibility(View.GONE);
        } else if (numberCount > 99) {
            textDes.setVisibility(View.VISIBLE);
            textDes.setText(String.valueOf("99"));
        } else {
            textDes.setVisibility(View.VISIBLE);
            textDes.setText(String.valueOf(numberCount));
        }
    }

    /**
     * Static and holding only a weak reference, so a pending delayed message does not keep a
     * destroyed activity alive. If the activity is gone when the message arrives, the message is
     * dropped; messages other than 1 are ignored.
     */
    private static class RedirectHandler extends Handler {
        private final WeakReference<MainActivity> activityWeakReference;

        public RedirectHandler(MainActivity mainActivity) {
            super();
            activityWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity mainActivity = activityWeakReference.get();
            super.handleMessage(msg);
            if (mainActivity != null) {
                switch (msg.what) {
                    case 1:
                        mainActivity.handleRedireactInten();
                        break;
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which for an
     * activity is the main thread, so redirects run on the UI thread.
     */
    private final RedirectHandler redirectHandler = new RedirectHandler(this);

    public FragmentUtils getFragmentUtil() {
        return mFragmentUtil;
    }

    public void rightToggle() {
        // The right-hand drawer toggles without animation, while secondMenu switches animation
        // back on.
        mDrawerLayout.setUsingAnimation(false);
        if (mDrawerLayout.isDrawerOpen(viewGroup)) {
            mDrawerLayout.closeDrawer(viewGroup);
        } else {
            mDrawerLayout.openDrawer(viewGroup);
        }
    }


    public void secondMenu(){
        mDrawerLayout.setUsingAnimation(true);
        if(secondMenu != null && mDrawerLayout.isDrawerOpen(secondMenu)){
            mDrawerLayout.closeDrawer(secondMenu);
        }else{
            mDrawerLayout.openDrawer(secondMenu);
        }
    }

    public void closeSecondMenu(){
        mDrawerLayout.closeDrawer(secondMenu);
    }

    public void closeToggle(){
        mDrawerLayout.closeDrawer(viewGroup);
    }

    //************************************* set Title options ********************************************

    public void setPageTitle(String title) {
        // A null or empty title becomes "". toUpperCase uses the default locale.
        if(android.text.TextUtils.isEmpty(title)) {
            title = "";
        }
        String titleText = capitalTitle ? title.toUpperCase() : title;
        mTitleTextView.setText(titleText);
    }

    public void setPageTitleColor(int titleColor) {
        mTitleTextView.setTextColor(titleColor);
    }

    public void setPageBarColor(int barColor) {
        layoutTop.setBackgroundColor(barColor);
    }

    public void setPageBarBg(int resource) {
        layoutTop.setBackgroundResource(resource);
    }

    public int getTitleBarHeight() {
        // The bottom edge of the title bar in its parent's coordinates; it is 0 before the first
        // layout pass.
        return layoutTop.getBottom();
    }

    public void setAcrossTitleBar(boolean acrossTitleBar) {
        // Edits the body's existing layout params: true lets the body start at the top, beneath
        // the bar; false pushes it below the bar's bottom edge.
        RelativeLayout.LayoutParams vLayoutParams = (RelativeLayout.LayoutParams) layoutBody.getLayoutParams();
        if (acrossTitleBar) {
            vLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            vLayoutParams.setMargins(0, layoutTop.getBottom(), 0, 0);
        }
    }

    public void setBackView(Drawable drawable) {
        btnBack.setImageDrawable(drawable);
    }

    public void setMenuView(Drawable drawable) {
        // The icon view is found by the tag "toggle_menu". If no such view exists, the resulting
        // exception is printed and the icon stays as it was.
        try {
            ((ImageView) menuToggle.findViewWithTag("toggle_menu")).
                    setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hiddenBtn() {
        // Hides both the drawer toggle and the back button together; showBtn restores both.
        findViewById(R.id.toggle).setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
    }

    public void showBtn() {
        findViewById(R.id.toggle).setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);
    }

    //************************************* set Title options ********************************************

    public static User getCurrentUser() {
        return OldIxroDex.getApplication().getCurrentUser();
    }

    /**
     * Static, so shared by every instance and readable without one. Both values start as "" until
     * a setter runs.
     */
    static String currentMeetingId = "";
    static String currentVid = "";

    public static String getMeetingId() {
        return currentMeetingId;
    }

    public static String getVId() {
        return currentVid;
    }

    public static void setCurrentMeetingId(String currentMeetingId) {
        MainActivity.currentMeetingId = currentMeetingId;
    }

    public static void setCurrentVid(String vid) {
        MainActivity.currentVid = vid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is offered to the LinkedIn session, the LinkedIn deep-link helper and the
        // Facebook callback manager in turn. It is then forwarded by hand to the top fragment only
        // when that fragment is a PostPage.
        LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
        DeepLinkHelper.getInstance().onActivityResult(this, requestCode, resultCode, data);
        //for Facebook
        getCallbackManager().onActivityResult(requestCode, resultCode, data);
        {
            ISupportFragment childFragment = getTopFragment();
            if (childFragment instanceof PostPage) {
                ((PostPage) childFragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public static boolean isSelf(String number) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        // Returns false when there is no current user.
        return user != null && number.equals(user.getUserId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Beacon ranging switches to background mode only while this activity is bound to the
        // manager; onResume switches it back.
        if(beaconManager != null){
            if (beaconManager.isBound(this)) beaconManager.setBackgroundMode(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the static reference, because another instance may have replaced it while this
        // one was paused.
        updateActivity(this);

        if(beaconManager != null){
            if (beaconManager.isBound(this)) beaconManager.setBackgroundMode(false);
        }
        // Location posting for finding friends is started or stopped on each resume, only when
        // that feature is enabled.
        if(FeartureManager.isUseFindFriend()) {
            ValroNorKt.getMapImpl().startOrStopPostingLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored intent so a redirect still queued in redirectHandler finds no intent
        // and returns early.
        setIntent(null);
        if(beaconManager != null){
            beaconManager.unbind(this);
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer to the permission request that CxBeacon.checkPermission started in
        // onCreate.
        CxBeacon.CB().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public void onBeaconServiceConnect() {

    }
}
