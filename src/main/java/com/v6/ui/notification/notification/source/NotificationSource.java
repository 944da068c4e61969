package com.v6.ui.notification.notification.source;

import android.support.annotation.NonNull;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;

import de.greenrobot.dao.query.QueryBuilder;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Hands the read state kept on this device to the server. NotificationApi.syncToNotifications
 * uploads it once (the IS_SYNC_TO_SERVER flag); until that upload succeeds each opened meeting
 * tries again.
 */
public final class NotificationSource {
    public static final NotificationSource INSTANCE = new NotificationSource();

    private NotificationSource() {
    }

    /**
     * Sends the ids of the meeting's notifications that the signed-in user has read here. With
     * nothing read there is nothing to send: no request is made and the flag stays unset, so a
     * later call still syncs.
     */
    public final Single<String> syncNotificationToServer(@NonNull String meetingId) {
        return Single.fromCallable(() -> readNotifications(meetingId))
                .flatMap(notifications -> notifications.isEmpty()
                        ? Single.just("")
                        : new NotificationApi().syncToNotifications(notifications));
    }

    /**
     * The rows of this meeting and user that are read: as the server said (isRead) or as opened
     * here (local_has_read, which the new UI's list sets). The upload sends the rows whose isRead
     * is set, so a row read here counts as read.
     */
    private List<Notication> readNotifications(String meetingId) {
        User user = OldIxroDex.getApplication().getCurrentUser();
        if (user == null) return Collections.emptyList();
        QueryBuilder<Notication> queryBuilder = OldIxroDex.getApplication().DBSession().getNoticationDao().queryBuilder();
        List<Notication> list = queryBuilder
                .where(NoticationDao.Properties.Local_meetingId.eq(meetingId),
                        NoticationDao.Properties.Local_userEmail.eq(user.getUseremail()),
                        queryBuilder.or(NoticationDao.Properties.IsRead.eq(true),
                                NoticationDao.Properties.Local_has_read.eq(true)))
                .list();
        for (Notication notication : list) {
            notication.setIsRead(true);
        }
        return list;
    }
}
