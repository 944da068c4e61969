/*
 * Wraps the remote notification and survey service calls, sending the token and meeting id fixed
 * at construction with each request. Every returned Observable subscribes on the io scheduler and
 * delivers on the Android main thread, so callers can touch UI in their subscribers.
 */
package com.v6.data.source.notification;

import android.support.annotation.NonNull;

import com.v6.data.CxApiServices;
import com.cyrozo.ixrodex.greendao.Notication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationRemoteDataSource implements NotificationDataSource {

    private final CxApiServices apiServices;
    private final String token;
    private final String meetingId;
    public final String userEmail;

    /**
     * The token and meeting id are captured once, so talking to another meeting or using a new
     * token needs a new instance.
     */
    public NotificationRemoteDataSource(CxApiServices apiServices, String token, String meetingId, @NonNull String userEmail) {
        this.apiServices = apiServices;
        this.token = token;
        this.meetingId = meetingId;
        this.userEmail = userEmail;
    }

    @Override
    public Observable<Notication> getNotification(@NonNull String noticationId) {
        return null;
    }

    /**
     * The source string is passed straight to the service; the repository in this document
     * supplies "public, no-cache" here.
     */
    public Observable<List<Notication>> getList(int page, @NonNull String source) {
        return apiServices.getOldNotifications(token, meetingId, source).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Notication>> getSurveys(int page, @NonNull String source) {
        // Differs from getList only in calling the survey endpoint, which takes an extra fixed "1"
        // argument before the source.
        return apiServices.getOldSurveys(token, meetingId, "1", source).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public void updateNotification(@NonNull Notication notication) {

    }

    /**
     * Deletion is keyed by token and uuid alone; the meeting id is not sent.
     */
    public Observable<Boolean> delNotification(String uuid) {
        return apiServices.delNotifications(token, uuid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void clear() {

    }
}
