package com.cyrozo.ixrodex.http;

import pellara.widget.net.RxHttp;

import io.reactivex.Observable;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the old API classes: sends a request through RxHttp and wraps each response in a
 * RespHandler, which reads the body and handles an expired session.
 */
public abstract class BaseApiClient {

    /**
     * Sends the request, using a cached answer up to two days old when there is one.
     */
    public Observable<RespHandler> request(Request.Builder builder) {
        return request(builder, RxHttp.CACHED_ELSE_NETWORK);
    }

    /**
     * Sends the request with one of RxHttp's fetch policies.
     */
    public Observable<RespHandler> request(Request.Builder builder, byte fetchPolicy) {
        return baseRequest(builder, fetchPolicy).map(RespHandler::new);
    }

    /**
     * Sends the request and hands over the raw response.
     */
    protected Observable<Response> baseRequest(Request.Builder builder, byte fetchPolicy) {
        return RxHttp.getInstance().access(builder, fetchPolicy);
    }
}
