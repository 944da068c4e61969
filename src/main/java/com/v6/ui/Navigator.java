/*
 * Routes the app to a screen chosen by a page id string and a reference value, which come either
 * from an Intent's extras or from a push notification. parseIntent passes them to start, which
 * switches on the id and hands the reference to that screen's launcher. startFromGCM first records
 * the push's meeting as the chosen one and marks the notification read, then runs a similar
 * switch. markNotificationAsRead keeps one local notification row per id, meeting and user email.
 * A static subject lets screens hear when a chat push has been opened.
 */
package com.v6.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrodex.aws.R;
import com.melvirex.NotificationHelper;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.entity.PushInfo;
import com.v6.ui.attendee.AttendeeProfileActivity;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.notification.poll.PollActivity;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;

public class Navigator {
    /**
     * Static, so every caller and subscriber shares one stream; only the p_message push case
     * emits, and it sends the chat ref.
     */
    private static PublishSubject<String> uiUpdateEvent = PublishSubject.create();

    /**
     * hide() gives callers a plain Observable they cannot emit into, and observeOn delivers each
     * ref on the Android main thread so subscribers may touch views.
     */
    public static Observable<String> getUiUpdateEvent() {
        return uiUpdateEvent.hide().observeOn(AndroidSchedulers.mainThread());
    }

    private static Navigator navigator;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static Navigator GO() {
        if (navigator == null)
            navigator = new Navigator();
        return navigator;
    }

    /**
     * Reads the page id from the "pagePath" extra and the reference from "link"; a null Intent
     * does nothing.
     */
    public void parseIntent(Context context, Intent intent) {
        if (intent == null)
            return;
        String PageId = intent.getStringExtra("pagePath");
        String ref = intent.getStringExtra("link");
        start(context, PageId, ref);
    }

    /**
     * A null or empty page id returns at once; ids that match no case, and p_social_mapping, open
     * nothing. Any exception from a launcher is caught and printed, so it never reaches the
     * caller.
     */
    public void start(Context context, String pageId, String ref) {
        if (TextUtils.isEmpty(pageId))
            return;
        try {
            switch (pageId) {
                case "p_home":
                    HomeActivity.home(context);
                    break;

                case "p_activity_stream_detail":
                    // ref may come as "prefix:id"
                    String[] ping = ref.split(":");
                    String id = ref;
                    // Only a ref with exactly one colon is split: "post:42" gives "42", while "42"
                    // or "a:b:c" keeps the whole ref as the id.
                    if (ping.length == 2) id = ping[1];
                    // Goes through the activity reference held by MainActivity rather than through
                    // the context passed in.
                    MainActivity.getmActivityRef().goToComment(-1, id);
                    break;
                case "externalUrlInBrowser":
                case "p_external_link":
                    IxroDex.openExternalUrl(context, ref);
                    break;

                case "IFRAME_URL":
                case "iFrameURL":
                case "externalUrl":
                case "external_url":
                case "external url":
                case "p_internal_link":
                    WebActivity.Companion.go(context, ref, "");
                    break;

                case "p_news_details":
                    NewsDetailActivity.Companion.startById(context, ref, false);
                    break;

                case "p_notifications_polls":
                    PollActivity.toPollActivity(context, ref);
                    break;

                case "p_notifications_surveys":
                    // Passes the page id itself, not ref, so the home screen receives
                    // "p_notifications_surveys" as its path.
                    HomeActivity.toHomeWithPath(context, pageId);
                    break;

                case "p_surveys":
                    // Opens the same web screen as the link cases, but titled with the Surveys
                    // string.
                    WebActivity.Companion.go(context, ref, context.getString(R.string.Surveys));
                    break;

                case "p_digital_transformation":
                    User currentUser = OldIxroDex.getApplication().getCurrentUser();
                    // A null or empty region opens the score screen; any set region opens the
                    // result screen for the current user's id.
                    if (TextUtils.isEmpty(currentUser.getRegion())) {
                        DigitalScoreActivity.toDigitalScoreActivity(context);
                    } else {
                        DigitalResultActivity.toDigitalResultActivity(context, currentUser.getUserId());
                    }
                    break;

                case "p_social_mapping":
                    break;

                case "p_attendees_detail":
                    AttendeeProfileActivity.toAttendee(context, ref);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null pushInfo, whose mid picks the meeting. If the lookup or any later step
     * throws, the catch skips everything after it, including navigation.
     */
    public void startFromGCM(Context context, String pageId, String ref, PushInfo pushInfo) {
        if (TextUtils.isEmpty(pageId))
            return;
        try {
            String mid = pushInfo.getMid();
            Meeting meeting = IxroDex.get(context).getMeetingById(pushInfo.getMid());
            // Stamps the push's meeting with the current time as its choice date and upserts it,
            // then resets MeetingInjection for that mid, all before any screen opens.
            meeting.setChoiceDate(new Date());
            OldIxroDex.getApplication().DBSession().getMeetingDao().insertOrReplace(meeting);
            MeetingInjection.Companion.reset(mid);

            // Survey pushes are stored with type "p_surveys"; every other page id uses "notify".
            markNotificationAsRead(pushInfo.getPid(), mid,
                    "p_surveys".equals(pageId) ? "p_surveys" : "notify");

            // Unlike start, this switch has a p_message case and no cases for the activity stream,
            // social mapping or attendee ids, so those pushes only update meeting and notification
            // state.
            switch (pageId) {
                case "p_home":
                    HomeActivity.home(context);
                    break;

                case "externalUrlInBrowser":
                case "p_external_link":
                    IxroDex.openExternalUrl(context, ref);
                    break;

                case "IFRAME_URL":
                case "iFrameURL":
                case "externalUrl":
                case "external_url":
                case "external url":
                case "p_internal_link":
                    WebActivity.Companion.go(context, ref, "");
                    break;

                case "p_news_details":
                    NewsDetailActivity.Companion.startById(context, ref, false);
                    break;

                case "p_message":
                    // sender name follows "from" in the push title
                    String senderName = pushInfo.getTitle().split("from")[1];
                    // The sender is the text between the first and second "from", so "New message
                    // from Team" gives " Team" with its leading space. The chat id is ref followed
                    // by mid, e.g. "u9" and "m1" give "u9m1". The chat's notifications are then
                    // cleared and ref is sent on the UI update stream.
                    ChatActivity.toChat(context, ref + mid,
                            ref, senderName);
                    NotificationHelper.clearChatMsgById(ref, mid);
                    uiUpdateEvent.onNext(ref);
                    break;

                case "p_notifications_polls":
                    PollActivity.toPollActivity(context, ref);
                    break;

                case "p_notifications_surveys":
                    HomeActivity.toHomeWithPath(context, pageId);
                    break;

                case "p_surveys":
                    WebActivity.Companion.go(context, ref, context.getString(R.string.Surveys));
                    break;

                case "p_digital_transformation":
                    User currentUser = OldIxroDex.getApplication().getCurrentUser();
                    if (TextUtils.isEmpty(currentUser.getRegion())) {
                        DigitalScoreActivity.toDigitalScoreActivity(context);
                    } else {
                        DigitalResultActivity.toDigitalResultActivity(context, currentUser.getUserId());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null id returns without touching the database; any failure is caught and printed.
     */
    public static void markNotificationAsRead(String id, String mid, String type) {
        if (id == null) return;
        try {
            User currentUser = IxroDex.getApplication().getCurrentUser();
            DaoSession daoSession = IxroDex.getApplication().getDaoMaster().newSession();
            Notication noti = daoSession.getNoticationDao().queryBuilder()
                    .where(NoticationDao.Properties.Uuid.eq(id + mid + currentUser.getUseremail()))
                    .build()
                    .unique();
            if (noti != null) {
                // An existing row gets both read flags set and is updated in place.
                noti.setIsRead(true);
                noti.setLocal_has_read(true);
                daoSession.getNoticationDao().update(noti);
            } else {
                // With no row, a new one is built by setupAsNew from the email, id, mid and type,
                // flagged read in both fields and inserted, so a later query with the same key
                // finds it.
                noti = new Notication();
                noti.setId(id);
                noti.setupAsNew(currentUser.getUseremail(), id, mid, type);
                noti.setLocal_has_read(true);
                noti.setIsRead(true);
                daoSession.getNoticationDao().insert(noti);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
