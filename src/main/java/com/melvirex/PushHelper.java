/*
 * Reports the device's push registration token to the server, then keeps the token in shared
 * preferences. The request runs on the IO scheduler. The token is saved once a response has been
 * turned into a success flag.
 */
package com.melvirex;

import pellara.widget.app.SpUtil;
import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;

import com.orhanobut.logger.Logger;
import com.v6.AppConfig;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.http.RespHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PushHelper {
    /**
     * Preference key under which the last reported token is stored.
     */
    private static final String PUSH_TOKEN_KEY = "PUSH_TOKEN_KEY";

    public static void sendRegistrationToServer(String token) {
        sendRegistrationToServer(token, null);
    }

    /**
     * With these literal comparisons, type is always "android" and baidu_user_id is never added.
     * The body carries the device id with "amazon" appended, the token and the user id, and the
     * user's session token goes in the query string.
     */
    public static void sendRegistrationToServer(String token, String otherKey2) {
        try {
            OldIxroDex ixroDex = OldIxroDex.getApplication();
            JSONObject req = new JSONObject();
            String version;
            if ("ADM".equals("gcm")) {
                version = "kindle";
            } else if ("gcm".equals("mainland")) {
                version = "android-baidu";
            } else {
                version = "android";
            }
            req.put("type", version);
            if ("gcm".equals("mainland") && otherKey2 != null) {
                req.put("baidu_user_id", otherKey2);
            }
            req.put("device_id", new DeviceUuidFactory(ixroDex).getDeviceUuid() + "amazon");
            req.put("registration_id", token);
            req.put("user_id", OldIxroDex.getApplication().getCurrentUser().getUserId());

            RequestBody body = RxHttpHelper.newJsonBody(req.toString());

            Request.Builder request = new Request.Builder().post(body).url(AppConfig.INSTANCE.getUrlBuilder("/m/updatePushToken/")
                    .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken()).build());

            // The response is wrapped in RespHandler on the main thread, which logs the body and
            // reduces it to a success flag.
            RxHttp.getInstance().access(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(response -> {
                        RespHandler handler = new RespHandler(response);
                        Logger.d(handler.getBody());
                        return handler.IsSuccess();
                    })
                    .subscribe(res -> {
                        // Runs for a false flag too, so the token is saved whether or not the
                        // server accepted it. Only errors that reach printStackTrace skip saving.
                        savePushToken(token);
                        L.d("Have " + (res ? "" : "not ") + "send the push token to server");
                    }, Throwable::printStackTrace);
        } catch (Exception e) {
            // Exceptions while building the JSON or the request are printed, and nothing is sent.
            e.printStackTrace();
        }
    }

    @Nullable
    public static String getPushToken() {
        // Returns null until a token has been saved.
        return SpUtil.getInstance().SP().getString(PUSH_TOKEN_KEY, null);
    }

    private static void savePushToken(String registToken) {
        SpUtil.getInstance().save(PUSH_TOKEN_KEY, registToken);
    }
}
