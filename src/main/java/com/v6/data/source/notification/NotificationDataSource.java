package com.v6.data.source.notification;

import android.support.annotation.NonNull;

import com.cyrozo.ixrodex.greendao.Notication;

import io.reactivex.Observable;

/**
 * What the local store, the remote store and the repository that joins them have in common.
 */
public interface NotificationDataSource {

    Observable<Notication> getNotification(@NonNull String notificationId);

    void updateNotification(@NonNull Notication notication);

    void clear();
}
