/*
 * Updates and signs out the current user on the server. updateLinkedin posts a new LinkedIn URL
 * itself through RxHttp; when a JSON reply arrives, it copies the URL into the cached user and
 * notifies the main screen. updateProfile sends the social-mapping form through the shared request
 * helper and emits whether the server accepted it. logout asks the server to drop this device's
 * push registration and only logs the outcome.
 */
package com.cyrozo.ixrodex.http.Apis;

import android.content.Context;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;

import com.orhanobut.logger.Logger;
import com.melvirex.DeviceUuidFactory;
import com.melvirex.PushHelper;
import com.v6.AppConfig;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.BaseApiClient;
import com.cyrozo.ixrodex.http.CxRequest;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.socailmap.SMdata;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserApi extends BaseApiClient {
    /**
     * Captured once when a UserApi is created, so the success callback of updateLinkedin works
     * with the activity that was current at construction time.
     */
    MainActivity mainActivity = MainActivity.getmActivityRef();

    /**
     * Returns false only for a null link. Otherwise it returns true as soon as the request is
     * subscribed, which says nothing about whether the server accepted the update.
     */
    public boolean updateLinkedin(final String link) {
        if (link == null) return false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("linkedInURL", link);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RxHttpHelper.newJsonBody(jsonObject.toString());

        Request.Builder requestBuilder = new Request.Builder()
                .url(AppConfig.INSTANCE.getUrlBuilder("/m/update-profile/")
                        .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                        .build())
                .post(body);

        RxHttp.getInstance()
                .access(requestBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map((t) -> {
                  // Building the RespHandler reads the body, and it may start the logout and
                  // re-login dialog if the server reports an expired session.
                  RespHandler<JSONObject> respHandler = new RespHandler<JSONObject>(t);
                    JSONObject result_;
                    try {
                        result_ = new JSONObject(respHandler.getBody());

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // A body that is not a JSON object yields null here. RxJava 2 turns that
                        // null into an error, so onError logs it and the cached user is left
                        // unchanged.
                        result_ = null;
                    }
                    return result_;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {


                    @Override
                    public void onError(Throwable e) {
                        L.showLog("e:" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject result) {
                        try {
                            // The reply's content is not inspected. Any parsed JSON object leads
                            // to storing the new URL in the cached user and sending message 45 to
                            // the main activity's fragments.
                            User user = OldIxroDex.getApplication().getCurrentUser();
                            user.setLinkedInURL(link);
                            CXGlobalTools.INSTANCE.setCurrentUser(user);
                            mainActivity.getFragmentUtil().pushMessage(45, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return true;
    }

    /**
     * 个人资料完善并返回服务器返回的结果
     *
     * @param smData
     * @return
     */
    public Observable<Boolean> updateProfile(SMdata smData) {
        // First and last name come from the cached user and all other fields from smData. The
        // emitted Boolean is the handler's success flag, so a refused update arrives as false
        // instead of an error.
        return
                request(
                        new CxRequest("/m/update-profile/")
                                .addQueryParameter("token",
                                        OldIxroDex.getApplication().getCurrentUser().getToken())
                                .addParam("userId", OldIxroDex.getApplication().getCurrentUser().getUserId())
                                .addParam("firstName", OldIxroDex.getApplication().getCurrentUser().getFirstName())
                                .addParam("lastName", OldIxroDex.getApplication().getCurrentUser().getLastName())
                                .addParam("company", smData.companyName)
                                .addParam("companySize", smData.companySize_code)
                                .addParam("companyIndustry", smData.comoanyIndustry_code)
                                .addParam("title", smData.yourTitle)
                                .addParam("state", smData.yourStateCode)
                                .addParam("location", smData.yourCountryCode)
                                .addParam("city", smData.yourCity)
                                .addParam("skills", smData.yourSkills)
                                .addParam("schools", smData.yourSchools)
                                .addParam("isSocialMapping", smData.isSocialMapping)
                                .generator(), (byte) 1
                )
                        .map(RespHandler::IsSuccess)
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 切换用户注销 ，移除推送所需信息
     **/
    public static void logout(Context context) {
        // The body identifies this device by its UUID with a fixed suffix, its push registration
        // token and the user id, so the server can stop pushes to it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "android");
            jsonObject.put("device_id", new DeviceUuidFactory(context).getDeviceUuid() + "amazon");
            jsonObject.put("registration_id", PushHelper.getPushToken());
            jsonObject.put("user_id", OldIxroDex.getApplication().getCurrentUser().getUserId());

            RequestBody body = RxHttpHelper.newJsonBody(jsonObject.toString());

            Request.Builder requestBuilder = new Request.Builder()
                    .post(body)
                    .url(AppConfig.INSTANCE.getUrlBuilder("/m/removePushToken/")
                            .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                            .build());

            // Because observeOn comes before map, the response is read and logged on the main
            // thread. The result is only logged and is not returned to the caller.
            RxHttp.getInstance().access(requestBuilder)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(t -> {
                        RespHandler<JSONObject> respHandler = new RespHandler<JSONObject>(t);
                        Logger.d(respHandler.getBody());
                        return respHandler.IsSuccess();
                    }).subscribe(b->{
                        L.d("logout:" + b);
                    },Throwable::printStackTrace);

        } catch (Exception e) {
            // Any failure while building the body or the request is printed, and no request is
            // sent.
            e.printStackTrace();
        }
    }

}
