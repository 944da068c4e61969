// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.TwitterAuthToken): an OAuth 1.0a user token.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
