package com.cyrozo.ixrodex.ui.notification;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.v6.data.source.notification.NotificationRepository;

import pellara.widget.net.RxHttp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Server calls of the old notification centre. Notifications are kept in the local table keyed by
 * notification id + user email, which is where the pages and the push handling look them up and
 * mark them read.
 */
public class NotificationApi extends BaseApiClient {

    /**
     * Loads the current meeting's notifications (or, with surveys, its surveys) and stores them.
     * A row already stored keeps what was decided here (read, answered, completed), so an item
     * read on this device stays read even before the server hears of it. Emits the stored rows in
     * the server's order.
     */
    public Observable<List<Notication>> getNotifications(boolean surveys) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        String meetingId = MainActivity.getMeetingId();
        CxRequest request = new CxRequest("/m/notifications/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", meetingId);
        if (surveys) {
            request.addQueryParameter("isSurvey", "1");
        }
        String from = surveys ? NotificationRepository.SURVEY_SOURCE : NotificationRepository.NOTIFY_SOURCE;
        return request(request.generator(), RxHttp.ONLY_NETWORK)
                .subscribeOn(Schedulers.io())
                .map(respHandler -> {
                    if (!respHandler.IsSuccess()) {
                        throw new IllegalStateException("notifications not loaded: " + respHandler.getBody());
                    }
                    List<Notication> list = new Gson().fromJson(respHandler.getBody(), new TypeToken<List<Notication>>() {
                    }.getType());
                    return store(list == null ? new ArrayList<>() : list, user.getUseremail(), meetingId, from);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<Notication> store(List<Notication> list, String userEmail, String meetingId, String from) {
        NoticationDao dao = OldIxroDex.getApplication().DBSession().getNoticationDao();
        List<Notication> stored = new ArrayList<>(list.size());
        for (Notication notication : list) {
            if (notication.getId() == null) continue;
            String uuid = notication.getId() + userEmail;
            Notication local = dao.queryBuilder().where(NoticationDao.Properties.Uuid.eq(uuid)).limit(1).unique();
            if (local != null) {
                notication.bindLocal(local);
                // Rows written by a push before the list was loaded lack the local columns.
                if (notication.getLocal_meetingId() == null) notication.setLocal_meetingId(meetingId);
                if (notication.getLocal_userEmail() == null) notication.setLocal_userEmail(userEmail);
                if (notication.getLocal_from() == null) notication.setLocal_from(from);
                if (notication.getLocal_has_read() == null) notication.setLocal_has_read(false);
                if (notication.getIsRead() == null) notication.setIsRead(false);
                notication.setLocal_update_time(new Date());
                dao.update(notication);
            } else {
                notication.setupAsNew(userEmail, notication.getId(), meetingId, from);
                notication.setUuid(uuid);
                dao.insert(notication);
            }
            stored.add(notication);
        }
        return stored;
    }

    /**
     * Deletes one notification. The local row goes only once the server has deleted it.
     */
    public Observable<Boolean> deleteNotification(String notificationId) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        return request(new CxRequest("/m/delete-notification/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("notificationId", notificationId)
                .addParam("notificationId", notificationId)
                .generator(), RxHttp.ONLY_NETWORK)
                .subscribeOn(Schedulers.io())
                .map(NotificationApi::isDone)
                .doOnNext(done -> {
                    if (done) {
                        OldIxroDex.getApplication().DBSession().getNoticationDao().queryBuilder()
                                .where(NoticationDao.Properties.Uuid.eq(notificationId + user.getUseremail()))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        OldIxroDex.getApplication().DBSession().clear();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes every notification and poll of the current meeting; surveys stay, as on the server.
     */
    public Observable<Boolean> deleteAllNotification() {
        User user = OldIxroDex.getApplication().getCurrentUser();
        String meetingId = MainActivity.getMeetingId();
        return request(new CxRequest("/m/delete-all-notifications/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", meetingId)
                .addParam("meetingId", meetingId)
                .generator(), RxHttp.ONLY_NETWORK)
                .subscribeOn(Schedulers.io())
                .map(NotificationApi::isDone)
                .doOnNext(done -> {
                    if (done) {
                        OldIxroDex.getApplication().DBSession().getNoticationDao().queryBuilder()
                                .where(NoticationDao.Properties.Local_meetingId.eq(meetingId),
                                        NoticationDao.Properties.Local_userEmail.eq(user.getUseremail()),
                                        NoticationDao.Properties.Local_from.eq(NotificationRepository.NOTIFY_SOURCE))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        OldIxroDex.getApplication().DBSession().clear();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server answers true or false; a failed request counts as false.
     */
    private static boolean isDone(RespHandler respHandler) {
        String body = respHandler.getBody();
        return respHandler.IsSuccess() && body != null && !"false".equals(body.trim());
    }
}
