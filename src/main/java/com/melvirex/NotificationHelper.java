/*
 * Turns push payloads into Android notifications and in-app chat events. onReceived parses the
 * JSON into a PushInfo and splits its link into a page path and a URL. handleReceivedMessage then
 * loads the meeting list and continues only for the meeting whose id matches the push's mid, or
 * for the current meeting on a beaconing push. Chat pushes go to handleChatMessage, which stores
 * the message, emits a ChatItem and then either vibrates or posts an inbox-style notification.
 * Other pushes get an Intent and go through sendNotification. The helpers share static state: the
 * chat list, the per-conversation id map and one id counter.
 */
package com.melvirex;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import pellara.widget.utils.CAppTime;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrodex.aws.R;
import com.google.gson.Gson;
import com.melvirex.gcm.NotificationConstant;
import com.v6.IxroDex;
import com.v6.data.entity.PushInfo;
import com.v6.data.source.VenueApi;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONObject;

public class NotificationHelper {
    /**
     * Compared with meeting.getType(): Community meetings open HomeActivity with the PushInfo
     * attached, and any other type opens whatever getIntent builds from the raw JSON.
     */
    private static final String MEETING_TYPE_COMMUNITY = "Community";
    /**
     * Special mid value. Instead of matching a meeting by id, the current meeting is used, or the
     * first listed meeting when none is current, and the beaconing sound plays.
     */
    public static final String BEACONING = "beaconing";
    /**
     * Chat pushes received so far. Entries are added in handleChatMessage and removed only by
     * clearChatMsgById, and sendMsgStyleNotification counts the entries with the same link and mid
     * to choose between a single and an inbox notification.
     */
    private static List<PushInfo> mChatMsgList = new ArrayList<>();
    /**
     * toSerialized makes onNext calls coming from different threads reach subscribers one at a
     * time.
     */
    private static final Subject<ChatItem> mChatEmitter = PublishSubject.<ChatItem>create().toSerialized();
    /**
     * Shared counter for notify ids and PendingIntent request codes. A new notification takes the
     * current value and advances it, so it does not replace an earlier one.
     */
    private static int NOTIFICATION_ID = 1;
    /**
     * The key is link followed by mid, for example link "u42" and mid "m7" give "u42m7". The value
     * is the id of that conversation's first notification, so later inbox updates replace it.
     */
    private static HashMap<String, Integer> mMsgIds = new HashMap<>();

    private NotificationManager mNotificationManager;

    /**
     * hide() keeps callers from pushing items into the subject. Being a PublishSubject, it gives a
     * subscriber only the items emitted after it subscribes, delivered on the main thread.
     */
    public static Observable<ChatItem> getChatEmitter() {
        return mChatEmitter.hide().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both values are compared against the stored link, which is the URL part after the colon, and
     * the stored mid. Removing through the iterator avoids a ConcurrentModificationException, and
     * emptying a conversation makes its next chat push count from one again.
     */
    public static void clearChatMsgById(String from, String mid) {
        Iterator<PushInfo> iterator = mChatMsgList.listIterator();
        while (iterator.hasNext()) {
            PushInfo next = iterator.next();
            if (next.getLink().equals(from) && next.getMid().equals(mid)) {
                iterator.remove();
            }
        }
    }

    /**
     * Created eagerly, so the constructor runs at class load and IxroDex's context must already be
     * available.
     */
    private static final NotificationHelper HELPER = new NotificationHelper();

    /**
     * Gets the NotificationManager and, on API 26 and above, registers the global channel before
     * anything is posted. Any exception is caught and printed.
     */
    @SuppressLint("CheckResult")
    private NotificationHelper() {
        try {
            //Notification manager
            mNotificationManager = (NotificationManager) IxroDex.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(NotificationConstant.INSTANCE.globalChannel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NotificationHelper instance() {
        return HELPER;
    }

    /**
     * The raw JSON is kept so getIntent can read it later. Parse errors from Gson are thrown
     * before the try block, so only the handling step is guarded.
     */
    public void onReceived(@NonNull String msg, Context ctx) {
        PushInfo pushInfo = new Gson().fromJson(msg, PushInfo.class);
        pushInfo.setRowMessage(msg);
        pushInfo.setIntent_type("from_push");
        // This has to run before the next line, which overwrites the link. For "p_message:abc" the
        // page path is "p_message" and the link becomes "abc".
        pushInfo.setPagePath(buildPagePathFromLink(pushInfo.getLink()));
        pushInfo.setLink(buildUrlFromLink(pushInfo.getLink()));
        if (TextUtils.isEmpty(pushInfo.getTitle())) {
            pushInfo.setTitle(getString(R.string.app_name) + " Notification");
        }

        try {
            handleReceivedMessage(pushInfo, ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //<pagePath>:<user link>
    private String buildPagePathFromLink(String link) {
        if (link == null) return "";
        int index = link.indexOf(':');
        String res;
        if (index > 0) {
            res = link.substring(0, index);
        } else {
            res = link;
        }
        return res;
    }

    /**
     * Returns the text after the first colon, so "p_message:u:1" gives "u:1". Without a colon the
     * whole link comes back, so "abc" yields "abc" as both page path and URL.
     */
    private String buildUrlFromLink(String link) {
        if (link == null) return "";
        int index = link.indexOf(':');
        String res;
        if (index > 0) {
            res = link.substring(index + 1, link.length());
        } else {
            res = link;
        }
        return res;
    }

    @SuppressLint("CheckResult")
    private void handleReceivedMessage(final PushInfo info, final Context ctx) {
        if (IxroDex.getApplication().getCurrentUser() == null) {
            return;
        }
        new VenueApi()
                .getMeetingList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(meetingList -> {
                    List<V62Meeting> tempList = meetingList;
                    //check current meeting
                    if (BEACONING.equals(info.getMid())) {
                        tempList = new ArrayList<>();
                        if (CXGlobalTools.INSTANCE.isEmptyMeeting()) {
                            tempList.add(meetingList.get(0));
                        } else {
                            tempList.add(CXGlobalTools.INSTANCE.getCurrentMeeting());
                        }
                    }
                    return Observable.fromIterable(tempList);
                })
                .filter(meeting -> meeting.getId().equals(info.getMid()) || BEACONING.equals(info.getMid()))
                .subscribe(meeting -> {
                            Uri defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.bell_beep);
                            if (BEACONING.equals(info.getMid())) {
                                defaultSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.beaconing);
                            }

                            // Chat pushes are recognised by the page path "p_message".
                            // handleChatMessage fetches the meeting list again on its own.
                            if ("p_message".equals(info.getPagePath())) {
                                handleChatMessage(info, defaultSoundUri, ctx);
                                return;
                            }

                            if (!MEETING_TYPE_COMMUNITY.equals(meeting.getType())) {
                                new Intent().setClass(ctx, MainActivity.class);

                                // Rebuilt from the raw message, so getIntent sees the original
                                // prefixed link and splits it itself. A JSONException here reaches
                                // the error consumer.
                                JSONObject jsonObject = new JSONObject(info.getRowMessage());
                                Intent rst = getIntent(ctx, jsonObject);
                                sendNotification(rst, info.getTitle(), info.getMessage(), defaultSoundUri, info.getImg_url(), ctx);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(ctx, HomeActivity.class);
                                intent.putExtra("pushInfo", info);
                                sendNotification(intent, info.getTitle(), info.getMessage(), defaultSoundUri, info.getImg_url(), ctx);
                            }
                        }
                        , Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    private void handleChatMessage(final PushInfo info, final Uri tone, final Context ctx) {
        new VenueApi()
                .getMeetingList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::fromIterable)
                .filter(meeting -> meeting.getId().equals(info.getMid()))
                .subscribe(meeting -> {
                    // Added before notifying, so the count in sendMsgStyleNotification already
                    // includes this message.
                    mChatMsgList.add(info);

                    String from = info.getLink();
                    String text = info.getMessage();
                    String meetingId = info.getMid();
                    String sentTime = CAppTime.getCurrentTime();

                    ChatItem chatItem = new ChatItem();
                    chatItem.setIsMe(false);
                    chatItem.setIsSent(true);
                    chatItem.setMessage(text);
                    chatItem.setUserId(from);
                    chatItem.setLocal_meeting_id(meetingId);
                    chatItem.setSentTime(sentTime);

                    // If ChatActivity reports this link and mid as the open conversation, the item
                    // is flagged as chatting and the phone only vibrates. Otherwise a notification
                    // is posted as well.
                    if (ChatActivity.isSpeckingTo(info.getLink(), info.getMid())) {
                        chatItem.setChatting(true);
                        mChatEmitter.onNext(chatItem);
                        sendVibrator();
                    } else {
                        mChatEmitter.onNext(chatItem);

                        Intent intent = new Intent();
                        intent.setClass(ctx, HomeActivity.class);
                        intent.putExtra("pushInfo", info);
                        sendMsgStyleNotification(intent, tone, info, ctx);
                    }
                }, Throwable::printStackTrace);
    }

    private void sendVibrator() {
        Vibrator v = (Vibrator) IxroDex.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            // Pattern: wait 300 ms, vibrate 200, pause 200, vibrate 100. The -1 means the pattern
            // does not repeat.
            v.vibrate(new long[]{300, 200, 200, 100}, -1);
        }
    }

    /**
     * Does nothing when the user has switched off notifications. The count of stored messages for
     * this link and mid picks the form of the notification.
     */
    private void sendMsgStyleNotification(Intent intent, Uri soundUri, PushInfo info, Context ctx) {
        if (!OldIxroDex.getApplication().getCurrentUser().getReceiveNotifications()) return;

        List<PushInfo> list = StreamSupport.stream(mChatMsgList)
                .filter(m -> m.getLink().equals(info.getLink()))
                .filter(m -> m.getMid().equals(info.getMid()))
                .collect(Collectors.toList());
        int size = list.size();

        // Two or more messages become a group summary listing every line. For example, a third
        // message gives the title "3 <title>" with three lines and reuses the stored id. Without a
        // stored id it takes a fresh one from the counter.
        if (size > 1) {
            Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
            StreamSupport.stream(list).forEach(msg -> inboxStyle.addLine(msg.getMessage()));
            inboxStyle.setBigContentTitle(size + " " + info.getTitle());

            Integer notifyID = mMsgIds.get(info.getLink() + info.getMid());
            if (notifyID == null) {
                notifyID = NOTIFICATION_ID++;
            }

            // The notify id doubles as the request code, and FLAG_UPDATE_CURRENT swaps in this
            // intent's extras if that PendingIntent already exists.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // build notification
            Notification.Builder notificationBuilder = new Notification.Builder(ctx)
                    .setLargeIcon(largeBitmap)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setColor(getResources().getColor(R.color.v6_app_1))
                    .setContentTitle(size + " " + info.getTitle())
                    .setContentText(info.getMessage())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setStyle(inboxStyle)
                    .setGroup(info.getLink())
                    .setNumber(size)
                    .setAutoCancel(true)
                    .setGroupSummary(true)
                    .setSound(soundUri);

            // Channel ids apply from API 26 on. Older versions take the vibration pattern from the
            // builder instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("GLOBAL_CHANNEL_ID");
            } else {
                notificationBuilder.setVibrate(new long[]{500, 300, 500, 300});
            }

            notificationBuilder.setContentIntent(resultPendingIntent);
            // launch notification
            mNotificationManager.notify(notifyID, notificationBuilder.build());
        } else {
            // The first message records the current counter value for its conversation. For
            // example, with the counter at 5 the key maps to 5, notify(5) is posted and the
            // counter becomes 6, so a second message reuses 5 and replaces this notification.
            mMsgIds.put(info.getLink() + info.getMid(), NOTIFICATION_ID);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // build notification
            Notification.Builder notificationBuilder = new Notification.Builder(ctx)
                    .setLargeIcon(largeBitmap)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setColor(getResources().getColor(R.color.v6_app_1))
                    .setContentTitle(info.getTitle())
                    .setContentText(info.getMessage())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setStyle(new Notification.BigTextStyle().bigText(info.getMessage()))
                    .setAutoCancel(true)
                    .setGroup(info.getLink())
                    .setSound(soundUri);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("GLOBAL_CHANNEL_ID");
            } else {
                notificationBuilder.setVibrate(new long[]{500, 300, 500, 300});
            }

            notificationBuilder.setContentIntent(resultPendingIntent);
            // launch notification
            mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

            NOTIFICATION_ID++;
        }
    }

    /**
     * Does nothing when the user has switched off notifications. With an image URL, the
     * notification is posted only from onResourceReady with the bitmap as a big picture. Otherwise
     * it is posted at once with the message as big text.
     */
    private void sendNotification(Intent intent, String title, String message, Uri soundUri, String imgUrl, Context ctx) {
        if (!OldIxroDex.getApplication().getCurrentUser().getReceiveNotifications()) return;
        // The request code and notify id are taken and advanced now, also when an image is loaded.
        final int notifyId = NOTIFICATION_ID++;
        PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap largeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // build notification
        final Notification.Builder mBuilder = new Notification.Builder(ctx)
                .setLargeIcon(largeBitmap)
                .setVibrate(new long[]{500, 300, 500, 300})
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(getResources().getColor(R.color.v6_app_1))
                .setContentTitle(title)
                .setTicker(title)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("GLOBAL_CHANNEL_ID");
        } else {
            mBuilder.setVibrate(new long[]{500, 300, 500, 300});
        }

        mBuilder.setContentIntent(resultPendingIntent);

        if (!TextUtils.isEmpty(imgUrl)) {
            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    Notification.BigPictureStyle style = new Notification.BigPictureStyle();
                    style.bigPicture(bitmap);
                    mBuilder.setStyle(style);

                    // launch notification
                    mNotificationManager.notify(notifyId, mBuilder.build());
                }
            };
            // Glide's into() needs the main thread, so the load is posted to the context's main
            // looper.
            new Handler(ctx.getMainLooper()).post(() -> Glide.with(ctx)
                    .asBitmap()
                    .load(imgUrl)
                    .into(simpleTarget));
        } else {
            // launch notification
            mBuilder.setStyle(new Notification.BigTextStyle().bigText(message));
            mNotificationManager.notify(notifyId, mBuilder.build());
        }
    }

    /**
     * getString, getResources and getPackageName all read from the application object, not from
     * the context passed in.
     */
    private String getString(int resId) {
        return IxroDex.getApplication().getString(resId);
    }

    private Resources getResources() {
        return IxroDex.getApplication().getResources();
    }

    private String getPackageName() {
        return IxroDex.getApplication().getPackageName();
    }

    /**
     * optString gives "" for missing keys. Type 1 with an empty link opens MecActivity in a fresh
     * task, and types 1, 2 and 3 otherwise open MainActivity. Any other type leaves the intent
     * without a target class, unless the beaconing rule below sets one.
     */
    @NonNull
    public Intent getIntent(Context context, JSONObject msg) {
        Intent intent = new Intent();
        try {
            String title, message, link, type, mid, pid, completed;
            title = msg.optString("title");
            message = msg.optString("message");
            link = msg.optString("link");
            // Read as an int and turned into a string for the switch. For example {"type":2} gives
            // "2", while a missing or non-numeric type gives "0", which falls to default.
            type = "" + msg.optInt("type");
            mid = msg.optString("mid");
            pid = msg.optString("pid");
            completed = msg.optString("completed");

            switch (type) {
                case "1": {
                    if (TextUtils.isEmpty(link)) {
                        intent.setClass(context, MecActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.setClass(context, MainActivity.class);
                    }
                    intent.putExtra("intent_type", "from_push");
                    break;
                }
                case "2": {
                    intent.setClass(context, MainActivity.class);
                    intent.putExtra("intent_type", "from_push");
                    break;
                }
                case "3": {
                    intent.setClass(context, MainActivity.class);
                    intent.putExtra("intent_type", "from_push");
                    break;
                }
                default:
                    break;
            }

            // Runs after the switch and overrides its choice: a beaconing push with no current
            // meeting always opens MecActivity in a cleared task.
            if (BEACONING.equals(mid)) {
                if (CXGlobalTools.INSTANCE.isEmptyMeeting()) {
                    intent.setClass(context, MecActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }

            // Splits the link the same way onReceived does, so the extras carry both the URL part
            // and the page path.
            intent.putExtra("link", buildUrlFromLink(link));
            intent.putExtra("pagePath", buildPagePathFromLink(link));
            intent.putExtra("type", type);
            intent.putExtra("message", message);
            intent.putExtra("title", title);
            intent.putExtra("mid", mid);
            intent.putExtra("pid", pid);
            intent.putExtra("completed", completed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
