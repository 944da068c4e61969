/*
 * Coordinates the remote and local notification stores. A remote list request stamps each item,
 * writes it locally and re-reads it, then emits the stored rows; a forced request prefers the
 * local list and falls back to the remote one. A static PublishSubject shared by all instances
 * broadcasts changes as an item uuid, or an empty string for list-wide changes, and observers
 * receive them on the main thread.
 */
package com.v6.data.source.notification;

import android.support.annotation.NonNull;

import com.cyrozo.ixrodex.greendao.Notication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.List;

public class NotificationRepository implements NotificationDataSource {
    public static final String NOTIFY_SOURCE = "notify";
    public static final String SURVEY_SOURCE = "p_surveys";
    /**
     * Evaluates to "p_surveys_notify".
     */
    public static final String SURVEY_NOTIFY_SOURCE = NotificationRepository.SURVEY_SOURCE + "_notify";
    private NotificationRemoteDataSource mRemoteDataSource;
    private NotificationLocalDataSource mLocalDataSource;
    /**
     * Static, so an event raised by one repository reaches observers of every instance.
     */
    private static PublishSubject<String> onNotificationUpdatedEvent = PublishSubject.create();

    public NotificationRemoteDataSource getRemoteDataSource() {
        return mRemoteDataSource;
    }

    public Observable<String> onNotificationUpdatedEvent() {
        return onNotificationUpdatedEvent.hide().observeOn(AndroidSchedulers.mainThread());
    }


    public NotificationRepository(NotificationRemoteDataSource remoteDataSource, NotificationLocalDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<Notication> getNotification(@NonNull String noticationId) {
        return null;
    }

    public Notication getNotificationFromCurentMeetingById(@NonNull String noticationId) {
        return mLocalDataSource.getNotificationFromCurentMeetingById(noticationId);
    }

    public Observable<List<Notication>> getList(int page, boolean forceUpdate) {

        Observable<List<Notication>> remoteNotifications = getAndSaveRemoteNotification(page);
        Observable<List<Notication>> localNotifications = getAndCacheNotification(page);
        // concat subscribes to the remote source only after the local one completes; if the local
        // Observable emits any list, even an empty one, firstOrError returns it and the server is
        // never called. If neither emits, the result errors.
        Observable<List<Notication>> notificationObservable =
                forceUpdate ? Observable.concat(localNotifications, remoteNotifications)
                        .firstOrError()
                        .toObservable()
                        : remoteNotifications;
        // doOnTerminate runs on both completion and error, so observers get the empty-string
        // refresh signal even when loading fails.
        return notificationObservable.doOnTerminate(() -> {
            onNotificationUpdatedEvent.onNext("");
        });


    }

    @NonNull
    private Observable<List<Notication>> getAndCacheNotification(int page) {
        // Re-sorts the cached rows ascending by local_update_time, oldest first.
        return mLocalDataSource.getList(page, NOTIFY_SOURCE).flatMap(notications -> Observable.fromIterable(notications).sorted((o1, o2) -> o1.getLocal_update_time().compareTo(o2.getLocal_update_time())).toList().toObservable());

    }

    @NonNull
    private Observable<List<Notication>> getAndSaveRemoteNotification(int page) {
        // Taken when the Observable is built, before any item is stamped, so it is no later than
        // every per-item time set below and can serve as the cut-off passed to syncData.
        Date dataUpdateTime = new Date();
        return mRemoteDataSource.getList(page, "public, no-cache").flatMap(notications -> Observable.fromIterable(notications)
                .doOnNext(notication -> {
                    notication.setLocal_update_time(new Date());
                    // Writing before the following map means the emitted list holds the rows as
                    // read back from the local store, not the raw server objects.
                    mLocalDataSource.updateItemByRemote(notication, NOTIFY_SOURCE);
                })
                .map(notification -> mLocalDataSource.getLocalItem(notification.getUuid()))
                .doOnComplete(() -> {
                    // doOnComplete runs only after every row is stamped, so a refresh that fails
                    // partway purges nothing.
                    mLocalDataSource.syncData(dataUpdateTime, NOTIFY_SOURCE);
                })
                .toList().toObservable());

    }

    @NonNull
    private Observable<List<Notication>> getAndCacheSurvey(int page) {
        // Unlike the notification cache, survey rows are returned in store order without sorting.
        return mLocalDataSource.getList(page, SURVEY_SOURCE);
    }

    @NonNull
    private Observable<List<Notication>> getAndSaveRemoteSurvey(int page) {
        Date dataUpdateTime = new Date();
        return mRemoteDataSource.getSurveys(page, "public, no-cache")
                .flatMap(notications -> Observable.fromIterable(notications)
                        .doOnNext(notication -> {
                            notication.setLocal_update_time(new Date());
                            // The link type and target are filled in before saving, so the stored
                            // survey row carries its survey link as linkTo.
                            notication.setLinkType(SURVEY_SOURCE);
                            notication.setLinkTo(notication.getSurveylink());
                            mLocalDataSource.updateItemByRemote(notication, SURVEY_SOURCE);
                        })
                        .map(notification -> mLocalDataSource.getLocalItem(notification.getUuid()))
                        .doOnComplete(() -> {
                            mLocalDataSource.syncData(dataUpdateTime, SURVEY_SOURCE);
                        })
                        .toList().toObservable());
    }


    public Observable<List<Notication>> getSurveys(int page, boolean forceUpdate) {

        Observable<List<Notication>> remoteNotifications = getAndSaveRemoteSurvey(page);
        Observable<List<Notication>> localNotifications = getAndCacheSurvey(page);

        Observable<List<Notication>> notificationObservable =
                forceUpdate ? Observable.concat(localNotifications, remoteNotifications)
                        .firstOrError()
                        .toObservable()
                        : remoteNotifications;
        // Rebuilds the same items into a new list; unlike getList, no update event is emitted
        // here.
        return notificationObservable.flatMap(notications -> Observable.fromIterable(notications).toList().toObservable());

    }

    @Override
    public void updateNotification(@NonNull Notication notication) {
        // The local write happens before the uuid is published, so observers re-reading the store
        // see the change.
        mLocalDataSource.updateNotification(notication);
        onNotificationUpdatedEvent.onNext(notication.getUuid());
    }

    public int getNotificationTotalCount() {
        return mLocalDataSource.getNotificationTotalCount();
    }

    /**
     * Both deletions are started fire-and-forget and the event is published right after
     * subscribing, without waiting for either to finish; failures are only printed.
     */
    public void remove(String uuid) {
        mRemoteDataSource.delNotification(uuid).subscribe(b -> {
        }, Throwable::printStackTrace);
        mLocalDataSource.delNotification(uuid).subscribe(b -> {
        }, Throwable::printStackTrace);
        onNotificationUpdatedEvent.onNext(uuid);
    }

    /**
     * Clears only the local store; nothing is deleted on the server.
     */
    public void removeAll() {
        mLocalDataSource.delAllNotification()
                .subscribe(b -> {
                }, Throwable::printStackTrace);
        onNotificationUpdatedEvent.onNext("");
    }

    @Override
    public void clear() {

    }


}
