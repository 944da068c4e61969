package valronor.ui.find;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.locationsharing.Friend;
import com.arubanetworks.meridian.locationsharing.Location;
import com.arubanetworks.meridian.locationsharing.LocationSharing;
import com.arubanetworks.meridian.locationsharing.LocationSharingException;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import pellara.widget.ui.CBaseFragment;
import valronor.ui.MeridianActivity;

/**
 * The friends who share their location with the user, kept for the whole app: the find-friends
 * list reads them and hears each refresh, and an attendee's page shows where that attendee is.
 */
public class GlobalFriendHelper {

    /** How often the friends' locations are read again while the list is open. */
    private static final long REFRESH_INTERVAL_SECONDS = 30;

    private static volatile GlobalFriendHelper sInstance;

    public static GlobalFriendHelper getInstance() {
        if (sInstance == null) {
            synchronized (GlobalFriendHelper.class) {
                if (sInstance == null) {
                    sInstance = new GlobalFriendHelper();
                }
            }
        }
        return sInstance;
    }

    /** Null until the first refresh answers. */
    private List<Friend> mGlobalFriends;
    private final PublishSubject<List<Friend>> mFriendRefreshEvent = PublishSubject.create();
    private Disposable mRefreshInterval;

    private WeakReference<CBaseFragment> mAttendeeFragment = new WeakReference<>(null);
    private AttendeeItemVo mAttendee;

    private GlobalFriendHelper() {
    }

    /** The friends of the last refresh, or null before one has answered. */
    public synchronized List<Friend> getGlobalFriends() {
        return mGlobalFriends == null ? null : new ArrayList<>(mGlobalFriends);
    }

    /** Each refresh's friends. Read failures are only logged, so the stream never ends. */
    public Observable<List<Friend>> getFriendRefreshEvent() {
        return mFriendRefreshEvent.hide();
    }

    /** Reads the friends again; the answer goes to getGlobalFriends and the refresh event. */
    public void refreshFriend() {
        LocationSharing.shared().getFriends(new LocationSharing.Callback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> friends) {
                List<Friend> list = friends == null ? new ArrayList<>() : new ArrayList<>(friends);
                synchronized (GlobalFriendHelper.this) {
                    mGlobalFriends = list;
                }
                mFriendRefreshEvent.onNext(new ArrayList<>(list));
            }

            @Override
            public void onError(LocationSharingException e) {
                MeridianDebug.error("get friends error", e);
            }
        });
    }

    public synchronized void removeFriend(Friend friend) {
        if (mGlobalFriends != null) {
            mGlobalFriends.remove(friend);
        }
    }

    /** Refreshes the friends every REFRESH_INTERVAL_SECONDS until clearRefreshInterval. */
    public synchronized void startRefreshInterval() {
        clearRefreshInterval();
        mRefreshInterval = Observable.interval(REFRESH_INTERVAL_SECONDS, REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .subscribe(tick -> refreshFriend(), e -> MeridianDebug.error("refresh interval error", e));
    }

    public synchronized void clearRefreshInterval() {
        if (mRefreshInterval != null) {
            mRefreshInterval.dispose();
            mRefreshInterval = null;
        }
    }

    /**
     * Remembers the attendee whose page is open, for its "show location" button, and reads the
     * friends so that the attendee can be found among them.
     */
    public void initFriends(CBaseFragment fragment, AttendeeItemVo attendee) {
        mAttendeeFragment = new WeakReference<>(fragment);
        mAttendee = attendee;
        refreshFriend();
    }

    /**
     * The attendee's "show location": opens the map on the attendee when they are among the
     * friends with a known location, else says that the location is not available.
     */
    public void showLocationClick() {
        CBaseFragment fragment = mAttendeeFragment.get();
        Context context = fragment == null ? null : fragment.getContext();
        if (context == null || mAttendee == null) {
            return;
        }
        Friend friend = findFriend(mAttendee);
        if (friend != null && friend.getLocation() != null) {
            showLocation(context, friend);
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("Location is not available for this attendee.")
                    .setPositiveButton("OK", (dialog, i) -> dialog.cancel())
                    .show();
        }
    }

    private synchronized Friend findFriend(AttendeeItemVo attendee) {
        if (mGlobalFriends == null || TextUtils.isEmpty(attendee.meridianUserID)) {
            return null;
        }
        for (Friend friend : mGlobalFriends) {
            if (attendee.meridianUserID.equals(friend.getKey())) {
                return friend;
            }
        }
        return null;
    }

    /** Opens the map the friend was last seen on, marking the friend. */
    public static void showLocation(Context context, Friend friend) {
        Location location = friend.getLocation();
        EditorKey mapKey = location == null ? null : location.getMapKey();
        if (mapKey == null) {
            new AlertDialog.Builder(context)
                    .setMessage(friend.getFullName() + "'s location is not available.")
                    .setPositiveButton("OK", (dialog, i) -> dialog.cancel())
                    .show();
            return;
        }
        MeridianActivity.Companion.startActivity(context, mapKey.getId(), "", friend.getKey(), mapKey);
    }
}
