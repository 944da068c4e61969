/*
 * Sends news actions (like, comment, save, view, rate, community post and preference update) and
 * reads news lists for one user and meeting fixed at construction. Write calls build a JSON body
 * with org.json and post it as application/json through CxApiServices. Most of them map the
 * reply's "result" field to true only when it equals "succeeded". Several read calls unwrap
 * Retrofit's Result through getResultDataFunction, which turns transport failures and missing
 * bodies into stream errors. Every stream subscribes on io and observes on the main thread.
 */
package com.v6.data.source;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v6.IxroDex;
import com.v6.data.CxApiServices;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.response.PreferRes;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class NewsApi {

    /**
     * The token goes with most requests. The email is used by like, comment and community posts,
     * and the user and meeting ids by save, view and rate.
     */
    private final CxApiServices apiServices;
    private final String token;
    private final String userEmail;
    private final String userId;
    private final String meetingId;

    /**
     * Parameter order differs from field order: the email comes before the token, so callers must
     * pass them in that order.
     */
    public NewsApi(CxApiServices apiServices, String userEmail, String token, String userId, String meetingId) {
        this.token = token;
        this.userEmail = userEmail;
        this.userId = userId;
        this.meetingId = meetingId;
        this.apiServices = apiServices;

    }

    /**
     * A JSONException while filling the body is only printed, and the request is still sent. This
     * request carries no token.
     */
    public Observable<Boolean> like(String id, boolean flag) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.putOpt("newsId", id);
            jsonParam.putOpt("useremail", userEmail);
            jsonParam.putOpt("isAdd", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return apiServices.like(body).map(json -> {
            // If the reply has no "result" member, get returns null and the following getAsString
            // call fails the stream.
            JsonElement result = json.get("result");
            return "succeeded".equals(result.getAsString());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> comment(String id, String comment) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.putOpt("newsId", id);
            jsonParam.putOpt("useremail", userEmail);
            jsonParam.putOpt("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        // Unlike like, the comment request also sends the token.
        return apiServices.newsComment(body, token).map(json -> {
            JsonElement result = json.get("result");
            return "succeeded".equals(result.getAsString());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The meetingId argument shadows the field, so the news is fetched for the given meeting, not
     * the one held here.
     */
    public Observable<NewsItem> getNewsById(String newId, String meetingId) {
        return apiServices.
                getNewById(newId, token, meetingId).
                map(getResultDataFunction())
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * A failed call passes on its own error. A missing body (an HTTP error) is rethrown with the
     * response's text as its message, so the logged error shows the HTTP response.
     */
    @NonNull
    private <T> Function<Result<T>, T> getResultDataFunction() {
        return result -> {
            // Exceptions.propagate rethrows runtime errors as they are and wraps checked ones in a
            // RuntimeException.
            if (result.isError()) throw Exceptions.propagate(result.error());
            try {
                // requireNonNull throws on a null body, and the catch below replaces that with the
                // response text.
                return Objects.requireNonNull(result.response().body());
            } catch (Exception e) {
                throw new Exception(result.response().toString());
            }
        };
    }

    public Observable<Boolean> saveNews(String newsId, boolean flag) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.putOpt("userId", userId);
            jsonParam.putOpt("meetingId", meetingId);
            jsonParam.putOpt("newsId", newsId);
            // true sends "save" and false sends "unsave".
            jsonParam.putOpt("action", flag ? "save" : "unsave");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return apiServices.saveNews(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(json -> {
                    JsonElement result = json.get("result");
                    return result.getAsString().equals("succeeded");
                });

    }

    /**
     * Always sends "unsave" and returns the raw JSON reply without reading its result.
     */
    public Observable<JsonObject> unSaveNews(String newsId) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.putOpt("userId", userId);
            jsonParam.putOpt("meetingId", meetingId);
            jsonParam.putOpt("newsId", newsId);
            jsonParam.putOpt("action", "unsave");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return apiServices.saveNews(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<NewsRes> getSavedNews(boolean isUpdate, String filter) {
        // When isUpdate is true, stored copies up to 2,592,000 seconds (30 days) stale are
        // accepted. When it is false, no-cache is sent instead.
        String cacheControl = isUpdate ? "public,  max-stale=" + 60 * 60 * 24 * 30 : "public, no-cache";
        return apiServices.getSavedNews(meetingId, token, filter, cacheControl).map(getResultDataFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<NewsItem>> getStickyContents(String type) {
        // The type is passed through unchanged, and the list is unwrapped by
        // getResultDataFunction.
        return apiServices.getStickyContents(meetingId, token, type).map(getResultDataFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<Boolean> viewStickyContent(String id) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.putOpt("newsId", id);
            jsonParam.putOpt("userId", userId);
            jsonParam.putOpt("meetingId", meetingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return apiServices.viewStickyContent(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(json -> {
                    JsonElement result = json.get("result");
                    return result.getAsString().equals("succeeded");
                });

    }

    /**
     * The rate is sent as a float, and the raw reply is returned unchecked.
     */
    public Observable<JsonObject> rateNews(String newsItemId, float rate) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.putOpt("newsId", newsItemId);
            jsonParam.putOpt("userId", userId);
            jsonParam.putOpt("rate", rate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return apiServices.newsRate(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<Boolean> postToCommunity(String content, String image) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("meeting", meetingId);
            jsonParam.put("content", content);
            // The user is read from the application at call time. The name is first and last name
            // joined with no separator.
            User currentUser = IxroDex.getApplication().getCurrentUser();
            jsonParam.put("username", currentUser.getFirstName() + currentUser.getLastName());
            jsonParam.put("useremail", currentUser.getUseremail());
            jsonParam.put("token", token);
            // TextUtils.isEmpty is true for both null and "", so either one sends a text-only
            // message.
            if (!TextUtils.isEmpty(image)) {
                jsonParam.put("type", "uImage");
                // The image is sent as a JPEG data URI, so it must already be base64-encoded.
                jsonParam.put("imageData", "data:image/jpeg;base64," + image);
            } else {
                jsonParam.put("imageData", image);
                jsonParam.put("type", "uMessage");
                // This later put replaces the one above, so a text message always sends imageData
                // as an empty string.
                jsonParam.put("imageData", "");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return apiServices.postToCommunity(body, token)
                .map(json -> {
                    JsonElement result = json.get("result");
                    return result.getAsString().equals("succeeded");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PreferRes> getPrefer(String userId) {
        // The userId argument, not the field, is sent along with the held meeting id.
        return apiServices.getPrefer(userId, meetingId).map(getResultDataFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other builders, this one lets JSONException reach the caller instead of catching
     * it. The request carries no token.
     */
    public Observable<Boolean> updatePrefer(String userId, List<String> contentTypes, List<String> region,
                                            List<String> filters, boolean sendPreferenceNotification) throws JSONException {
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("userId", userId);
        jsonParam.put("contentTypes", new JSONArray(contentTypes));
        // A null region list leaves the key out of the body entirely.
        if (region != null) {
            jsonParam.put("region", new JSONArray(region));
        }
        jsonParam.put("filters", new JSONArray(filters));
        jsonParam.put("sendPreferenceNotification", sendPreferenceNotification);
        jsonParam.put("meetingId", meetingId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return apiServices.updatePrefer(body).map(json -> {
            // The Gson reply is re-serialized and parsed with org.json, so a missing result
            // defaults to "failed" and yields false.
            String result = json.toString();
            JSONObject jsonObject = new JSONObject(result);
            String results = jsonObject.optString("result", "failed");
            return results.equals("succeeded");
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces any error with a new Throwable that has no message, which drops the original cause.
     */
    private class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) {
            return Observable.error(new Throwable());
        }
    }

    /**
     * Returns null for every response and never reads it.
     */
    private class ServerResponseFunc<T> implements Function<Response<T>, T> {
        @Override
        public T apply(Response<T> response) throws Exception {
            return null;
        }
    }

}
