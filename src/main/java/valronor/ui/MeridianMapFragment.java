package valronor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.locationsharing.Friend;
import com.arubanetworks.meridian.maps.MapFragment;
import com.arubanetworks.meridian.maps.MapView;
import com.arubanetworks.meridian.maps.Marker;
import com.arubanetworks.meridian.maps.Transaction;
import com.torrito.libmeridian.base.ui.MapBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import valronor.ui.find.GlobalFriendHelper;
import valronor.ui.find.MeridianDebug;

/**
 * The indoor map of MeridianActivity. It tells the activity when the map is drawn, so that the
 * activity can route to the room it was opened for, and shows the friends who share their
 * location: on the activity's friend button, and at once when it was opened for one friend.
 */
public class MeridianMapFragment extends MapFragment {

    private static final String FRIEND_KEY = "meridian.FriendKey";
    private static final String FRIEND_MAP_KEY = "meridian.FriendMapKey";
    private static final String ROOM_ID = "meridian.RoomId";

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final List<LocationSharingMarker> mFriendMarkers = new ArrayList<>();

    /**
     * With a friend's map key the map opens on the friend's map; else on mapKey.
     */
    public static MeridianMapFragment newInstance(EditorKey appKey, EditorKey mapKey, String friendKey,
                                                  EditorKey friendMapKey, String roomId) {
        Bundle extra = new Bundle();
        extra.putSerializable(MapFragment.APP_KEY, appKey);
        extra.putString(FRIEND_KEY, friendKey == null ? "" : friendKey);
        if (friendMapKey != null) {
            extra.putSerializable(FRIEND_MAP_KEY, friendMapKey);
        }
        extra.putString(ROOM_ID, roomId == null ? "" : roomId);
        MapBuilder builder = new MapBuilder()
                .setAppKey(appKey)
                .setMapKey(friendMapKey != null ? friendMapKey : mapKey);
        builder.setExtraParams(extra);
        return builder.build(MeridianMapFragment.class);
    }

    private String getFriendKey() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString(FRIEND_KEY, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisposables.add(GlobalFriendHelper.getInstance().getFriendRefreshEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFriends, e -> MeridianDebug.error("friend markers error", e)));
        mDisposables.add(MeridianActivity.Companion.getToFriendMapSubject()
                .subscribe(s -> GlobalFriendHelper.getInstance().refreshFriend(),
                        e -> MeridianDebug.error("friend button error", e)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opened for a friend: read the friends now, which puts their markers on the map.
        if (!TextUtils.isEmpty(getFriendKey())) {
            GlobalFriendHelper.getInstance().refreshFriend();
        }
    }

    @Override
    public void onMapLoadFinish() {
        super.onMapLoadFinish();
        // A new map drops the markers; the friends already known are put back.
        mFriendMarkers.clear();
        List<Friend> friends = GlobalFriendHelper.getInstance().getGlobalFriends();
        if (friends != null) {
            showFriends(friends);
        }
    }

    @Override
    public void onMapRenderFinish() {
        super.onMapRenderFinish();
        if (getActivity() instanceof MeridianActivity) {
            ((MeridianActivity) getActivity()).onMapRenderFinish();
        }
    }

    /**
     * Replaces the friend markers with one for each friend seen on this map, and selects the
     * friend the map was opened for.
     */
    private void showFriends(List<Friend> friends) {
        MapView mapView = getMapView();
        if (mapView == null || getContext() == null) {
            return;
        }
        if (!mFriendMarkers.isEmpty()) {
            Transaction.Builder remove = new Transaction.Builder().setType(Transaction.Type.REMOVE);
            for (Marker marker : mFriendMarkers) {
                remove.addMarker(marker);
            }
            mapView.commitTransaction(remove.build());
            mFriendMarkers.clear();
        }
        EditorKey mapKey = mapView.getMapKey();
        Transaction.Builder update = new Transaction.Builder().setType(Transaction.Type.UPDATE);
        LocationSharingMarker selected = null;
        for (Friend friend : friends) {
            if (friend.getLocation() == null || friend.getLocation().getX() == null || friend.getLocation().getY() == null) {
                continue;
            }
            EditorKey friendMap = friend.getLocation().getMapKey();
            if (mapKey != null && friendMap != null && !mapKey.getId().equals(friendMap.getId())) {
                continue;
            }
            LocationSharingMarker marker = new LocationSharingMarker(getContext(), friend);
            mFriendMarkers.add(marker);
            update.addMarker(marker);
            if (friend.getKey() != null && friend.getKey().equals(getFriendKey())) {
                selected = marker;
            }
        }
        if (update.getSize() > 0) {
            mapView.commitTransaction(update.build());
        }
        if (selected != null) {
            mapView.onMarkerClick(selected);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposables.clear();
    }
}
