/*
 * Fetches app config, terms, version data and a user's profile through the API service inherited
 * from BaseApi, each as a Single that runs on the io scheduler and delivers on the Android main
 * thread. A config result is also pushed into CXGlobalTools before subscribers receive it. Loading
 * a profile chains two requests, and the second one depends on the first.
 */
package com.v6.data.source;

import pellara.widget.utils.ObjectUtils;

import com.v6.data.response.ConfigRes;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.BaseApi;
import com.cyrozo.ixrodex.ui.main.VersionBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfigRemoteDataSource extends BaseApi {
    /**
     * The doOnSuccess step stores the config globally, so any subscriber to this Single also
     * updates CXGlobalTools.
     */
    public Single<ConfigRes> getConfig() {
        return getApiServices()
                .getAppConfig()
                .doOnSuccess(CXGlobalTools.INSTANCE::updateConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The terms reply is wrapped into a new ConfigRes through its constructor.
     */
    public Single<ConfigRes> getTerms() {
        return getApiServices()
                .getTerm("")
                .map(ConfigRes::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<VersionBean> getVersion() {
        return getApiServices()
                .getVersion("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<User> getProfile(User user) {
        // The profile reply is copied into the caller's User, so the returned object is the same
        // instance that was passed in, now mutated.
        return getApiServices().getProfile(user.getToken()).map(newUser -> {
            ObjectUtils.converSameObject(user, newUser);
            return user;
        }).flatMap(newUser -> Single.fromObservable(getApiServices()
                .getAttendee(newUser.getToken(), "", newUser.getUserId()))
                .map(result -> (AttendeeItemVo) result.response().body())
                .map(vo -> {
                    // Fields from the attendee record are merged into that same user as well.
                    ObjectUtils.converSameField(newUser, vo);
                    return newUser;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
