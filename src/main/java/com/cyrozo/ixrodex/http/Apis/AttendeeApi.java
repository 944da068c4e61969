/*
 * Wraps the attendee endpoints of the current meeting: a paged attendee feed, the tag and company
 * lists used as choices, and reading and writing custom profile fields. Each method builds a
 * CxRequest carrying the signed-in user's token and passes it to the inherited request call. It
 * then turns the emitted response handler into a value. Network work is subscribed on an io
 * thread, parsing moves to a new thread, and results are delivered on the Android main thread.
 */
package com.cyrozo.ixrodex.http.Apis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.AttendeeTagVo;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.ui.main.Feed;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.PerparUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendeeApi extends BaseApiClient {
    /**
     * Requests one page of 20 feed entries; index is the caller's page position and match is sent
     * as the types filter. The whole body is parsed as a Feed and only its feeds list is emitted.
     */
    public Observable<List<Feed.FeedsEntity>> fetchAttendees(String match, String index) {
        String token = OldIxroDex.getApplication().getCurrentUser().getToken();
        return
                request(
                        new CxRequest("/m/feeds/")
                                .addQueryParameter("meetingId", MainActivity.getMeetingId())
                                .addQueryParameter("index", index)
                                .addQueryParameter("token", token)
                                .addQueryParameter("pageSize", "20")
                                .addQueryParameter("types", match)
                                .generator(), (byte) 4)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .map(t -> {
                            String json = t.getBody();
                            return
                                    new Gson().fromJson(json, Feed.class).getFeeds();
                        }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String[]> getAttendeesTags() {
        return
                request(new CxRequest("/m/attendee-tags/")
                        .addQueryParameter("meetingId", MainActivity.getMeetingId())
                        .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                        .generator(), (byte) 4
                ).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .map(t -> {
                            // The body is parsed with a TypeToken for a list of AttendeeTagVo and
                            // converted to a String array by PerparUtil.toArray before it is
                            // emitted.
                            List<String> list = new Gson().fromJson(t.getBody(), new TypeToken<List<AttendeeTagVo>>() {
                            }.getType());
                            String[] array = PerparUtil.toArray(list);
                            return array;
                        }).filter((array)->{
                            return array != null;
                        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取公司
     * @return
     */
    public Observable<String[]> getCompanies() {
        return
                request(
                        new CxRequest("/m/attendee-companies/")
                                .addQueryParameter("meetingId", MainActivity.getMeetingId())
                                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                                .generator(), (byte) 4
                ).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .map(t -> {
                            // Gson parses the body into a raw List, so the body must be a JSON
                            // array of strings for the String array copy below to succeed.
                            List<String> list = new Gson().fromJson(t.getBody(), List.class);
                            // A fixed "All Companies" entry is placed first, so the emitted array
                            // is one longer than the server list and index 0 is not a server
                            // entry.
                            list.add(0, "All Companies");
                            String[] companies = list.toArray(new String[list.size()]);
                            // Each entry is cut at its first newline and the text after it is
                            // dropped; for example "Foo\n12 Road" becomes "Foo", while entries
                            // without a newline are kept as they are.
                            for (int i = 0; i < companies.length; i++) {
                                String s = companies[i].toString();
                                if (s.indexOf("\n") != -1) {
                                    s = s.split("\n")[0];//去掉换行和后面的地址
                                    companies[i] = s;
                                }
                            }
                            return companies;
                        }).filter((array)->{
                            return array != null;
                        })
                        .observeOn(AndroidSchedulers.mainThread()
                        );
    }

    /**
     * 获取指定用户的自定义资料
     * @param userId
     * @return
     */
    public Observable<List<CustomProfileVo>> getCustomProfile(String userId) {
        return
                request(
                        new CxRequest("/m/customer-profile/")
                                .addQueryParameter("userId", userId)
                                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                                .generator(), (byte) 4
                ).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .map(t -> {
                            // Parses the body as a list of CustomProfileVo for the given userId,
                            // so the reply must be a JSON array of profile objects.
                            List<CustomProfileVo> list = new Gson().fromJson(t.getBody(), new TypeToken<List<CustomProfileVo>>() {
                            }.getType());
                            return list;
                        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新当前用户的自定义资料
     */
    public Observable<Boolean> updateCustomProfile(JSONArray jsonArray) {
        // The caller's field array is wrapped under the key fields; putOpt skips a null array and
        // leaves an empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("fields", jsonArray);
        } catch (JSONException e) {
             e.printStackTrace();
        }

        // addParam(JSONObject) adopts jsonObject as the body, so the userId that follows is added
        // into that same object and the POST body holds both fields and userId. The emitted
        // Boolean is the handler's success flag, so a rejected update arrives as false rather than
        // as an error.
        return
                request(
                        new CxRequest("/m/customer-profile/")
                                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                                .addParam(jsonObject)
                                .addParam("userId", OldIxroDex.getApplication().getCurrentUser().getUserId())
                                .generator(), (byte) 4
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .map(t->t.IsSuccess())
                        .observeOn(AndroidSchedulers.mainThread());
    }
}
