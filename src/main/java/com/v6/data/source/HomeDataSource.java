/*
 * Wraps news, calendar and notification calls for one user and one meeting, both fixed at
 * construction. Almost every request sends the user's token, and most also send the meeting id.
 * Each call unwraps Retrofit's Result to its response body. Some results are reshaped into
 * NewTypeRes.Data lists, and every stream subscribes on io and observes on the main thread. News
 * pages come from one private request builder that takes a Cache-Control header. The public news
 * loaders can try a cached copy before the network.
 */
package com.v6.data.source;

import com.google.gson.JsonObject;
import com.v6.data.CxApiServices;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.NewsRes;
import com.v6.data.response.PreferRes;
import com.v6.data.response.SpeacilEventRes;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class HomeDataSource {
    private CxApiServices appServices;
    private String mMeetingid;
    private User currentUser;

    public HomeDataSource(CxApiServices api, User currentUser, String mMeetingid) {
        this.currentUser = currentUser;
        this.appServices = api;
        this.mMeetingid = mMeetingid;
    }

    /**
     * The meeting is read from the application once, when this method is called, not when the
     * stream is subscribed.
     */
    public Observable<List<NewTypeRes.Data>> getNewsTypes() {
        Meeting meeting = OldIxroDex.getApplication().getLastSelectedMeeting();
        return appServices.getNewsType(currentUser.getToken(), mMeetingid)
                .map(Result::response)
                .map(Response::body)
                .map(res -> res.data)
                .map(list -> StreamSupport.stream(list)
                        .filter(data -> meeting.getIncludeMemberPosts() || !data.name.toLowerCase().equals("member posts"))
                        .collect(Collectors.toList()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the preference reply and keeps only filter categories named exactly "Topics". It
     * flattens their items, in order, into NewTypeRes.Data entries.
     */
    public Observable<List<NewTypeRes.Data>> getNewsFilter() {
        return appServices.getPrefer(currentUser.getToken(), mMeetingid)
                .map(Result::response)
                .map(Response::body)
                .map(res -> {
                    List<NewTypeRes.Data> list = new ArrayList<>();
                    StreamSupport.stream(res.getData().getFilters())
                            .filter(item -> item.getCategoryName().equals("Topics"))
                            .forEach(item -> StreamSupport.stream(item.getItems())
                                    .forEach(i -> {
                                        NewTypeRes.Data data = new NewTypeRes.Data();
                                        data.id = i.getId();
                                        data.name = i.getName();
                                        // The item's promo image is used as the entry's logo.
                                        data.logo = i.getPromoImage();
                                        list.add(data);
                                    }));
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body is passed on unchanged. A missing body ends the stream with an error, because
     * RxJava 2 rejects null values.
     */
    public Single<List<NewsFiltersVo>> getNewsFilters() {
        return appServices
                .getNewsFilters(currentUser.getToken(), mMeetingid)
                .map(Result::response)
                .map(Response::body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<NewTypeRes.Data>> getNewsRegions() {
        return appServices
                .getNewsRegions(currentUser.getToken())
                .map(Result::response)
                .map(Response::body)
                .map(res -> res.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses getNewsRes and keeps only its data list.
     */
    public Observable<List<NewsItem>> getNews(String types, String pageIndex, String keyword, boolean isUpdate) {
        return getNewsRes(types, pageIndex,keyword,isUpdate).map(res -> res.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Unless an update is forced, the cached response is tried before the network one
    public Observable<NewsRes> getNewsRes(String types, String pageIndex, String keyword, boolean isUpdate) {
        // Both requests are the same except for the Cache-Control header. max-stale=86400 accepts
        // a stored page up to one day (86400 seconds) old. concat subscribes to the network
        // request only if the cached one completes without emitting, and firstOrError keeps just
        // the first page emitted.
        Observable<NewsRes> source = getNewsResSource(types,pageIndex,keyword,"public, no-cache");
        Observable<NewsRes> cache = getNewsResSource(types,pageIndex,keyword,"public,  max-stale=86400");
        return isUpdate ? source : Observable.concat(cache,source).firstOrError().toObservable();
    }
    /**
     * Same cache-first rule as getNewsRes, but it also sends filters and regions.
     */
    public Observable<NewsRes> searchNewsRes(String filters, String regions, String types, String pageIndex, String keyword, boolean isUpdate) {
        Observable<NewsRes> source = getNewsResSource(filters,regions ,types,pageIndex,keyword,"public, no-cache");
        Observable<NewsRes> cache = getNewsResSource(filters,regions ,types,pageIndex,keyword,"public,  max-stale=86400");
        return isUpdate ? source : Observable.concat(cache,source).firstOrError().toObservable();
    }
    /**
     * Plain news loads send empty filters and regions.
     */
    private Observable<NewsRes> getNewsResSource(String types, String pageIndex, String keyword, String cacheControl) {
        return getNewsResSource("","",types,pageIndex,keyword,cacheControl);
    }

    private Observable<NewsRes> getNewsResSource(String filters, String regions, String types, String pageIndex, String keyword, String cacheControl) {
        return appServices
                .getNews(mMeetingid,filters,regions,types,keyword,pageIndex, "20",currentUser.getToken(),cacheControl)
                .map(Result::response)
                .map(Response::body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When update is set, the header becomes "public, max-age=10", because 60 * 10 / 60 is 10 in
     * integer arithmetic. Otherwise it asks for a cached answer only, accepting one up to 60*60*24
     * *30 = 2,592,000 seconds (30 days) stale.
     */
    public Observable<List<SpeacilEventRes>> getCalendar(boolean update, String requestDate) {
        String cacheControl = null;
        if (update) {
            cacheControl = "public, max-age=" + (60 * 10 / 60);
        } else {
            cacheControl = "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30;
        }
        return appServices
                .getSpecialEvent(currentUser.getToken(), mMeetingid, requestDate, cacheControl)
                .map(Result::response)
                .map(Response::body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service's Boolean and JsonObject replies are passed through here and below with only
     * scheduling added.
     */
    public Observable<Boolean> delAllNotification() {
        return appServices.delAllNotifications(currentUser.getToken(), mMeetingid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JsonObject> getUserInfoCount() {
        return appServices.getUserInfoCount(currentUser.getToken(), mMeetingid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
