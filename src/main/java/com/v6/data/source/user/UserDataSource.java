/*
 * Sends three user-profile requests to the remote service, each built from the current user that
 * getUser() returns. Each request goes through getApiServices(), runs on the RxJava io scheduler
 * and delivers its result on the Android main thread. updateBio and updateProfile build JSON
 * request bodies, while getAttendee passes the token and id as separate arguments. updateProfile
 * never throws to its caller: a failure while building the request comes back as an error on the
 * returned Observable.
 */
package com.v6.data.source.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.temp.BaseApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataSource extends BaseApi {

    /**
     * The body carries the user's email and token next to the new bio. A JSONException from put is
     * only printed, so whatever fields were already added are still sent. The result is true only
     * when the response has a "result" member equal to "succeeded"; a missing member gives false,
     * not an error.
     */
    public Observable<Boolean> updateBio(String bio) {
        JSONObject object = new JSONObject();
        try {
            object.put("useremail", getUser().getUseremail());
            object.put("bio", bio);
            object.put("token", getUser().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return getApiServices().updateBio(requestBody)
                .map(object4 -> object4.has("result")
                        && object4.get("result").getAsString().equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<AttendeeItemVo> getAttendee(String attendeeId) {
        // The second argument is always an empty string. The response body is cast to
        // AttendeeItemVo, so a body of another type surfaces as a ClassCastException on the
        // Observable.
        return getApiServices().getAttendee(getUser().getToken(), "", attendeeId)
                .map(voResult -> (AttendeeItemVo) voResult.response().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<JsonObject> updateProfile(String meridianUserId, String invitationId) {
        try {
            // The whole user is serialized with Gson and parsed back into a JSONObject, so the
            // request sends every user field plus the two meridian fields added below.
            String str = new Gson().toJson(getUser());
            JSONObject object = new JSONObject(str);
            // A null or empty id throws here; the catch below turns it into an error Observable
            // instead of letting it reach the caller.
            if (TextUtils.isEmpty(meridianUserId) || TextUtils.isEmpty(invitationId)) {
                throw new IllegalArgumentException("meridian Id or Invite code can not be null!");
            } else {
                object.put("meridianUserID", meridianUserId);
                object.put("meridianInviteCode", invitationId);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
            return getApiServices().updateProfile(getUser().getToken(), requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            e.printStackTrace();
            // The caught exception is emitted through onError, so subscribers see setup failures
            // the same way as network failures.
            return Observable.create(emitter -> emitter.onError(e));
        }
    }


}
