package com.v6.data.source.notification;

import android.support.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;

import de.greenrobot.dao.query.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * Local store scoped to one meeting and one user. Rows are keyed by a Uuid built as notification
 * id + meetingId + userEmail, so the same notification is kept once per meeting and user.
 */
public class NotificationLocalDataSource implements NotificationDataSource {
    private DaoSession daoSession;
    private String token;
    private String meetingId;
    private String userEmail;

    public NotificationLocalDataSource(@NonNull DaoSession daoSession, String token, String meetingId, String userEmail) {
        this.daoSession = daoSession;
        this.token = token;
        this.meetingId = meetingId;
        this.userEmail = userEmail;
    }

    @Override
    public Observable<Notication> getNotification(@NonNull String notificationId) {
        // Looks up by the composite key. unique() yields null when no row matches.
        Notication notification = daoSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(notificationId + meetingId + userEmail)).build().unique();
        return Observable.just(notification);
    }

    public Notication getLocalItem(@NonNull String notificationId) {
        // The argument is matched against Uuid as given, so callers must pass the full stored key,
        // not a bare notification id.
        return daoSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(notificationId)).limit(1).unique();

    }

    public Notication getNotificationFromCurentMeetingById(@NonNull String notificationId) {
        Notication notification = daoSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(notificationId + meetingId + userEmail)).build().unique();
        return notification;
    }

    public Observable<List<Notication>> getList(int page, @NonNull String source) {

        return Observable.<List<Notication>>create(emitter -> {
            QueryBuilder<Notication> queryBuilder = daoSession.getNoticationDao().queryBuilder();
            Logger.d("local oncreate");
            // Returns rows of this meeting tagged with the requested source or with
            // SURVEY_NOTIFY_SOURCE. That way rows delivered by both feeds appear in either list.
            queryBuilder.where(
                    NoticationDao.Properties.Local_meetingId.eq(meetingId),
                    queryBuilder.or(
                            NoticationDao.Properties.Local_from.eq(source),
                            NoticationDao.Properties.Local_from.eq(NotificationRepository.SURVEY_NOTIFY_SOURCE)
                    )
            );

            List<Notication> attendeeList = queryBuilder.build().list();
            Logger.d("local attendeeList size() " + attendeeList.size());
            emitter.onNext(attendeeList);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }

    @Override
    public void updateNotification(@NonNull Notication notication) {
        Notication unique = null;
        try {
            // uniqueOrThrow throws on zero or several matches. The exception is swallowed and
            // unique stays null, so this method updates existing rows and never inserts.
            unique = daoSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(notication.getId() + meetingId + userEmail)).build().uniqueOrThrow();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (unique != null) {
            daoSession.getNoticationDao().update(notication);
        }
    }


    public void updateItemByRemote(Notication notication, String source) {
        Notication unique = daoSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Uuid.eq(notication.getId() + meetingId + userEmail)).build().unique();

        if (unique != null) {
            // A row already stored by the other feed is re-tagged SURVEY_NOTIFY_SOURCE. A
            // single-source syncData purge then no longer matches it, and both feeds' lists still
            // find it.
            if (!source.equals(unique.getLocal_from())) {
                unique.setLocal_from(NotificationRepository.SURVEY_NOTIFY_SOURCE);
            }
            notication.bindLocal(unique);
            daoSession.getNoticationDao().update(notication);
        } else {
            // setupAsNew gets the same parts (email, id, meeting) that the lookup key is built
            // from, plus the source tag.
            notication.setupAsNew(userEmail, notication.getId(), meetingId, source);
            daoSession.getNoticationDao().insert(notication);
        }
    }


    @Override
    public void clear() {
    }


    public Observable<Boolean> delAllNotification() {
        // Emits true on success and false when the delete throws.
        return Observable.<Boolean>create(emitter -> {
            try {
                daoSession.getNoticationDao().queryBuilder().where(
                        NoticationDao.Properties.MeetingId.eq(meetingId)

                ).buildDelete().executeDeleteWithoutDetachingEntities();
                emitter.onNext(true);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onNext(false);
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<Boolean> delNotification(String uuid) {
        return Observable.<Boolean>create(emitter -> {
            try {
                daoSession.getNoticationDao().queryBuilder().where(
                        NoticationDao.Properties.Uuid.eq(uuid + meetingId + userEmail)

                ).buildDelete().executeDeleteWithoutDetachingEntities();
                emitter.onNext(true);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onNext(false);
                e.printStackTrace();
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Deletes rows of this meeting, user and exact source whose Local_update_time is older than
     * updateTime. Rows tagged SURVEY_NOTIFY_SOURCE are kept.
     */
    public void syncData(@NonNull Date updateTime, String source) {
        daoSession.getNoticationDao().queryBuilder().where(
                NoticationDao.Properties.Local_update_time.lt(updateTime),
                NoticationDao.Properties.Local_meetingId.eq(meetingId),
                NoticationDao.Properties.Local_userEmail.eq(userEmail),
                NoticationDao.Properties.Local_from.eq(source)
        ).buildDelete().executeDeleteWithoutDetachingEntities();
        // The delete leaves cached entities attached, so the session cache is cleared to keep
        // stale entities from being returned.
        daoSession.clear();
    }

    public int getNotificationTotalCount() {
        // Counts unread rows (Local_has_read == 0) for this meeting and user. The long result is
        // narrowed to int.
        long count = daoSession.getNoticationDao().queryBuilder().where(NoticationDao.Properties.Local_meetingId.eq(meetingId),
                NoticationDao.Properties.Local_userEmail.eq(userEmail),
                NoticationDao.Properties.Local_has_read.eq(0)
        ).count();
        return (int) count;
    }
}
