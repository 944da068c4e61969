/*
 * Wraps the attendee endpoints of CxApiServices, binding each call to the token, meeting id and
 * user id captured at construction. Each query unwraps the Retrofit Result to its response body,
 * runs the request on the IO scheduler and delivers on the Android main thread. The three paged
 * list methods share attendeeListSize: each reply records its page size there, and a later call
 * for a page above 0 returns an empty stream when the last page held fewer than 20 items.
 * updateFollow and newsShareNotification build a JSON request body and report the reply as a
 * Boolean or as raw JSON.
 */
package com.v6.data.source.attendee;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.v6.data.CxApiServices;
import com.v6.data.response.AttendeeSearchRes;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.AttendeeVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class AttendeeRemoteDataSource implements AttendeeDataSource {

    private final CxApiServices apiServices;
    private final String token;
    private final String meetingId;
    private final String userId;
    /**
     * Size of the most recent page received by any of the three paged list methods. Starting at
     * Integer.MAX_VALUE lets the first request for any page go out, since the guard only stops
     * when the size is below 20.
     */
    private int attendeeListSize = Integer.MAX_VALUE;

    public AttendeeRemoteDataSource(CxApiServices apiServices, String token, String meetingId, @NonNull String userId) {
        this.apiServices = apiServices;
        this.token = token;
        this.meetingId = meetingId;
        this.userId = userId;
    }

    @Override
    public Observable<AttendeeItemVo> getAttendee(String attendeeId) {
        return apiServices.getAttendee(token, meetingId, attendeeId)
                .map(Result::response)
                .map((Function<Response<AttendeeItemVo>, AttendeeItemVo>) Response::body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AttendeeItemVo>> getAttendeeList(boolean following, int pageid, String searchName, String sort, String rankingBy) {
        // Paging stop: if the previous page came back with, say, 12 items (fewer than the page
        // size of 20), a request for page 1 or later completes at once with no items. Page 0
        // always reaches the server, so a new search restarts paging.
        if (pageid > 0 && attendeeListSize < 20) {
            return Observable.empty();
        }

        Observable<Result<AttendeeVo>> call;
        // following picks the followed-attendees endpoint over the full attendee list; both take
        // the same page size of 20 and the same filters.
        if (following) {
            call = apiServices.getFollowing(token, meetingId, 20, pageid, searchName, sort, rankingBy);
        } else {
            call = apiServices.getAttendees(token, meetingId, 20, pageid, searchName, sort, rankingBy);
        }
        return call.map(Result::response)
                .map((Function<Response<AttendeeVo>, AttendeeVo>) Response::body)
                .doOnNext(attendeeVo -> this.attendeeListSize = attendeeVo.attendees.size())
                .map(attendeeVo -> attendeeVo.attendees)
                .flatMap(list -> Observable.fromIterable(list).toList().toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AttendeeItemVo>> getInternalAttendees(int pageid, String searchName, String sort, String rankingBy ) {
        if (pageid > 0 && attendeeListSize < 20) {
            return Observable.empty();
        }

        // Same paging as getAttendeeList against the internal-attendee endpoint, reading and
        // writing the same attendeeListSize.
        return apiServices.getInternalAttendees(token, meetingId, 20, pageid, searchName, sort, rankingBy, "1")
                .map(Result::response)
                .map((Function<Response<AttendeeVo>, AttendeeVo>) Response::body)
                .doOnNext(attendeeVo -> attendeeListSize = attendeeVo.attendees.size())
                .map(attendeeVo -> attendeeVo.attendees)
                .flatMap(list -> Observable.fromIterable(list).toList().toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AttendeeItemVo>> getFollowers(String cacheControl, int pageid, String searchName, String sort, String rankingBy) {
        if (pageid > 0 && attendeeListSize < 20) {
            return Observable.empty();
        }

        // cacheControl is passed through so the caller chooses between a fresh and a stale-allowed
        // reply; the size guard and page size match the other list methods.
        return apiServices.getFollowingMe(cacheControl, token, meetingId, 20, pageid, searchName, sort, rankingBy)
                .map(Result::response)
                .map((Function<Response<AttendeeVo>, AttendeeVo>) Response::body)
                .doOnNext(attendeeVo -> attendeeListSize = attendeeVo.attendees.size())
                .map(attendeeVo -> attendeeVo.attendees)
                .flatMap(list -> Observable.fromIterable(list).toList().toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<String>> getCompanies(String cacheControl) {
        return apiServices.getCompanies(token, meetingId, cacheControl)
                .map(Result::response)
                .map((Function<Response<List<String>>, List<String>>) Response::body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<String>> getTags(String cacheControl) {
        // Each JSON object in the reply contributes its "tag" string, and toList gathers them into
        // one list emitted after the reply completes.
        return apiServices.getTags(token, meetingId, cacheControl)
                .flatMap(Observable::fromIterable)
                .map(jsonObject -> jsonObject.get("tag").getAsString())
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> updateFollow(String cacheControl, String attendeeId, String action) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("attendeeId", attendeeId);
            json.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body carries the stored user id together with the target attendee id and the action.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // Emits true only when the reply has a "result" field equal to "succeeded"; a missing
        // field or any other value gives false.
        return apiServices.updateFollow(cacheControl, body)
                .map(jsonObject -> jsonObject.has("result") && jsonObject.get("result").getAsString().equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AttendeeSearchRes.AttendeesBean>> searchAttendee(String cacheControl, String searchKey, String searchItem) {
        // Asks for 20 results, sent as the string "20", and emits only the attendee list taken
        // from the response body.
        return apiServices.searchAttendee(cacheControl,token,meetingId,searchKey,"20",searchItem)
                .map(Result::response)
                .map((Function<Response<AttendeeSearchRes>, List<AttendeeSearchRes.AttendeesBean>>) attendeeLdRes -> attendeeLdRes.body().getAttendees())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JsonObject> newsShareNotification(String newsId, JSONArray participants) {
        JSONObject json = new JSONObject();
        try {
            json.put("newsId", newsId);
            json.put("participants", participants);
            json.put("participantType", "selected");

            // token and meetingId travel in the JSON body as well as in the call arguments.
            json.put("token", token);
            json.put("meetingId", meetingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        return apiServices.newsShareNotification(meetingId, token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void clearAttendee() {
        // Do nothing
    }
}
