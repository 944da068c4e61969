// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.Callback): the answer of an asynchronous call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
