// Stand-in for the Aruba Meridian SDK's LocationSharing (com.arubanetworks.meridian.locationsharing.LocationSharing): this build reaches no sharing service, so lists come back empty and changes fail.
package com.arubanetworks.meridian.locationsharing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.arubanetworks.meridian.editor.EditorKey;

import java.util.Collections;
import java.util.List;

/**
 * Every answer comes on the main looper, as the library's requests do. Reading invites or friends
 * gives an empty list; creating or changing a user, an invite or a friendship fails with a
 * LocationSharingException, since those need the sharing service. Posting location updates is kept
 * as an on/off state only.
 */
public final class LocationSharing {

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(LocationSharingException e);
    }

    private static LocationSharing shared;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EditorKey appKey;
    private boolean postingLocationUpdates;

    private LocationSharing() {
    }

    public static synchronized LocationSharing shared() {
        if (shared == null) {
            shared = new LocationSharing();
        }
        return shared;
    }

    /** Sets the app whose location sharing is used. */
    public static void initWithAppKey(EditorKey appKey) {
        shared().appKey = appKey;
    }

    public EditorKey getAppKey() {
        return appKey;
    }

    /** The signed-in sharing user; there is none without the service. */
    public User getCurrentUser() {
        return null;
    }

    public void getInvites(Callback<List<Invite>> callback) {
        succeed(callback, Collections.<Invite>emptyList());
    }

    public void getFriends(Callback<List<Friend>> callback) {
        succeed(callback, Collections.<Friend>emptyList());
    }

    public void createUser(User user, Callback<User> callback) {
        fail(callback, "create a user");
    }

    public void updateUser(User user, Callback<User> callback) {
        fail(callback, "update the user");
    }

    public void uploadUserPhoto(Context context, Uri photo, Callback<User> callback) {
        fail(callback, "upload the user's photo");
    }

    public void createInvite(Callback<Invite> callback) {
        fail(callback, "create an invite");
    }

    public void removeFriend(Friend friend, Callback<Void> callback) {
        fail(callback, "remove a friend");
    }

    public void startPostingLocationUpdates(Context context) {
        postingLocationUpdates = true;
    }

    public void stopPostingLocationUpdates(Context context) {
        postingLocationUpdates = false;
    }

    public boolean isPostingLocationUpdates() {
        return postingLocationUpdates;
    }

    private <T> void succeed(final Callback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private <T> void fail(final Callback<T> callback, final String what) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new LocationSharingException(
                        "Cannot " + what + ": no location sharing service in this build"));
            }
        });
    }
}
