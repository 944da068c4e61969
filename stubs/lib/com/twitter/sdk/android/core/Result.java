// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.Result): the data of a successful call.
package com.twitter.sdk.android.core;

import retrofit.client.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
