/*
 * Sends beacon sightings to the server and fetches the server's beacon list. Both go through the
 * inherited request() call, with the current user's token as a query parameter. sendBeaonUUID
 * subscribes itself and only logs the outcome. getBeaconUUIDs hands the Observable to the caller,
 * which parses the response.
 */
package com.cyrozo.ixrodex.beacon;

import pellara.widget.log.L;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Api extends BaseApiClient {

    public Api() {
    }

    /**
     * send to server BeaconUUID
     *
     * @param beaconId1: beaconId
     * @param beaconID2: beaconId
     * @param beaconID3: beaconId
     */
    public void sendBeaonUUID(String beaconId1, String beaconID2, String beaconID3) {
        L.d("CXBeacon", "sendBeaonUUID  uuid:" + beaconId1);
        L.d("CXBeacon", "sendBeaonUUID  major:" + beaconID2);
        L.d("CXBeacon", "sendBeaonUUID  minor:" + beaconID3);

        // With no signed-in user, no request is made.
        User user = OldIxroDex.getApplication().getCurrentUser();
        if (user == null) return;
        String token = user.getToken();
        // The three identifiers go out as the beaconId, major and minor query parameters. The
        // response body is only logged and errors are printed, so the caller never learns the
        // outcome.
        request(new CxRequest("/m/beacons/")
                .addQueryParameter("token", token)
                .addQueryParameter("beaconId", beaconId1)
                .addQueryParameter("major", beaconID2)
                .addQueryParameter("minor", beaconID3)
                .generator()
        ).subscribe(new Observer<RespHandler>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RespHandler respHandler) {
                L.d("CXBeacon", "sendBeaonUUID onCompleted: " + respHandler.getBody());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                L.d("CXBeacon", "sendBeaonUUID onCompleted");
            }
        });

    }

    /**
     * Unlike sendBeaonUUID, nothing is subscribed here; the caller subscribes and reads the
     * response.
     */
    public Observable<RespHandler> getBeaconUUIDs() {
        User user = OldIxroDex.getApplication().getCurrentUser();
        String token = user.getToken();
        return request(new CxRequest("/m/beaconDataList/")
                .addQueryParameter("token", token)
                .generator()
        );
    }
}
