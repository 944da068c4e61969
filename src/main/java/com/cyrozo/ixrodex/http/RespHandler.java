/*
 * Reads an OkHttp response body once, decides whether it counts as success, and can parse the body
 * into a bean of type T. Success is decided in the constructor, and the parse setters do nothing
 * unless it was set. An expired session or an Unauthorized result logs the user out and shows a
 * dialog that leads back to the login screen.
 */
package com.cyrozo.ixrodex.http;

import android.content.Intent;
import android.view.View;

import pellara.widget.app.App;
import pellara.widget.log.L;

import com.google.gson.Gson;
import com.v6.BaseActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * response 的相应类
 *
 * @param <T> json对应的Bean 类
 */
public class RespHandler<T> {
    Response mResponse;
    String mBody;
    boolean mIsSuccess = false;
    JSONObject mJsonObject;
    T targetBean;

    /**
     * 要么按照正常流程装配，要么做其他异常自动弹出界面
     */
    public RespHandler(Response response) {
        mResponse = response;
        try {
            mBody = mResponse.body().string();
            //1.jwt 过期，后台没有返回相应的 result 字段的...伪流程
            if (mBody.toLowerCase().trim().contains("session timeout")) {
                unauthorizedHandle(response);
                return;
            }

            //2.自己定的业务规则 result 字段流程
            try {
                mJsonObject = new JSONObject(mBody);
                String result = mJsonObject.optString("result");
                if (result.equals("succeeded")) {
                    mIsSuccess = true;
                    return;
                }

                // Any result other than succeeded, including failed, falls through to the
                // status-code check below after the optional logout.
                if (result.equals("failed")) {
                    String error = mJsonObject.optString("error");
                    if (error.equals("Unauthorized")) {
                        unauthorizedHandle(response);
                    }
                }
            } catch (JSONException e) {
                L.d("can not parse json ,go to next step");
            }

            //3.不需要遵守上面的业务规则，以 status 标准是否成功
            if (response.code() ==  200){
                mIsSuccess = true;
                return;
            }

        } catch (Exception e) {
            L.e(e.getMessage());
        }


    }

    /**
     * Shared by all handlers, this holds the time of the last login navigation; dialog clicks
     * within 3000 ms of it are ignored. For example, a click at 11,500 ms after one at 10,000 ms
     * is ignored.
     */
    private static long oldTime;

    public void unauthorizedHandle(Response response){
        L.d(response.headers().toString());
        CXGlobalTools.INSTANCE.doLogout(App.getContext());

        DialogUtil.showOKDialog(BaseActivity.Companion.getMCurrentActivity(), "Error", "Authentication Error! Please login again", new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    // 3 秒内重复点击不再跳转
                    if(System.currentTimeMillis()-oldTime<3000L)return;
                    Intent intent = new Intent(MainActivity.getmActivityRef(), LoginActivity.class);
                    // The flags start the login screen in a fresh task and clear the existing one,
                    // so pressing back does not return to the signed-out screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    BaseActivity.Companion.getMCurrentActivity().startActivity(intent);
                    oldTime = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getBody() {
        return mBody;
    }

    public void setTargetBean(Class<T> clazz) {
        if(!mIsSuccess) return;
        targetBean =  new Gson().fromJson(getBody(), clazz);
    }

    /**
     * @param type  for 泛型数组
     */
    public void setTargetFromType(Type type){
        if(!mIsSuccess) return;
        targetBean =   new Gson().fromJson(getBody(), type);
    }

    public JSONObject getJsonObject() {
        return mJsonObject;
    }

    public T getTarGetBean() {
        return targetBean;
    }

    public boolean IsSuccess() {
        return mIsSuccess;
    }

}
