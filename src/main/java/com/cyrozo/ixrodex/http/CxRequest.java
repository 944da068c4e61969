/*
 * Collects a URL with query parameters and an optional JSON body, then turns them into an OkHttp
 * request builder. The builder is a GET when no body was added and a POST with a JSON body
 * otherwise.
 */
package com.cyrozo.ixrodex.http;

import pellara.widget.net.RxHttpHelper;

import com.v6.AppConfig;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Wraper of okhttp3.request.builder
 */
public class CxRequest {
    private HttpUrl.Builder mUrlBuilder;
    /**
     * Stays null until an addParam call, and while it is null generator adds no body.
     */
    private JSONObject mParam;

    public CxRequest(String path) {
        mUrlBuilder = AppConfig.INSTANCE.getUrlBuilder(path);
    }

    /**
     * @param param  不是json,为key-value
     * @return
     */
    public CxRequest addParam(String key, String param) {
        // A null value removes the key under org.json's put rules instead of storing JSON null,
        // and a failing put is only logged.
        if (mParam == null) {
            mParam = new JSONObject();
        }
        try {
            mParam.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     *
     * @param mParam json
     * @return
     */
    public CxRequest addParam(JSONObject mParam) {
        // Replaces any pairs added so far with the given object, so call it before the key-value
        // overloads; later pairs are written into this same object.
        this.mParam = mParam;
        return this;
    }

    public CxRequest addParam(String key, int param) {
        if (mParam == null) {
            mParam = new JSONObject();
        }
        try {
            mParam.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CxRequest addParam(String key, Boolean param) {
        if (mParam == null) {
            mParam = new JSONObject();
        }
        try {
            mParam.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public CxRequest addQueryParameter(String name, String value) {
        mUrlBuilder.addQueryParameter(name, value);
        return this;
    }

    public CxRequest method(){
        return this;
    }
    public Request.Builder generator(){
        Request.Builder builder = new Request.Builder();
        final HttpUrl url = mUrlBuilder.build();
        builder
                .url(url);

        // 有参数时以 json body 发送 POST
        if(mParam!= null){
            builder.post( RxHttpHelper.newJsonBody(mParam.toString()));
        }
        return builder;
    }

}
